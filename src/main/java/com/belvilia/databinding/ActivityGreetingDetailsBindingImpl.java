/*
 * Binds the greeting details screen to one GreetingDetailsActivity variable and sends clicks on
 * two share views to that activity. The constructor resolves the views through mapBindings,
 * creates two click callbacks and calls invalidateAll. The 0x2 flag that invalidateAll sets makes
 * the first executeBindings attach those callbacks. Setting the activity only raises flag 0x1,
 * which executeBindings ignores, because each click reads mGreetingActivity at the moment it
 * fires. Both click paths end in shareImage and do nothing while the activity is null.
 */
package com.belvilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvilia.R;

/**
 * Implements the callback Listener so the two OnClickListener instances, tagged 1 and 2, forward
 * their clicks into _internalCallbackOnClick.
 */
public class ActivityGreetingDetailsBindingImpl extends ActivityGreetingDetailsBinding implements com.belvilia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to slots 3 through 26 of the bindings array that mapBindings fills; slots
        // 0 to 2 do not appear in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llActionbar, 3);
        sViewsWithIds.put(2131362104, 4);
        sViewsWithIds.put(2131362435, 5);
        sViewsWithIds.put(2131361935, 6);
        sViewsWithIds.put(2131362254, 7);
        sViewsWithIds.put(2131362139, 8);
        sViewsWithIds.put(2131362150, 9);
        sViewsWithIds.put(2131362197, 10);
        sViewsWithIds.put(R.id.llImage, 11);
        sViewsWithIds.put(2131362094, 12);
        sViewsWithIds.put(2131362408, 13);
        sViewsWithIds.put(2131362145, 14);
        sViewsWithIds.put(R.id.card_layout_template, 15);
        sViewsWithIds.put(2131362255, 16);
        sViewsWithIds.put(R.id.llCompanyNameLogoTemplate, 17);
        sViewsWithIds.put(2131362161, 18);
        sViewsWithIds.put(2131362198, 19);
        sViewsWithIds.put(2131362256, 20);
        sViewsWithIds.put(R.id.llImageTemplate, 21);
        sViewsWithIds.put(2131362095, 22);
        sViewsWithIds.put(2131362409, 23);
        sViewsWithIds.put(2131362146, 24);
        sViewsWithIds.put(R.id.tilMessage, 25);
        sViewsWithIds.put(2131362044, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGreetingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 27 slots, indices 0 to 26, which the private constructor then casts
        // to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityGreetingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which is why onFieldChange has nothing to handle. Each
        // cast assumes the layout puts the matching view type in that slot; otherwise a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags on the root and the two share views, then stores this binding on the
        // root through setRootTag.
        this.btnShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackShareButton = new com.belvilia.generated.callback.OnClickListener(this, 1);
        mCallbackBtnShare = new com.belvilia.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks are assigned, since the rebind it requests sets them on
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, so 0x2 alone selects the listener
                // block in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag reports pending work, including 0x1 from setGreetingActivity.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is greetingActivity. A value of another type throws ClassCastException,
        // and any other id returns false so the caller knows it was not taken.
        if (8 == variableId) {
            setGreetingActivity((com.belvilia.greeting.GreetingDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGreetingActivity(@Nullable com.belvilia.greeting.GreetingDetailsActivity GreetingActivity) {
        this.mGreetingActivity = GreetingActivity;
        synchronized(this) {
            // Records the change as 0x1, tells observers through notifyPropertyChanged(8) and
            // requests a rebind. Example: flags 0x1 give 0x1 & 0x2 = 0 in executeBindings, so no
            // view changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change made during this pass sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvilia.greeting.GreetingDetailsActivity greetingActivity = mGreetingActivity;
        // True on the first pass, where 0x2 & 0x2 is nonzero, and after any later invalidateAll; a
        // pass caused only by setting the activity skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnShare.setOnClickListener(mCallbackBtnShare);
            this.shareButton.setOnClickListener(mCallbackShareButton);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids lead to the same action; an id other than 1 or 2 matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // greetingActivity
                com.belvilia.greeting.GreetingDetailsActivity greetingActivity = mGreetingActivity;
                // greetingActivity != null
                boolean greetingActivityJavaLangObjectNull = false;



                // A null activity turns the click into a no-op instead of throwing.
                greetingActivityJavaLangObjectNull = (greetingActivity) != (null);
                if (greetingActivityJavaLangObjectNull) {




                    greetingActivity.shareImage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // greetingActivity
                com.belvilia.greeting.GreetingDetailsActivity greetingActivity = mGreetingActivity;
                // greetingActivity != null
                boolean greetingActivityJavaLangObjectNull = false;



                greetingActivityJavaLangObjectNull = (greetingActivity) != (null);
                if (greetingActivityJavaLangObjectNull) {




                    greetingActivity.shareImage();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ever ask for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created once in the constructor and reused on every rebind, so each view keeps the same
     * listener instance.
     */
    private final android.view.View.OnClickListener mCallbackShareButton;
    private final android.view.View.OnClickListener mCallbackBtnShare;
    /* flag mapping
        flag 0 (0x1L): GreetingActivity
        flag 1 (0x2L): null
    flag mapping end*/
}

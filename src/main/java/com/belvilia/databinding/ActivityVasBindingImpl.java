/*
 * Binds the activity_vas views to a VasActivity and routes seven clicks to it. The constructor
 * maps the layout's views into an array and passes them to the base class. It then builds one
 * OnClickListener per clickable view, with source ids 1 to 7, and calls invalidateAll so that the
 * first executeBindings attaches those listeners. Each click comes back through
 * _internalCallbackOnClick, which reads mVasActivity at that moment and calls onBackPressed for
 * the back image or onClick for the rows. mDirtyFlags is the state shared between the setters and
 * executeBindings, and it is guarded by synchronizing on the binding.
 */
package com.belvilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvilia.R;
import com.belvilia.generated.callback.OnClickListener;

public class ActivityVasBindingImpl extends ActivityVasBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 8 to 13 are looked up by these ids,
     * while mapBindings fills slots 0 to 7 from the layout's other bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.img, 11);
        sViewsWithIds.put(R.id.img_view_dot_bm, 12);
        sViewsWithIds.put(R.id.img2, 13);
    }
    /**
     * The layout's root RelativeLayout, taken from slot 0; the base class has no public field for
     * it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // 0x1: vasActivity changed, 0x2: initial binding
    private long mDirtyFlags = -1L;

    public ActivityVasBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13 as read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags of the views taken from slots 0 to 7 once they have been mapped.
        this.imgViewBack.setTag(null);
        this.llBookKeeper.setTag(null);
        this.llCashManager.setTag(null);
        this.llChequeManager.setTag(null);
        this.llChequePrinting.setTag(null);
        this.llGstinSearch.setTag(null);
        this.llLeadManager.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 7);
        mCallback36 = new OnClickListener(this, 5);
        mCallback37 = new OnClickListener(this, 6);
        mCallback34 = new OnClickListener(this, 3);
        mCallback35 = new OnClickListener(this, 4);
        mCallback32 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 2);
        // mDirtyFlags starts at -1L; this call sets it to exactly 0x2 and schedules the first
        // executeBindings, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, since
                // only the 0x2 bit makes executeBindings do work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setVasActivity until the next pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the generated id of the vasActivity variable
        if (16 == variableId) {
            setVasActivity((com.belvilia.vas.VasActivity) variable);
        }
        else {
            // Any other id returns false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVasActivity(@Nullable com.belvilia.vas.VasActivity VasActivity) {
        this.mVasActivity = VasActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that the variable changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The binding observes no fields (count 0 in the constructor), so there is never a field
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setVasActivity arriving during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvilia.vas.VasActivity vasActivity = mVasActivity;
        // Only the initial-binding bit wires listeners; a later pass with only 0x1 does nothing,
        // because the callbacks read mVasActivity at click time rather than capturing it here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgViewBack.setOnClickListener(mCallback32);
            this.llBookKeeper.setOnClickListener(mCallback33);
            this.llCashManager.setOnClickListener(mCallback37);
            this.llChequeManager.setOnClickListener(mCallback35);
            this.llChequePrinting.setOnClickListener(mCallback36);
            this.llGstinSearch.setOnClickListener(mCallback34);
            this.llLeadManager.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on llChequePrinting runs mCallback36, built with id 5, which lands in
        // case 5 and calls vasActivity.onClick with that row as the argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vasActivity != null
                boolean vasActivityJavaLangObjectNull = false;
                // vasActivity
                com.belvilia.vas.VasActivity vasActivity = mVasActivity;



                vasActivityJavaLangObjectNull = (vasActivity) != (null);
                // With no VasActivity set, the tap is dropped instead of throwing.
                if (vasActivityJavaLangObjectNull) {


                    vasActivity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vasActivity != null
                boolean vasActivityJavaLangObjectNull = false;
                // vasActivity
                com.belvilia.vas.VasActivity vasActivity = mVasActivity;



                vasActivityJavaLangObjectNull = (vasActivity) != (null);
                if (vasActivityJavaLangObjectNull) {




                    vasActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vasActivity != null
                boolean vasActivityJavaLangObjectNull = false;
                // vasActivity
                com.belvilia.vas.VasActivity vasActivity = mVasActivity;



                vasActivityJavaLangObjectNull = (vasActivity) != (null);
                if (vasActivityJavaLangObjectNull) {




                    vasActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vasActivity != null
                boolean vasActivityJavaLangObjectNull = false;
                // vasActivity
                com.belvilia.vas.VasActivity vasActivity = mVasActivity;



                vasActivityJavaLangObjectNull = (vasActivity) != (null);
                if (vasActivityJavaLangObjectNull) {




                    vasActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vasActivity != null
                boolean vasActivityJavaLangObjectNull = false;
                // vasActivity
                com.belvilia.vas.VasActivity vasActivity = mVasActivity;



                vasActivityJavaLangObjectNull = (vasActivity) != (null);
                if (vasActivityJavaLangObjectNull) {




                    vasActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vasActivity != null
                boolean vasActivityJavaLangObjectNull = false;
                // vasActivity
                com.belvilia.vas.VasActivity vasActivity = mVasActivity;



                vasActivityJavaLangObjectNull = (vasActivity) != (null);
                if (vasActivityJavaLangObjectNull) {




                    vasActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vasActivity != null
                boolean vasActivityJavaLangObjectNull = false;
                // vasActivity
                com.belvilia.vas.VasActivity vasActivity = mVasActivity;



                vasActivityJavaLangObjectNull = (vasActivity) != (null);
                if (vasActivityJavaLangObjectNull) {




                    vasActivity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}

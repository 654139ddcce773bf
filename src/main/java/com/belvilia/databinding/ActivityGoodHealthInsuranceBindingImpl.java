/*
 * Concrete binding for the health insurance form. It maps the inflated views into the parent's
 * fields, records changed variables in a bit mask, and on each rebind does only the work those
 * bits call for. The only such work is wiring the submit button to a click listener that forwards
 * to the activity. Construction maps the views and calls invalidateAll, which sets bit 0x4 and
 * schedules a rebind. executeBindings then consumes the mask and attaches the listener, and each
 * later click calls validateFieldAndSubmit on whichever activity is current at that moment.
 */
package com.belvilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvilia.R;

public class ActivityGoodHealthInsuranceBindingImpl extends ActivityGoodHealthInsuranceBinding implements com.belvilia.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 (root) and slot 1 (submit button)
        // have no entries here; slots 2 to 28 are listed below, giving 29 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_view_logo, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.rlIns, 4);
        sViewsWithIds.put(R.id.img1, 5);
        sViewsWithIds.put(R.id.title1, 6);
        sViewsWithIds.put(R.id.tvHealthTxt1, 7);
        sViewsWithIds.put(R.id.rlMachine, 8);
        sViewsWithIds.put(R.id.img2, 9);
        sViewsWithIds.put(R.id.title2, 10);
        sViewsWithIds.put(R.id.tvHealthTxt2, 11);
        sViewsWithIds.put(R.id.tvLabelBussName, 12);
        sViewsWithIds.put(R.id.etBusinessName, 13);
        sViewsWithIds.put(R.id.tvLabelContactPerName, 14);
        sViewsWithIds.put(R.id.etContactPerName, 15);
        sViewsWithIds.put(R.id.tvLabelContactPerEmail, 16);
        sViewsWithIds.put(R.id.etContactPerEmail, 17);
        sViewsWithIds.put(R.id.tvLabelContactPerPhone, 18);
        sViewsWithIds.put(R.id.etContactPerPhone, 19);
        sViewsWithIds.put(R.id.tvLabelLookingFor, 20);
        sViewsWithIds.put(R.id.rgLookingFor, 21);
        sViewsWithIds.put(R.id.rbAssetProtection, 22);
        sViewsWithIds.put(R.id.rbHealthBenefits, 23);
        sViewsWithIds.put(R.id.rbAssetsHealthBenefitsBoth, 24);
        sViewsWithIds.put(R.id.rlProgress, 25);
        sViewsWithIds.put(R.id.cardProgress, 26);
        sViewsWithIds.put(R.id.progress, 27);
        sViewsWithIds.put(R.id.tvLoader, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public ActivityGoodHealthInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 29 must cover the highest slot used, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityGoodHealthInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means no observable object is tracked, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            );
        // Clears the tags on the button and the root layout once mapping has located them.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.belvilia.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback39 exists, because the first rebind attaches that callback to
        // the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving just bit 0x4, the one executeBindings checks
                // before attaching the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from setActivity, even though only 0x4
        // leads to work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 goes to setActivity and 17 to setViewModel. An unknown id returns false, and a
        // value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((com.belvilia.vas.goodhealthinsurance.GoodHealthInsuranceActivity) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.belvilia.vas.goodhealthinsurance.GoodHealthInsuranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.belvilia.vas.goodhealthinsurance.GoodHealthInsuranceActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings does not act on, since the click callback reads
            // mActivity at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, the same id setVariable routes to setActivity.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.belvilia.vas.goodhealthinsurance.GoodHealthInsuranceViewModel ViewModel) {
        // Only stores the reference for getViewModel; no binding step reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A setter running during the rest of this
        // method therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvilia.vas.goodhealthinsurance.GoodHealthInsuranceActivity activity = mActivity;
        // Worked case: after construction the mask is 0x4, so the listener is attached once. A
        // later setActivity leaves only 0x1, this test fails, and the existing listener stays in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.belvilia.vas.goodhealthinsurance.GoodHealthInsuranceActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Because of the null check, a click before setActivity, or after the activity is set to
        // null, does nothing. sourceId is never consulted because this binding has only the one
        // callback.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.validateFieldAndSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

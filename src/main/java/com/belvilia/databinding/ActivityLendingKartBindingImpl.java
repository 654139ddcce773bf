/*
 * Keeps four text fields of the lending form in two-way sync with a LendingKart object and sends
 * submit clicks to LendingKartActivity. On a rebind, executeBindings copies the object's first
 * name, last name, phone and email into the fields. The text watchers attached on the first pass
 * run inverse listeners that write each field's text back into the same object. Dirty bits choose
 * what runs: 0x1 for a new LendingKart and 0x8 for the full first pass. Bit 0x2 for the activity
 * changes no view, because the click callback reads mActivity when it fires.
 */
package com.belvilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvilia.R;

/**
 * Implements the callback Listener so the submit button's OnClickListener, source id 1, reaches
 * _internalCallbackOnClick.
 */
public class ActivityLendingKartBindingImpl extends ActivityLendingKartBinding implements com.belvilia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 through 14. Slots 0 to 5 hold the root, the four edit texts and
        // the submit button, and they do not appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spBusiness, 6);
        sViewsWithIds.put(R.id.spTurnover, 7);
        sViewsWithIds.put(R.id.tvAmtInWord, 8);
        sViewsWithIds.put(R.id.spAgeOfBusiness, 9);
        sViewsWithIds.put(R.id.cbAuthorize, 10);
        sViewsWithIds.put(2131362257, 11);
        sViewsWithIds.put(R.id.cardProgress, 12);
        sViewsWithIds.put(R.id.progress, 13);
        sViewsWithIds.put(R.id.tvLoader, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallbackSubmit;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLendingkart.emailid
            //         is mLendingkart.setEmailid((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmailId);
            // localize variables for thread safety
            // mLendingkart != null
            boolean mLendingkartJavaLangObjectNull = false;
            // mLendingkart
            com.belvilia.vas.lendingkart.LendingKart mLendingkart = ActivityLendingKartBindingImpl.this.mLendingkart;



            mLendingkartJavaLangObjectNull = (mLendingkart) != (null);
            // With no LendingKart set, the typed text is not stored anywhere and exists only in
            // the field.
            if (mLendingkartJavaLangObjectNull) {




                mLendingkart.setEmailid(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for etFName, writing through setFirstName and dropping the edit when
     * mLendingkart is null.
     */
    private androidx.databinding.InverseBindingListener etFNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLendingkart.firstName
            //         is mLendingkart.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFName);
            // localize variables for thread safety
            // mLendingkart != null
            boolean mLendingkartJavaLangObjectNull = false;
            // mLendingkart
            com.belvilia.vas.lendingkart.LendingKart mLendingkart = ActivityLendingKartBindingImpl.this.mLendingkart;



            mLendingkartJavaLangObjectNull = (mLendingkart) != (null);
            if (mLendingkartJavaLangObjectNull) {




                mLendingkart.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for etLName, writing through setLastName.
     */
    private androidx.databinding.InverseBindingListener etLNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLendingkart.lastName
            //         is mLendingkart.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLName);
            // localize variables for thread safety
            // mLendingkart != null
            boolean mLendingkartJavaLangObjectNull = false;
            // mLendingkart
            com.belvilia.vas.lendingkart.LendingKart mLendingkart = ActivityLendingKartBindingImpl.this.mLendingkart;



            mLendingkartJavaLangObjectNull = (mLendingkart) != (null);
            if (mLendingkartJavaLangObjectNull) {




                mLendingkart.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for etPhone, writing through setPhone.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLendingkart.phone
            //         is mLendingkart.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // mLendingkart != null
            boolean mLendingkartJavaLangObjectNull = false;
            // mLendingkart
            com.belvilia.vas.lendingkart.LendingKart mLendingkart = ActivityLendingKartBindingImpl.this.mLendingkart;



            mLendingkartJavaLangObjectNull = (mLendingkart) != (null);
            if (mLendingkartJavaLangObjectNull) {




                mLendingkart.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityLendingKartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 15 slots, indices 0 to 14, which the private constructor casts to their view
        // types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLendingKartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: for example, bindings[1]
        // becomes etFName and bindings[3] becomes etEmailId. Swapping two AppCompatEditText slots
        // would bind the wrong fields without any error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clears the tags of the submit button, the four edit texts and the root, then records
        // this binding on the root.
        this.btnSubmit.setTag(null);
        this.etEmailId.setTag(null);
        this.etFName.setTag(null);
        this.etLName.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackSubmit = new com.belvilia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks the full pass. It selects the watcher block directly and the text
                // block through the 0x9 mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 3 and 17 map to lendingkart, activity and viewModel. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setLendingkart((com.belvilia.vas.lendingkart.LendingKart) variable);
        }
        else if (3 == variableId) {
            setActivity((com.belvilia.vas.lendingkart.LendingKartActivity) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.belvilia.vas.lendingkart.LendingKartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLendingkart(@Nullable com.belvilia.vas.lendingkart.LendingKart lendingkart) {
        this.mLendingkart = lendingkart;
        // Example: after construction, setLendingkart leaves the flags at 0x1. executeBindings
        // then computes 0x1 & 0x9 = 1 and refreshes all four texts, but 0x1 & 0x8 = 0, so the
        // watchers are not attached again.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.belvilia.vas.lendingkart.LendingKartActivity Activity) {
        this.mActivity = Activity;
        // Requests a rebind, yet no block in executeBindings tests 0x2; the new activity takes
        // effect through the click callback, which reads mActivity at click time.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belvilia.vas.lendingkart.LendingKartViewModel viewModel) {
        // Only stores the reference, since executeBindings reads nothing from the view model.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base constructor, so there is no observable to
        // report on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock; changes made during this pass set
        // new bits and get their own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lendingkartFirstName = null;
        com.belvilia.vas.lendingkart.LendingKart lendingkart = mLendingkart;
        java.lang.String lendingkartLastName = null;
        java.lang.String lendingkartPhone = null;
        com.belvilia.vas.lendingkart.LendingKartActivity activity = mActivity;
        java.lang.String lendingkartEmailid = null;

        // True when lendingkart changed or on the full pass. A null lendingkart leaves all four
        // values null, and those nulls are then passed to setText below.
        if ((dirtyFlags & 0x9L) != 0) {


                    if (lendingkart != null) {
                        // read mLendingkart.firstName
                        lendingkartFirstName = lendingkart.getFirstName();
                    }


                    if (lendingkart != null) {
                        // read mLendingkart.lastName
                        lendingkartLastName = lendingkart.getLastName();
                    }


                    if (lendingkart != null) {
                        // read mLendingkart.phone
                        lendingkartPhone = lendingkart.getPhone();
                    }


                    if (lendingkart != null) {
                        // read mLendingkart.emailid
                        lendingkartEmailid = lendingkart.getEmailid();
                    }
        }
        // Only the full pass attaches the click listener and the four watchers, so they are set
        // once and stay in place for later passes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSubmit.setOnClickListener(mCallbackSubmit);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        // Each field is written under the same 0x9 condition that read its value, so a pass with
        // only 0x2 leaves typed text alone.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailId, lendingkartEmailid);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFName, lendingkartFirstName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLName, lendingkartLastName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, lendingkartPhone);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Activity != null
        boolean ActivityJavaLangObjectNull = false;
        // Activity
        com.belvilia.vas.lendingkart.LendingKartActivity activity = mActivity;



        // sourceId is not checked because mCallbackSubmit is the only callback. A null activity
        // turns the click into a no-op.
        ActivityJavaLangObjectNull = (activity) != (null);
        if (ActivityJavaLangObjectNull) {




            activity.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lendingkart
        flag 1 (0x2L): Activity
        flag 3 (0x8L): null
    flag mapping end*/
}

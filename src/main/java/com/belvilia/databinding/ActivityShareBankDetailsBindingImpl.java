package com.belvilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvilia.R;

/**
 * Binds the five bank detail strings to the text of the five edit fields. Nothing flows back:
 * the activity reads what was typed straight from the fields.
 */
public class ActivityShareBankDetailsBindingImpl extends ActivityShareBankDetailsBinding  {

    /**
     * No included layouts, so mapBindings only fills slots for tagged views and for the ids in
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are the tagged edit fields; the views below are found by id only.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362104, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
        sViewsWithIds.put(R.id.btnShareAccount, 8);
        sViewsWithIds.put(R.id.btnShareQrCode, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityShareBankDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slot 0 (the root) up to slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 root layout, 1 account name, 2 account number, 3 IFSC, 4 branch, 5 UPI, 6 the
     * image view, 7 to 9 the three buttons. Branch and IFSC sit at 4 and 3, not in field order.
     */
    private ActivityShareBankDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // The tags only let mapBindings find the slots; they are cleared once the views are held
        // here.
        this.etAccountName.setTag(null);
        this.etAccountNumber.setTag(null);
        this.etBranchName.setTag(null);
        this.etIfscCode.setTag(null);
        this.etUpiId.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Flag 0x20 makes every setText branch in executeBindings run on the next pass, whatever the
     * variables hold.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, including the all-ones starting value before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id this layout does not use, so the caller can tell the variable was
     * not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids from BR: 1 accountName, 2 accountNumber, 9 ifscCode, 5 branchName, 15 upiId.
        if (1 == variableId) {
            setAccountName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAccountNumber((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setIfscCode((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setBranchName((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setUpiId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, marks its own flag, then schedules a pass; the field's text
     * only changes in executeBindings.
     */
    public void setAccountName(@Nullable java.lang.String AccountName) {
        this.mAccountName = AccountName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setAccountNumber(@Nullable java.lang.String AccountNumber) {
        this.mAccountNumber = AccountNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setIfscCode(@Nullable java.lang.String IfscCode) {
        this.mIfscCode = IfscCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setBranchName(@Nullable java.lang.String BranchName) {
        this.mBranchName = BranchName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setUpiId(@Nullable java.lang.String UpiId) {
        this.mUpiId = UpiId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The variables are plain strings, not observables, so no field change is tracked.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so a setter running during a pass sets a
        // fresh flag for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountName = mAccountName;
        java.lang.String accountNumber = mAccountNumber;
        java.lang.String ifscCode = mIfscCode;
        java.lang.String branchName = mBranchName;
        java.lang.String upiId = mUpiId;
        // Each field is written only when its own flag or the full-invalidation flag (0x20) is
        // set, so setting one variable leaves text typed into the other fields alone.
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccountName, accountName);
        }
        // 0x22 is accountNumber's 0x2 plus the full-invalidation 0x20.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccountNumber, accountNumber);
        }
        // 0x28 is branchName's 0x8 plus 0x20.
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBranchName, branchName);
        }
        // 0x24 is ifscCode's 0x4 plus 0x20.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIfscCode, ifscCode);
        }
        // 0x30 is upiId's 0x10 plus 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUpiId, upiId);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountName
        flag 1 (0x2L): accountNumber
        flag 2 (0x4L): ifscCode
        flag 3 (0x8L): branchName
        flag 4 (0x10L): upiId
        flag 5 (0x20L): null
    flag mapping end*/
}

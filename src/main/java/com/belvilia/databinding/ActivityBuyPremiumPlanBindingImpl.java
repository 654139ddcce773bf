/*
 * Supplies the view lookup for the premium plan layout. A static table maps 22 view IDs to slots 1
 * to 22, mapBindings fills a 23-slot array from the root, and the private constructor casts each
 * slot into the order the abstract parent expects. No variables or expressions are bound, so the
 * dirty flag only records that a pass is pending, and executeBindings just clears it.
 */
package com.belvilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvilia.R;

public class ActivityBuyPremiumPlanBindingImpl extends ActivityBuyPremiumPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the view passed to the parent as llActionbar. Slot 0 is reserved for the
        // root view, so the listed slots start at 1.
        sViewsWithIds.put(R.id.llActionbar, 1);
        sViewsWithIds.put(2131362104, 2);
        sViewsWithIds.put(2131362435, 3);
        sViewsWithIds.put(2131362129, 4);
        sViewsWithIds.put(2131361934, 5);
        sViewsWithIds.put(2131362402, 6);
        sViewsWithIds.put(2131362405, 7);
        sViewsWithIds.put(2131362433, 8);
        sViewsWithIds.put(2131362267, 9);
        sViewsWithIds.put(2131361907, 10);
        sViewsWithIds.put(2131362424, 11);
        sViewsWithIds.put(2131362423, 12);
        sViewsWithIds.put(2131362426, 13);
        sViewsWithIds.put(2131361919, 14);
        sViewsWithIds.put(2131362425, 15);
        sViewsWithIds.put(2131362438, 16);
        sViewsWithIds.put(2131362427, 17);
        sViewsWithIds.put(2131362395, 18);
        sViewsWithIds.put(2131361910, 19);
        sViewsWithIds.put(2131362399, 20);
        sViewsWithIds.put(2131362404, 21);
        sViewsWithIds.put(2131362239, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Builds the 23-slot array, indices 0 to 22, from the root before handing it to the private
     * constructor.
     */
    public ActivityBuyPremiumPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks one slot for one parent parameter, in parameter order. Example: bindings[10]
     * is the first view argument and becomes btnMonthlyPlan, and bindings[22] is the eighth and
     * becomes progress.
     */
    private ActivityBuyPremiumPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // The root RelativeLayout in slot 0 is kept only in this class. Its tag is cleared, and
        // setRootTag then records this binding on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, which for this layout only clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has run after construction or after invalidateAll.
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
     * No variable ids exist for this layout; the value is not stored, and true is returned for any
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because there are no observed fields (the local field count is 0), so no field
     * change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no values to apply, so a rebind only resets the flags, and hasPendingBindings
     * returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

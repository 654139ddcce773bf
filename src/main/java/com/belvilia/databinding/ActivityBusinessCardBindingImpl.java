/*
 * Binds the business card screen's layout to a BusinessCardActivity and turns taps on eleven share
 * buttons into calls to that activity's convertToImage, passing the button's number. The public
 * constructor has mapBindings collect the layout's views into 79 slots. The private constructor
 * hands those slots to the superclass fields, creates one click listener per button and marks the
 * binding dirty. executeBindings then attaches the listeners, and each tap comes back through
 * _internalCallbackOnClick, which reads the current card at tap time. mDirtyFlags is the state
 * shared by the setters and executeBindings, and it is only read or changed under a lock on this
 * binding.
 */
package com.belvilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvilia.R;

/**
 * The listeners created in the constructor receive this binding as their Listener, and
 * _internalCallbackOnClick, overridden here, is the method through which a tap arrives together
 * with its source number.
 */
public class ActivityBusinessCardBindingImpl extends ActivityBusinessCardBinding implements com.belvilia.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so sIncludes stays null when it is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to the slot in the bindings array where mapBindings stores that view.
     * Slots 12 to 78 come from this table, slot 0 is the root, and slots 1 to 11 are not listed
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362104, 12);
        sViewsWithIds.put(2131361935, 13);
        sViewsWithIds.put(2131361936, 14);
        sViewsWithIds.put(2131362151, 15);
        sViewsWithIds.put(2131361977, 16);
        sViewsWithIds.put(2131362226, 17);
        sViewsWithIds.put(2131362016, 18);
        sViewsWithIds.put(2131361866, 19);
        sViewsWithIds.put(2131361939, 20);
        sViewsWithIds.put(2131361978, 21);
        sViewsWithIds.put(2131362017, 22);
        sViewsWithIds.put(2131362227, 23);
        sViewsWithIds.put(2131361867, 24);
        sViewsWithIds.put(2131361940, 25);
        sViewsWithIds.put(2131361980, 26);
        sViewsWithIds.put(2131361869, 27);
        sViewsWithIds.put(2131362229, 28);
        sViewsWithIds.put(2131362019, 29);
        sViewsWithIds.put(2131362152, 30);
        sViewsWithIds.put(2131361941, 31);
        sViewsWithIds.put(2131361981, 32);
        sViewsWithIds.put(2131362230, 33);
        sViewsWithIds.put(2131362020, 34);
        sViewsWithIds.put(2131361870, 35);
        sViewsWithIds.put(2131362153, 36);
        sViewsWithIds.put(2131361942, 37);
        sViewsWithIds.put(2131361982, 38);
        sViewsWithIds.put(R.id.img_view_dot_bm, 39);
        sViewsWithIds.put(2131362231, 40);
        sViewsWithIds.put(2131362021, 41);
        sViewsWithIds.put(2131361871, 42);
        sViewsWithIds.put(2131362154, 43);
        sViewsWithIds.put(2131361943, 44);
        sViewsWithIds.put(2131361983, 45);
        sViewsWithIds.put(2131361872, 46);
        sViewsWithIds.put(2131362022, 47);
        sViewsWithIds.put(2131362232, 48);
        sViewsWithIds.put(2131362155, 49);
        sViewsWithIds.put(2131361944, 50);
        sViewsWithIds.put(2131362156, 51);
        sViewsWithIds.put(2131361984, 52);
        sViewsWithIds.put(2131362233, 53);
        sViewsWithIds.put(2131362023, 54);
        sViewsWithIds.put(2131361873, 55);
        sViewsWithIds.put(2131361945, 56);
        sViewsWithIds.put(2131361985, 57);
        sViewsWithIds.put(2131361874, 58);
        sViewsWithIds.put(2131362024, 59);
        sViewsWithIds.put(2131362234, 60);
        sViewsWithIds.put(2131362157, 61);
        sViewsWithIds.put(2131361946, 62);
        sViewsWithIds.put(2131362158, 63);
        sViewsWithIds.put(2131361986, 64);
        sViewsWithIds.put(2131362235, 65);
        sViewsWithIds.put(2131362025, 66);
        sViewsWithIds.put(2131361875, 67);
        sViewsWithIds.put(2131361937, 68);
        sViewsWithIds.put(2131361987, 69);
        sViewsWithIds.put(2131361876, 70);
        sViewsWithIds.put(2131362236, 71);
        sViewsWithIds.put(2131362026, 72);
        sViewsWithIds.put(2131362159, 73);
        sViewsWithIds.put(2131361938, 74);
        sViewsWithIds.put(2131361979, 75);
        sViewsWithIds.put(2131362228, 76);
        sViewsWithIds.put(2131362018, 77);
        sViewsWithIds.put(2131361868, 78);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * There is one listener per share button, from mCallback18 to mCallback28. Each is final and
     * built once in the constructor with a fixed source number from 1 to 11, so every rebind
     * reuses the same listener objects.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view and returns an array of 79 slots, indices 0 to 78, filled
     * according to sViewsWithIds, and the private constructor then unpacks that array.
     */
    public ActivityBusinessCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order, and a slot read with the
     * wrong cast would throw ClassCastException. The 0 passed first is the number of observed
     * local fields, which is why onFieldChange has nothing to handle. Example: the view whose ID
     * is put at slot 19 in the static block becomes the first view argument.
     */
    private ActivityBusinessCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[68]
            , (androidx.cardview.widget.CardView) bindings[74]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[56]
            , (androidx.cardview.widget.CardView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            );
        // Slot 0 is the root RelativeLayout; it is kept only in this class rather than passed to
        // the superclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the root and on the share buttons once mapBindings has finished
        // reading the views.
        this.mboundView0.setTag(null);
        this.shareButton1.setTag(null);
        this.shareButton10.setTag(null);
        this.shareButton11.setTag(null);
        this.shareButton2.setTag(null);
        this.shareButton3.setTag(null);
        this.shareButton4.setTag(null);
        this.shareButton5.setTag(null);
        this.shareButton6.setTag(null);
        this.shareButton7.setTag(null);
        this.shareButton8.setTag(null);
        this.shareButton9.setTag(null);
        // Records this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.belvilia.generated.callback.OnClickListener(this, 10);
        // Source numbers follow the button numbers, not the field suffixes: mCallbackN carries
        // source N − 17, so mCallback27 carries 10 and mCallback18 carries 1.
        mCallback23 = new com.belvilia.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.belvilia.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.belvilia.generated.callback.OnClickListener(this, 11);
        mCallback24 = new com.belvilia.generated.callback.OnClickListener(this, 7);
        mCallback25 = new com.belvilia.generated.callback.OnClickListener(this, 8);
        mCallback21 = new com.belvilia.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.belvilia.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.belvilia.generated.callback.OnClickListener(this, 9);
        mCallback22 = new com.belvilia.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.belvilia.generated.callback.OnClickListener(this, 1);
        // This call must come after the listeners exist, because it schedules executeBindings,
        // which attaches them. It sets the dirty flags to 0x2 and requests a rebind.
        invalidateAll();
    }

    /**
     * Overwrites every dirty bit with 0x2 alone, which replaces the all-ones start value and any
     * pending 0x1. Bit 0x2 is the one that makes executeBindings attach the click listeners, so a
     * full invalidation attaches them again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings zeroes the flags, so this returns
     * false after a rebind until invalidateAll or setBusinessCard marks them again.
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
     * Variable id 6 is the only one accepted. The value is cast to BusinessCardActivity, so an
     * object of another type throws ClassCastException; null is passed through and later makes
     * every tap do nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setBusinessCard((com.belvilia.businesscard.BusinessCardActivity) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, which tells the caller
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity reference, raises bit 0x1, notifies listeners of property 6 and requests
     * a rebind. executeBindings acts only on bit 0x2, and the card is read afresh in
     * _internalCallbackOnClick, so a new card takes effect on the next tap without attaching the
     * listeners again.
     */
    @Override
    public void setBusinessCard(@Nullable com.belvilia.businesscard.BusinessCardActivity BusinessCard) {
        this.mBusinessCard = BusinessCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered (the superclass gets a local field
     * count of 0), so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies mDirtyFlags and zeroes it under the lock. A flag raised after the copy lands in the
     * cleared field and is handled by the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvilia.businesscard.BusinessCardActivity businessCard = mBusinessCard;

        // Only bit 0x2, set by invalidateAll, attaches listeners; a pass caused only by
        // setBusinessCard carries bit 0x1 and leaves the listeners as they are. Example: after
        // construction the flags are 0x2, so the first pass wires shareButton1 to mCallback18
        // (source 1) and so on through shareButton11 to mCallback28 (source 11).
        if ((dirtyFlags & 0x2L) != 0) {
            this.shareButton1.setOnClickListener(mCallback18);
            this.shareButton10.setOnClickListener(mCallback27);
            this.shareButton11.setOnClickListener(mCallback28);
            this.shareButton2.setOnClickListener(mCallback19);
            this.shareButton3.setOnClickListener(mCallback20);
            this.shareButton4.setOnClickListener(mCallback21);
            this.shareButton5.setOnClickListener(mCallback22);
            this.shareButton6.setOnClickListener(mCallback23);
            this.shareButton7.setOnClickListener(mCallback24);
            this.shareButton8.setOnClickListener(mCallback25);
            this.shareButton9.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @SuppressWarnings("ConstantConditions")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // businessCard
        com.belvilia.businesscard.BusinessCardActivity businessCard = mBusinessCard;
        // businessCard != null
        boolean businessCardJavaLangObjectNull = false;



        // The card is copied to a local variable once, so the null check and the call use the same
        // reference; while no card is set, every tap is dropped.
        businessCardJavaLangObjectNull = (businessCard) != (null);
        if (businessCardJavaLangObjectNull) {
            // Each source number is passed unchanged to convertToImage, so shareButtonN leads to
            // convertToImage(N), and a source outside 1 to 11 matches no case and does nothing.
            // Example: tapping shareButton10 fires mCallback27, which was built with source 10,
            // and calls convertToImage(10).
            switch(sourceId) {
                case 1: {
                    businessCard.convertToImage(1);
                    break;
                }
                case 2: {
                    businessCard.convertToImage(2);
                    break;
                }
                case 3: {
                    businessCard.convertToImage(3);
                    break;
                }
                case 4: {
                    businessCard.convertToImage(4);
                    break;
                }
                case 5: {
                    businessCard.convertToImage(5);
                    break;
                }
                case 6: {
                    businessCard.convertToImage(6);
                    break;
                }
                case 7: {
                    businessCard.convertToImage(7);
                    break;
                }
                case 8: {
                    businessCard.convertToImage(8);
                    break;
                }
                case 9: {
                    businessCard.convertToImage(9);
                    break;
                }
                case 10: {
                    businessCard.convertToImage(10);
                    break;
                }
                case 11: {
                    businessCard.convertToImage(11);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): businessCard
        flag 1 (0x2L): null
    flag mapping end*/
}

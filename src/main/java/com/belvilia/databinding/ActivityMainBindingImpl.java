/*
 * Connects the main activity layout to a MainActivity instance so that taps on seventeen views
 * call that activity's methods. Construction resolves the layout's views into one 42-slot array.
 * It hands most of them to the superclass, keeps fifteen more locally, and then builds seventeen
 * click listeners, each carrying a numeric source id. The first binding pass, requested by
 * invalidateAll, attaches those listeners. A later click routes back through
 * _internalCallbackOnClick, which reads the current MainActivity and dispatches on the id. The
 * only state shared across threads is the dirty-flag word, guarded by synchronizing on this.
 */
package com.belvilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvilia.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.belvilia.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings there are no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, so views that have an id but no
     * binding expression fill slots 19 to 41; slots 0 to 18 are found through the tags the layout
     * places on bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, rbNone lands in slot 19, which the constructor passes to the superclass as
        // a plain View.
        sViewsWithIds.put(R.id.rbNone, 19);
        sViewsWithIds.put(R.id.rootView, 20);
        sViewsWithIds.put(R.id.saveImageView, 21);
        sViewsWithIds.put(R.id.imgDefaultBrush, 22);
        sViewsWithIds.put(R.id.scaleView, 23);
        sViewsWithIds.put(R.id.viewUndoRedo, 24);
        sViewsWithIds.put(R.id.frame_adContainerView, 25);
        sViewsWithIds.put(R.id.bottomSheetBinding, 26);
        sViewsWithIds.put(R.id.llEmoji, 27);
        sViewsWithIds.put(R.id.c1, 28);
        sViewsWithIds.put(R.id.c2, 29);
        sViewsWithIds.put(R.id.c3, 30);
        sViewsWithIds.put(R.id.c4, 31);
        sViewsWithIds.put(R.id.c5, 32);
        sViewsWithIds.put(R.id.c6, 33);
        sViewsWithIds.put(R.id.c7, 34);
        sViewsWithIds.put(R.id.scrollView, 35);
        sViewsWithIds.put(R.id.cvBrushDraw, 36);
        sViewsWithIds.put(R.id.pbDraw, 37);
        sViewsWithIds.put(R.id.rvColor, 38);
        sViewsWithIds.put(R.id.pbSave, 39);
        sViewsWithIds.put(R.id.txtLoadTemplate, 40);
        sViewsWithIds.put(R.id.navigationView, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Views held only here are named after their slot number, and each one's click listener uses
     * the matching source id, e.g. mboundView12 gets source 12, which calls about().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Kept as fields so every full rebind reattaches the same listener instances instead of
     * allocating new ones.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root once and returns 42 entries indexed by slot; the private constructor
     * then casts each slot to its expected view type.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The super arguments must follow the superclass constructor's parameter order, and a slot
     * whose view has a different type fails with ClassCastException here. The 0 is the local field
     * count: no observable fields are watched, which is why onFieldChange returns false.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[25]
            , (com.bosphere.verticalslider.VerticalSlider) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[41]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[21]
            , (android.widget.ProgressBar) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Clearing the tags removes the slot markers mapBindings relied on, leaving each view's
        // tag free; setRootTag then records this binding on the root view.
        this.drawerLayout.setTag(null);
        this.llBackColor.setTag(null);
        this.llMore.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.navigationView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.belvilia.generated.callback.OnClickListener(this, 17);
        mCallback15 = new com.belvilia.generated.callback.OnClickListener(this, 15);
        mCallback13 = new com.belvilia.generated.callback.OnClickListener(this, 13);
        mCallback11 = new com.belvilia.generated.callback.OnClickListener(this, 11);
        mCallback8 = new com.belvilia.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.belvilia.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.belvilia.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.belvilia.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.belvilia.generated.callback.OnClickListener(this, 16);
        mCallback14 = new com.belvilia.generated.callback.OnClickListener(this, 14);
        mCallback12 = new com.belvilia.generated.callback.OnClickListener(this, 12);
        mCallback10 = new com.belvilia.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.belvilia.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.belvilia.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.belvilia.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.belvilia.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.belvilia.generated.callback.OnClickListener(this, 1);
        // Requests the first binding pass so listeners are attached even before setMainActivity is
        // called; until an activity is set, clicks do nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write shares the lock with executeBindings' read-and-clear, so a pass running
        // concurrently cannot lose it; requestRebind runs outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (11 == variableId) {
            setMainActivity((com.belvilia.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivity(@Nullable com.belvilia.MainActivity MainActivity) {
        this.mMainActivity = MainActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvilia.MainActivity mainActivity = mMainActivity;

        // After invalidateAll this block runs once; a pass triggered only by setMainActivity (flag
        // 0x1) skips it, since the listeners already look up the activity lazily.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example pairs: llBackColor gets source 10, which calls setBackColor(true); llMore
            // gets 3, which calls menuDialog(); navigationView below gets 1, which calls
            // setUpNavigationDrawer().
            this.llBackColor.setOnClickListener(mCallback10);
            this.llMore.setOnClickListener(mCallback3);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView14.setOnClickListener(mCallback14);
            this.mboundView15.setOnClickListener(mCallback15);
            this.mboundView16.setOnClickListener(mCallback16);
            this.mboundView17.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            this.navigationView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.setUpNavigationDrawer();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    // The three save sources differ only in their two flags: source 2
                    // (mboundView2) passes false,false, source 4 (mboundView4) passes true,false,
                    // and source 5 (mboundView5) passes false,true.
                    mainActivity.saveImage(false,false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.menuDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.saveImage(true,false);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.saveImage(false,true);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.undo();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.redo();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    // Source 8 comes from mboundView8.
                    mainActivity.openGallery(false);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    // Source 9 (mboundView9) calls setSolidBackColor, while source 10 from
                    // llBackColor calls setBackColor(true) below.
                    mainActivity.setSolidBackColor();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.setBackColor(true);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.searchImage();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.about();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.undo();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    // Sources 14 to 17 come from mboundView14 through mboundView17 and call
                    // brush(true), brushShadow, brushEraser and brushDrawDone in turn.
                    mainActivity.brush(true);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.brushShadow();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.brushEraser();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // mainActivity
                com.belvilia.MainActivity mainActivity = mMainActivity;
                // mainActivity != null
                boolean mainActivityJavaLangObjectNull = false;



                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {


                    mainActivity.brushDrawDone();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MainActivity
        flag 1 (0x2L): null
    flag mapping end*/
}

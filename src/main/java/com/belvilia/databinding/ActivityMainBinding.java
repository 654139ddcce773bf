/*
 * Declares the views of the main layout, one bindable MainActivity variable, and factory methods
 * that inflate or bind activity_main through ViewDataBinding. The constructor passes the
 * component, root and local field count to ViewDataBinding and stores each view reference once. A
 * subclass supplies the views and implements setMainActivity. The inflate overloads without a
 * component use DataBindingUtil's default component, and the overloads that take a component are
 * deprecated.
 */
package com.belvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bosphere.verticalslider.VerticalSlider;
import com.belvilia.MainActivity;
import com.belvilia.R;
import com.google.android.material.navigation.NavigationView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Abstract so a subclass can supply the resolved views and decide how setting the activity affects
 * rebinding.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is final, set only in the constructor and annotated non-null, so a subclass
   * must supply a view for every one.
   */
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final VerticalSlider brushVerticalSeekBar;

  /**
   * c1 through c7 are seven separate TextView references, each passed as its own constructor
   * argument.
   */
  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c2;

  @NonNull
  public final TextView c3;

  @NonNull
  public final TextView c4;

  @NonNull
  public final TextView c5;

  @NonNull
  public final TextView c6;

  @NonNull
  public final TextView c7;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView dropLocation;

  @NonNull
  public final AppCompatImageView imgViewGradientColor;

  @NonNull
  public final AppCompatImageView imgViewSolidColor;

  @NonNull
  public final LinearLayout llBackColor;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final AppCompatTextView loaderMsg;

  /**
   * navData is typed as a plain View, so callers must cast it to reach any more specific API.
   */
  @NonNull
  public final View navData;

  /**
   * navigationView is an AppCompatImageView; the NavigationView itself is held in navigationView1.
   */
  @NonNull
  public final AppCompatImageView navigationView;

  @NonNull
  public final NavigationView navigationView1;

  /**
   * photoEditorView and brushVerticalSeekBar use library types imported above, so this class needs
   * those libraries at compile time.
   */
  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvBrushColors;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final LinearLayout topViewPaint;

  @NonNull
  public final LinearLayout viewUndoRedo;

  /**
   * Null until assigned; getMainActivity returns it as it is.
   */
  @Bindable
  protected MainActivity mMainActivity;

  /**
   * Parameters follow alphabetical name order. Many share a type, so a subclass passing them out
   * of order would bind the wrong views without any error.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView, VerticalSlider brushVerticalSeekBar, TextView c1, TextView c2,
      TextView c3, TextView c4, TextView c5, TextView c6, TextView c7, DrawerLayout drawerLayout,
      AppCompatImageView dropLocation, AppCompatImageView imgViewGradientColor,
      AppCompatImageView imgViewSolidColor, LinearLayout llBackColor, LinearLayout llMore,
      AppCompatTextView loaderMsg, View navData, AppCompatImageView navigationView,
      NavigationView navigationView1, PhotoEditorView photoEditorView, ProgressBar progress,
      RelativeLayout rlProgress, RelativeLayout rootView, RecyclerView rvBrushColors,
      LinearLayout topView, LinearLayout topViewPaint, LinearLayout viewUndoRedo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.brushVerticalSeekBar = brushVerticalSeekBar;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.c7 = c7;
    this.drawerLayout = drawerLayout;
    this.dropLocation = dropLocation;
    this.imgViewGradientColor = imgViewGradientColor;
    this.imgViewSolidColor = imgViewSolidColor;
    this.llBackColor = llBackColor;
    this.llMore = llMore;
    this.loaderMsg = loaderMsg;
    this.navData = navData;
    this.navigationView = navigationView;
    this.navigationView1 = navigationView1;
    this.photoEditorView = photoEditorView;
    this.progress = progress;
    this.rlProgress = rlProgress;
    this.rootView = rootView;
    this.rvBrushColors = rvBrushColors;
    this.topView = topView;
    this.topViewPaint = topViewPaint;
    this.viewUndoRedo = viewUndoRedo;
  }

  /**
   * Abstract so the subclass decides how storing the activity affects dirty flags and rebinding.
   */
  public abstract void setMainActivity(@Nullable MainActivity mainActivity);

  @Nullable
  public MainActivity getMainActivity() {
    return mMainActivity;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. It is handed to inflateInternal together with the activity_main
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view that is already inflated from activity_main instead of inflating a new one; the
   * result is cast to ActivityMainBinding.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

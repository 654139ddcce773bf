/*
 * Declares the view handles, the inflate and bind entry points for the activity_vas layout, and
 * the one bindable VasActivity variable. The static inflate overloads inflate
 * R.layout.activity_vas through ViewDataBinding.inflateInternal. The bind overloads attach to a
 * view tree already inflated from that layout. Both return a concrete subclass whose constructor
 * fills the final view fields. A screen keeps the returned binding, calls setVasActivity and reads
 * the view fields directly; the deprecated overloads only let the caller pass a binding component
 * in place of the default one.
 */
package com.belvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvilia.R;
import com.belvilia.vas.VasActivity;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityVasBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final AppCompatImageView imgViewDotBm;

  @NonNull
  public final LinearLayout llBookKeeper;

  @NonNull
  public final RelativeLayout llCashManager;

  @NonNull
  public final LinearLayout llChequeManager;

  @NonNull
  public final LinearLayout llChequePrinting;

  @NonNull
  public final LinearLayout llGstinSearch;

  @NonNull
  public final RelativeLayout llLeadManager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backs getVasActivity and is written by the subclass's setVasActivity; it stays null until a
   * screen sets it.
   */
  @Bindable
  protected VasActivity mVasActivity;

  /**
   * _localFieldCount is how many observable fields the binding tracks, and ActivityVasBindingImpl
   * passes 0; the views after it arrive already looked up from the layout.
   */
  protected ActivityVasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AppCompatImageView img, AppCompatImageView img2,
      AppCompatImageView imgViewBack, AppCompatImageView imgViewDotBm, LinearLayout llBookKeeper,
      RelativeLayout llCashManager, LinearLayout llChequeManager, LinearLayout llChequePrinting,
      LinearLayout llGstinSearch, RelativeLayout llLeadManager, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.img = img;
    this.img2 = img2;
    this.imgViewBack = imgViewBack;
    this.imgViewDotBm = imgViewDotBm;
    this.llBookKeeper = llBookKeeper;
    this.llCashManager = llCashManager;
    this.llChequeManager = llChequeManager;
    this.llChequePrinting = llChequePrinting;
    this.llGstinSearch = llGstinSearch;
    this.llLeadManager = llLeadManager;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * In ActivityVasBindingImpl this stores the value in mVasActivity, marks it dirty and schedules
   * a rebind; with null, clicks are simply ignored.
   */
  public abstract void setVasActivity(@Nullable VasActivity vasActivity);

  @Nullable
  public VasActivity getVasActivity() {
    return mVasActivity;
  }

  @NonNull
  public static ActivityVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only to build layout
    // params for the inflated tree.
    return ViewDataBinding.<ActivityVasBinding>inflateInternal(inflater, R.layout.activity_vas, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's top view gets no parent layout params until the caller adds
    // it somewhere.
    return ViewDataBinding.<ActivityVasBinding>inflateInternal(inflater, R.layout.activity_vas, null, false, component);
  }

  @NonNull
  public static ActivityVasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVasBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_vas; the cast narrows the ViewDataBinding the base bind
    // returns.
    return (ActivityVasBinding)bind(component, view, R.layout.activity_vas);
  }
}

/*
 * Declares the view references and three bindable variables for the lending form layout, and
 * leaves the setters to a subclass that decides how each change reaches the views. The static
 * inflate and bind methods all lead into ViewDataBinding with the activity_lending_kart layout id.
 * The overloads without a component pass DataBindingUtil's default component. The constructor only
 * hands the component, root and local field count to ViewDataBinding and stores each view it
 * receives.
 */
package com.belvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvilia.R;
import com.belvilia.vas.lendingkart.LendingKart;
import com.belvilia.vas.lendingkart.LendingKartActivity;
import com.belvilia.vas.lendingkart.LendingKartViewModel;

/**
 * Abstract so the setters can live in a subclass, which also supplies every view reference through
 * the protected constructor.
 */
public abstract class ActivityLendingKartBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null and is set once by the constructor from the view the
   * subclass resolved.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardProgress;

  @NonNull
  public final AppCompatCheckBox cbAuthorize;

  @NonNull
  public final AppCompatEditText etEmailId;

  @NonNull
  public final AppCompatEditText etFName;

  @NonNull
  public final AppCompatEditText etLName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final AppCompatSpinner spAgeOfBusiness;

  @NonNull
  public final AppCompatSpinner spBusiness;

  @NonNull
  public final AppCompatSpinner spTurnover;

  @NonNull
  public final AppCompatTextView tvAmtInWord;

  @NonNull
  public final AppCompatTextView tvLoader;

  /**
   * The bindable variables stay null until their setters assign them; the getters below return
   * them as they are.
   */
  @Bindable
  protected LendingKart mLendingkart;

  @Bindable
  protected LendingKartViewModel mViewModel;

  @Bindable
  protected LendingKartActivity mActivity;

  /**
   * Parameters follow alphabetical name order. Several share a type, so a subclass that passes
   * them out of order would bind the wrong views without any error.
   */
  protected ActivityLendingKartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CardView cardProgress, AppCompatCheckBox cbAuthorize,
      AppCompatEditText etEmailId, AppCompatEditText etFName, AppCompatEditText etLName,
      AppCompatEditText etPhone, ProgressBar progress, RelativeLayout rlProgress,
      AppCompatSpinner spAgeOfBusiness, AppCompatSpinner spBusiness, AppCompatSpinner spTurnover,
      AppCompatTextView tvAmtInWord, AppCompatTextView tvLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cardProgress = cardProgress;
    this.cbAuthorize = cbAuthorize;
    this.etEmailId = etEmailId;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etPhone = etPhone;
    this.progress = progress;
    this.rlProgress = rlProgress;
    this.spAgeOfBusiness = spAgeOfBusiness;
    this.spBusiness = spBusiness;
    this.spTurnover = spTurnover;
    this.tvAmtInWord = tvAmtInWord;
    this.tvLoader = tvLoader;
  }

  /**
   * The subclass decides whether storing the value marks dirty flags and triggers a rebind.
   */
  public abstract void setLendingkart(@Nullable LendingKart lendingkart);

  @Nullable
  public LendingKart getLendingkart() {
    return mLendingkart;
  }

  @Nullable
  public LendingKartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns whatever setActivity last stored, or null if it has not run.
   */
  @Nullable
  public LendingKartActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable LendingKartViewModel viewModel);

  public abstract void setActivity(@Nullable LendingKartActivity activity);

  /**
   * The root is used as the parent for the inflated layout and, when attachToRoot is true, the
   * layout is added to it.
   */
  @NonNull
  public static ActivityLendingKartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. It is passed to inflateInternal together with the
   * activity_lending_kart layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityLendingKartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLendingKartBinding>inflateInternal(inflater, R.layout.activity_lending_kart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityLendingKartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLendingKartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLendingKartBinding>inflateInternal(inflater, R.layout.activity_lending_kart, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the cast assumes
   * ViewDataBinding returns a binding for this layout.
   */
  public static ActivityLendingKartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLendingKartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLendingKartBinding)bind(component, view, R.layout.activity_lending_kart);
  }
}

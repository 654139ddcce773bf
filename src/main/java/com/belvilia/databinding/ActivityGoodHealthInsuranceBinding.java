/*
 * Declares the typed handle for the activity_good_health_insurance layout. It holds one final
 * field per view the form needs, from the four contact text fields and the three-option radio
 * group to the progress overlay, plus two bindable variables: the screen's activity and its view
 * model. Callers get an instance through an inflate or bind method, which pass the layout resource
 * to the data binding library. The concrete subclass passes each view into the protected
 * constructor and implements the two abstract setters. Code then reads views straight from the
 * fields and sets the variables through the setters.
 */
package com.belvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvilia.R;
import com.belvilia.vas.goodhealthinsurance.GoodHealthInsuranceActivity;
import com.belvilia.vas.goodhealthinsurance.GoodHealthInsuranceViewModel;

/**
 * Abstract because the setters for the two variables and the rebinding logic live in a subclass,
 * while this class holds only view references and factory methods. Every view field is final and
 * assigned once in the constructor, so a field never switches to another view during the binding's
 * life.
 */
public abstract class ActivityGoodHealthInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardProgress;

  @NonNull
  public final AppCompatEditText etBusinessName;

  @NonNull
  public final AppCompatEditText etContactPerEmail;

  @NonNull
  public final AppCompatEditText etContactPerName;

  @NonNull
  public final AppCompatEditText etContactPerPhone;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView imgViewLogo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioButton rbAssetProtection;

  @NonNull
  public final RadioButton rbAssetsHealthBenefitsBoth;

  @NonNull
  public final RadioButton rbHealthBenefits;

  @NonNull
  public final RadioGroup rgLookingFor;

  @NonNull
  public final RelativeLayout rlIns;

  @NonNull
  public final RelativeLayout rlMachine;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView tvHealthTxt1;

  @NonNull
  public final AppCompatTextView tvHealthTxt2;

  @NonNull
  public final AppCompatTextView tvLabelBussName;

  @NonNull
  public final AppCompatTextView tvLabelContactPerEmail;

  @NonNull
  public final AppCompatTextView tvLabelContactPerName;

  @NonNull
  public final AppCompatTextView tvLabelContactPerPhone;

  @NonNull
  public final AppCompatTextView tvLabelLookingFor;

  @NonNull
  public final AppCompatTextView tvLoader;

  /**
   * Read by the subclass's click handling when the submit button is pressed. It is null until
   * setActivity is called, and getActivity returns null in that case.
   */
  @Bindable
  protected GoodHealthInsuranceActivity mActivity;

  /**
   * Kept for callers through getViewModel; nothing in this class reads it.
   */
  @Bindable
  protected GoodHealthInsuranceViewModel mViewModel;

  /**
   * Takes the views in field declaration order, not layout order. A subclass must pass them in
   * exactly this sequence: several adjacent parameters share a type, so a swapped pair still
   * compiles but binds the wrong view.
   */
  protected ActivityGoodHealthInsuranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, CardView cardProgress,
      AppCompatEditText etBusinessName, AppCompatEditText etContactPerEmail,
      AppCompatEditText etContactPerName, AppCompatEditText etContactPerPhone,
      AppCompatImageView img1, AppCompatImageView img2, AppCompatImageView imgViewLogo,
      ProgressBar progress, RadioButton rbAssetProtection, RadioButton rbAssetsHealthBenefitsBoth,
      RadioButton rbHealthBenefits, RadioGroup rgLookingFor, RelativeLayout rlIns,
      RelativeLayout rlMachine, RelativeLayout rlProgress, AppCompatTextView textView3,
      AppCompatTextView title1, AppCompatTextView title2, AppCompatTextView tvHealthTxt1,
      AppCompatTextView tvHealthTxt2, AppCompatTextView tvLabelBussName,
      AppCompatTextView tvLabelContactPerEmail, AppCompatTextView tvLabelContactPerName,
      AppCompatTextView tvLabelContactPerPhone, AppCompatTextView tvLabelLookingFor,
      AppCompatTextView tvLoader) {
    // The base class receives the component, root view and count of observed fields before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cardProgress = cardProgress;
    this.etBusinessName = etBusinessName;
    this.etContactPerEmail = etContactPerEmail;
    this.etContactPerName = etContactPerName;
    this.etContactPerPhone = etContactPerPhone;
    this.img1 = img1;
    this.img2 = img2;
    this.imgViewLogo = imgViewLogo;
    this.progress = progress;
    this.rbAssetProtection = rbAssetProtection;
    this.rbAssetsHealthBenefitsBoth = rbAssetsHealthBenefitsBoth;
    this.rbHealthBenefits = rbHealthBenefits;
    this.rgLookingFor = rgLookingFor;
    this.rlIns = rlIns;
    this.rlMachine = rlMachine;
    this.rlProgress = rlProgress;
    this.textView3 = textView3;
    this.title1 = title1;
    this.title2 = title2;
    this.tvHealthTxt1 = tvHealthTxt1;
    this.tvHealthTxt2 = tvHealthTxt2;
    this.tvLabelBussName = tvLabelBussName;
    this.tvLabelContactPerEmail = tvLabelContactPerEmail;
    this.tvLabelContactPerName = tvLabelContactPerName;
    this.tvLabelContactPerPhone = tvLabelContactPerPhone;
    this.tvLabelLookingFor = tvLabelLookingFor;
    this.tvLoader = tvLoader;
  }

  /**
   * Abstract so the subclass can store the value and also mark the binding dirty and schedule a
   * rebind. Null is accepted.
   */
  public abstract void setActivity(@Nullable GoodHealthInsuranceActivity activity);

  @Nullable
  public GoodHealthInsuranceActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable GoodHealthInsuranceViewModel viewModel);

  @Nullable
  public GoodHealthInsuranceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated tree is added to
   * root, following LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityGoodHealthInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodHealthInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the detached variant below with the same layout id, so
    // the result always matches this class's fields.
    return ViewDataBinding.<ActivityGoodHealthInsuranceBinding>inflateInternal(inflater, R.layout.activity_good_health_insurance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodHealthInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodHealthInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent given, the root element's layout parameters are not
    // resolved against a container, and the caller must attach the root view itself.
    return ViewDataBinding.<ActivityGoodHealthInsuranceBinding>inflateInternal(inflater, R.layout.activity_good_health_insurance, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityGoodHealthInsuranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodHealthInsuranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives this layout's id. The cast assumes the view came from that layout.
    return (ActivityGoodHealthInsuranceBinding)bind(component, view, R.layout.activity_good_health_insurance);
  }
}

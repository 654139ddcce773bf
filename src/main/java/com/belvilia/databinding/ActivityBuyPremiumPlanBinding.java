/*
 * Declares the view references of the premium plan purchase screen and the static ways to get a
 * binding for it, either by inflating R.layout.activity_buy_premium_plan or by binding a view that
 * already exists. A subclass constructor hands in the 22 views it has already located. The inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout, and they use DataBindingUtil's default component when none is given.
 */
package com.belvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvilia.R;

/**
 * The class is abstract, so a layout-specific subclass must supply the views. Every field is final
 * and marked non-null, and each is set once in the constructor.
 */
public abstract class ActivityBuyPremiumPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnMonthlyPlan;

  @NonNull
  public final AppCompatTextView btnPayNow;

  @NonNull
  public final LinearLayout btnYearlyPlan;

  @NonNull
  public final CardView cardYourSubscription;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final LinearLayout linearSubscriptionView;

  @NonNull
  public final RelativeLayout llActionbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView savePercentage;

  @NonNull
  public final AppCompatTextView tvAutoRenewalPrice;

  @NonNull
  public final AppCompatTextView tvCancelSubscription;

  @NonNull
  public final AppCompatTextView tvCurrentPlan;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvExpireOn;

  @NonNull
  public final AppCompatTextView tvMonthlyAmt;

  @NonNull
  public final AppCompatTextView tvOneMonthLabel;

  @NonNull
  public final AppCompatTextView tvOneYearLabel;

  @NonNull
  public final AppCompatTextView tvPerMonth;

  @NonNull
  public final AppCompatTextView tvPerMonthYearlyPlan;

  @NonNull
  public final AppCompatTextView tvSubscriptionCancelHold;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYearlyAmt;

  /**
   * The parameters come in the same order as the fields, and a subclass must pass its views in
   * exactly this order: several share a type, so a swap would still compile. _localFieldCount is
   * forwarded to ViewDataBinding as the number of observed fields.
   */
  protected ActivityBuyPremiumPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMonthlyPlan, AppCompatTextView btnPayNow, LinearLayout btnYearlyPlan,
      CardView cardYourSubscription, AppCompatImageView imgViewBack,
      LinearLayout linearSubscriptionView, RelativeLayout llActionbar, ProgressBar progress,
      AppCompatTextView savePercentage, AppCompatTextView tvAutoRenewalPrice,
      AppCompatTextView tvCancelSubscription, AppCompatTextView tvCurrentPlan,
      AppCompatTextView tvError, AppCompatTextView tvExpireOn, AppCompatTextView tvMonthlyAmt,
      AppCompatTextView tvOneMonthLabel, AppCompatTextView tvOneYearLabel,
      AppCompatTextView tvPerMonth, AppCompatTextView tvPerMonthYearlyPlan,
      AppCompatTextView tvSubscriptionCancelHold, AppCompatTextView tvTitle,
      AppCompatTextView tvYearlyAmt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMonthlyPlan = btnMonthlyPlan;
    this.btnPayNow = btnPayNow;
    this.btnYearlyPlan = btnYearlyPlan;
    this.cardYourSubscription = cardYourSubscription;
    this.imgViewBack = imgViewBack;
    this.linearSubscriptionView = linearSubscriptionView;
    this.llActionbar = llActionbar;
    this.progress = progress;
    this.savePercentage = savePercentage;
    this.tvAutoRenewalPrice = tvAutoRenewalPrice;
    this.tvCancelSubscription = tvCancelSubscription;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvError = tvError;
    this.tvExpireOn = tvExpireOn;
    this.tvMonthlyAmt = tvMonthlyAmt;
    this.tvOneMonthLabel = tvOneMonthLabel;
    this.tvOneYearLabel = tvOneYearLabel;
    this.tvPerMonth = tvPerMonth;
    this.tvPerMonthYearlyPlan = tvPerMonthYearlyPlan;
    this.tvSubscriptionCancelHold = tvSubscriptionCancelHold;
    this.tvTitle = tvTitle;
    this.tvYearlyAmt = tvYearlyAmt;
  }

  /**
   * Inflates using the given parent. With attachToRoot false, the parent only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityBuyPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, but the caller passes the binding component explicitly, and it may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyPremiumPlanBinding>inflateInternal(inflater, R.layout.activity_buy_premium_plan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, because the overload below passes null and
   * false.
   */
  @NonNull
  public static ActivityBuyPremiumPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyPremiumPlanBinding>inflateInternal(inflater, R.layout.activity_buy_premium_plan, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static ActivityBuyPremiumPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyPremiumPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can choose the binding for that layout, then casts the
    // result to this type.
    return (ActivityBuyPremiumPlanBinding)bind(component, view, R.layout.activity_buy_premium_plan);
  }
}

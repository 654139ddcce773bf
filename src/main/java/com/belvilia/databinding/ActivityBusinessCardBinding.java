/*
 * Declares the typed view holder for the activity_business_card layout: one final field per view,
 * one bindable BusinessCardActivity variable, and static factories. The inflate overloads pass
 * R.layout.activity_business_card to ViewDataBinding.inflateInternal, and the bind overloads pass
 * it to ViewDataBinding.bind, so both paths name the layout that DataBinderMapperImpl maps to
 * ActivityBusinessCardBindingImpl. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which do the work.
 * The constructor is protected and setBusinessCard is abstract, so instances come only from a
 * subclass that supplies the views and the setter.
 */
package com.belvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvilia.R;
import com.belvilia.businesscard.BusinessCardActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Most groups run in parallel by position: text fields cover positions 0 to 10, while card views
 * and share buttons are numbered 1 to 11.
 */
public abstract class ActivityBusinessCardBinding extends ViewDataBinding {
  /**
   * Eleven address text views for positions 0 to 10. The compNamePos, emailPos and phonePos groups
   * use the same eleven positions.
   */
  public final AppCompatTextView addressPos0;

  public final AppCompatTextView addressPos1;

  public final AppCompatTextView addressPos10;

  public final AppCompatTextView addressPos2;

  public final AppCompatTextView addressPos3;

  public final AppCompatTextView addressPos4;

  public final AppCompatTextView addressPos5;

  public final AppCompatTextView addressPos6;

  public final AppCompatTextView addressPos7;

  public final AppCompatTextView addressPos8;

  public final AppCompatTextView addressPos9;

  /**
   * The only ConstraintLayout field. It is distinct from the eleven numbered CardView fields that
   * follow, despite the shared name prefix.
   */
  public final ConstraintLayout cardLayout;

  /**
   * CardViews are numbered 1 to 11, one higher than the 0 to 10 positions used by the text fields.
   */
  public final CardView cardLayout1;

  public final CardView cardLayout10;

  public final CardView cardLayout11;

  public final CardView cardLayout2;

  public final CardView cardLayout3;

  public final CardView cardLayout4;

  public final CardView cardLayout5;

  public final CardView cardLayout6;

  public final CardView cardLayout7;

  public final CardView cardLayout8;

  public final CardView cardLayout9;

  public final AppCompatTextView compNamePos0;

  public final AppCompatTextView compNamePos1;

  public final AppCompatTextView compNamePos10;

  public final AppCompatTextView compNamePos2;

  public final AppCompatTextView compNamePos3;

  public final AppCompatTextView compNamePos4;

  public final AppCompatTextView compNamePos5;

  public final AppCompatTextView compNamePos6;

  public final AppCompatTextView compNamePos7;

  public final AppCompatTextView compNamePos8;

  public final AppCompatTextView compNamePos9;

  public final AppCompatTextView emailPos0;

  public final AppCompatTextView emailPos1;

  public final AppCompatTextView emailPos10;

  public final AppCompatTextView emailPos2;

  public final AppCompatTextView emailPos3;

  public final AppCompatTextView emailPos4;

  public final AppCompatTextView emailPos5;

  public final AppCompatTextView emailPos6;

  public final AppCompatTextView emailPos7;

  public final AppCompatTextView emailPos8;

  public final AppCompatTextView emailPos9;

  public final AppCompatImageView imgViewBack;

  public final AppCompatImageView imgViewDotBm;

  /**
   * Image fields exist for positions 0 and 2 through 9 only. There is no logoPos1 or logoPos10, so
   * code that indexes logos by position must skip those two.
   */
  public final AppCompatImageView logoPos0;

  public final AppCompatImageView logoPos2;

  public final AppCompatImageView logoPos3;

  public final AppCompatImageView logoPos4;

  public final AppCompatImageView logoPos5;

  public final AppCompatImageView logoPos6;

  public final AppCompatImageView logoPos7;

  public final AppCompatImageView logoPos8;

  public final AppCompatImageView logoPos9;

  public final AppCompatTextView phonePos0;

  public final AppCompatTextView phonePos1;

  public final AppCompatTextView phonePos10;

  public final AppCompatTextView phonePos2;

  public final AppCompatTextView phonePos3;

  public final AppCompatTextView phonePos4;

  public final AppCompatTextView phonePos5;

  public final AppCompatTextView phonePos6;

  public final AppCompatTextView phonePos7;

  public final AppCompatTextView phonePos8;

  public final AppCompatTextView phonePos9;

  /**
   * Eleven FloatingActionButton fields, numbered 1 to 11 like the CardView fields.
   */
  public final FloatingActionButton shareButton1;

  public final FloatingActionButton shareButton10;

  public final FloatingActionButton shareButton11;

  public final FloatingActionButton shareButton2;

  public final FloatingActionButton shareButton3;

  public final FloatingActionButton shareButton4;

  public final FloatingActionButton shareButton5;

  public final FloatingActionButton shareButton6;

  public final FloatingActionButton shareButton7;

  public final FloatingActionButton shareButton8;

  public final FloatingActionButton shareButton9;

  /**
   * Backing field for the businessCard variable, whose BR id is 6. It is protected so the subclass
   * that implements setBusinessCard can assign it, and getBusinessCard returns it as is.
   */
  @Bindable
  protected BusinessCardActivity mBusinessCard;

  /**
   * Parameters follow the field order, which sorts names as strings, so the tenth position comes
   * right after the first: addressPos0, addressPos1, addressPos10, addressPos2. A caller passing
   * views by position must use this order, or views land in the wrong fields with no error
   * whenever the types match.
   */
  protected ActivityBusinessCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addressPos0, AppCompatTextView addressPos1,
      AppCompatTextView addressPos10, AppCompatTextView addressPos2,
      AppCompatTextView addressPos3, AppCompatTextView addressPos4,
      AppCompatTextView addressPos5, AppCompatTextView addressPos6,
      AppCompatTextView addressPos7, AppCompatTextView addressPos8,
      AppCompatTextView addressPos9, ConstraintLayout cardLayout, CardView cardLayout1,
      CardView cardLayout10, CardView cardLayout11, CardView cardLayout2, CardView cardLayout3,
      CardView cardLayout4, CardView cardLayout5, CardView cardLayout6, CardView cardLayout7,
      CardView cardLayout8, CardView cardLayout9, AppCompatTextView compNamePos0,
      AppCompatTextView compNamePos1, AppCompatTextView compNamePos10,
      AppCompatTextView compNamePos2, AppCompatTextView compNamePos3,
      AppCompatTextView compNamePos4, AppCompatTextView compNamePos5,
      AppCompatTextView compNamePos6, AppCompatTextView compNamePos7,
      AppCompatTextView compNamePos8, AppCompatTextView compNamePos9, AppCompatTextView emailPos0,
      AppCompatTextView emailPos1, AppCompatTextView emailPos10, AppCompatTextView emailPos2,
      AppCompatTextView emailPos3, AppCompatTextView emailPos4, AppCompatTextView emailPos5,
      AppCompatTextView emailPos6, AppCompatTextView emailPos7, AppCompatTextView emailPos8,
      AppCompatTextView emailPos9, AppCompatImageView imgViewBack, AppCompatImageView imgViewDotBm,
      AppCompatImageView logoPos0, AppCompatImageView logoPos2, AppCompatImageView logoPos3,
      AppCompatImageView logoPos4, AppCompatImageView logoPos5, AppCompatImageView logoPos6,
      AppCompatImageView logoPos7, AppCompatImageView logoPos8, AppCompatImageView logoPos9,
      AppCompatTextView phonePos0, AppCompatTextView phonePos1, AppCompatTextView phonePos10,
      AppCompatTextView phonePos2, AppCompatTextView phonePos3, AppCompatTextView phonePos4,
      AppCompatTextView phonePos5, AppCompatTextView phonePos6, AppCompatTextView phonePos7,
      AppCompatTextView phonePos8, AppCompatTextView phonePos9, FloatingActionButton shareButton1,
      FloatingActionButton shareButton10, FloatingActionButton shareButton11,
      FloatingActionButton shareButton2, FloatingActionButton shareButton3,
      FloatingActionButton shareButton4, FloatingActionButton shareButton5,
      FloatingActionButton shareButton6, FloatingActionButton shareButton7,
      FloatingActionButton shareButton8, FloatingActionButton shareButton9) {
    // The base class takes the binding component, root view and local field count before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the parameter of the same name into its final field. No parameter is
    // checked for null here.
    this.addressPos0 = addressPos0;
    this.addressPos1 = addressPos1;
    this.addressPos10 = addressPos10;
    this.addressPos2 = addressPos2;
    this.addressPos3 = addressPos3;
    this.addressPos4 = addressPos4;
    this.addressPos5 = addressPos5;
    this.addressPos6 = addressPos6;
    this.addressPos7 = addressPos7;
    this.addressPos8 = addressPos8;
    this.addressPos9 = addressPos9;
    this.cardLayout = cardLayout;
    this.cardLayout1 = cardLayout1;
    this.cardLayout10 = cardLayout10;
    this.cardLayout11 = cardLayout11;
    this.cardLayout2 = cardLayout2;
    this.cardLayout3 = cardLayout3;
    this.cardLayout4 = cardLayout4;
    this.cardLayout5 = cardLayout5;
    this.cardLayout6 = cardLayout6;
    this.cardLayout7 = cardLayout7;
    this.cardLayout8 = cardLayout8;
    this.cardLayout9 = cardLayout9;
    this.compNamePos0 = compNamePos0;
    this.compNamePos1 = compNamePos1;
    this.compNamePos10 = compNamePos10;
    this.compNamePos2 = compNamePos2;
    this.compNamePos3 = compNamePos3;
    this.compNamePos4 = compNamePos4;
    this.compNamePos5 = compNamePos5;
    this.compNamePos6 = compNamePos6;
    this.compNamePos7 = compNamePos7;
    this.compNamePos8 = compNamePos8;
    this.compNamePos9 = compNamePos9;
    this.emailPos0 = emailPos0;
    this.emailPos1 = emailPos1;
    this.emailPos10 = emailPos10;
    this.emailPos2 = emailPos2;
    this.emailPos3 = emailPos3;
    this.emailPos4 = emailPos4;
    this.emailPos5 = emailPos5;
    this.emailPos6 = emailPos6;
    this.emailPos7 = emailPos7;
    this.emailPos8 = emailPos8;
    this.emailPos9 = emailPos9;
    this.imgViewBack = imgViewBack;
    this.imgViewDotBm = imgViewDotBm;
    this.logoPos0 = logoPos0;
    this.logoPos2 = logoPos2;
    this.logoPos3 = logoPos3;
    this.logoPos4 = logoPos4;
    this.logoPos5 = logoPos5;
    this.logoPos6 = logoPos6;
    this.logoPos7 = logoPos7;
    this.logoPos8 = logoPos8;
    this.logoPos9 = logoPos9;
    this.phonePos0 = phonePos0;
    this.phonePos1 = phonePos1;
    this.phonePos10 = phonePos10;
    this.phonePos2 = phonePos2;
    this.phonePos3 = phonePos3;
    this.phonePos4 = phonePos4;
    this.phonePos5 = phonePos5;
    this.phonePos6 = phonePos6;
    this.phonePos7 = phonePos7;
    this.phonePos8 = phonePos8;
    this.phonePos9 = phonePos9;
    this.shareButton1 = shareButton1;
    this.shareButton10 = shareButton10;
    this.shareButton11 = shareButton11;
    this.shareButton2 = shareButton2;
    this.shareButton3 = shareButton3;
    this.shareButton4 = shareButton4;
    this.shareButton5 = shareButton5;
    this.shareButton6 = shareButton6;
    this.shareButton7 = shareButton7;
    this.shareButton8 = shareButton8;
    this.shareButton9 = shareButton9;
  }

  /**
   * Accepts null, as its annotation states. The implementation lives in the subclass.
   */
  public abstract void setBusinessCard(@Nullable BusinessCardActivity businessCard);

  @Nullable
  public BusinessCardActivity getBusinessCard() {
    return mBusinessCard;
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both produce
    // bindings the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id fixes which layout is inflated. root and attachToRoot are passed through
    // unchanged, with the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityBusinessCardBinding>inflateInternal(inflater, R.layout.activity_business_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<ActivityBusinessCardBinding>inflateInternal(inflater, R.layout.activity_business_card, null, false, component);
  }

  @NonNull
  public static ActivityBusinessCardBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind receives this layout id, and its result is cast to this type. The view
    // must be a root inflated from activity_business_card with the tag
    // "layout/activity_business_card_0", the string DataBinderMapperImpl checks before building
    // ActivityBusinessCardBindingImpl.
    return (ActivityBusinessCardBinding)bind(component, view, R.layout.activity_business_card);
  }
}

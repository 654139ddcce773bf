/*
 * Gives typed access to the views of the activity_greeting_details layout and to one bindable
 * variable, the greeting details activity. Most views come in pairs, one plain and one with a
 * Template suffix: cards, images, logos, names, greeting texts and several layout containers.
 * Alongside them sit a message input, a share text view, a floating share button and an action
 * bar. Instances come from the static inflate and bind methods, which pass the layout id to the
 * data binding library, and a subclass implements setGreetingActivity and passes every view into
 * the constructor.
 */
package com.belvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvilia.R;
import com.belvilia.greeting.GreetingDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityGreetingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final CardView cardLayoutTemplate;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final AppCompatImageView imgGreeting;

  @NonNull
  public final AppCompatImageView imgGreetingTemplate;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final RelativeLayout llActionbar;

  @NonNull
  public final LinearLayout llCompanyNameLogo;

  @NonNull
  public final LinearLayout llCompanyNameLogoTemplate;

  @NonNull
  public final RelativeLayout llImage;

  @NonNull
  public final RelativeLayout llImageTemplate;

  @NonNull
  public final LinearLayout llMadeWithLove;

  @NonNull
  public final LinearLayout llMadeWithLoveTemplate;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView logoTemplate;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView nameTemplate;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMainTemplate;

  @NonNull
  public final RelativeLayout rlPremiumView;

  @NonNull
  public final FloatingActionButton shareButton;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final AppCompatTextView tvGreeting;

  @NonNull
  public final AppCompatTextView tvGreetingTemplate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setGreetingActivity runs; getGreetingActivity returns whatever was set last.
   */
  @Bindable
  protected GreetingDetailsActivity mGreetingActivity;

  /**
   * Takes the 26 views in field declaration order. Many adjacent parameters share a type, such as
   * the CardView, image and text view pairs, so a swapped argument compiles but binds the wrong
   * view.
   */
  protected ActivityGreetingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnShare, CardView cardLayout,
      CardView cardLayoutTemplate, TextInputEditText etMessage, AppCompatImageView imgGreeting,
      AppCompatImageView imgGreetingTemplate, AppCompatImageView imgViewBack,
      RelativeLayout llActionbar, LinearLayout llCompanyNameLogo,
      LinearLayout llCompanyNameLogoTemplate, RelativeLayout llImage,
      RelativeLayout llImageTemplate, LinearLayout llMadeWithLove,
      LinearLayout llMadeWithLoveTemplate, AppCompatImageView logo, AppCompatImageView logoTemplate,
      AppCompatTextView name, AppCompatTextView nameTemplate, RelativeLayout rlMain,
      RelativeLayout rlMainTemplate, RelativeLayout rlPremiumView,
      FloatingActionButton shareButton, TextInputLayout tilMessage, AppCompatTextView tvGreeting,
      AppCompatTextView tvGreetingTemplate, AppCompatTextView tvTitle) {
    // The base class is set up first; after that each final view field must be assigned exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.cardLayout = cardLayout;
    this.cardLayoutTemplate = cardLayoutTemplate;
    this.etMessage = etMessage;
    this.imgGreeting = imgGreeting;
    this.imgGreetingTemplate = imgGreetingTemplate;
    this.imgViewBack = imgViewBack;
    this.llActionbar = llActionbar;
    this.llCompanyNameLogo = llCompanyNameLogo;
    this.llCompanyNameLogoTemplate = llCompanyNameLogoTemplate;
    this.llImage = llImage;
    this.llImageTemplate = llImageTemplate;
    this.llMadeWithLove = llMadeWithLove;
    this.llMadeWithLoveTemplate = llMadeWithLoveTemplate;
    this.logo = logo;
    this.logoTemplate = logoTemplate;
    this.name = name;
    this.nameTemplate = nameTemplate;
    this.rlMain = rlMain;
    this.rlMainTemplate = rlMainTemplate;
    this.rlPremiumView = rlPremiumView;
    this.shareButton = shareButton;
    this.tilMessage = tilMessage;
    this.tvGreeting = tvGreeting;
    this.tvGreetingTemplate = tvGreetingTemplate;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can combine storing the activity with its own rebinding. Null is
   * accepted.
   */
  public abstract void setGreetingActivity(@Nullable GreetingDetailsActivity greetingActivity);

  @Nullable
  public GreetingDetailsActivity getGreetingActivity() {
    return mGreetingActivity;
  }

  /**
   * Uses the default component; attachToRoot follows LayoutInflater.inflate and adds the inflated
   * tree to root when true.
   */
  @NonNull
  public static ActivityGreetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the detached variant below with
    // activity_greeting_details, so the result always matches this class's fields.
    return ViewDataBinding.<ActivityGreetingDetailsBinding>inflateInternal(inflater, R.layout.activity_greeting_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGreetingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent container given, the caller must attach the root view.
    return ViewDataBinding.<ActivityGreetingDetailsBinding>inflateInternal(inflater, R.layout.activity_greeting_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityGreetingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGreetingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout's id. The cast assumes the view came from that layout.
    return (ActivityGreetingDetailsBinding)bind(component, view, R.layout.activity_greeting_details);
  }
}

/*
 * Holds typed references to the five views of the activity_greeting layout: a back icon and title
 * inside an action bar, a recycler view and a progress bar. It also offers static inflate and bind
 * entry points for the layout. It declares no bindable variables, so callers use it only to reach
 * views, and the concrete subclass supplies the view instances through the constructor.
 */
package com.belvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvilia.R;

public abstract class ActivityGreetingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final RelativeLayout llActionbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Views arrive in field declaration order; the subclass picks each one from its mapped array by
   * slot number, not by this sequence.
   */
  protected ActivityGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgViewBack, RelativeLayout llActionbar, ProgressBar progressBar,
      RecyclerView recyclerView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewBack = imgViewBack;
    this.llActionbar = llActionbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component; attachToRoot follows LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGreetingBinding>inflateInternal(inflater, R.layout.activity_greeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // caller attaches the view.
    return ViewDataBinding.<ActivityGreetingBinding>inflateInternal(inflater, R.layout.activity_greeting, null, false, component);
  }

  /**
   * Binds an existing view of activity_greeting instead of inflating a new one.
   */
  public static ActivityGreetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGreetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this layout.
    return (ActivityGreetingBinding)bind(component, view, R.layout.activity_greeting);
  }
}

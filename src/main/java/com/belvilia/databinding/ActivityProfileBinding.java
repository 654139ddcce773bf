/*
 * Declares typed handles for the profile layout's views, six bindable text properties, and static
 * factories that inflate or wrap that layout. Callers get an instance through inflate or bind and
 * then push values through the setters, which are left abstract for a concrete subclass. The
 * getters only read back the protected fields.
 */
package com.belvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvilia.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etWebsite;

  @NonNull
  public final AppCompatImageView imgAddRemove;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatImageView imgViewBack;

  /**
   * The getters return these fields as stored, so each reports null until something assigns it.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mEmail;

  @Bindable
  protected String mPhone;

  @Bindable
  protected String mAddress;

  @Bindable
  protected String mWebsite;

  @Bindable
  protected String mNotes;

  /**
   * Each view handle is stored once and never changes; _localFieldCount goes to the superclass,
   * which sizes its tracking of observed fields from it.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSave, TextInputEditText etAddress, TextInputEditText etEmail,
      TextInputEditText etName, TextInputEditText etNotes, TextInputEditText etPhone,
      TextInputEditText etWebsite, AppCompatImageView imgAddRemove, AppCompatImageView imgProfile,
      AppCompatImageView imgViewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNotes = etNotes;
    this.etPhone = etPhone;
    this.etWebsite = etWebsite;
    this.imgAddRemove = imgAddRemove;
    this.imgProfile = imgProfile;
    this.imgViewBack = imgViewBack;
  }

  /**
   * Abstract: storing the value and scheduling the view update are left to a concrete subclass.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setWebsite(@Nullable String website);

  @Nullable
  public String getWebsite() {
    return mWebsite;
  }

  public abstract void setNotes(@Nullable String notes);

  @Nullable
  public String getNotes() {
    return mNotes;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated layout
    // is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_profile; the explicit type argument lets inflateInternal return
    // ActivityProfileBinding without a cast at the call site.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the null and false mean no parent layout params are applied and the view is
    // not attached.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_profile; the cast fails if the binding
    // returned for it is of another type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}

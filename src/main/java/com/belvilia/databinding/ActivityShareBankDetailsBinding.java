/*
 * Declares the view fields and bindable strings for the bank details screen, along with the static
 * inflate and bind factories that build it. Every factory routes through ViewDataBinding for the
 * activity_share_bank_details layout, which creates the generated subclass and fills the view
 * fields through the protected constructor. The view fields are final and set once there. The five
 * strings change only through the subclass setters.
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

/**
 * Abstract binding for the bank details layout, holding five bindable strings. The generated
 * implementation supplies the setters; the getters return the last value set, which may be null.
 */
public abstract class ActivityShareBankDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatTextView btnShareAccount;

  @NonNull
  public final AppCompatTextView btnShareQrCode;

  @NonNull
  public final TextInputEditText etAccountName;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etBranchName;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final TextInputEditText etUpiId;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @Bindable
  protected String mAccountName;

  @Bindable
  protected String mAccountNumber;

  @Bindable
  protected String mIfscCode;

  @Bindable
  protected String mBranchName;

  @Bindable
  protected String mUpiId;

  /**
   * The view arguments come from the implementation's binding array in this fixed order, which
   * is alphabetical by field name.
   */
  protected ActivityShareBankDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnSave, AppCompatTextView btnShareAccount,
      AppCompatTextView btnShareQrCode, TextInputEditText etAccountName,
      TextInputEditText etAccountNumber, TextInputEditText etBranchName,
      TextInputEditText etIfscCode, TextInputEditText etUpiId, AppCompatImageView imgViewBack) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShareAccount = btnShareAccount;
    this.btnShareQrCode = btnShareQrCode;
    this.etAccountName = etAccountName;
    this.etAccountNumber = etAccountNumber;
    this.etBranchName = etBranchName;
    this.etIfscCode = etIfscCode;
    this.etUpiId = etUpiId;
    this.imgViewBack = imgViewBack;
  }

  public abstract void setAccountName(@Nullable String accountName);

  @Nullable
  public String getAccountName() {
    return mAccountName;
  }

  public abstract void setAccountNumber(@Nullable String accountNumber);

  @Nullable
  public String getAccountNumber() {
    return mAccountNumber;
  }

  public abstract void setIfscCode(@Nullable String ifscCode);

  @Nullable
  public String getIfscCode() {
    return mIfscCode;
  }

  public abstract void setBranchName(@Nullable String branchName);

  @Nullable
  public String getBranchName() {
    return mBranchName;
  }

  public abstract void setUpiId(@Nullable String upiId);

  @Nullable
  public String getUpiId() {
    return mUpiId;
  }

  /**
   * Passes the default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityShareBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the new view, and attachToRoot decides whether that view
    // is added to it.
    return ViewDataBinding.<ActivityShareBankDetailsBinding>inflateInternal(inflater, R.layout.activity_share_bank_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new root view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityShareBankDetailsBinding>inflateInternal(inflater, R.layout.activity_share_bank_details, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static ActivityShareBankDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBankDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for the view; the result is then
    // cast to this type.
    return (ActivityShareBankDetailsBinding)bind(component, view, R.layout.activity_share_bank_details);
  }
}

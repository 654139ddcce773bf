/*
 * Gives each bindable property name a fixed integer id from 0 to 18. InnerBrLookup in
 * DataBinderMapperImpl maps the same ids back to the same names, so the two tables must be changed
 * together.
 */
package com.belvilia;

public class BR {
  /**
   * Id 0 is the catch-all entry, not a single property.
   */
  public static final int _all = 0;

  public static final int accountName = 1;

  public static final int accountNumber = 2;

  public static final int activity = 3;

  public static final int address = 4;

  public static final int branchName = 5;

  public static final int businessCard = 6;

  public static final int email = 7;

  public static final int greetingActivity = 8;

  public static final int ifscCode = 9;

  public static final int lendingkart = 10;

  public static final int mainActivity = 11;

  public static final int name = 12;

  public static final int notes = 13;

  public static final int phone = 14;

  public static final int upiId = 15;

  public static final int vasActivity = 16;

  public static final int viewModel = 17;

  public static final int website = 18;
}

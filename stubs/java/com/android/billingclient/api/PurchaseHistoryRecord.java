// Stand-in for Play Billing's PurchaseHistoryRecord (only named by this app's listener); see BillingClient.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    private PurchaseHistoryRecord() {}
}

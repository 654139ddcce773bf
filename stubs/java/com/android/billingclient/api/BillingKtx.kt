// Stand-in for billing-ktx's suspend extension BillingClient.acknowledgePurchase, for this app's
// BuyPremiumPlanActivity and SplashActivity; it acknowledges a purchase held by the BillingClient
// stand-in (put there by a test hook) and answers ITEM_NOT_OWNED for any other token.
package com.android.billingclient.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    withContext(Dispatchers.IO) { BillingClient.acknowledge(params.purchaseToken) }

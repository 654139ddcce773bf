/*
 * Holds the store product IDs for the monthly and yearly plans.
 */
package com.belvilia.buyplan

class Plan {
    companion object {
        val SKU_MONTHLY_PLAN = "bm_monthly_plan"
        val SKU_YEARLY_PLAN = "bm_yearly_plan"

    }
}

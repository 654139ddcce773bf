/*
 * Gson target for getLendingKartResponse, with the lead details nested under lendingkartdata.
 */
package com.belvilia.retrofit.pojo

data class GetLendingKartResponse(
    val error: Boolean,
    val lendingkartdata: Lendingkartdata,
    val message: String
)

/*
 * Gson target for both OTP lookups, carrying the OTP string with an error flag and message.
 */
package com.belvilia.retrofit.pojo

data class GetOtpResponse(
    val OTP: String,
    val error: Boolean,
    val message: String
)

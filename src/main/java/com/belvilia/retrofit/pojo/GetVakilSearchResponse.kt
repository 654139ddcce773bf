/*
 * Gson target for both ticket posts, which carry only an error flag and message.
 */
package com.belvilia.retrofit.pojo

data class GetVakilSearchResponse(
    val error: Boolean,
    val message: String
)

/*
 * Gson target for getImagesResponse: a list of strings with an error flag and message.
 */
package com.belvilia.retrofit.pojo

data class GetImagesResponse(
    val data: List<String>,
    val error: Boolean,
    val message: String
)

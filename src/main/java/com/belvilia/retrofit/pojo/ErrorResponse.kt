/*
 * Holds an error flag and an optional message from an API reply.
 */
package com.belvilia.retrofit.pojo

data class ErrorResponse(
    val error: Boolean,
    val message: String?
)

/*
 * Nested reply details, where the Any fields take whatever JSON shape Gson finds there.
 */
package com.belvilia.retrofit.pojo

data class Lendingkartdata(
    val applicationId: String,
    val errorMessageList: Any,
    val leadId: String,
    val message: String,
    val uniqueId: Any
)

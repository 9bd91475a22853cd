package com.quavevex.eos.http.rpc.model.transaction

import com.squareup.moshi.JsonClass

/**
 * One authorization of an action; both properties are required.
 */
@JsonClass(generateAdapter = true)
data class TransactionAuthorization(
    val actor: String,
    val permission: String
)

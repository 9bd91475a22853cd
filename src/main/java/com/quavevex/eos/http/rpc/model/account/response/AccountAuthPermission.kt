package com.quavevex.eos.http.rpc.model.account.response

import com.squareup.moshi.JsonClass

/**
 * Read and written by AccountAuthPermissionJsonAdapter; both properties are required.
 */
@JsonClass(generateAdapter = true)
data class AccountAuthPermission(
    val actor: String,
    val permission: String
)

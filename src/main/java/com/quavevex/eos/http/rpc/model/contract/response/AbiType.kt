package com.quavevex.eos.http.rpc.model.contract.response

import com.squareup.moshi.JsonClass

/**
 * One entry of an ABI's types; both properties are required.
 */
@JsonClass(generateAdapter = true)
data class AbiType(
    val new_type_name: String,
    val type: String
)

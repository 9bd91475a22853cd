/*
 * Holds one ABI field as its name and its type string.
 */
package com.quavevex.eos.http.rpc.model.contract.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AbiField(
    val name: String,
    val type: String
)

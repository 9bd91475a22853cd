package com.quavevex.eos.http.rpc.model.block.response

import com.squareup.moshi.JsonClass

/**
 * One entry of a producer schedule; both properties are required.
 */
@JsonClass(generateAdapter = true)
data class BlockHeaderProducer(
    val producer_name: String,
    val block_signing_key: String
)

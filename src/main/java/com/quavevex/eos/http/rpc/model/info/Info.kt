package com.quavevex.eos.http.rpc.model.info

import com.squareup.moshi.JsonClass

/**
 * Chain info; head_block_time stays plain text.
 */
@JsonClass(generateAdapter = true)
data class Info(
    val server_version: String,
    val chain_id: String,
    val head_block_num: Int,
    val last_irreversible_block_num: Int,
    val head_block_id: String,
    val head_block_time: String,
    val head_block_producer: String
)

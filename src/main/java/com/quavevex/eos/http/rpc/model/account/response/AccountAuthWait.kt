/*
 * Pairs a Long wait_sec with an Int weight for JSON mapping through Moshi.
 */
package com.quavevex.eos.http.rpc.model.account.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountAuthWait(
  val wait_sec: Long,
  val weight: Int
)

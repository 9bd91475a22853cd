/*
 * Checks the reading rules the model adapters share: an absent required key, an explicit null, an
 * unknown key, an Int of the wrong form, and nullable keys left out. Each case reads a JSON string
 * through the moshi instance declared in ModelJobsTest.kt. failure returns the JsonDataException's
 * message so a test can compare it exactly.
 */
package com.quavevex.eos.http.rpc.model

import com.quavevex.eos.http.rpc.model.account.response.AccountAuthWait
import com.quavevex.eos.http.rpc.model.account.response.VoterInfo
import com.quavevex.eos.http.rpc.model.contract.request.GetTableRows
import com.quavevex.eos.http.rpc.model.contract.response.AbiContract
import com.quavevex.eos.http.rpc.model.info.Info
import com.quavevex.eos.http.rpc.model.transaction.response.TransactionAct
import com.quavevex.eos.http.rpc.model.transaction.response.TransactionParentReceipt
import com.quavevex.eos.http.rpc.model.transaction.response.TransactionProcessed
import com.squareup.moshi.JsonDataException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class AdapterRulesTest {
    private fun <T> failure(type: Class<T>, json: String): String =
        assertThrows<JsonDataException> { moshi.adapter(type).fromJson(json) }.message!!

    /**
     * Fragments without braces, each lacking one required key (types here, head_block_num in
     * info), so a test can add that key with a bad value or leave it out.
     */
    private val abi = """"version":"v","structs":[],"actions":[],"tables":[],"ricardian_clauses":[],"error_messages":[],"abi_extensions":[]"""
    private val info = """"server_version":"v","chain_id":"c","last_irreversible_block_num":1,"head_block_id":"h",""" +
        """"head_block_time":"t","head_block_producer":"p""""
    private val act = """"account":"eosio","name":"transfer","authorization":[],"data":"00""""

    @Test
    fun requiredKeyAbsentFailsNamingIt() {
        // At the top level reader.path is $, so each message ends 'at $'.
        assertEquals("Required property 'types' missing at $", failure(AbiContract::class.java, "{$abi}"))
        assertEquals("Required property 'head_block_num' missing at $", failure(Info::class.java, "{$info}"))
        assertEquals("Required property 'encode_type' missing at $", failure(GetTableRows::class.java,
            """{"scope":"s","code":"c","table":"t","table_key":"","json":false,"limit":1,"lower_bound":"",""" +
                """"upper_bound":"","key_type":"","index_position":""}"""))
        assertEquals("Required property 'net_usage_words' missing at $",
            failure(TransactionParentReceipt::class.java, """{"status":"executed","cpu_usage_us":1}"""))
    }

    @Test
    fun explicitNullForNonNullKeyFails() {
        // The nonNull adapter rejects the null while the value is being read. So the message is
        // 'Unexpected null' with the key in the path, and it comes before any check for missing
        // keys.
        assertEquals("Unexpected null at $.types", failure(AbiContract::class.java, """{$abi,"types":null}"""))
        assertEquals("Unexpected null at $.proxy", failure(VoterInfo::class.java, """{"owner":"o","proxy":null}"""))
    }

    @Test
    fun unknownKeyWithNestedValueIsSkipped() {
        // skipValue consumes the whole nested value, nulls included, so weight after it is still
        // read.
        assertEquals(AccountAuthWait(60, 2), moshi.adapter(AccountAuthWait::class.java)
            .fromJson("""{"wait_sec":60,"extra":{"a":[1,{"b":null}],"c":"d"},"weight":2}"""))
    }

    @Test
    fun intKeyFractionalOrPastIntRangeFails() {
        // Only the throw is checked here; the messages are not compared.
        failure(Info::class.java, """{$info,"head_block_num":1.5}""")
        failure(Info::class.java, """{$info,"head_block_num":2147483648}""")
        failure(TransactionParentReceipt::class.java, """{"status":"executed","cpu_usage_us":1,"net_usage_words":2.5}""")
    }

    @Test
    fun hexDataAbsentOrNullReadsAsNullAndIsWrittenAsNull() {
        val adapter = moshi.adapter(TransactionAct::class.java)
        val absent = adapter.fromJson("{$act}")!!
        assertNull(absent.hex_data)
        assertEquals(absent, adapter.fromJson("""{$act,"hex_data":null}"""))
        // Without serializeNulls the null hex_data would be left out of the output.
        assertEquals("""{$act,"hex_data":null}""", adapter.serializeNulls().toJson(absent))
    }

    @Test
    fun processedExceptAndBlockNumAbsentReadAsNull() {
        // RECEIPT is the constant from ModelJobsTest.kt in this package; except and block_num are
        // omitted.
        val processed = moshi.adapter(TransactionProcessed::class.java).fromJson("""{"id":"t1",""" +
            """"receipt":$RECEIPT,"elapsed":1,"net_usage":2,"scheduled":true,"action_traces":[]}""")!!
        assertNull(processed.except)
        assertNull(processed.block_num)
    }
}

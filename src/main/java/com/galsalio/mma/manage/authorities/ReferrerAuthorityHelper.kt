/*
 * Builds the install-referrer listener and turns the raw referrer string into a decrypted
 * JSONObject. After a successful setup the listener reads the referrer, passes it to
 * parseReferrerToJson, resumes the waiting coroutine once, and then ends the connection. A
 * disconnect that arrives first resumes with null. Parsing takes the text after a marker,
 * URL-decodes it, reads a nested source JSON holding hex data and a hex nonce, decrypts the data
 * with the hex key from FirebaseAuthority, and parses the plaintext as JSON. Every failure along
 * the way yields null rather than an exception.
 */
package com.galsalio.mma.manage.authorities

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.galsalio.mma.manage.solid_values.SolidValues

import io.github.talrolor.bundle.ObfustringThis

import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.json.JSONObject

@ObfustringThis
class ReferrerAuthorityHelper @Inject constructor() {

    // listener that reads the install referrer and resumes the continuation with the parsed result
    fun getInstallReferrerStateListener(
        installReferrerClient: InstallReferrerClient,
        continuation: Continuation<JSONObject?>,
        firebaseAuthority: FirebaseAuthority
    ) = object : InstallReferrerStateListener {
        // Only the first callback resumes the continuation; a later one finds it set.
        private val resumed = AtomicBoolean(false)

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // A non-OK response code, a null referrer, or any exception while reading all lead to
            // resuming with null.
            val jsonObject = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                try {
                    installReferrerClient.installReferrer?.installReferrer?.let { referrer ->
                        parseReferrerToJson(referrer, firebaseAuthority)
                    }
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }
            // The continuation is resumed before the connection closes. A later disconnect
            // callback finds it resumed and leaves it.
            if (resumed.compareAndSet(false, true)) continuation.resume(jsonObject)
            installReferrerClient.endConnection()
        }

        override fun onInstallReferrerServiceDisconnected() {
            if (resumed.compareAndSet(false, true)) continuation.resume(null)
        }
    }

    internal fun parseReferrerToJson(
        referrer: String,
        firebaseAuthority: FirebaseAuthority
    ): JSONObject? {
        try {
            // If the marker is absent, split returns the single whole string, so the marker minus
            // its last character is tried instead. For example, "a" + marker + "b" gives ["a",
            // "b"], and index 1 is the text after the first match. If neither form matches,
            // reading index 1 throws and the catch returns null.
            val referrerSplitArray = referrer.split(SolidValues.ReferrerAuthorityValues.UTM_CONTENT)

            val decryptSection =
                if (referrerSplitArray.size == 1)
                    referrer
                        .split(SolidValues.ReferrerAuthorityValues.UTM_CONTENT.dropLast(1))
                else
                    referrerSplitArray

            val urlDecoded = URLDecoder
                .decode(
                    decryptSection[1],
                    StandardCharsets.UTF_8.displayName()
                )

            // if start with '=' remove first character
            val extractedString = if (urlDecoded[0] == '=') urlDecoded.drop(1) else urlDecoded

            // parse to json
            val referrerJson = JSONObject(extractedString)

            val referrerSourceString =
                referrerJson.opt(SolidValues.ReferrerAuthorityValues.SOURCE)?.toString()
                    ?: return null

            val sourceObj = JSONObject(referrerSourceString)

            // Extract the encrypted data and nonce from the JSON
            val encryptedDataHex =
                sourceObj.opt(SolidValues.ReferrerAuthorityValues.DATA)?.toString() ?: return null
            val nonceHex =
                sourceObj.opt(SolidValues.ReferrerAuthorityValues.NONCE)?.toString() ?: return null


            // A null from decodeHex for the key, nonce or data makes the key spec, the IV spec, or
            // doFinal throw. The outer catch then returns null.
            val decryptedData = Cipher.getInstance(SolidValues.ReferrerAuthorityValues.NAME)?.apply {
                init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(decodeHex(firebaseAuthority.fKey), SolidValues.ReferrerAuthorityValues.NAME),
                    IvParameterSpec(decodeHex(nonceHex))
                )
            }?.doFinal(decodeHex(encryptedDataHex))
                ?: return null

            // The decrypted bytes are decoded with the platform default charset before parsing.
            return JSONObject(String(decryptedData))
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Converts hex to bytes two characters at a time. For example, "0aff" becomes chunks "0a" and
     * "ff", which give 10 and 255; toByte turns 255 into -1. Odd length or null input returns
     * null. A non-hex character throws NumberFormatException, which the caller's try catches.
     */
    private fun decodeHex(hex: String?): ByteArray? {
        return hex?.run {
            if (length % 2 == 0) {
                chunked(2).map {
                    it.toInt(16).toByte()
                }.toByteArray()
            } else {
                null
            }
        }
    }

}

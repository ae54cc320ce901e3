/*
 * Encrypts selected form fields and query parameters for requests whose path is listed in the
 * field-encryption config. intercept checks the path, then encryptRequest rebuilds the form body
 * and the URL, giving each configured field a companion "_encrypted" entry encrypted with the
 * MEMBER key. enablePlainTextField decides whether the plain value is kept; other paths pass
 * through untouched, and non-form bodies keep their body.
 */
package app.http.interceptor

import android.os.SystemClock
import app.config7.FieldEncryption
import app.network.base.getConfig
import app.network.base.getLogger
import app.util7.Crypto
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class FormEncryptInterceptor : Interceptor {

    private val tag = FormEncryptInterceptor::class.java.simpleName
    /**
     * Every encrypted field in body and query uses the same cipher key.
     */
    private fun encryptValue(value: String?): String = Crypto.encrypt(value, Crypto.CipherKey.MEMBER)

    private fun encryptRequest(originRequest: Request): Request {
        var body: RequestBody? = originRequest.body
        if (body is FormBody) {
            val formBuilder = FormBody.Builder()
            val fb = body

            // Pairs are rebuilt in their original order; for a configured field the encrypted pair
            // is added immediately before the plain one.
            for ((key, value) in fb.toFormPairs()) {
                if (config.fields.contains(key)) {
                    // Example: with "phone" configured, phone=123 becomes phone_encrypted=<cipher
                    // of 123>, followed by phone=123 only when enablePlainTextField is true.
                    val encryptedKey = key + "_encrypted"
                    val encryptedValue = encryptValue(value)
                    formBuilder.addFormField(encryptedKey, encryptedValue)
                    getLogger().v(tag, "intercept :: body : add $encryptedKey = $encryptedValue")

                    // add another item if remove plain text is disabled
                    if (config.enablePlainTextField) {
                        getLogger().v(tag, "intercept :: body : add(enc) $key = ***")
                        formBuilder.add(key, value)
                    } else {
                        getLogger().v(tag, "intercept :: body : remove plain text field $encryptedKey = $encryptedValue")
                    }
                } else {
                    getLogger().v(tag, "intercept :: body : add $key = $value")
                    formBuilder.add(key, value)
                }
            }

            body = formBuilder.build()
        } else {
            getLogger().d(tag, "intercept :: skipped none form body")
        }

        // Query values are read from the original URL while the builder edits a copy, so removing
        // a key does not affect the values still being iterated.
        val url = originRequest.url
        val newHttpUrl = url.newBuilder().apply {
            val encryptFields = config.fields
            // encrypt query params
            for (key in encryptFields) {
                // A key repeated in the query yields one encrypted parameter per value; when plain
                // text is dropped, the removal on the first value already removes all plain values
                // for that key.
                url.queryParameterValues(key).forEach { qValue ->
                    val encryptedKey = key + "_encrypted"
                    val encryptedValue = encryptValue(qValue)
                    getLogger().v(tag, "intercept :: query : add $encryptedKey = $encryptedValue")
                    addQueryParameter(encryptedKey, encryptedValue)

                    // remove plain text field unless it is enabled
                    if (config.enablePlainTextField.not()) {
                        removeAllQueryParameters(key)
                        getLogger().v(tag, "intercept :: query : remove plain text field $encryptedKey = $encryptedValue")
                    }
                }
            }
        }.build()

        return originRequest.newBuilder().apply {
            // construct request with new body
            body?.let { method(originRequest.method, it) }
            // construct request with new url
            url(newHttpUrl)
        }.build()
    }

    fun FormBody.findFormValue(name: String?): String? {
        for (i in 0 until size) {
            if (this.name(i) == name) {
                return value(i)
            }
        }
        return null
    }

    /**
     * Getter, so changes to the field list or flags take effect on the next request.
     */
    private val config: FieldEncryption get() = getConfig().version.fieldEncryption

    fun FormBody.Builder.addFormField(key: String?, value: String?) {
        this.add(key.orEmpty(), value.orEmpty())
    }

    private fun FormBody.toFormPairs(): List<Pair<String, String>> {
        val pairs = ArrayList<Pair<String, String>>()
        for (i in 0 until size) {
            // Null form values are stored as empty strings.
            pairs.add(name(i) to (value(i) ?: ""))
        }
        return pairs
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startMs = SystemClock.elapsedRealtime()
        val request = chain.request()
        // Matching is on the exact encoded path, so a path with a trailing slash or a different
        // encoding is not encrypted.
        val proceedRequest = if (config.supportApi.contains(request.url.encodedPath)) {
            encryptRequest(request).also {
                if (getConfig().isInspectEnabled()) {
                    val url = request.url.encodedPath
                    val uid = request.headers("noncestr")
                    val ms = SystemClock.elapsedRealtime() - startMs
                    getLogger().v(tag, "intercept :: inspect : url = $url, uid = $uid, cost = $ms")
                }
            }
        } else {
            // skip non-encryption
            request
        }

        return chain.proceed(proceedRequest)
    }
}

/*
 * Sends SMS captcha requests, binds a phone number, and checks a login against remote APIs,
 * reporting each outcome only through the caller's callback. Phone numbers have spaces removed and
 * are encrypted with the MEMBER key, as is the captcha, before going into request parameters.
 * sendCaptcha signs its request with an MD5 of the phone and a seconds timestamp whose characters
 * are sorted. bindPhone also takes session values from LoginSession.
 */
package captcha

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.enqueue
import app.common.request.launchHttp
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.log6.LogFacade
import app.login.api.AuthApi
import app.login.api.SmsCaptchaApi
import app.util7.Crypto
import app.util7.Crypto.CipherKey
import app.util7.Md5Utils
import com.elradex.login.common.bean.LoginBean
import login.track.LoginSession
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope

class CaptchaRepositoryImpl : CaptchaRepository {

    private val tag = "CaptchaRepositoryImpl"

    override fun sendCaptcha(phone: String,
                             action: String,
                             callback: ((Boolean, String) -> Unit)?) {

        // Seconds since the epoch; this one value is both hashed into the sign and sent as
        // "timestamp".
        val timestamp = "" + System.currentTimeMillis() / 1000
        var sign = ""
        try {
            // For example, phone "13" and timestamp "21" give "1321", which is sorted to "1123"
            // before hashing. If hashing throws or returns null, the sign stays empty.
            sign = Md5Utils.getStringMd5("$phone$timestamp".sortCharacters()) ?: ""
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val params = hashMapOf(
                "sign" to sign,
                "timestamp" to timestamp)

        val encPhone = Crypto.encrypt(phone.replace(" ", ""), CipherKey.MEMBER)
        params.put("phone", encPhone)
        params["action"] = action

        // The handler passed here reports false with an empty string when an exception reaches it.
        MainScope().launchHttp(CoroutineExceptionHandler { _, _ ->
            callback?.invoke(false, "")
        }) {
            val smsCaptchaClient: SmsCaptchaApi = RetrofitProvider.request(SmsCaptchaApi::class.java)
            smsCaptchaClient.sendCaptcha(
                    params)
            // Success carries the literal "captcha", not a value read from the response.
            callback?.invoke(true, "captcha")
        }
    }

    fun bindPhone(phone: String,
                  captcha: String,
                  action: String,
                  auth_id: String,
                  callback: ((Boolean, Int?, LoginBean?) -> Unit)?) {

        val params = mutableMapOf<String, String>()

        // auth_id is sent only for the "auth_bind" action.
        if (action == "auth_bind") {
            params["auth_id"] = auth_id
        }

        val encPhone = Crypto.encrypt(phone.replace(" ", ""), CipherKey.MEMBER)
        params["phone"] = encPhone
        val encCaptcha = Crypto.encrypt(captcha, CipherKey.MEMBER)
        params["captcha"] = encCaptcha
        params["action"] = action

        // The access token goes in the parameters, while the session id and user id are passed as
        // separate arguments; each null becomes empty.
        params["risk_security_num"] = LoginSession.accessToken ?: ""
        val session = LoginSession.sessionId ?: ""
        val uid = LoginSession.userId ?: ""

        // Only whether the token is present is logged, not its value.
        LogFacade.info(tag, "login::risk_security_num present = ${!LoginSession.accessToken.isNullOrEmpty()}")

        val call = RetrofitProvider.request(AuthApi::class.java).phoneBindV3(params, session, uid)
        call.enqueue(true) {
            setOnResponse { _, resp ->
                if (resp.isSuccessful) {
                    val body = resp.body()
                    // Codes 61021 and 61022 also toast the server's error, yet the callback still
                    // reports true with that code.
                    if (body?.code == 61022 || body?.code == 61021) {
                        ToastUtils.showToast(body?.error)
                    }

                    if (action == "auth_bind") {

                    }

                    callback?.invoke(true, body?.code, body?.data)

                } else {
                    // A non-successful HTTP response and a failure both report false with a null
                    // code and null data.
                    callback?.invoke(false, null, null)
                    if (action == "auth_bind") {

                    }
                }
            }
            setOnFailure { _, _ ->
                callback?.invoke(false, null, null)
                if (action == "auth_bind") {

                }
            }
        }
    }

    override fun verifyLogin(loginInfo: LoginBean, cb: (Boolean, String) -> Unit) {
        val authApi = RetrofitProvider.request(AuthApi::class.java)
        // A missing id or token is sent as an empty string.
        val id = loginInfo.id ?: ""
        val token = loginInfo.token ?: ""
        authApi.updateLogoutsStatus(id, token).enqueue {
            onResponse { isHttpOk, response ->
                cb.invoke(isHttpOk, response.error ?: "")
            }
            onFailure {
                cb.invoke(false, "")

                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, it)
            }
        }
    }

    /**
     * Returns the characters in ascending order, so "312" gives "123".
     */
    private fun String.sortCharacters(): String {
        val strs = toCharArray()
        java.util.Arrays.sort(strs)
        var str = ""
        for (c in strs) {
            str += c
        }
        return str
    }
}

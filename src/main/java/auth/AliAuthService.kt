/*
 * Declares the two asynchronous Ali authentication steps. Each answers through a callback with a
 * success flag plus either the token response or an error message.
 */
package auth

import app.auth.model2.AuthParam
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse

interface AliAuthService {
    /**
     * 阿里人脸识别，上传参数，前往阿里认证
     * */
    fun startAliAuth(authParam: AuthParam, gotoAliCallBack: (isSuccessful: Boolean, response: AliAuthResponse?) -> Unit)

    /**
     * 阿里认证，认证结果
     * */
    fun queryAliAuthResult(ticketId: String?, resultCallBack: (isSuccessful: Boolean, errorMsg: String?) -> Unit)
}

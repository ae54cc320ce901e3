/*
 * Runs face authentication in three steps: the repository fetches auth info for the given param,
 * the face service verifies with that info, and for codes 1000 or 2006 the repository then queries
 * the final result by ticket_id. Each branch ends by invoking cb once, from inside the nested
 * callbacks.
 */
package ali.auth

import app.auth.face.FaceAuthService
import app.auth.model2.AuthParam
import app.log6.Logger
import auth.AliAuthService

/**
 * # AliAuthController
 * ali auth entry implementation
 */
class AliAuthController(
    private val repository: AliAuthService,
    private val aliAuth: FaceAuthService,
    private val logger: Logger
) : AuthStarter {
    private val tag: String = AliAuthController::class.java.simpleName

    /**
     * 发起认证，提供结果回调，成功为true，失败为false
     */
    override fun start(param: AuthParam, cb: (Boolean, String?) -> Unit) {
        logger.v(tag, "startAuth ::param = $param")
        // 获取认证参数
        repository.startAliAuth(param) { success, info ->
            if (success && info != null) {
                // Reached only when startAliAuth reported success with non-null info;
                // info.ticket_id is reused below for the result query.
                aliAuth.verify2(info) { _, errorCode, _ ->
                    logger.i(tag, "startAuth :: RPVerify : finished code $errorCode")
                    when {
                        // 认证成功，需要查询检查认证结果
                        errorCode == 1000 || errorCode == 2006 -> {
                            // These verify codes do not decide the outcome alone: cb receives
                            // whatever the result query returns.
                            repository.queryAliAuthResult(info.ticket_id) { querySuccess, queryMessage ->
                                logger.i(tag, "startAuth :: RPVerify : finished :success = $querySuccess")
                                // On success the message is null; on failure the query's message
                                // is passed through.
                                cb.invoke(querySuccess, if (querySuccess) null else queryMessage)
                            }
                        }
                        // 认证失败
                        else -> {
                            val errorInfoMap = mapOf(
                                1001 to "系统错误，请重试",
                                1003 to "验证中断，请重试",
                                2002 to "网络错误，请重试",
                                2003 to "客户端设备时间错误,请重试"
                            )
                            // Codes not in the map, such as 1002, get the generic failure text.
                            cb.invoke(false, errorInfoMap[errorCode] ?: "认证失败，请重试")
                        }
                    }
                }
            } else {
                logger.e(tag, "startAuth :: getAliAuth failed, api error")
                // Covers both a failed fetch and a success that returned null info.
                cb.invoke(false, "type: aliauth, errorReason: get auth config error")
            }
        }
    }
}

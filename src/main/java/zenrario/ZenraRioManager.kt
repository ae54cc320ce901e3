/*
 * Binds the current user to another user through an invite code, which is either passed in
 * directly or found in clipboard text. Both paths call bindFriend, post a SourceEvent on success,
 * and run the caller's onSuccess only when the configured popup flags are not true. The clipboard
 * path checks a config switch, asks for clipboard access, extracts a ten-character code starting
 * with "tt", and picks a type from the text's last character. After a successful bind it marks the
 * stored member as invited. isInviteCodeValid tests the same code shape that extractInviteCode
 * produces.
 */
package zenrario

import android.content.Context
import api2.ApiService
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallback
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event2.SourceEvent
import app.log6.LogFacade
import app.session.AuthSession
import clipboard.ClipboardPermissionHelper
import com.cydanix.ClipboardHelper
import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object ZenraRioManager {
    /**
     * Read once in init and used only for the clipboard switch. The success handlers read the
     * configuration again each time they run.
     */
    private var appConfiguration : AppConfiguration? = null

    init {
        appConfiguration = ConfigManager.getConfigurationHolder().get() as AppConfiguration?
    }

    fun checkBecomeZenraRio(str: String?, type: Int, onSuccess: (result: BindFriendBean?) -> Unit) {
        LogFacade.info("ZenraRioManager", "apiCheckBecomeZenraRio, inviteCode = ${str}")
        val apiService = RetrofitProvider.getInstanceForClass(ApiService::class.java)
        apiService.bindFriend(str, type).enqueue(object : ResponseCallback<BindFriendBean>() {
            // Errors and failures go to ApiErrorHandler, and onSuccess is not called for them.
            override fun onError(call: Call<ResponseBaseBean<BindFriendBean>>, result: ApiResult?) {
                ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
            }

            override fun onFail(call: Call<ResponseBaseBean<BindFriendBean>>, t: Throwable) {
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
            }

            override fun onSuccess(call: Call<ResponseBaseBean<BindFriendBean>>, bindFriendBean: BindFriendBean?) {
                // The event is posted before the popup check, so it is sent even when onSuccess is
                // skipped. A null flag counts as off.
                EventBusProxy.post(SourceEvent("bind_new_close_friend"))
                val isOpenB = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.recommend_function?.b_popup
                var isOpenC = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.recommend_function?.c_popup
                // the callback only runs when neither popup is enabled
                if (isOpenB != true && isOpenC != true) {
                    onSuccess(bindFriendBean)
                }
            }
        })
    }

    /**
     * 判断剪切板中结果, 绑定密友
     */
    fun checkClipboardInvite(context: Context, onSuccess: (result: BindFriendBean?) -> Unit) {
        // A missing configuration, list or field defaults to enabled, so only an explicit false
        // turns the clipboard check off.
        val enableClipboard = appConfiguration?.tt_enable_list?.enableClipboard?:true
        LogFacade.info("ZenraRioManager", "enableClipboard = ${enableClipboard}")
        if(!enableClipboard){
            return
        }
        ClipboardPermissionHelper.checkClipboardPermission(
            context,
            "识别邀请链接申请读取剪切板",
            "允许后，应用可以在每次打开或切换至应用时，本地识别剪切板中的邀请链接，用于快捷加密友(你可以前往「我的-更多-隐私-剪切板读取权限」开启或关闭此权限)") { str: String? ->
            if (str == null) {
                return@checkClipboardPermission
            }
            val inviteCode = extractInviteCode(str)
            if (inviteCode == null) {
                return@checkClipboardPermission
            }
            LogFacade.info("ZenraRioManager", "copyStr =$str, inviteCode = $inviteCode")
            // the invite type is taken from the last character of the copied text
            val type = if(str.endsWith("q")) {
                2
            }else if(str.endsWith("w")){
                1
            }else {
                3
            }
            val apiService = RetrofitProvider.getInstanceForClass(ApiService::class.java)
            apiService.bindFriend(inviteCode, type).enqueue(object : ResponseCallback<BindFriendBean>() {
                // Unlike checkBecomeZenraRio, errors here are only logged and failures are
                // ignored, so nothing is shown to the user.
                override fun onError(call: Call<ResponseBaseBean<BindFriendBean>>, result: ApiResult?) {
                    LogFacade.info("ZenraRioManager", "onError = ${result?.msg}")
                }

                override fun onFail(call: Call<ResponseBaseBean<BindFriendBean>>, t: Throwable) {
                }

                override fun onSuccess(call: Call<ResponseBaseBean<BindFriendBean>>, bindFriendBean: BindFriendBean?) {
                    EventBusProxy.post(SourceEvent("bind_new_close_friend"))
                    var isOpenC = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.recommend_function?.c_popup
                    LogFacade.info("ZenraRioManager", "isOpenC = ${isOpenC}")
                    // mark the current member as invited
                    val store = AuthSession.getStore()
                    // The member flag is saved before the popup check, so it is set whether or not
                    // onSuccess runs. The reads that follow only log the stored result.
                    val member = AuthSession.getStore().getMember()
                    member.has_invited = true
                    store.saveMember2(member)
                    val currentMember = AuthSession.getStore().member
                    val hasInvited = AuthSession.getStore().member.has_invited
                    LogFacade.info("ZenraRioManager", "currentMember = $currentMember, has_invited =${hasInvited}")
                    // Unlike checkBecomeZenraRio, only c_popup decides whether onSuccess runs
                    // here.
                    if (isOpenC != true) {
                        onSuccess(bindFriendBean)
                    }

                }
            })
            // Runs right after the request is enqueued, not after it completes, so the clipboard
            // is cleared whatever the bind outcome.
            ClipboardHelper.clearClipboard(context)
        }
    }

    // 验证密友之间的邀请码
    fun isInviteCodeValid(code:String?): Boolean{
        // Accepts exactly ten characters starting with "tt", such as "tt12345678". Every non-null
        // result of extractInviteCode passes this check.
        return if(code == null || code.isEmpty()) false else code.startsWith("tt") && code.length == 10
    }

    // 提取字符串中的邀请码
    private fun extractInviteCode(str:String?): String? {
        if(str == null || str.isEmpty()) return null

        // Only the first "tt" is used. For "ab tt12345678 z", start is 3 and end is 13, which
        // gives "tt12345678". If fewer than ten characters remain from that first "tt", the result
        // is null even when a later match would fit.
        if(str.contains("tt")){
            val start = str.indexOf("tt")
            val end = start + 10
            if(str.length >= end){
                return str.substring(start, end)
            }
        }

        return null
    }

}

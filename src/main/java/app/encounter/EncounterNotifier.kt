/*
 * Decides whether and when a top notify banner is shown, keeping at most one shown notify and one
 * waiting type-2 (encounter) notify. requestShowDialog is the entry point: while the current
 * notify has state 1, types 0 and 1 are dropped, type 2 is parked, and any other request goes to
 * realShow. realShow checks login and the current screen, then marks the notify shown, posts a
 * BeanEvent and records it; a type-2 notify with no encounter data is fetched first and posted as
 * a TopEncounterEvent instead. onNotifyDismiss with the matching id marks it closed, schedules the
 * second encounter once, and replays the waiting notify.
 */
package app.encounter

import app.api4.RetrofitProvider
import app.common.request.request
import app.common.util.isNullish
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.msg.event.BeanEvent
import app.msg.event.TopEncounterEvent
import app.msg.notify.TopNotifyBean
import app.network2.ApiService
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment
import com.cydanix.msg.msg_common.bean.TopEncounterBean
import com.cydanix.pay.api.ui.pay.PayMethodFragment
import com.cydanix.pay.api.ui.rose.BuyRoseFragment
import com.daltavia.business.moment.publish.ui.publish.NewPublishFragment
import com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
// 遇见提示弹窗
object EncounterNotifier {

    /**
     * The notify last shown. Its state 1 blocks new requests in requestShowDialog, and it is
     * cleared by a matching dismiss or by clearCurrentNotify.
     */
    private var currentNotify: TopNotifyBean? = null
    /**
     * Only type-2 notifies are stored here, and a newer one overwrites an older one, so at most
     * one waits.
     */
    private var pendingNotify: TopNotifyBean? = null

    /**
     * Once true, later type-2 dismissals no longer schedule the encounter pop; nothing in this
     * object sets it back to false.
     */
    var secondEncounterStarted = false


    fun retryPendingNotify() {
        showPendingNotify()
    }

    // 显示待展示的通知
    fun showPendingNotify() {
        pendingNotify?.let {
            log("start show pendingEncounterNotify")
            // Cleared before requestShowDialog because that call may store this same notify here
            // again if it is still blocked; clearing afterwards would lose it.
            pendingNotify = null
            requestShowDialog(it)
        }
    }

    // 判断是否可以显示通知
    fun canShowTopNotify(notify: TopNotifyBean): Boolean {

        // 检查登录状态
        if (!AuthSession.isLoggedIn()) {
            return false
        }

        // 检查当前页面
        if (NavigatorHolder.getCurrentFragment()?.javaClass?.name ==
            FindCpMatchingFragment::class.qualifiedName
        ) {
            return false
        }

        // The router result counts only when it is exactly Boolean true; any other value lets the
        // checks continue.
        if (Router.navigate2("/in/live_room") as? Boolean == true) {
            return false
        }

        // The sticker and moment publish screens are matched by their class names.
        val hasPublish2MomentPage = listOf(
            PublicTypeFragment::class.qualifiedName,
            "com.daltavia.business.moment.publish.ui.publish.PublicStickersEmojiFragment",
            NewPublishFragment::class.qualifiedName,
            "com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment",
        ).contains(NavigatorHolder.getCurrentFragment()?.javaClass?.name)
        if (hasPublish2MomentPage) {
            return false
        }

        // Matching is by exact class name, so a subclass of these payment screens does not block
        // the notify.
        val hasPaying = listOf(
            BuyRoseFragment::class.qualifiedName,
            PayMethodFragment::class.qualifiedName,
        ).contains(NavigatorHolder.getCurrentFragment()?.javaClass?.name)

        return !hasPaying
    }

    // 日志记录，当前不输出任何内容
    private fun log(msg: String) {
    }

    // 清空当前通知
    fun clearCurrentNotify() {
        currentNotify = null
    }

    // 实际显示通知
    fun realShow(notify: TopNotifyBean) {
        if (canShowTopNotify(notify)) {
            if (notify.type == 2) {
                // No state, timestamp or currentNotify is set on this path, so another request can
                // still show while the fetch runs.
                if (notify.topEncounter == null) {
                    log("start request encounter, $notify")
                    requestEncounter(notify)
                } else {
                    notify.state = 1
                    notify.showTs = System.currentTimeMillis()
                    EventBusProxy.post(BeanEvent(notify))
                    currentNotify = notify
                    log("realShow , encounter notify $notify")
                }
            } else {
                notify.state = 1
                notify.showTs = System.currentTimeMillis()
                EventBusProxy.post(BeanEvent(notify))
                currentNotify = notify
                log("realShow , $notify")
            }
        } else {
            // While blocked, only encounter notifies are kept for later; types 0 and 1 are
            // dropped.
            if (notify.type == 2) {
                log("can not show notify, save encounter -- $currentNotify")
                pendingNotify = notify
            }
            log("realShow , canShowTopNotify == false，ignore")
        }
    }

    // 通知关闭时的回调
    fun onNotifyDismiss(id: String) {
        // Also returns when nothing is showing, because a null current id never equals the
        // non-null dismiss id.
        if (currentNotify?.notifyId != id) {
            var currentId: Any = -1
            currentNotify?.notifyId?.let {
                currentId = it
            }
            log("current show id != dismiss id, dismiss id:$id, current id: $currentId")
            return
        }
        // 处理第二次遇见逻辑
        if (currentNotify?.type == 2 && !secondEncounterStarted) {
            log("start second encounter task")
            PopupStrategyManager.scheduleEncounterPop()
            secondEncounterStarted = true
        }

        log("onNotifyDismiss:$id")
        // The state is set to 2 on the bean before the reference is dropped, so other holders of
        // the same object see it as closed.
        currentNotify?.state = 2
        currentNotify = null

        // 显示下一个待处理的通知
        showPendingNotify()
    }

    // 请求遇见数据
    private fun requestEncounter(notify: TopNotifyBean) {

        // On the default package nothing is fetched, so the encounter notify produces no event.
        if (AppGlobals.isDefaultPackage()) {
            return
        }
        RetrofitProvider.getInstanceForClass(ApiService::class.java)
            .getTopEncounterPopup()
            .request {
                onSuccess = { call, data ->
                    if (data == null || data.id.isNullish()) {
                        log("requestEncounter result, empty")
                    } else {
                        // The event pairs the fetched encounter data with the id of the notify
                        // that asked for it.
                        EventBusProxy.post(
                            TopEncounterEvent(
                                data,
                                notify.notifyId
                            )
                        )
                    }
                }
                // A failure is only logged; the notify is not queued again.
                onFailure = ::fail
            }
    }

    private fun fail(
        call: Call<ResponseBaseBean<TopEncounterBean?>>,
        e: Throwable?
    ) {
        log("requestEncounter failed $e")
    }

    // 请求显示对话框
    fun requestShowDialog(dialogData: TopNotifyBean) {
        log("request show dialog,  --  $dialogData")
        // For example, a type-2 notify that arrives while another has state 1 is saved and shown
        // after that one is dismissed. A type outside 0 to 2 skips these checks and goes straight
        // to realShow.
        when (dialogData.type) {
            0 -> {
                if (currentNotify?.state == 1) {
                    log("has showing dialog,ignore --  $currentNotify")
                    return
                }
            }

            1 -> {
                if (currentNotify?.state == 1) {
                    log("has showing dialog,ignore -- $currentNotify")
                    return
                }
            }

            2 -> {
                if (currentNotify?.state == 1) {
                    log("has showing dialog, save encounter -- $currentNotify")
                    pendingNotify = dialogData
                    return
                }
            }
        }

        realShow(dialogData)
    }
}

/*
 * Shows and hides an animated "add playmate" guide bubble beside an empty seat of the three-mic
 * container in a live room. The check runs once on bind and again on every ROOM_INFO_CHANGE
 * websocket message. Each check waits one second and then looks at the ADD_PLAYMATE task, the
 * per-user entry in shownGuides and whether a visible seat anchor exists. Showing the guide sets
 * that user's entry to false, so later checks in the same process hide it instead.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import app.garden.ui.LoopAnimController
import com.google.gson.reflect.TypeToken
import com.cydanix.PriceFormatter
import com.cydanix.dpToPxInt
import com.cydanix.feature.common.bean.bean.GameRedPackageTaskBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.alrivio.base.component.MVVMComponent
import kotlinx.coroutines.launch
import app.util7.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.spine.ViewLocationUtil
import location.convertRectForView
import wss2.WssMessageBean
import app.feature.redpacket.RedPacketTaskModel
import app.session.AuthSession
import app.wss.WssMessageManager

class LiveWeakGuideComponent :
    MVVMComponent<PublicLiveFragment, Any, LiveWeakGuideComponent.MyViewModel>() {
    /**
     * Keeps the up-down loop animation running on the guide view; hideWeakGuide stops it.
     */
    private val guideHelper by lazy { LoopAnimController() }
    private val taskRepository by lazy { RedPacketTaskModel() }
    /**
     * Holds the pending delayed check so that tryShowWeakGuide can drop new requests while one is
     * still running.
     */
    private var tryShowJob: Job? = null

    override fun onBind() {
        super.onBind()
        tryShowWeakGuide()
        StringBuilder().append("onCreateView: ").append(this)
        subscribeData()
    }
    override fun onExit() {
        super.onExit()
        StringBuilder().append("onResume: ").append(this)
    }

    private fun subscribeData() {
        lifecycleScope.launch {
            val type = object : TypeToken<DranoLorRoomMsg>() {}.type
            val lock = WssMessageManager.getLock("ROOM_INFO_CHANGE")
            val messages =
                WssMessageManager.subscribe("ROOM_INFO_CHANGE") as Flow<WssMessageBean<DranoLorRoomMsg>>
            // The mapped value is only used to trigger a re-check; the mapping re-parses cached
            // payloads whose type differs from the one subscribed here.
            messages.map { message ->
                val data = message.data
                // 缓存的数据类型不符时，按订阅的类型重新解析
                if (data == null || data !is DranoLorRoomMsg) {
                    if (WssMessageManager.isDebug) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${data?.let { it::class }}"
                        )
                    }
                    // The lock is shared per message key, and the message object may be shared
                    // too, so the type is checked again inside it; a reader that already converted
                    // the data makes this block skip the parse.
                    synchronized(lock) {
                        if (message.data == null || message.data !is DranoLorRoomMsg) {
                            if (WssMessageManager.isDebug && data !is DranoLorRoomMsg) {
                                Log.e(
                                    "TAG-wss",
                                    "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${message.data?.let { it::class }},重新转换数据"
                                )
                            }
                            message.data = JsonUtils.fromJson(message.json, type!!)
                        }
                    }
                }
                message.data
            }.flowOn(Dispatchers.IO).collect {
                tryShowWeakGuide()
            }
        }
    }

    /**
     * 尝试显示弱引导
     */
    private fun tryShowWeakGuide() {
        // While a check is pending, new requests are dropped rather than restarted, so a burst of
        // room messages within one second leads to a single check.
        if (tryShowJob?.isActive == true) {
            return
        }
        tryShowJob = lifecycleScope.launch {
            delay(1000)
            val (canShow, bean) = canShowWeakGuide()
            if (canShow) {
                showWeakGuide(bean)
            } else {
                hideWeakGuide()
            }
        }
    }

    private suspend fun canShowWeakGuide(): Pair<Boolean, GameRedPackageTaskBean?> {
        val bean =
            taskRepository.getTask(GameRedPackageTaskBean.TaskType.ADD_PLAYMATE.task)
        // A missing entry counts as true, which means the guide may still be shown; showWeakGuide
        // stores false after the first display.
        val shown = shownGuides[AuthSession.userId] ?: true
        // All three conditions must hold: the user has no false entry, a seat is laid out and
        // visible, and the task is still to do; a null task hides the guide.
        val canShow = shown && findAddPlaymateAnchor() != null && (bean?.isTodoTask == true)
        return canShow to bean
    }

    fun hideWeakGuide() {
        view?.mBinding?.weakGuideAddPlaymateInRoom?.root?.let {
            // Invisible rather than gone, so the view keeps its layout space and margins for the
            // next show.
            it.makeInvisible()
            guideHelper.stopDownUpAnim(it)
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it outlasts this component and is keyed by the current
         * user id, which may be null.
         */
        private val shownGuides = mutableMapOf<String?, Boolean>()

    }


    // 设置背景
    private fun setGuideBackground(view: View, anchor: View) {
        if (isAnchorAtRightSlot(anchor)) {
            view.setBackgroundResource(ResourceIds.bgWeakGuideRight)
        } else {
            view.setBackgroundResource(ResourceIds.bgWeakGuideLeft)
        }
    }

    // 判断当前锚点是否为最右边的位置
    private fun isAnchorAtRightSlot(anchor: View): Boolean {
        val parent = view
        val container = parent?.mPublicLiveThreeMicContainer
        val binding = container?.mBinding

        // 如果 parent/container/binding 为 null，则直接返回 false
        if (parent == null || container == null || binding == null) return false

        // Only the right black-room slot (frameLayout4) counts as the right slot. frameLayout3 gets the left background and
        // the 10dp offset.
        return anchor == binding.frameLayout4
    }

    private fun getGuideMarginLeft(anchor: View): Int {
        // Right slot example at density 3: the anchor is at x=300px, the margin is -240px, so
        // leftMargin becomes 60px and the bubble sits to the anchor's left.
        return if (isAnchorAtRightSlot(anchor)) dpToPxInt(-80) else dpToPxInt(10)
    }

    private fun showWeakGuide(bean: GameRedPackageTaskBean?) {
        view?.mBinding?.weakGuideAddPlaymateInRoom?.root?.let { guideView ->
            positionGuideView(guideView)
            // Set before the view becomes visible; from here on canShowWeakGuide returns false for
            // this user.
            shownGuides[AuthSession.userId] = false
            guideView.makeVisible()
            guideHelper.startDownUpAnim(this@LiveWeakGuideComponent, guideView)
        }
        view?.mBinding?.weakGuideAddPlaymateInRoom?.let {
            it.textView1.text = bean?.reward_msg
            // A null task or reward shows a formatted zero.
            it.textView2.text = PriceFormatter.formatMoneyWithUnit(bean?.reward ?: 0L)
        }
    }

    // 定位引导文案视图
    private fun positionGuideView(guideView: View) {
        val anchor = findAddPlaymateAnchor() ?: return
        val location = ViewLocationUtil.getViewLocation(anchor)
        // Converts the anchor's screen location into the coordinate space of the guide's parent,
        // so the margins can be applied directly.
        val containerOffset = location.convertRectForView(guideView.parent as View)

        (guideView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = containerOffset.x + getGuideMarginLeft(anchor)
            topMargin = containerOffset.y
            // The params are assigned back so the view requests a new layout with the changed
            // margins.
            guideView.layoutParams = this
        }
        setGuideBackground(guideView, anchor)
    }

    // 查找“新增玩伴”位置的锚点视图
    private fun findAddPlaymateAnchor(): View? {
        // The inner return leaves the whole function, so the first visible seat in the order 1, 3,
        // 2, 4 wins; with no binding, the result is null.
        return view?.mPublicLiveThreeMicContainer?.mBinding?.let { binding ->
            return when {
                binding.frameLayout1.isViewVisible() -> binding.frameLayout1                  // 左边空位
                binding.frameLayout3.isViewVisible() -> binding.frameLayout3                // 右边空位
                binding.frameLayout2.isViewVisible() -> binding.frameLayout2    // 左边空位
                binding.frameLayout4.isViewVisible() -> binding.frameLayout4  // 右边空位
                else -> null
            }
        }
    }

    // 视图可见性检查
    private fun View.isViewVisible(): Boolean {
        // A size of zero means the view is not laid out yet, so it is not used as an anchor even
        // if it is VISIBLE.
        return visibility == View.VISIBLE && width > 0 && height > 0
    }

    class MyViewModel : ViewModel() {

    }
}

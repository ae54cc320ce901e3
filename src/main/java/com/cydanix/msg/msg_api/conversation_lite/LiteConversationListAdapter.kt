package com.cydanix.msg.msg_api.conversation_lite

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.chat.ConversationConfig
import app.util8.ColorUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_api.conversation.viewholder.NotifyViewHolder
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding
import com.cydanix.msg.msg_api.databinding.MsgViewItemNotifySwitchBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import app.msg.contract.ConversationActionListener
import app.msg.contract.ConversationLongClickListener
import com.cydanix.dp2px
import app.event.bus.EventBusProxy
import app.image2.ImageLoader
import app.chat.conversation.ConversationListPresenter
import app.msg.cpspace.CpSpaceModule
import com.cydanix.msg.msg_api.R
import app.msg.event.UnreadEvent
import app.msg.util.LiveRoomView
import app.msg.util.MsgCrypto
import app.notification.NotificationHelper
import app.router.config.Router
import app.api4.RetrofitProvider as ServiceLocator
import app.session.AuthSession as AppSession
import app.storage2.StorageManager
import app.common.util.isNullish
import app.event2.ConversationSyncEvent
import app.common3.ToastUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Adapter for the lite conversation list. When hasHeader is true, a notify-switch row sits at
 * adapter position 0 and every conversation row shifts down by one.
 */
class LiteConversationListAdapter(context: Activity?, val presenter: ConversationListPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = LiteConversationListAdapter::class.java.simpleName
    var activity: Activity? = context
    private var hasHeader = false
    /**
     * Data list in display order. It is copy-on-write, so reads during binding see a stable
     * snapshot while it is replaced or trimmed.
     */
    val conversations = CopyOnWriteArrayList<ConversationBean>()
    /**
     * Maps conversation id to data index (not adapter position). It is filled only when a row is
     * bound, so an id whose row was never bound cannot be removed by id.
     */
    private var conversationPositions = HashMap<String, Int>()
    private var conversationViewType = 0
    private val notifyViewType = 1
    internal var itemActionListener: ConversationActionListener? = null
    private var longClickListener: ConversationLongClickListener? = null
    private var currentMember = AppSession.instance.currentMember
    private var appConfiguration =
        ConfigManager.moduleConfigHolder.get() as AppConfiguration?

    private val visibleConversations = CopyOnWriteArrayList<ConversationBean>()

    /** In select mode a row tap toggles its id in selectedIds instead of opening the conversation. */
    var selectMode = false
    val selectedIds = HashSet<String>()

    fun isSelectMode() = selectMode

    fun logAdapterDebug(message: String) = CpSpaceModule.logger.i(tag, message)

    /** Sets the unread count of the room entry (a family entry's member id is its room id) and redraws the list. */
    fun updateRoomUnreadCount(roomId: Int?, count: Int) {
        conversations.firstOrNull { it.user?.member_id == roomId }?.let { it.unreadCount = count; notifyDataSetChanged() }
    }

    /**
     * Drops the four entry and notify types and keeps everything else in the original order. An
     * empty input gives an empty list.
     */
    private fun filterConversations(oldList: List<ConversationBean>): List<ConversationBean> {
        val filteredList = ArrayList<ConversationBean>()

        for (conversation in oldList) {
            val item : ConversationBean? = if (listOf("FamilyEntranceType", "LOCAL_CONVERSATION_TYPE_CP_HOUSE", "ActivityNotify", "LeaguePushNotify").contains(conversation.conversation_type) == true){
                null
            } else {
                conversation
            }

            item?.let {
                filteredList.add(it)
            }
        }

        return filteredList
    }

    /**
     * Keeps only the first maxCount conversations. For example, 120 items with maxCount 100 leaves
     * items 0 to 99. A list at or below the limit is unchanged.
     */
    private fun trimConversations() {
        val maxCount = ConversationConfig.getMaxConversationCount()
        // subList is a view over conversations, so the items are copied into visibleConversations
        // before conversations is cleared. Clearing first would lose them.
        visibleConversations.clear()
        if (conversations.size > maxCount) {
            visibleConversations.addAll(conversations.subList(0, maxCount))
        } else {
            visibleConversations.addAll(conversations)
        }
        conversations.clear()
        conversations.addAll(visibleConversations)
    }

    /**
     * 获取会话对象
     */
    fun getConversation(position: Int): ConversationBean? {
        // Returns null for the header row and for any position outside the data.
        val dataPosition = getDataPosition(position)
        if (dataPosition < 0 || dataPosition >= conversations.size) return null
        return conversations[dataPosition]
    }

    /**
     * 会话 id 与位置的映射
     */
    fun getConversationPositions(): HashMap<String, Int> {
        return conversationPositions
    }

    /**
     * 获取用于查询数据的 position
     */
    private fun getDataPosition(position: Int): Int {
        // With a header, adapter position 3 maps to data index 2, and the header position 0 maps
        // to -1.
        return if (hasHeader()) position - 1 else position
    }

    /**
     * 初始化会话列表项
     */
    private fun bindConversationItem(
        holder: ConversationListViewHolder,
        position: Int
    ) {
        val dataPosition = getDataPosition(position)
        // There is no bounds check here. Callers must pass a conversation row, never the header.
        val conversation: ConversationBean = conversations[dataPosition]
        CpSpaceModule.logger.i(tag, "initItem :: position = $dataPosition")

        // User-dependent views are updated only when the conversation has a user.
        conversation.user?.let {
            val binding = holder.binding

            val avatar = binding.avatar
            avatar?.showOnline(it.stateInfo?.online == true)

            val unreadIcon = binding.unreadIcon
            unreadIcon?.visibility =
                if (it.stateInfo?.is_meng_new_b == true) View.VISIBLE else View.GONE

            // 副标题
            val subSubTitle = binding.subtitleText
            // The remark name wins. A null or empty remark falls back to the nickname.
            var userName: String? = it.stateInfo?.chat_remark_name
            if (userName.isNullOrEmpty()) {
                userName = it.nick_name
            }
            subSubTitle.text = userName

            // 摘要
            val summary = binding.contentEmojiText
            summary.text = conversation.msg_preview
            summary.visibility = View.VISIBLE
            val showHidden: Boolean = isConversationHidden(conversation)

            val titleText = binding.titleText
            titleText.visibility = if (showHidden) View.GONE else View.VISIBLE
            titleText.text = conversation.getLastTime()

            val noDisturb: Boolean = it.stateInfo?.is_no_disturb ?: false
            val unreadCount: Int = conversation.unreadCount

            val hintText = binding.hintText
            // hintText and tagText are mutually exclusive, chosen by the hidden state. Both stay
            // hidden when there is nothing unread or do-not-disturb is on.
            hintText.visibility =
                if (unreadCount > 0 && !showHidden && !noDisturb) View.VISIBLE else View.GONE

            val tagText = binding.tagText
            tagText.visibility =
                if (unreadCount > 0 && showHidden && !noDisturb) View.VISIBLE else View.GONE

            val isEnabled = ConversationConfig.isEnabled()
            // When ConversationConfig is enabled, the badge always reads "1". Otherwise 150 shows
            // "99+" and 99 shows "99".
            hintText.text = when {
                isEnabled -> "1"
                unreadCount > 99 -> "99+"
                else -> unreadCount.toString()
            }
            tagText.text = when {
                ConversationConfig.isEnabled() -> "1"
                unreadCount > 99 -> "99+"
                else -> unreadCount.toString()
            }

            val frameIcon = binding.frameIcon
            frameIcon.visibility = if (noDisturb) View.VISIBLE else View.GONE

            val actionLayout = binding.swipeActionLayout
            if (showHidden) {
                val roomInfo = it.stateInfo?.room
                val lockState: Boolean = roomInfo?.lock_state ?: false
                // The room's lock state picks between the knock label and the play-together label.
                if (lockState) {
                    binding.countText?.text = "敲敲门\uD83C\uDF6D"
                } else {
                    binding.countText?.text = "一起玩\uD83E\uDD73"
                }

                val tagTypeName: String? = roomInfo?.tag_type_name
                // When a room tag is shown, the online indicator is switched off so the two do not
                // overlap.
                if (tagTypeName != null && !tagTypeName.isNullish()) {
                    binding.avatar?.showTag(conversation.user?.stateInfo?.room?.tag_type_name)
                    binding.avatar?.showOnline(false)
                } else {
                    binding.avatar?.showTag(null)
                }

                binding.svgaIcon?.setmLoops(-1)
                binding.svgaIcon?.showEffect("live_status_white.svga", null)
                actionLayout.visibility = View.VISIBLE
            } else {
                // This stops the effect and clears the tag, so a recycled row that showed a hidden
                // conversation does not keep them.
                binding.svgaIcon?.stopEffect()
                binding.avatar?.showTag(null)
                actionLayout.visibility = View.GONE
            }

            val avatarImgView = binding.avatar
            // Padding is reset to zero on every bind.
            avatarImgView?.setPadding(dp2px(0), dp2px(0))
            avatarImgView?.showAvatarWithPath(it.avatar_url ?: "", null)

            val moreState = it.stateInfo?.current_state?.name
            if (!moreState.isNullish()) {
                binding.actionLayout?.visibility = View.VISIBLE
                ImageLoader.loadUrl(binding.moreIcon, it.stateInfo?.current_state?.icon)
                binding.stateText?.text = it.stateInfo?.current_state?.name

                val colorStr = it.stateInfo?.current_state?.color
                // Falls back to white when ColorUtils.isValidColor rejects the configured colour.
                val isValid = ColorUtils.isValidColor(colorStr)
                val color =  if(isValid) it.stateInfo?.current_state?.color else "#FFFFFF"
                binding.actionLayout?.setNormalBackgroundColor(Color.parseColor(color!!))
                binding.stateText?.setTextColor(Color.WHITE)
            } else {
                binding.actionLayout?.visibility = View.GONE
            }

            binding.levelIcon.visibility =
                if (it.icon_status?.small_team_rounds == 1) View.VISIBLE else View.GONE

            if (!it.stateInfo?.carry_award_scenes.isNullOrEmpty()) {
                binding.pinIcon.visibility = View.VISIBLE
                // Exactly two award scenes use the double icon. Any other non-empty count uses the
                // single icon.
                val team3 = it.stateInfo?.carry_award_scenes?.size == 2
                binding.pinIcon.setImageResource(
                    if (team3) R.drawable.ic_carry_award_double else R.drawable.ic_carry_award_single
                )
            } else {
                binding.pinIcon.visibility = View.GONE
            }
            // This listener is set on every bind, whether or not the icon is visible, and opens
            // the red packet dialog for this row's user.
            binding.pinIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.buildRoute("/friend_live/show_red_packet_dialog")
                        .addParameter("id", conversation.user?.id)
                        .addParameter("avatar", conversation.user?.avatar_url)
                        .build()
                }
            })
            val depth = it.icon_status?.small_team_depth
            // The name colour depends on small_team_depth being exactly 1. Any other value,
            // including null, gets the default colour.
            if (depth == 1) {
                binding.subtitleText.setTextColor(Color.parseColor("#FF14C7AE"))
            } else {
                binding.subtitleText.setTextColor(Color.parseColor("#FF333333"))
            }

            val distance = it.stateInfo?.distance_content
            // The distance text and its icon are shown or hidden together.
            if (distance?.isNotEmpty() == true) {
                binding.messageText.visibility = View.VISIBLE
                binding.vipIcon.visibility = View.VISIBLE
                binding.messageText.text = distance
            } else {
                binding.messageText.visibility = View.GONE
                binding.vipIcon.visibility = View.GONE
            }
        }

        // Records the data index used by removeConversationById.
        conversationPositions[conversation.id] = dataPosition

        when (conversation.conversation_type) {
            "Normal", "SystemNotify" -> {
            }
        }
        val binding = holder.binding
        binding.contentLayout.setOnClickListener { view ->
            onConversationClick(conversation, view)
        }
        // Passes the adapter position, not the data index, to the long-click listener.
        binding.contentLayout.setOnLongClickListener { view ->
            onConversationLongClick(position, view)
        }
    }

    /**
     * 初始化 Notify Item
     */
    private fun bindNotifyItem(holder: NotifyViewHolder, position: Int) {
        holder.binding.label.setOnClickListener { view ->
            onNotifySettingsClick(view)
        }
        holder.binding.leftIcon.setOnClickListener { view ->
            onOpenNotifyGuideClick(view)
        }
    }

    fun hasHeader(): Boolean {
        return hasHeader
    }

    override fun getItemCount(): Int {
        // Item count includes the header row when present.
        return if (!hasHeader()) conversations.size else conversations.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The header can only occupy position 0.
        return if (hasHeader() && position == 0) notifyViewType else conversationViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConversationListViewHolder -> bindConversationItem(holder, position)
            is NotifyViewHolder -> bindNotifyItem(holder, position)
        }
    }

    /**
     * Any view type other than conversationViewType creates the notify-switch holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == conversationViewType) {
            val itemBinding = MsgViewItemConversationListBinding.inflate(
                LayoutInflater.from(activity), parent, false
            )
            ConversationListViewHolder(itemBinding.root)
        } else {
            val itemBinding = MsgViewItemNotifySwitchBinding.inflate(
                LayoutInflater.from(activity), parent, false
            )
            NotifyViewHolder(itemBinding)
        }
    }

    /**
     * Replaces the whole list. It filters types, drops the first RecentVisitor entry for young
     * members, decrypts each item in place, optionally trims, then redraws everything.
     */
    fun setConversations(oldList: List<ConversationBean>) {
        conversations.clear()
        val filterConversations = filterConversations(oldList)
        val show = AppSession.instance.currentMember.is_young == true
        if (show) {
            val filteredItems = filterConversations.toMutableList()
            val index: Int =
                filteredItems.indexOfFirst { it.conversation_type == "RecentVisitor" }
            // indexOfFirst returns -1 when no RecentVisitor exists, and -1 fails this range check,
            // so nothing is removed. Only the first match is dropped.
            if (index in 0..filteredItems.size) {
                filteredItems.removeAt(index)
            }
            conversations.addAll(filteredItems)
        } else {
            conversations.addAll(filterConversations)
        }
        // Decryption runs before trimming, so items later cut by trimConversations are decrypted
        // too.
        conversations.forEach {
            MsgCrypto.decryptConversation(it)
        }
        if (ConversationConfig.isEnabled()) {
            trimConversations()
        }
        notifyDataSetChanged()
    }

    /**
     * 根据会话 id 移除会话
     */
    fun removeConversationById(conversationId: String) {
        // Unknown ids are ignored.
        val index = conversationPositions[conversationId] ?: return
        removeConversationAt(index)
    }

    fun removeConversationAt(index: Int) {
        val dataPosition = getDataPosition(index)
        // Out-of-range positions, including the header, are ignored.
        if (dataPosition < 0 || dataPosition >= conversations.size) return
        val conversation = conversations[dataPosition]
        if (conversationPositions.containsKey(conversation.id)) {
            conversationPositions.remove(conversation.id)
        }
        // Removes by object, so the first element equal to this conversation is dropped.
        conversations.remove(conversation)
        notifyDataSetChanged()
    }

    fun setLongClickListener(listener: ConversationLongClickListener) {
        longClickListener = listener
    }

    fun setItemActionListener(listener: ConversationActionListener) {
        itemActionListener = listener
    }

    /**
     * 获取会话隐藏的状态
     */
    fun isConversationHidden(conversation: ConversationBean): Boolean {
        return false
    }

    /**
     * 隐藏滑动菜单按钮，并显示传入的 view
     */
    internal fun hideSwipeButtons(holder: ConversationListViewHolder, view: View?) {
        // Hides all three swipe buttons, then shows only the given view. Passing null just hides
        // them.
        val binding = holder.binding
        binding.markText.visibility = View.GONE
        binding.topText.visibility = View.GONE
        binding.readText.visibility = View.GONE
        view?.visibility = View.VISIBLE
    }

    /**
     * 打开通知权限设置
     */
    private fun onNotifySettingsClick(v: View) {
        NotificationHelper.requestPermissionOrOpenSettings(activity)

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 打开设置引导关闭
     */
    private fun onOpenNotifyGuideClick(v: View) {
        // Stores the current time under this key, then rebinds all rows.
        StorageManager.notClearStorage.putLong(
            "show_open_notify_guide",
            System.currentTimeMillis()
        )
        notifyDataSetChanged()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 聊天的点击事件
     */
    private fun onConversationClick(bean: ConversationBean, v: View) {
        // Dispatches by conversation type. Several types also hide the conversation through
        // LiveRoomView after posting their sync event.
        when (bean.conversation_type) {
            "Normal", "SystemNotify", "RecommendMatch" -> {
                EventBusProxy.post(
                    event = ConversationSyncEvent(action = 0, bean.id)
                )
            }
            "RecentVisitor" -> {
                EventBusProxy.post(event = ConversationSyncEvent(action = 2, bean.id))

                val event = AnalyticsEvent("cydanix_click")
                    .put("\$title", "message_page")
                    .put("\$element_content", "visitors")
                ServiceLocator.getService(AnalyticsTracker::class.java)?.track(event)
                LiveRoomView.hideConversation(bean.id, 0)
            }
            "ReceiveRecom" -> {
                EventBusProxy.post(event = ConversationSyncEvent(action = 4))
                LiveRoomView.hideConversation(bean.id, 0)
            }
            "Notification" -> {
                EventBusProxy.post(
                    event = ConversationSyncEvent(
                        action = 3,
                        conversationTitle = "互动通知"
                    )
                )
                LiveRoomView.hideConversation(bean.id, 0)
            }
            "LeaguePushNotify" -> {
                Router.buildRoute("/friend/live/league_assistant_message_list").build()
            }
            "FriendNotification" -> {
                EventBusProxy.post(event = ConversationSyncEvent(action = 4))
                LiveRoomView.hideConversation(bean.id, 0)
            }
            else -> {
                // 当前版本暂不支持该类型的消息，请联系客服下载最新版本
                ToastUtils.showMessage("当前版本暂不支持该类型的消息，请联系客服下载最新版本")
            }
        }

        // The unread count is cleared and broadcast for every type, including the unsupported-type
        // fallback after the toast.
        bean.unreadCount = 0
        EventBusProxy.post(UnreadEvent(bean.id, 0))

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onConversationLongClick(position: Int, view: View): Boolean {
        longClickListener?.onConversationListLongClick(position, view)
        // Always returns true so the long press is consumed, even with no listener set.
        return true
    }
}

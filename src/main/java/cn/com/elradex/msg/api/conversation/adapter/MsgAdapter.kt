/*
 * Drives the chat message list: messages come in through setMsgs, setConversation and
 * setCurrentUser, and each row becomes a sent bubble, a received bubble or a blurred cover, with
 * up to two extra cards after the last message index. getItemCount and getItemViewType agree on
 * the layout: message rows take positions 0 until the message count, then the first chat card,
 * then the member card. Each message row is cleared with hideAllContent and then drawn by a
 * per-type bind call on MsgItemViewHolder. Its id is recorded in msgIdToPosition, and a time label
 * and long-press menu are added where the type calls for them. Only setDisplayMode refreshes the
 * list itself; the other setters just store state, so callers must notify after them.
 */
package cn.com.elradex.msg.api.conversation.adapter

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.session.AuthSession as AppSession
import app.modules.feature.msg.common.convert.MemberConverter
import app.main.modules.msg.api.MsgModule
import app.image2.ImageLoader
import app.util.StringUtils
import app.router.config.Router
import app.view.click.DebouncedClickListener
import app.util.DateUtils
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.conversation.viewholder.FirstChatCardHolder
import cn.com.elradex.msg.api.conversation.viewholder.MemberCardHolder
import cn.com.elradex.msg.api.conversation.viewholder.MsgCoverViewHolder
import cn.com.elradex.msg.api.conversation.viewholder.MsgItemViewHolder
import cn.com.elradex.msg.api.databinding.MsgViewFirstChatCardBinding
import cn.com.elradex.msg.api.databinding.MsgViewItemMsgCoverViewBinding
import cn.com.elradex.msg.api.databinding.MsgViewItemMsgLeftBinding
import cn.com.elradex.msg.api.databinding.MsgViewMemberInfoBinding
import cn.com.elradex.msg.api.manager.MsgPopupMenuManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import java.util.Date

/**
 * msg list adapter
 *
 */
class MsgAdapter(private val appContext: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logTag: String = MsgAdapter::class.java.simpleName
    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder; left and right
     * share one layout and differ only in the MessageSide passed to the holder.
     */
    private val viewTypeLeft: Int = 0
    private val viewTypeRight: Int = 1
    private val viewTypeMemberCard: Int = 2
    private val viewTypeFirstChatCard: Int = 3
    private val viewTypeCover: Int = 4

    /**
     * Last message holder that was bound; releaseCurrentHolder frees only this holder's media
     * player, not that of every visible row.
     */
    private var currentHolder: MsgItemViewHolder? = null

    /**
     * Messages in adapter order, so index i is row i; null means zero message rows.
     */
    private var msgs: List<MsgBeanImpl?>? = null
    private var memberProfile: Member? = null
    private var displayMode: Int = 0    // 0 = no first chat card; 1 or 3 = first chat card shown
    private var cardTitle: String? = null
    private var cardSubtitle: String? = null

    private var popupMenuManager: MsgPopupMenuManager? = null

    // store map of messageId and position
    private var msgIdToPosition = HashMap<String?, Int>()

    private var conversation: ConversationBean? = null
    private var currentUser: BaseMemberBean? = null
    /**
     * Set through setReachedTop; when true, one member card row is added after the messages, and
     * after the first chat card if that is shown.
     */
    var showMemberCard = false

    init {
        // Starts from the session's member; setCurrentUser can replace it later but never with
        // null.
        currentUser = AppSession.getInstance().getCurrentMember()
    }

    companion object {
        val MODE_NONE: Int = 0
        val MODE_ONE: Int = 1
        /**
         * MODE_TWO is 3, so the MODE_ONE..MODE_TWO range checks elsewhere cover 1, 2 and 3.
         */
        val MODE_TWO: Int = 3
    }

    val context: Context?
        get() = appContext

    override fun getItemCount(): Int {
        // Example: 10 messages with both cards on gives 12 rows; with neither card, 10.
        var count = msgs?.size ?: 0
        if (showMemberCard) {
            count++
        }
        // Any mode from MODE_ONE to MODE_TWO adds the first chat card row.
        if (MODE_ONE <= displayMode && MODE_TWO >= displayMode) {
            count++
        }

        return count
    }

    override fun getItemViewType(position: Int): Int { // member card after the first chat card
        // Extra cards are matched before any message lookup. With 10 messages and both cards on,
        // position 10 is the first chat card and 11 is the member card; with only one card on,
        // that card sits at position 10.
        if (showMemberCard && (MODE_ONE <= displayMode && MODE_TWO >= displayMode) && position == (msgs?.size
                ?: 0) + 1
        ) return viewTypeMemberCard
        // first chat card before the member card
        else if (showMemberCard && (MODE_ONE <= displayMode && MODE_TWO >= displayMode) && position == msgs?.size ?: 0
        ) return viewTypeFirstChatCard
        // MemberCard
        else if (showMemberCard && position == msgs?.size) return viewTypeMemberCard
        // firstCard
        else if ((MODE_ONE <= displayMode && MODE_TWO >= displayMode) && position == (msgs?.size ?: 0)) return viewTypeFirstChatCard

        // A message row is a cover when the viewer is not real-name verified, the sender is
        // someone else and the conversation is not the assistant; otherwise the sender id alone
        // picks right (own message) or left.
        val msgBean = msgs?.get(position)

        // cover: current user not real-name verified, message from the other side, not the assistant
        if (currentUser?.isRealName() != true && msgBean?.selfMemberId != currentUser?.id && conversation?.isAssistant() != true
        ) return viewTypeCover
        // right
        else if (msgBean?.selfMemberId == currentUser?.id) return viewTypeRight
        // left
        return viewTypeLeft
    }

    fun getMsgIdToPosition(): HashMap<String?, Int> {
        // Returns the live map, so later binds keep changing what the caller holds.
        return msgIdToPosition
    }

    /**
     * The oldest message is loaded: the member card is shown after it.
     */
    fun setReachedTop(reached: Boolean) {
        // Only stores the flag; the list must be notified for the extra row to appear or
        // disappear.
        showMemberCard = reached
    }

    /**
     * The list scrolled: the long-press menu closes.
     */
    fun onListScrolled() {
        dismissPopupMenu()
    }

    /**
     * dismiss popup menu
     */
    fun dismissPopupMenu() {
        // Does nothing before the first long-press binding, because the manager is created lazily
        // there.
        popupMenuManager?.let {
            if (it != null) {
                it.dismissPopup()
            }
        }
    }

    /**
     * bind message item
     */
    private fun bindMessageItem(holder: MsgItemViewHolder, msgBean: MsgBeanImpl?, position: Int) {
        // Recorded for releaseCurrentHolder; binding any other message row replaces it.
        currentHolder = holder
        // Recycled holders keep views from their previous message, so everything is hidden first
        // and each branch below makes visible only what it needs. This also leaves the row blank
        // when the conversation has no user.
        holder.hideAllContent()
        // handle null conversation member for safe
        if (conversation?.user == null) return
        val binding = holder.binding

        // Row 0 gets the extra bottom spacer.
        if (position == 0) binding?.tvMsgItemBottomBlank?.visibility = View.VISIBLE

        // Hint, Question and EssayQuestion rows are drawn by the holder without the avatar or the
        // time rule below; only Hint also gets bindTime.
        if ("Hint" == msgBean?.msgType) {
            // 消息Hint
            holder.bindHint(msgBean)
            holder.bindTime(msgs, msgBean, position)
        } else if ("Question" == msgBean?.msgType) {
            // 问题
            holder.bindQuestion(msgBean)
        } else if ("EssayQuestion" == msgBean?.msgType) {
            // 征友宣言
            holder.bindEssayQuestion(msgBean)
        } else {
            // 默认消息展示
            // 头像
            binding?.customAvatarWithRole?.visibility = View.VISIBLE

            // The timestamp shows only when the next message in the list is more than five minutes
            // away; see shouldShowTime.
            val showTime = shouldShowTime(msgBean, position)
            MsgModule.getLogger().i(logTag, "showTime = $showTime")
            binding?.msgItemTime?.visibility = if (showTime) View.VISIBLE else View.GONE
            val time = msgBean?.createdAt?.time ?: 0L
            binding?.msgItemTime?.text = DateUtils.formatTime(time, 5, 1)

            // 头像点击
            val otherMember = if (msgBean?.selfMemberId == currentUser?.id) currentUser else MemberConverter.toMemberBean(conversation?.user)
            // Own messages show the current user's avatar; other messages show the conversation
            // user, converted to a member bean.
            ImageLoader.load(binding?.customAvatarWithRole, otherMember?.avatar, R.drawable.msg_icon_avatar_default, true)
            binding?.customAvatarWithRole?.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    // Assistant avatars only record the click. The own avatar opens profile
                    // editing, and the other side's avatar opens their detail page flagged as
                    // coming from a conversation. Every path ends with trackViewOnClick.
                    if (conversation?.isAssistant() == true) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    if (msgBean?.selfMemberId == currentUser?.id) {
                        Router.build("/mine/mine_edit_info").navigate()
                    } else {
                        val postcard = Router.build("/detail/member_detail")
                        postcard.withParam("id", otherMember?.id)
                        postcard.withParam("conversation", true)
                        postcard.navigate()
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            // Only Text, Image and unrecognised types get the long-press menu; flower, audio and
            // real-name status rows do not.
            when (msgBean?.msgType) {
                "SmallSafflower" -> { // 小红花
                    holder.bindRedFlower(msgBean, conversation?.id)
                }
                "Text" -> { // 文本消息
                    holder.bindText(msgBean)
                    bindLongClickMenu(binding?.msgItemText, msgBean, position)
                }
                "Audio" -> { // 语音消息
                    holder.bindAudio(msgBean)
                }
                "Image" -> { // 图片消息
                    holder.bindImage(msgBean)
                    bindLongClickMenu(binding?.msgItemImage, msgBean, position)
                }
                "RealMsgStatus" -> { // 实人认证状态
                    holder.bindRealMsg(msgBean)
                }
                else -> {
                    // Unrecognised types fall back to showing their text content, or a fixed
                    // placeholder when that content is empty.
                    binding?.msgItemText?.visibility = View.VISIBLE
                    binding?.msgItemText?.text = when (StringUtils.isEmpty(msgBean?.text?.content)) {
                        true -> "[此消息类型暂不支持]"
                        else -> msgBean?.text?.content
                    }
                    bindLongClickMenu(binding?.msgItemText, msgBean, position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MsgItemViewHolder) {
            // The range check keeps card positions (index equal to the message count or higher)
            // from reaching msgs.get.
            if (position < 0 || position >= (msgs?.size ?: 0)) return
            msgs?.get(position).also {
                // The map fills only as rows bind; entries are overwritten on rebind but never
                // removed, even after setMsgs.
                msgIdToPosition[it?.msgId] = position
                bindMessageItem(holder, it, position)
            }
        } else if (holder is MemberCardHolder) {
            bindMemberCard(holder)
        } else if (holder is FirstChatCardHolder) {
            // MODE_ONE uses the holder's default binding and MODE_TWO passes false; any other mode
            // leaves the card unbound.
            if (displayMode == MODE_ONE) {
                holder.bindCard(cardTitle, cardSubtitle)
            } else if (displayMode == MODE_TWO) {
                holder.bindCard(cardTitle, cardSubtitle, false)
            }
        } else if (holder is MsgCoverViewHolder) {
            if (position < 0 || position >= (msgs?.size ?: 0)) return
            msgs?.get(position).also {
                msgIdToPosition[it?.msgId] = position
                bindCoverHolder(holder, it, position)
            }
        }
    }

    /**
     * bind cover holder
     */
    private fun bindCoverHolder(holder: MsgCoverViewHolder, msgBean: MsgBeanImpl?, position: Int) {
        val binding = holder.binding

        // Cover rows show only the other side's avatar and the time; the message content itself is
        // never bound here.
        ImageLoader.load(
            binding.customAvatarWithRole, conversation?.user?.avatar_url, R.drawable.msg_icon_avatar_default, true
        )

        // Tapping the cover opens real-name verification with the other side's avatar; debouncing
        // keeps rapid taps from routing twice.
        binding.ivCover.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                val postcard = Router.build("/chat/auth/real_name")
                postcard.withParam("targetAvatar", conversation?.user?.avatar_url)
                postcard.navigate()
            }
        })

        // Same time rule as normal message rows, so covered and uncovered rows space their
        // timestamps alike.
        val showTime = shouldShowTime(msgBean, position)
        MsgModule.getLogger().i(logTag, "showTime = $showTime")
        binding.msgItemTime?.visibility = if (showTime) View.VISIBLE else View.GONE
        val time = msgBean?.createdAt?.time ?: 0L
        binding.msgItemTime?.text = DateUtils.formatTime(time, 5, 1)
    }

    private fun bindMemberCard(holder: MemberCardHolder) {
        holder.bindData(memberProfile)
    }

    private fun shouldShowTime(msgBean: MsgBeanImpl?, position: Int): Boolean {
        // Compares with the message at position + 1; the last message has no neighbour and always
        // shows its time.
        val nextPosition = position + 1
        return when (nextPosition < (msgs?.size ?: 0)) {
            true -> {
                val nextMsg = msgs?.get(nextPosition)
                // next msg create time
                val nextCreatedAt: String? = nextMsg?.createdAt.toString()
                // next message create date if present, else current msg create date
                var msgCreatedDate: Date?
                msgCreatedDate = when (TextUtils.isEmpty(nextCreatedAt)) {
                    true -> msgBean?.createdAt
                    else -> nextMsg?.createdAt
                }

                // A missing next date becomes 0, which makes the gap huge, so the time is shown.
                val nextTime = msgCreatedDate?.time ?: 0L
                // current message create time
                val currentMsgCreatedAt = msgBean?.createdAt?.time ?: 0L
                // The threshold is 300000 ms. Example: 10:00:00 against 10:04:00 is 240000 ms, so
                // the time is hidden; against 10:06:00 it is 360000 ms, so it is shown. abs makes
                // the order of the two irrelevant.
                Math.abs(nextTime - currentMsgCreatedAt) > 5 * 60 * 1000
            }
            else -> true
        }
    }

    /**
     * create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Cards and covers get their own layouts. Every other view type, including unknown ones,
        // uses the message layout, and only viewTypeLeft itself gets the left side.
        if (viewType == viewTypeFirstChatCard) {
            val binding = MsgViewFirstChatCardBinding.inflate(
                inflater.inflate(
                    R.layout.msg_view_first_chat_card, parent, false
                )
            )
            // The card holder receives this adapter as well as its binding.
            return FirstChatCardHolder(binding, this)
        }
        if (viewType == viewTypeMemberCard) {
            val binding = MsgViewMemberInfoBinding.bind(
                inflater.inflate(
                    R.layout.msg_view_member_info, parent, false
                )
            )
            return MemberCardHolder(binding)
        }
        if (viewType == viewTypeCover) {
            val binding = MsgViewItemMsgCoverViewBinding.bind(
                inflater.inflate(
                    R.layout.msg_view_item_msg_cover_view, parent, false
                )
            )
            return MsgCoverViewHolder(binding)
        }
        val binding = MsgViewItemMsgLeftBinding.bind(
            inflater.inflate(
                R.layout.msg_view_item_msg_left, parent, false
            )
        )
        return if (viewType == viewTypeLeft) {
            MsgItemViewHolder(
                binding, MsgItemViewHolder.MessageSide.Left
            )
        } else {
            MsgItemViewHolder(
                binding, MsgItemViewHolder.MessageSide.Right
            )
        }
    }

    /**
     * release current item view holder
     */
    fun releaseCurrentHolder() {
        // No-op when no message row has been bound yet.
        currentHolder?.run {
            releaseMediaPlayer()
        }
    }

    /**
     * set conversation data
     *
     * @param conversation ConversationBean
     */
    fun setConversation(conversation: ConversationBean?) {
        // Stored only; message rows return early and stay blank until the conversation has a user.
        this.conversation = conversation
    }

    /**
     * set current user data
     */
    fun setCurrentUser(user: BaseMemberBean?) {
        // Null is ignored, keeping the previous user.
        user?.let {
            currentUser = null
            currentUser = user
        }
    }

    /**
     * set msg data set
     * @param msgs List<MsgBeanImpl?>
     */
    fun setMsgs(msgs: List<MsgBeanImpl?>?) {
        // The reference is kept as given; onBindViewHolder and shouldShowTime read it at bind
        // time, so the list should be notified after each change.
        this.msgs = msgs
        if (msgs != null) {
            MsgModule.getLogger().i(logTag, "setMsgs :: size = ${msgs.size}")
        }
    }

    /**
     * set member profile for member detail card
     *
     * @param memberProfile cn.com.elradex.member.bean.Member
     */
    fun setMemberProfile(memberProfile: Member) {
        // Read by the member card row when it binds; storing it does not refresh the list.
        this.memberProfile = memberProfile
    }

    /**
     * set display mode with desc. texts
     */
    fun setDisplayMode(mode: Int, title: String? = null, subtitle: String? = null) {
        // Out-of-range modes fall back to MODE_NONE; for example, 5 becomes 0 and removes the card
        // row.
        displayMode = if (mode in MODE_NONE..MODE_TWO) mode else MODE_NONE
        // The texts are replaced only for MODE_ONE and MODE_TWO; other modes keep the previous
        // ones.
        if (displayMode == MODE_ONE || displayMode == MODE_TWO) {
            cardTitle = title
            cardSubtitle = subtitle
        }
        notifyDataSetChanged()
    }

    /**
     * bind handler
     */
    fun bindHandler(handler: Handler?) {
    }

    /**
     * 设置点击长按效果
     */
    private fun bindLongClickMenu(view: View?, entity: MsgBeanImpl?, position: Int) {
        // init pop menu
        if (popupMenuManager == null) {
            // One menu manager is shared by all rows and created on the first long-press binding.
            popupMenuManager = MsgPopupMenuManager()
        }
        // The position captured at bind time decides whether the menu treats the message as an own
        // (right) message.
        view?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // show pop menu
                popupMenuManager?.showPopupMenu(
                    context, view, entity, conversation, getItemViewType(position) == viewTypeRight
                )
                // Returning true consumes the long press, so no click follows once the menu opens.
                return true
            }
        })
    }
}

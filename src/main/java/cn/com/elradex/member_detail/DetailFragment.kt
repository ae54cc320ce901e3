/*
 * Shows one member's detail page. On the first view creation it inflates the layout, wires the
 * buttons and asks the presenter for the member. When the member is not the signed-in one, it also
 * asks for the relation and queries the chat conversation. Relation and chat results arrive
 * separately, and each ends in updateRelationButtons, which uses the relation type, chatId and
 * hasChat to choose whether the bottom bar offers chat, a like or a red flower. EventBus events,
 * registered in onCreate and dropped in onDestroy, trigger reloads or navigation. When source
 * names a pair-meet list, the relation buttons give way to a one-to-one video or audio date
 * button.
 */
package cn.com.elradex.member_detail

import android.Manifest.permission
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.elradex.member.bean.LikeOrNotRequestBody
import cn.com.elradex.member.bean.LikeOrNotResponseBody
import cn.com.elradex.member.bean.MatchedDataBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member_detail.bean.QueryConversationBean
import cn.com.elradex.member_detail.databinding.DetailFragmentBinding
import com.elradex.live.pub.bean.RequestPairMeetBean
import com.daltavia.core.common.bean.RelationBean
import com.daltavia.core.common.event.UnLockEven
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.CustomTextHintDialog
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import feature.member.detail.DetailPresenter
import feature.member.detail.DetailPresenterImpl
import feature.member.detail.MemberDetailView
import feature.member.detail.data.ConversationRepository
import feature.member.detail.data.DetailModel
import app.session.AuthSession as AppSession
import feature.main.module.member.utils.SameTagUtils
import org.greenrobot.eventbus.Subscribe
import app.log6.LogUtil
import app.common2.NetworkUtils as NetworkUtil
import app.util.StringUtils
import core.app.common.base.navigation.AnalyticsUtil
import platform.core.common.event.CharacterTestJumpEvent
import app.event.bus.EventBusProxy as EventBusHelper
import platform.core.common.event.LoveDeclarationEditedEvent
import platform.core.common.event.MemberStateEvent
import platform.core.common.event.UploadCharacterTestEvent
import app.common3.ToastUtils
import app.router.config.Router
import app.view.click.DebouncedClickListener
import lib.live.pub.pair.request.PairMeetRequester

/**
 * 用户详情页
 */
class DetailFragment : BaseFragment(), MemberDetailView {

    /**
     * Log tag shared by every LogUtil call in this fragment.
     */
    private val logTag: String = DetailFragment::class.java.simpleName

    // View
    private var binding: DetailFragmentBinding? = null

    // Model
    var memberId: String? = null
    /**
     * Signed-in member, read from AppSession in onCreate. Its id is compared with memberId
     * everywhere to skip relation and chat lookups on one's own page. If both ids are null, the
     * page counts as one's own.
     */
    private var selfMember: Member? = null
    /**
     * Filled only by onMemberLoaded with a non-null member. Until then, like, flower and pair-meet
     * actions pass null or a null id.
     */
    private var member: Member? = null
    /**
     * Set only by a successful conversation query with a non-empty chat_id. A later failed query
     * keeps the previous value rather than clearing it.
     */
    private var chatId: String? = null
    /**
     * Only true shows the chat button; null and false both hide it.
     */
    private var hasChat: Boolean? = null
    /**
     * Compared with "pairMeetVideoList" and "pairMeetAudioList" to pick the bottom button and the
     * one-to-one mode. Any other value, including null, keeps the relation buttons.
     */
    var source: String? = null
    /**
     * When true, MemberStateEvent is posted: "11" after the member loads and "10" on destroy. Both
     * are skipped on one's own page.
     */
    var needSendEvent: Boolean = false
    /**
     * Latest relation from onRelationUpdated. While it is null, updateRelationButtons does
     * nothing, and like or flower clicks fall back to type 0.
     */
    private var relation: RelationBean? = null

    // Presenter
    private var presenter: DetailPresenter = DetailPresenterImpl(this, DetailModel())

    /**
     * Stateless singleton shared by every instance; the back icon just calls
     * AnalyticsUtil.navigateBack.
     */
    private object AnalyticsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AnalyticsUtil.navigateBack()
        }
    }

    /**
     * Router.inject runs here, before onCreateView starts any load. EventBus registration here is
     * paired with unregister in onDestroy, so events reach the fragment even while its view is
     * gone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfMember = AppSession.getInstance().get(Member::class.java)
        Router.inject(this)
        EventBusHelper.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so initView, and with it the listeners and
        // the first load, runs only once per fragment instance.
        if (binding == null) {
            binding = DetailFragmentBinding.inflate(inflater, container, false)
            // 初始化
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)

        // Posted after unregister, so this fragment never receives its own event.
        if (needSendEvent) {
            if (memberId != selfMember?.id) {
                EventBusHelper.post(MemberStateEvent("10"))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume, so returning from another screen restores this page's status
        // bar colour.
        setStatusColor(Color.parseColor("#EFEFEF"))
    }

    // 更新恋爱宣言
    @Subscribe
    fun receiveLoveDeclarationEditedEvent(event: LoveDeclarationEditedEvent?) {
        LogUtil.d(logTag, "receiveLoveDeclarationEditedEvent :: event = $event")
        // Does nothing if the event is null or there is no binding. Otherwise it hands selfMember
        // to the detail view again rather than refetching.
        event?.let { binding?.detailInfoViewSv?.setOtherMember(selfMember) }
    }

    // 更新性格测试
    @Subscribe
    fun receiveUploadCharacterTestEvent(event: UploadCharacterTestEvent?) {
        LogUtil.d(logTag, "receiveUploadCharacterTestEvent :: event = $event")
        // Reloads the full member info, not just the character test section.
        if (event != null && binding != null) {
            presenter.getMemberInfo(this.memberId)
        }
    }

    @Subscribe
    fun characterTestJumpEvent(event: CharacterTestJumpEvent) {
        // The event contents are ignored; any such event just leaves this page.
        AnalyticsUtil.navigateBack()
    }

    @Subscribe
    fun unLock(event: UnLockEven) {
        // Refreshes both relation and chat, the same work as refreshRelationAndChat, but only for
        // another member's page.
        if (memberId != selfMember?.id) {
            presenter.getRelation(this.memberId)
            loadChatInfo()
        }
    }

    /**
     * 页面初始化
     */
    private fun initView() {
        // View 初始化
        // 背景图
        setEmptyBackground()
        // 事件绑定
        initListener()
        // 加载信息
        loadMemberInfo()
        // 更新按钮
        updatePairMeetButton()
    }

    /**
     * 更新 一对一匹配 按钮
     */
    private fun updatePairMeetButton() {
        // The else branch shows the relation layout but leaves buttonPairMeet at whatever
        // visibility the layout gives it.
        binding?.let { binding ->
            // 从 视频匹配列表 或 语音匹配列表 进入时，隐藏关系按钮区域，显示约会按钮
            if (source == "pairMeetVideoList") {
                binding.layoutRelation.visibility = View.GONE
                binding.buttonPairMeet.visibility = View.VISIBLE
                binding.buttonPairMeet.text = "邀请视频约会"
            } else if (source == "pairMeetAudioList") {
                binding.layoutRelation.visibility = View.GONE
                binding.buttonPairMeet.visibility = View.VISIBLE
                binding.buttonPairMeet.text = "邀请语音约会"
            } else {
                binding.layoutRelation.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置空状态背景
     */
    private fun setEmptyBackground() {
        val localBinding = binding
        val context = getSafeContext()
        // getSafeContext can return null, for example before attach; then the background is left
        // at its layout value.
        if (localBinding == null || context == null) {
            return
        }
        localBinding.detailEmptyDataLl.setContentBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.detail_fragment_bg_color
            )
        )
    }

    /**
     * 设置空提示视图显示/隐藏
     *
     * @param visibility 可见性
     */
    private fun setEmptyViewVisibility(visibility: Int) {
        binding?.detailEmptyDataLl?.visibility = visibility
    }

    /**
     * 设置详情信息视图显示/隐藏
     *
     * @param visibility 可见性
     */
    private fun setDetailInfoVisibility(visibility: Int) {
        binding?.detailInfoViewSv?.visibility = visibility
    }

    private fun initListener() {
        binding?.let { binding ->
            binding.detailBarBackIv.setOnClickListener(AnalyticsClickListener)
            // Relation type 4 diverts both like and flower clicks to showBlockConfirm. A null
            // relation or type counts as 0 and goes to the presenter.
            binding.ivLike.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    if (relation?.type ?: 0 == 4) {
                        showBlockConfirm()
                    } else {
                        presenter.likeMember(member, LikeOrNotRequestBody(1, member?.id))
                    }
                }
            })
            binding.ivRedFlower.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    if (relation?.type ?: 0 == 4) {
                        showBlockConfirm()
                    } else {
                        presenter.sendRedFlower(member)
                    }
                }
            })
            // Initial handler only; updateRelationButtons later replaces this listener with a chat
            // or red-flower action.
            binding.layoutButtonSendMsg.setOnClickListener {
                if (!StringUtils.isEmpty(chatId)) {
                    val route = Router.build("/msg/conversation_detail")
                    route.withParam("conversation_id", chatId)
                    route.withParam("conversation_sync", true)
                    route.navigate()
                } else {
                    ToastUtils.showMessageRes(R.string.interest_ball_toast_no_chat_id)
                }
            }
            binding.buttonPairMeet.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // 进入1v1匹配房间
                    when (source) {
                        "pairMeetVideoList" -> {
                            val context: Context? = context
                            if (context != null) {
                                // Asks for microphone and camera. The callback gets a boolean, and
                                // only true opens the match room. The mode passed on, 6 here and 7
                                // for audio, matches the first value of the request bean.
                                PairMeetRequester("video_call", "personal_page")
                                    .request(
                                        context, arrayOf(
                                            permission.RECORD_AUDIO,
                                            permission.CAMERA
                                        ), RequestPairMeetBean(6, 0, memberId, 0, member?.avatar, 6)
                                    ) {
                                        if (it) {
                                            val route = Router.build("/live/1v1_match_room")
                                            route.withParam("mode", 6)
                                            route.withParam("target_id", member?.id)
                                            route.withParam("source", 0)
                                            route.navigate()
                                        }
                                    }
                            }
                        }
                        "pairMeetAudioList" -> {
                            // Same flow as the video case, but it asks only for the microphone. A
                            // null context skips the request silently.
                            val context: Context? = context
                            if (context != null) {
                                PairMeetRequester("audio_call", "personal_page")
                                    .request(
                                        context, arrayOf(
                                            permission.RECORD_AUDIO
                                        ), RequestPairMeetBean(7, 0, memberId, 0, member?.avatar, 6)
                                    ) {
                                        if (it) {
                                            val route = Router.build("/live/1v1_match_room")
                                            route.withParam("mode", 7)
                                            route.withParam("target_id", member?.id)
                                            route.withParam("source", 0)
                                            route.navigate()
                                        }
                                    }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 加载用户数据
     */
    private fun loadMemberInfo() {
        // Both the detail view and the empty view are hidden while loading. The presenter is built
        // with this fragment as its view, so onMemberLoaded or updateEmptyState later decides
        // which view appears. The empty view's retry button calls back into this method.
        setDetailInfoVisibility(View.GONE)
        setEmptyViewVisibility(View.GONE)
        LogUtil.d(logTag, "getMemberInfo :: mMemberId = $memberId")
        presenter.getMemberInfo(memberId)

        // 不是本人，则获取关系并更新视图
        if (memberId != selfMember?.id) {
            presenter.getRelation(memberId)
            loadChatInfo()
        }
    }

    private fun loadChatInfo() {
        // A new repository is made per query, and the callback is not tied to the view.
        // updateRelationButtons runs even on failure, so the buttons reflect whatever chatId and
        // hasChat were already set.
        ConversationRepository().queryConversation(memberId) { success: Boolean, bean: QueryConversationBean? ->
            if (success && !StringUtils.isEmpty(bean?.chat_id)) {
                chatId = bean?.chat_id
                hasChat = bean?.has_chat
            }
            updateRelationButtons()
        }
    }

    private fun updateRelationButtons() {
        // Nothing changes while relation is null, so whichever of relation or chat arrives second
        // draws the final state. The chat button needs a non-empty chatId not starting with "0", a
        // type other than 4 and hasChat true. For example, chatId "123", hasChat true and type 1
        // give chat, with like and flower hidden.
        relation?.run {
            // 已有会话且未拉黑时显示聊天按钮
            val hidden =
                StringUtils.isEmpty(chatId) || chatId?.startsWith("0") == true || type == 4
                        || hasChat != true

            if (!hidden) {
                binding?.layoutButtonSendMsg?.visibility = View.VISIBLE
                binding?.tvMsgType?.text = "聊天"
                binding?.ivMsg?.visibility = View.VISIBLE
                binding?.layoutButtonSendMsg?.setOnClickListener {
                    if (!StringUtils.isEmpty(chatId)) {
                        val route = Router.build("/msg/conversation_detail")
                        route.withParam("conversation_id", chatId)
                        route.withParam("conversation_sync", true)
                        route.navigate()
                    } else {
                        ToastUtils.showMessageRes(R.string.interest_ball_toast_no_chat_id)
                    }
                }
                binding?.ivLike?.visibility = View.GONE
                binding?.ivRedFlower?.visibility = View.GONE
                return
            }

            // Without an open chat: types 0, 2 and 4 hide the like icon. Any type except 3 hides
            // the flower icon and turns the send button into a flower action. Type 3 leaves the
            // send button hidden and the flower icon as it was.
            binding?.layoutButtonSendMsg?.visibility = View.GONE

            when (type) {
                0, 2, 4 -> binding?.ivLike?.visibility = View.GONE
            }

            if (type != 3) {
                binding?.ivRedFlower?.visibility = View.GONE
                binding?.layoutButtonSendMsg?.visibility = View.VISIBLE
                binding?.tvMsgType?.text = "送小红花表白"
                binding?.ivMsg?.visibility = View.GONE
                binding?.layoutButtonSendMsg?.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View?) {
                        if (relation?.type ?: 0 == 4) {
                            showBlockConfirm()
                        } else {
                            presenter.sendRedFlower(member)
                        }
                    }
                })
            }
        }
    }

    /**
     * sub_type 1 or 3 offers an unblock dialog, and sub_type 2 shows a toast that you were
     * blacklisted. Anything else, including a null relation, shows a network error toast. The
     * dialog's negative button does nothing.
     */
    fun showBlockConfirm() {
        // 我屏蔽了对方
        val dis = relation?.sub_type ?: 0 == 1 || relation?.sub_type ?: 0 == 3
        // 被对方拉黑
        val name = relation?.sub_type ?: 0 == 2
        if (dis) {
            val hintText =
                if (member?.isFemale() == true) "是否解除你对她的屏蔽？" else "是否解除你对他的屏蔽？"
            context?.let {
                val dialog = CustomTextHintDialog(it)
                dialog.setTitleText(hintText)
                dialog.setClickListener(object : CustomTextHintDialog.ClickCallback {
                    override fun onPositiveClick(dialog: CustomTextHintDialog) {
                        presenter.unblockMember(member?.id)
                    }

                    override fun onNegativeClick(dialog: CustomTextHintDialog) {
                    }

                })
                dialog.show()
            }
        } else if (name) {
            ToastUtils.showMessage("你已被对方拉黑")
        } else {
            ToastUtils.showMessage("网络错误")
        }
    }

    /**
     * Replaces the stored relation and redraws the buttons straight away, using whatever chat
     * state is already known.
     */
    override fun onRelationUpdated(relation: RelationBean?) {
        this.relation = null
        this.relation = relation
        updateRelationButtons()
    }

    /**
     * A null member, or a missing binding, leaves the views as they are. The title falls back to
     * "个人详情" when nickname is null.
     */
    override fun onMemberLoaded(member: Member?) {
        binding?.run {
            if (member != null) {
                this@DetailFragment.member = member
                setDetailInfoVisibility(View.VISIBLE)
                detailBarTittleTv.text = member.nickname ?: "个人详情"
                detailInfoViewSv.bind(member, selfMember)
                if (needSendEvent) {
                    if (memberId != selfMember?.id) {
                        EventBusHelper.post(MemberStateEvent("11"))
                    }
                }
            }
        }

    }

    /**
     * On failure nothing happens, and the like icon stays visible. On success with a non-blank
     * chat_id, the matched screen opens. If the members share at least one tag and matched_type is
     * not 10000, the type becomes 5. For example, two shared tags and type 2 give 5, while type
     * 10000 is kept.
     */
    override fun onLikeResult(body: LikeOrNotResponseBody?, success: Boolean, member: Member?) {
        if (!success) {
            return
        }
        ToastUtils.showMessage("喜欢成功！")
        binding?.ivLike?.visibility = View.GONE
        if (!body?.chat_id.isNullOrBlank()) {
            val result = if (SameTagUtils.countSameTags(selfMember, member) > 0
                && body?.matched_type != 10000
            ) {
                MatchedDataBean(body?.chat_id, 5, member)
            } else {
                MatchedDataBean(body?.chat_id, body?.matched_type, member)
            }
            val route = Router.build("/home/like_matched_new")
            route.withParam("matched_data", result)
            route.navigate()
        }
    }

    override fun updateEmptyState(loadSuccess: Boolean) {
        this.binding?.let { binding ->
            val context = getSafeContext()
            // Either a failed load or no network shows the network-error content with a retry
            // button that reruns loadMemberInfo. A successful load with no data shows the no-data
            // image and hides the content area.
            if (!loadSuccess || !NetworkUtil.isNetworkAvailable(context)) {
                binding.detailEmptyDataLl.setImage(R.drawable.uikit_img_network_error)
                binding.detailEmptyDataLl.setTitle(
                    binding.detailEmptyDataLl.context.getString(
                        R.string.uikit_empty_view_network_error
                    )
                )
                binding.detailEmptyDataLl.setDescription(
                    binding.detailEmptyDataLl.context
                        .getString(R.string.uikit_empty_view_network_error2)
                )
                binding.detailEmptyDataLl.setButtonListener(object : UiKitEmptyDataView.ClickListener {
                    override fun onClick(view: View?) {
                        loadMemberInfo()
                    }
                })
            } else {
                binding.detailEmptyDataLl.setImage(R.drawable.uikit_img_refresh_empty_data)
                binding.detailEmptyDataLl.setTitle(
                    binding.detailEmptyDataLl.context.getString(
                        R.string.uikit_empty_view_no_data
                    )
                )
                binding.detailEmptyDataLl.setDescription("")
                binding.detailEmptyDataLl.setContentVisibility(View.GONE)
            }
        }

        // Runs even without a binding, when it does nothing, and always replaces the detail view
        // with the empty view.
        setEmptyViewVisibility(View.VISIBLE)
        setDetailInfoVisibility(View.GONE)
    }

    override fun setLoading(showLoading: Boolean) {
        if (showLoading) {
            binding?.detailLoadingLl?.show()
        } else {
            binding?.detailLoadingLl?.hide()
        }
    }

    /**
     * Refreshes both relation and chat. On one's own page it does nothing.
     */
    override fun refreshRelationAndChat() {
        if (memberId != selfMember?.id) {
            presenter.getRelation(memberId)
            loadChatInfo()
        }
    }

    /**
     * Refreshes only the relation; chatId and hasChat keep their last values.
     */
    override fun refreshMember() {
        if (memberId != selfMember?.id) {
            presenter.getRelation(memberId)
        }
    }
}

/*
 * Shows the screen that follows a mutual like: it plays an SVGA animation filled with both users'
 * avatars, a caption and, for matchType 5, six interest tags, vibrates once, and wires buttons
 * that open a chat, leave the page or open the svip purchase dialog. Match data comes from
 * newInstance's arguments or the public matchedData field. initView reads it once, when the
 * binding is first built, while showMatchTypeSvga runs on every onCreateView. The matched flag
 * picks captions, button text and whether clicks go to the svip dialog. A pay_result bus observer
 * and EventBus subscriptions close the page through AnalyticsUtil.finishCurrent.
 */
package cn.com.elradex.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.session.AuthSession as AppSession
import app.client.modules.home.MatchedPresenter
import app.client.modules.home.MatchedPresenterImpl
import app.client.modules.home.MatchedView
import app.client.modules.home.listener.MatchedExitListener
import app.client.modules.home.repository.MatchedRepository
import app.client.modules.home.track.manager.HomeTracker
import app.tracking3.TrackEvent
import app.client.modules.home.utils.TagUtils
import cn.com.elradex.home.databinding.HomeCardFragmentMaleMatchedBinding
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.MatchedDataBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.Tag
import com.daltavia.core.common.msg.bean.MsgBean
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.image2.ImageLoader
import app.log6.LogUtil
import app.storage2.StorageManager
import app.util7.ScreenUtils as DensityUtils
import library.shared.base.utils.device.ProgressDialogUtil
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsEvent
import app.tracking3.AnalyticsTrackerHolder
import app.event.bus.ClosePageEvent
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.GiveUpChatEvent
import core.app.common.base.navigation.AnalyticsUtil
import lib.platform.core.common.tags.DefaultTags
import app.util.DateUtils
import app.common3.ToastUtils
import app.router.config.Router
import app.view.click.DebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LikeMatchedFragmentNew : BaseFragment(), MatchedView {

    /**
     * Nulled only in onDestroy, not in onDestroyView, so a recreated view reuses the same inflated
     * layout and initView runs once per fragment instance.
     */
    private var binding: HomeCardFragmentMaleMatchedBinding? = null

    /**
     * Read once in onCreate, so every is_svip, isMale and real_status check below uses that
     * snapshot rather than a later session refresh.
     */
    private var member: Member? = null
    /**
     * Set directly by a caller or filled from the arguments in initView; the arguments are read
     * only while this is still null.
     */
    var matchedData: MatchedDataBean? = null
    /**
     * Only true selects the paid branch in captions, button text and click handling; null and
     * false behave alike.
     */
    var matched: Boolean? = null

    private var vibrator: Vibrator? = null

    // 是否需要支付回调操作
    private var payResultReceived = false
    /**
     * Receives this fragment as its MatchedView, so results come back through onMatchingSuccess
     * and setLoadingVisible.
     */
    private val presenter: MatchedPresenter = MatchedPresenterImpl(this, MatchedRepository())

    companion object Factory {
        // Also used as the source filter in receiveGiveUpChatEvent, so senders must post the
        // class's simple name.
        val TAG: String = LikeMatchedFragmentNew::class.java.simpleName
        private val matchedDataKey = "matched_data"
        // A null matchedData leaves the fragment with no arguments at all. The exit listener is
        // kept only in a field and not in the bundle.
        fun newInstance(
            matchedData: MatchedDataBean?,
            exitListener: MatchedExitListener? = null
        ): LikeMatchedFragmentNew {
            val fragment = LikeMatchedFragmentNew()
            matchedData?.apply {
                val bundle = Bundle()
                bundle.putSerializable(matchedDataKey, this)
                fragment.arguments = bundle
            }
            fragment.listener = exitListener// 添加exit回调监听器
            return fragment
        }
    }

    /**
     * Called only from onMatchingSuccess, and only when that callback gets a non-null message.
     */
    private var listener: MatchedExitListener? = null   // 关闭匹配界面动作回调监听器

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        member = AppSession.getInstance().get(Member::class.java)
        EventBusHelper.register(this)
    }

    /**
     * The layout is inflated and initView runs only when binding is still null. The animation is
     * started on every call, so each recreated view plays it again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = HomeCardFragmentMaleMatchedBinding.inflate(LayoutInflater.from(context), container, false)
            initView()
            initAdditional()
        }

        showMatchTypeSvga()

        return binding?.root
    }

    /**
     * Fills slots 0 to 2 of arrays the caller sizes to at least three: both avatars, a caption,
     * and their render types. showTagSvga then adds its own slots after these.
     */
    private fun fillSvgaArgs(keys: Array<String>, values: Array<String>, colors: IntArray) {
        keys[0] = "txnan"
        keys[1] = "txnv"
        keys[2] = "text2"

        var targetMemberName = matchedData?.targetMember?.nickname
        if (!targetMemberName.isNullOrBlank()) {
            // For example, a ten-character nickname keeps its first eight characters. The
            // shortened name is used only in the caption for the unmatched case.
            if (targetMemberName.length > 8) {
                // 名字超过8个字时取前8个
                targetMemberName = targetMemberName.substring(0, 8)
            }
        }

        val isMatch = matched == true
        val user = AppSession.getInstance().get(Member::class.java)
        val target = matchedData?.targetMember

        // When matched, the male user's avatar goes in slot 0, judged by the cached member's
        // isMale. Otherwise the current user is always in slot 0.
        if (isMatch) {
            // 男生头像放在第一个位置，女生头像放在第二个位置
            if (member?.isMale() == true) {
                values[0] = user?.avatar ?: ""
                values[1] = target?.avatar ?: ""
            } else {
                values[0] = target?.avatar ?: ""
                values[1] = user?.avatar ?: ""
            }
        } else {
            values[0] = user?.avatar ?: ""
            values[1] = target?.avatar ?: ""
        }

        // With no nickname, the caption falls back to TA in place of the name.
        values[2] = if (matched == true)
            "开通svip后匹配正式生效"
        else
            "你和${targetMemberName ?: "TA"}互相喜欢了对方"

        val model = UiKitSVGAImageView
        colors[0] = model.getSetupImageType()
        colors[1] = model.getSetupImageType()
        colors[2] = model.getSetupTextType()
    }

    /**
     * Collects tags from the current list whose id also appears in the target list, then pads with
     * random defaults up to six. For example, ids {1,2,3} and {2,3,4} give two shared tags plus
     * four random ones. A target holding the same id twice adds that tag twice, and more than six
     * shared tags are kept without trimming.
     */
    private fun mergeTags(
        currentMemberInterestTags: ArrayList<Tag>?,
        targetMemberInterestTags: ArrayList<Tag>?
    ): ArrayList<Tag> {
        // 共同标签
        val sameTags = ArrayList<Tag>()
        val needShowCount = 6

        if ((currentMemberInterestTags?.size ?: 0) > 0 && (targetMemberInterestTags?.size ?: 0) > 0) {
            currentMemberInterestTags?.forEach { currentMemberInterestTag ->
                targetMemberInterestTags?.forEach { targetMemberInterestTag ->
                    if (currentMemberInterestTag.id == targetMemberInterestTag.id) {
                        sameTags.add(currentMemberInterestTag)
                    }
                }
            }
        }

        // 共同标签数量小于需要显示的个数，随机补齐
        if (sameTags.size < needShowCount) {
            val hide = needShowCount - sameTags.size
            repeat(hide) {
                // Each index is drawn on its own, so the same default tag can be added more than
                // once.
                val random = DefaultTags.names.indices.random()
                val tag = Tag()
                tag.name = DefaultTags.names[random]
                tag.icon = DefaultTags.icons[random]
                sameTags.add(tag)
            }
        }
        return sameTags
    }

    private fun loadAvatars() {
        binding?.matchedEditBgIv?.let { ImageLoader.load(it, matchedData?.targetMember?.avatar, -1, true) }
    }

    /**
     * Sets the continue button text and, after one second, may open a follow-up page. The binding
     * check skips navigation if the fragment was destroyed within that delay.
     */
    private fun updateActionButton() {
        if (matched == true) {
            binding?.buttonContinue?.text = "放弃配对"
            // 代码延时
            Handler().postDelayed({
                // A null is_svip is not false, so no dialog is shown in that case.
                if (member?.is_svip == false) {
                    // 展示 svip 购买弹窗
                    if (binding != null) {
                        Router
                            .build("/pay/buy_super_vip_dialog")
                            .withParam("rightType", 0)
                            //头像
                            .withParam("avatarUrl", "")
                            //埋点所需字段
                            .withParam("common_refer_event", "likeme_msg")
                            .withParam("common_refer_page", "likeme_page")
                            .navigate()
                    }
                }
            }, 1000)

        } else {
            binding?.buttonContinue?.text = "继续探索"
            // The real-name page opens only for this exact status value.
            if (member?.real_status == 1) {
                // 代码延时
                Handler().postDelayed({
                    // 跳转实名认证
                    if (binding != null) {
                        val targetAvatar: String = (matchedData?.targetMember?.avatar ?: "")
                        Router
                            .build("/chat/auth/real_name")
                            .withParam("targetAvatar", targetAvatar)
                            .navigate()
                    }
                }, 1000)
            }
        }
    }

    private fun showNearbySvga() {
        val keys = arrayOf("", "", "")
        val values = arrayOf("", "", "")
        val colors = IntArray(3)
        fillSvgaArgs(keys, values, colors)
        playSvga("card_like_matched_nearby.svga", keys, values, colors, null)
    }

    private fun showMatchedSvga() {
        val keys = arrayOf("", "", "")
        val values = arrayOf("", "", "")
        val colors = IntArray(3)
        fillSvgaArgs(keys, values, colors)
        playSvga("card_like_matched.svga", keys, values, colors, null)
    }

    /**
     * Uses a fresh session Member for the tag lookup here, not the cached member field.
     */
    private fun showMatchTypeSvga() {
        val targetMember = matchedData?.targetMember
        val member = AppSession.getInstance().get(Member::class.java)

        LogUtil.d(TAG, "mMatchedData?.matchType = " + matchedData?.matchType)
        when (matchedData?.matchType) {
            // Both tag lists are filled before merging, and mergeTags always returns at least six
            // entries, which is how many showTagSvga reads.
            5 -> {
                // 双向标签匹配，共同标签动画
                val currentMemberInterestTags = ArrayList<Tag>()
                // 获取当前用户兴趣标签

                TagUtils.addTags(currentMemberInterestTags, member?.interest?.tags)

                val targetMemberInterestTags = ArrayList<Tag>()
                // 获取目标对象兴趣标签

                TagUtils.addTags(targetMemberInterestTags, targetMember?.interest?.tags)

                val tags = mergeTags(currentMemberInterestTags, targetMemberInterestTags)

                showTagSvga(tags, R.drawable.match_svga_same_labels)
            }

            10000 -> {
                showNearbySvga()
            }

            else -> {
                showMatchedSvga()
            }
        }
    }

    /**
     * Builds 16 parallel slots: 0 to 2 from fillSvgaArgs, 3 to 8 for tag names, 9 for a drawable
     * resource id passed as text, and 10 to 15 for tag icons. Keys, values, types and sizes must
     * keep the same index order.
     */
    private fun showTagSvga(tags: ArrayList<Tag>, res: Int) {
        LogUtil.d(TAG, "initTagSvgaView tags size = ${tags.size}")

        if (tags.isEmpty()) {
            // 兜底播放
            showMatchedSvga()
            return
        }

        // 兴趣标签动画，共16个参数
        val keys = arrayOf("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")      // 参数Key
        val values = arrayOf("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")    // 参数内容
        val colors = IntArray(16)
        // 6 * 2 + 4 = 16, one size per slot, the same as the keys array.
        val sizes = IntArray(6 * 2 + 4)

        fillSvgaArgs(keys, values, colors)

        keys[3] = "text-gtd1"
        keys[4] = "text-gtd2"
        keys[5] = "text-gtd3"
        keys[6] = "text-gtd4"
        keys[7] = "text-gtd5"
        keys[8] = "text-gtd6"
        keys[9] = "text1-1"

        keys[10] = "gtd1"
        keys[11] = "gtd2"
        keys[12] = "gtd3"
        keys[13] = "gtd4"
        keys[14] = "gtd5"
        keys[15] = "gtd6"

        // Reading indexes 0 to 5 requires at least six tags; a shorter list would throw here.
        values[3] = tags[0]?.name ?: ""
        values[4] = tags[1]?.name ?: ""
        values[5] = tags[2]?.name ?: ""
        values[6] = tags[3]?.name ?: ""
        values[7] = tags[4]?.name ?: ""
        values[8] = tags[5]?.name ?: ""
        values[9] = res.toString()

        values[10] = tags[0]?.icon ?: ""
        values[11] = tags[1]?.icon ?: ""
        values[12] = tags[2]?.icon ?: ""
        values[13] = tags[3]?.icon ?: ""
        values[14] = tags[4]?.icon ?: ""
        values[15] = tags[5]?.icon ?: ""

        val model = UiKitSVGAImageView
        colors[3] = model.getSetupTextType()
        colors[4] = model.getSetupTextType()
        colors[5] = model.getSetupTextType()
        colors[6] = model.getSetupTextType()
        colors[7] = model.getSetupTextType()
        colors[8] = model.getSetupTextType()
        colors[9] = model.getSetupDrawableType()

        colors[10] = model.getSetupImageType()
        colors[11] = model.getSetupImageType()
        colors[12] = model.getSetupImageType()
        colors[13] = model.getSetupImageType()
        colors[14] = model.getSetupImageType()
        colors[15] = model.getSetupImageType()

        // Text and drawable slots 0 to 9 get size 0. Only the six icon slots get an 8dp size
        // below.
        sizes[0] = 0
        sizes[1] = 0
        sizes[2] = 0
        sizes[3] = 0
        sizes[4] = 0
        sizes[5] = 0
        sizes[6] = 0
        sizes[7] = 0
        sizes[8] = 0
        sizes[9] = 0

        val dsize = DensityUtils.dp2px(8)
        sizes[10] = dsize
        sizes[11] = dsize
        sizes[12] = dsize
        sizes[13] = dsize
        sizes[14] = dsize
        sizes[15] = dsize

        playSvga("card_like_matched_tag.svga", keys, values, colors, sizes)
    }

    /**
     * Calls with sizes go to playEffectWithSizes; calls with no sizes use playEffect. Slot 2 gets
     * its own text size, which applies to the caption from fillSvgaArgs.
     */
    private fun playSvga(name: String, keys: Array<String>, values: Array<String>, colors: IntArray, sizes: IntArray?) {
        binding?.apply {
            matchedSvgaIv.setTextSize(R.dimen.card_matched_desc_size)

            matchedSvgaIv.setKeyTextSize(2, R.dimen.card_matched_special_desc_size)

            matchedSvgaIv.setmClearsAfterStop(false)
            if (sizes == null)
                matchedSvgaIv.playEffect(name, keys, values, true, colors, null)
            else
                matchedSvgaIv.playEffectWithSizes(name, keys, values, colors, sizes, null)
        }
    }

    /**
     * The page is closed and tracked even when msgBean is null; only the exit callback depends on
     * it.
     */
    override fun onMatchingSuccess(msgBean: MsgBean?) {
        if (msgBean != null) {
            listener?.onExit()
        }
        ProgressDialogUtil.hide(activity, null)

        AnalyticsUtil.finishCurrent()
        HomeTracker.track(TrackEvent("page_matching_success").apply { putButton("button_say_hi") })
    }

    /**
     * Any ClosePageEvent closes the page; its content is not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closePage(event: ClosePageEvent?) {
        LogUtil.d(TAG, "closePage::")
        AnalyticsUtil.finishCurrent()
    }

    override fun setLoadingVisible(loadingState: Int) {
        binding?.matchedLoadingLl?.apply {
            // Zero shows the loading view, and any other value hides it.
            if (loadingState == 0)
                show()
            else
                hide()
        }
    }

    private fun initListener() {
        binding?.apply {

            cardMaleRootCl.setOnClickListener {
                // A tap anywhere on the root opens the svip dialog only for a match seen by a user
                // who is not svip; otherwise it does nothing.
                if (matched == true && member?.is_svip == false) {
                    Router
                        .build("/pay/buy_super_vip_dialog")
                        .withParam("rightType", 0)
                        //头像
                        .withParam("avatarUrl", "")
                        //埋点所需字段
                        .withParam("common_refer_event", "likeme_msg")
                        .withParam("common_refer_page", "likeme_page")
                        .navigate()
                }
            }

            // 主动发起聊天
            matchedButtonTv.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // Users who are not svip are stopped here on a match, and no chat is opened.
                    if (matched == true && member?.is_svip == false) {
                        Router
                            .build("/pay/buy_super_vip_dialog")
                            .withParam("rightType", 0)
                            //头像
                            .withParam("avatarUrl", "")
                            //埋点所需字段
                            .withParam("common_refer_event", "likeme_msg")
                            .withParam("common_refer_page", "likeme_page")
                            .navigate()
                        return
                    }

                    val conversationId = matchedData?.conversationId
                    // With no conversation id the page stays open and only a toast is shown.
                    if (conversationId.isNullOrBlank()) {
                        ToastUtils.showToast(R.string.home_matched_toast_no_chat_id)
                    } else {
                        // The current page is closed before navigating, so the chat page takes its
                        // place.
                        AnalyticsUtil.finishCurrent()
                        Router
                            .build("/msg/conversation_detail")
                            .withParam("conversation_id", matchedData?.conversationId)
                            .withParam("conversation_sync", true)
                            .navigate()
                        HomeTracker.track(TrackEvent("page_matching_success").apply { putButton("button_say_hi") })

                        val event = AnalyticsEvent("other_click")
                        event.put("\$title", "page_match")
                        event.put("\$element_content", "send")
                        AnalyticsRegistry
                            .getService(AnalyticsTrackerHolder::class.java)
                            ?.track(event)
                    }
                }
            })

            // 返回
            buttonContinue.setOnClickListener {
                HomeTracker.track(TrackEvent("page_matching_success").apply { putButton("button_back") })
                AnalyticsUtil.finishCurrent()
            }
        }
    }

    private fun initView() {
        // observeForever is not tied to the lifecycle, so the matching removeObserver in onDestroy
        // must stay.
        payResultLiveData.observeForever(memberObserver)

        if (matchedData == null)
            matchedData = arguments?.getSerializable(matchedDataKey) as? MatchedDataBean

        // 埋点用，是否是首次匹配
        val lastShowDate = StorageManager.getInstance().getString("male_first_match", "")
        // Stores today's date and the conversation id at most once a day, and only for male users.
        if (!DateUtils.isToday(lastShowDate) && member?.isMale() == true) {
            StorageManager.getInstance().putString("male_first_match", DateUtils.today())
            StorageManager.getInstance().putString("male_first_match_conversation_id", matchedData?.conversationId)
        }

        vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // Using the Android pattern rules, this waits 500 ms, vibrates for 300 ms, and does not
        // repeat because of the -1.
        vibrator?.vibrate(longArrayOf(500, 300), -1)

        loadAvatars()
        initListener()

        updateActionButton()
    }

    /**
     * Called once, right after initView, when the binding is first inflated.
     */
    private fun initAdditional() {}

    override fun onDestroy() {
        super.onDestroy()
        payResultLiveData.removeObserver(memberObserver)
        binding = null
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation and vibration while keeping the binding, so onCreateView can reuse
        // it.
        binding?.matchedSvgaIv?.stopEffect()
        vibrator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Restores a resize input mode on the shared activity window when leaving; onResume
        // changes it while this page is in front.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onResume() {
        super.onResume()
        setStatusColor(Color.parseColor("#35DCC5"))
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // Closes the page once a payment result has refreshed the session, but only in the matched
        // case.
        if (payResultReceived && matched == true) {
            AnalyticsUtil.finishCurrent()
        }
    }

    /**
     * Property initializers run during construction, before onCreate, so initView can use this
     * field and memberObserver even though they are declared lower down.
     */
    private val payResultLiveData: WrapLivedata<Boolean> = LifecycleEventBus.with("pay_result")

    private val memberObserver = Observer<Boolean> {
        // Only a true result triggers a refresh. The flag is set in the refresh callback, and
        // onResume checks it.
        if (it)
            AppSession.getInstance().refresh(BaseMemberBean::class.java) {
                payResultReceived = true
            }
    }

    /**
     * 放弃配对事件
     */
    @Subscribe
    fun receiveGiveUpChatEvent(event: GiveUpChatEvent?) {
        // Uses the default greenrobot thread mode, so it runs on the posting thread.
        LogUtil.d(TAG, "receiveGiveUpChatEvent :: event = $event")
        // Only events whose source equals TAG are handled: type 2 closes the page and type 3
        // passes event.data to the presenter.
        if ((event != null) && (event.source == TAG) && (event.type == 2))
            AnalyticsUtil.finishCurrent()

        if ((event != null) && (event.source == TAG) && (event.type == 3)) {
            presenter.giveUpChat(event.data)
        }
    }
}

/*
 * Shows the screen for a mutual like match. When the view is first created it reads the match
 * data, vibrates once and picks one of three SVGA animations by match type. It then fills the
 * animation's dynamic keys with both avatars, a caption and, for common-tag matches, six tag names
 * and icons. Click listeners log tracking events and open the conversation or the question dialog.
 * EventBus events close the page or pass give-up requests to the presenter. The binding is kept
 * after onDestroyView, so initView runs only on the first onCreateView.
 */
package cn.com.elradex.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import cn.com.elradex.home.databinding.HomeCardFragmentMatchedBinding
import cn.com.elradex.member.bean.MatchedDataBean
import cn.com.elradex.member.bean.Tag
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.client.modules.home.MatchedPresenter as GiveUpHandler
import app.client.modules.home.MatchedPresenterImpl
import app.client.modules.home.MatchedView
import feature.app.card.home.helper.MatchHelper
import app.client.modules.home.repository.MatchedRepository as GiveUpSource
import app.tracking3.TrackEvent as MatchEvent
import app.client.modules.home.track.manager.HomeTracker as MatchTracker
import app.client.modules.home.utils.TagUtils
import app.session.AuthSession as AppSession
import app.util7.ScreenUtils as DensityUtils
import library.shared.base.utils.device.ProgressDialogUtil
import app.image2.ImageLoader
import app.log6.LogUtil
import app.storage2.StorageManager
import core.app.common.base.navigation.AnalyticsUtil
import lib.platform.core.common.tags.DefaultTags as TagPool
import app.event.bus.ClosePageEvent
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.GiveUpChatEvent
import app.util.DateUtils
import app.common3.ToastUtils
import app.router.config.Router
import parameter.ParameterType as SerializeType
import app.view.click.DebouncedClickListener
import kotlin.random.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 卡片撮合成功-喜欢方片
 */
public class LikeMatchedFragment : BaseFragment(), MatchedView {
    /**
     * Not cleared in onDestroyView, so a later onCreateView returns this same root instead of
     * inflating again.
     */
    internal var binding: HomeCardFragmentMatchedBinding? = null

    /**
     * Loaded from the session in onCreate, before any view exists, so updateSexTag and initView
     * can read it.
     */
    private var selfMember: cn.com.elradex.member.bean.Member? = null
    /**
     * Set through setMatchedData by the route injector. initView reads the fragment arguments only
     * while this is still null.
     */
    private var matchedData: cn.com.elradex.member.bean.MatchedDataBean? = null

    private var vibrator: android.os.Vibrator? = null

    private var matchHelper: MatchHelper? = null
    /**
     * Built with this fragment as its view. It receives the payload of type 3 GiveUpChatEvents.
     */
    private val giveUpHandler: GiveUpHandler = MatchedPresenterImpl(this, GiveUpSource())

    fun bindAvatar() {
        binding?.matchedEditBgIv?.let {
            val url = matchedData?.targetMember?.avatar
            ImageLoader.load(it, url, -1, true)
        }
    }

    /**
     * Uses only the three shared slots from fillSvgaParams and passes no sizes, so playSvga takes
     * the playEffect branch.
     */
    fun showNearbyCard() {
        val keys = arrayOf("", "", "")
        val values = arrayOf("", "", "")
        val colors = IntArray(keys.size)

        fillSvgaParams(keys, values, colors)

        playSvga("card_like_matched_nearby.svga", keys, values, colors)
    }

    fun showDefaultCard() {
        val keys = arrayOf("", "", "")
        val values = arrayOf("", "", "")
        val colors = IntArray(keys.size)

        fillSvgaParams(keys, values, colors)

        playSvga("card_like_matched.svga", keys, values, colors)
    }

    /**
     * Builds 16 slots. Slots 0–2 are the shared ones, 3–8 hold tag names, 9 holds the drawable id
     * passed in and 10–15 hold tag icons. Indexes 0–5 are read directly, so a non-empty list needs
     * at least six tags, which mergeTags provides. An empty list falls back to the default card.
     */
    fun bindTagSvga(tags: ArrayList<Tag>, sameIconId: Int) {
        LogUtil.debug(TAG, "initTagSvgaView tags size = " + tags.size)
        if (tags.isEmpty()) {
            showDefaultCard()
            return
        }
        val keys = arrayOf("", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "")
        val values = arrayOf("", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "")
        val colors = IntArray(keys.size)
        val sizes = IntArray(keys.size)

        fillSvgaParams(keys, values, colors)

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
        values[3] = tags[0]?.name ?: ""
        values[4] = tags[1]?.name ?: ""
        values[5] = tags[2]?.name ?: ""
        values[6] = tags[3]?.name ?: ""
        values[7] = tags[4]?.name ?: ""
        values[8] = tags[5]?.name ?: ""
        values[9] = sameIconId.toString()
        values[10] = tags[0]?.icon ?: ""
        values[11] = tags[1]?.icon ?: ""
        values[12] = tags[2]?.icon ?: ""
        values[13] = tags[3]?.icon ?: ""
        values[14] = tags[4]?.icon ?: ""
        values[15] = tags[5]?.icon ?: ""
        // Each colors entry is a setup type that tells the view whether its key is text, a
        // drawable or an image.
        val style = UiKitSVGAImageView
        colors[3] = style.getSetupTextType()
        colors[4] = style.getSetupTextType()
        colors[5] = style.getSetupTextType()
        colors[6] = style.getSetupTextType()
        colors[7] = style.getSetupTextType()
        colors[8] = style.getSetupTextType()
        colors[9] = style.getSetupDrawableType()
        colors[10] = style.getSetupImageType()
        colors[11] = style.getSetupImageType()
        colors[12] = style.getSetupImageType()
        colors[13] = style.getSetupImageType()
        colors[14] = style.getSetupImageType()
        colors[15] = style.getSetupImageType()
        // Only the six icon slots get an explicit size of 8dp. The text and drawable slots stay at
        // 0.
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
        sizes[10] = DensityUtils.dp(8)
        sizes[11] = DensityUtils.dp(8)
        sizes[12] = DensityUtils.dp(8)
        sizes[13] = DensityUtils.dp(8)
        sizes[14] = DensityUtils.dp(8)
        sizes[15] = DensityUtils.dp(8)

        playSvga("card_like_matched_tag.svga", keys, values, colors, sizes)
    }

    /**
     * A null sizes array plays through playEffect. Any other array plays through
     * playEffectWithSizes with a size for each key. keys, values, colors and sizes are matched by
     * index.
     */
    fun playSvga(fileName: String,
                 keys: Array<String>,
                 values: Array<String>,
                 colors: IntArray,
                 sizes: IntArray? = null) {

        binding?.matchedSvgaIv?.let {
            it.setTextSize(R.dimen.card_matched_desc_size)
            // Key index 2 is the "text2" caption set in fillSvgaParams, so it gets its own text
            // size.
            it.setKeyTextSize(2, R.dimen.card_matched_special_desc_size)
            it.setmClearsAfterStop(false)
            if (sizes == null) {
                it.playEffect(fileName, keys, values, true, colors, null)
            } else {
                it.playEffectWithSizes(fileName, keys, values, colors, sizes, null)
            }
        }
    }

    /**
     * The again button is shown only when the current member's sex equals 1. It is hidden in every
     * other case, including when no member is loaded.
     */
    fun updateSexTag() {
        val view = binding?.matchingAgainTv ?: return
        val isShow = selfMember?.sex == 1
        view.isVisible = isShow
    }

    public fun setMatchedData(data: cn.com.elradex.member.bean.MatchedDataBean?) {
        matchedData = data
    }

    fun getMatchedData(): MatchedDataBean? {
        return matchedData
    }

    /**
     * A non-null message cancels the match helper. Close tracking runs for every call, null
     * included.
     */
    override fun onMsgReceived(bean: com.daltavia.core.common.msg.bean.MsgBean?) {
        if (bean != null) {
            matchHelper?.cancel()
        }
        AnalyticsUtil.trackClose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closePage(event: ClosePageEvent?) {
        LogUtil.debug(TAG, "closePage::")
        AnalyticsUtil.trackClose()
    }

    /**
     * State 0 shows the loading view and any other value hides it.
     */
    override fun showLoading(state: Int) {
        binding?.matchedLoadingLl?.let {
            if (state == 0) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    fun initListener() {
        binding?.let { binding ->
            binding.cardMaleRootCl.setOnClickListener {
                ProgressDialogUtil.hide(activity, null)
            }
            // This view and the title below log the same "button_back" event and then close the
            // page.
            binding.cardMaleEditBgIv.setOnClickListener {
                val matchEvent = MatchEvent("page_matching_success")
                matchEvent.putButton("button_back")
                MatchTracker.track(matchEvent)
                AnalyticsUtil.trackClose()
            }
            binding.matchedTitleTv.setOnClickListener {
                val matchEvent = MatchEvent("page_matching_success")
                matchEvent.putButton("button_back")
                MatchTracker.track(matchEvent)
                AnalyticsUtil.trackClose()
            }
            // Debounced so that repeated taps don't open the conversation several times. A null or
            // blank conversation id shows a toast and does not navigate.
            binding.matchedButtonTv.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    val conversationId = getMatchedData()?.conversationId
                    if (conversationId.isNullOrBlank()) {
                        ToastUtils.show(R.string.home_matched_toast_no_chat_id)
                    } else {
                        // Close tracking runs before navigating, and the say-hi event is logged
                        // after navigate returns.
                        AnalyticsUtil.trackClose()
                        val route = Router.build("/msg/conversation_detail")
                        route.withParam("conversation_id", getMatchedData()?.conversationId)
                        route.withParam("conversation_sync", true)
                        route.navigate()
                        val matchEvent = MatchEvent("page_matching_success")
                        matchEvent.putButton("button_say_hi")
                        MatchTracker.track(matchEvent)
                    }
                }
            })
            binding.matchingAgainTv.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    val route = Router.build("/msg/set_question_dialog")
                    // The whole match bean is passed to the question dialog as a Serializable
                    // parameter.
                    route.withParam("match_data", getMatchedData(), SerializeType.SERIALIZABLE)
                    route.navigate()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Route injection runs before the view is created. LikeMatchedFragmentInjection, the
        // injector for this type, pushes "matched_data" into setMatchedData.
        Router.inject(this)
        selfMember = AppSession.getInstance().getSelfAs(cn.com.elradex.member.bean.Member::class.java)

        // Registered here and unregistered in onDestroy, so events arrive for the whole fragment
        // lifetime and not just while the view exists.
        EventBusHelper.register(this)
    }

    /**
     * The first call inflates the view and runs initView. Later calls reuse the kept root, so the
     * animation, the vibration and the listeners are not started again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = when (binding) {
        null -> {
            binding = HomeCardFragmentMatchedBinding.inflate(LayoutInflater.from(context), container, false)
            initView()
            binding?.root
        }
        else -> binding?.root
    }

    fun initView() {
        if (matchedData == null) {
            arguments?.apply {
                matchedData = (getSerializable(MATCHED_DATA_KEY) as? MatchedDataBean)
            }
        }
        // The first male match is recorded only when the stored value is not a valid date. Its
        // conversation id is saved with it, so later matches don't overwrite the record.
        val saveMaleFirstMatch = StorageManager.getConfig().getString("male_first_match", "")
        if (!DateUtils.isDateValid(saveMaleFirstMatch)) {
            selfMember?.apply {
                if (isMale()) {
                    StorageManager.getConfig().putString("male_first_match", DateUtils.now())
                    StorageManager.getConfig().putString("male_first_match_conversation_id", matchedData?.conversationId)
                }
            }
        }
        vibrator = (activity?.getSystemService(Context.VIBRATOR_SERVICE) as? android.os.Vibrator)
        // With the standard Vibrator pattern, this waits 500 ms, vibrates for 300 ms and does not
        // repeat, because the repeat index is -1. onDestroyView cancels it.
        vibrator?.vibrate(longArrayOf(500, 300), -1)

        val otherMember = matchedData?.targetMember
        // This local shadows the field and is fetched again from the session.
        val selfMember = AppSession.getInstance().getSelfAs(cn.com.elradex.member.bean.Member::class.java)
        LogUtil.debug(TAG, "mMatchedData?.matchType = ${matchedData?.matchType}")
        when (matchedData?.matchType) {
        // 共同标签
            5 -> {
                val myTags = ArrayList<Tag>()
                val othersTag = ArrayList<Tag>()
                TagUtils.addTags(myTags, selfMember?.interest?.tags)
                TagUtils.addTags(othersTag, otherMember?.interest?.tags)

                // mergeTags returns at least six tags, so the fixed indexes in bindTagSvga exist.
                val mergeTag = mergeTags(myTags, othersTag)
                bindTagSvga(mergeTag, R.drawable.match_svga_same_labels)
            }
        // 附近
            10000 -> showNearbyCard()
            else -> showDefaultCard()
        }

        // Avatar, sex tag and listeners are bound after the animation has started, whichever card
        // was chosen.
        bindAvatar()
        updateSexTag()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Stops the animation and the vibration but keeps the binding for reuse.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding?.matchedSvgaIv?.stopEffect()

        vibrator?.cancel()
    }

    /**
     * Restores a hidden keyboard with resize when the page goes to the background. onResume
     * switches it back to ADJUST_NOTHING.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        // Sets the status bar colour again on every resume, so the colour returns after another
        // screen has changed it.
        setStatusColor(Color.parseColor("#35DCC5"))
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Uses the default thread mode, unlike closePage. Only events whose tag equals this class's
     * TAG are handled: type 2 closes the page and type 3 forwards its data to the presenter.
     */
    @Subscribe
    fun receiveGiveUpChatEvent(event: GiveUpChatEvent?) {
        LogUtil.debug(TAG, "receiveGiveUpChatEvent :: event = $event")
        if (event != null
                && event.tag == TAG
                && event.type == 2) {
            AnalyticsUtil.trackClose()
        }

        if (event != null
                && event.tag == TAG
                && event.type == 3) {
            giveUpHandler.giveUp(event.data)
        }
    }

    /**
     * Fills slots 0–2, which all three cards share: the own avatar, the target avatar and the
     * caption. Nicknames longer than 8 characters are cut, so "ABCDEFGHIJ" becomes "ABCDEFGH".
     * Only a null nickname becomes "TA"; a blank one is kept as it is.
     */
    fun fillSvgaParams(keys: Array<String>, values: Array<String>, colors: IntArray) {
        keys[0] = "txnan"
        keys[1] = "txnv"
        keys[2] = "text2"
        var nickName = matchedData?.targetMember?.nickname
        if (!nickName.isNullOrBlank() && nickName.length > 8) {
            nickName = nickName.substring(0, 8)
        }

        val member = AppSession.getInstance().getSelfAs(cn.com.elradex.member.bean.Member::class.java)
        values[0] = member?.avatar ?: ""
        values[1] = matchedData?.targetMember?.avatar ?: ""
        values[2] = "你和" + (nickName ?: "TA") + "互相喜欢了对方"
        val style = UiKitSVGAImageView
        colors[0] = style.getSetupImageType()
        colors[1] = style.getSetupImageType()
        colors[2] = style.getSetupTextType()
    }

    /**
     * Collects the tags whose ids appear in both lists, in myTags order. An id that repeats in
     * either list is added once for each matching pair. If fewer than six tags result, random
     * DefaultTags entries fill the list up to six, and these may repeat. For example, 2 common
     * tags get 4 random ones. More than six common tags are all kept, but bindTagSvga shows only
     * the first six.
     */
    fun mergeTags(myTags: ArrayList<Tag>?, othersTags: ArrayList<Tag>?): ArrayList<Tag> {
        val result = ArrayList<Tag>()
        if ((myTags?.size
                        ?: 0) > 0 && (othersTags?.size ?: 0) > 0) {
            myTags?.forEach { t1 ->
                othersTags?.forEach { t2 ->
                    if (t1.id == t2.id) {
                        result.add(t1)
                    }
                }
            }
        }
        val lack = 6 - result.size
        if (lack > 0) {
            for (i in 0 until lack) {
                // The same index is used for names() and icons(), so icons() must be at least as
                // long as names().
                val index = TagPool.names().indices.random(Random)
                val fillTag = Tag()
                fillTag.name = TagPool.names()[index]
                fillTag.icon = TagPool.icons()[index]
                result.add(fillTag)
            }
        }
        return result
    }

    companion object {
        /**
         * Serves as the log tag and as the tag that GiveUpChatEvents must carry to be handled.
         */
        private val TAG = cn.com.elradex.home.LikeMatchedFragment::class.java.simpleName
        private const val MATCHED_DATA_KEY = "matched_data"

        public fun getLogTag(): String {
            return TAG
        }
    }
}

/*
 * Runs the home tab's swipe-card screen. It inflates the binding once, attaches a SwipeCardManager
 * to the card view and forwards swipes and touches to a CardPresenter, which reports back through
 * the CardFragmentCallback overrides to drive the cards, the empty view, the loading animation and
 * the match page. Guides, the daily tip fade, the like-me bubble and the new-register flow are
 * limited by flags, counters and day stamps kept in StorageManager prefs. The fragment registers
 * on the event bus in onViewCreated; onDestroy unregisters it, removes the pay-result observer and
 * clears mainHandler. A CardExposureTracker is paused and restarted with the lifecycle and
 * replaced after every like result and card load.
 */
package cn.com.elradex.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsEvent
import analytics.AnalyticsTracker
import app.event.bus.AvatarAuditEvent
import base.kit.common.core.event.CardCountEvent
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.GiveUpChatEvent
import base.kit.common.core.event.GuideEvent
import base.kit.common.core.event.LikeCountEvent
import base.kit.common.core.event.MemberSaveEvent
import base.kit.common.core.event.NoAuthConfigEvent
import app.event.bus.RefreshEvent
import base.kit.common.core.event.SyncMsgEndEvent
import core.app.common.base.navigation.AnalyticsUtil
import base.kit.common.core.util.CardPreloadCache
import app.util.DateUtils
import base.kit.common.core.util.NoAuthConfigHelper
import app.router.config.Router
import app.log6.LogUtil
import app.storage2.StorageManager
import app.common2.NetworkUtils as NetworkUtil
import app.util.StringUtils
import cn.com.elradex.home.common.bean.CardRequestBody
import cn.com.elradex.home.common.bean.CardSwipedRegisterFinishEven
import cn.com.elradex.home.databinding.HomeCardFragmentBinding
import cn.com.elradex.home.swipecard.card.SwipeCardsView
import cn.com.elradex.home.view.CardMatchedView
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.LikeOrNotRequestBody
import cn.com.elradex.member.bean.LikeOrNotResponseBody
import cn.com.elradex.member.bean.MatchedDataBean
import cn.com.elradex.member.bean.Member
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltavia.core.common.bean.IntentData
import com.daltavia.core.common.bean.NoAuthConfig
import com.daltavia.core.common.bean.PayEventBean
import com.daltavia.core.common.bean.PicUploadSuccessEvent
import com.daltavia.core.common.bean.SwipeEnableBean
import com.daltavia.core.common.event.LikeMeCountViewGoneEven
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import feature.app.core.home.CardFragmentCallback
import feature.app.core.home.CardPresenter
import feature.app.core.home.CardPresenterImpl
import feature.app.core.home.card.config.CardConfig
import feature.app.core.home.card.listener.SwipeCardListener
import feature.app.core.home.card.manager.CardManager
import feature.app.core.home.card.report.ExposureReporter
import feature.app.core.home.card.track.event.CardExposeEvent
import feature.app.core.home.card.track.event.CardExposureTracker
import feature.app.core.home.data.CardDataStore
import feature.app.core.home.swipe.SwipeCardManager
import app.session.AuthSession as AppSession
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabCardFragment : BaseFragment(), CardFragmentCallback {
    /**
     * Assigned only in onCreateView when still null, so a later onCreateView call reuses the same
     * views and initView does not run again; every UI access goes through this nullable reference.
     */
    private var binding: HomeCardFragmentBinding? = null

    /**
     * Set by initCardManager only when the binding exists; otherwise it stays null and card lists
     * handed to it are dropped by the safe calls.
     */
    private var cardManager: CardManager<SwipeCardsView>? = null

    /**
     * Ids from the hosting activity's "intent_data" extra; they are sent only with the first load
     * in initView as CardRequestBody(1, intentIds).
     */
    private var intentIds: ArrayList<String>? = null

    /**
     * Read in onCreate and reloaded on NoAuthConfigEvent; it gates the no-avatar dialog in
     * onTouchDown and supplies the like limits read in receiveSyncMsgEndEvent.
     */
    private var noAuthConfig: NoAuthConfig? = null

    private val cardDataStore: CardDataStore = CardDataStore()
    /**
     * The presenter gets this fragment as its callback and shares cardDataStore with it, so every
     * presenter result arrives through the override methods below.
     */
    private val cardPresenter: CardPresenter = CardPresenterImpl(this, cardDataStore)

    /**
     * Main-looper handler for the tip fade-out and the withdraw-tip release; onDestroy sets it to
     * null, after which the safe calls that post to it do nothing.
     */
    private var mainHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Day stamp of the last time the card tip was faded in; onCardsLoaded compares it with
     * DateUtils.isToday to fade the tip in at most once a day.
     */
    private var swipedCountDuration: String? = StorageManager.prefs().getString("to_edit_swiped_count_dur", "")
    /**
     * Day stamp of the last reset of the like-me bubble counter in onLikeMeCount.
     */
    private var likeMeCountDuration: String? = StorageManager.prefs().getString("to_edit_like_me_count_dur", "")
    /**
     * Snapshot of the signed-in member; it is refreshed after a successful payment, on resume, on
     * MemberSaveEvent and on AvatarAuditEvent.
     */
    private var currentMember: Member? = AppSession.instance().getData(Member::class.java)
    /**
     * Mirrors the "showed_card_guide" pref so the swipe guide is offered only on the first
     * non-empty load while that pref stays set.
     */
    private var showedCardGuide = StorageManager.prefs().getBoolean("showed_card_guide", false)

    private var withdrawBubbleShown = StorageManager.prefs().getBoolean("is_show_withdraw_bubble", false)
    /**
     * Stays true until the first non-empty list seeds CardPreloadCache or an empty result replays
     * the cache; initView sets it back to true.
     */
    private var useCachedData = true
    /**
     * Starts at -1 so the first reported rest count always differs; later reports of the same
     * count are ignored by onRestCountChanged.
     */
    var lastCardCount = -1
    /**
     * Guide step from 1 to 4; it selects the texts in updateGuideTexts and the action taken by
     * each tap on the guide overlay.
     */
    var guideStep = 1
    private var exposureTracker: CardExposureTracker? = null
    /**
     * Kept so onDestroy can remove the observer that initView registers with observeForever.
     */
    private var payResultObserver: Observer<Boolean>? = null
    /**
     * A single Runnable instance so fadeCardView can cancel an earlier pending hide with
     * removeCallbacks before posting a new one.
     */
    private val fadeOutRunnable = Runnable { fadeCardView(false) }

    // 没有卡片时先尝试展示缓存的卡片，否则展示空页面
    override fun onCardsEmpty(showNetworkError: Boolean) {
        // Before the first guide has been shown, an empty result also stops the presenter's
        // loading state here.
        if (!showedCardGuide) {
            cardPresenter.stopLoading()
        }
        // Example: on the first empty result, with three cached cards, the flag is cleared and the
        // three cards go through onCardsLoaded as a normal list; a second empty result skips the
        // cache and shows the empty view.
        if (useCachedData) {
            val cachedData = CardPreloadCache.cards()
            if (!cachedData.isNullOrEmpty()) {
                useCachedData = false
                onCardsLoaded(false, cachedData)
                return
            }
        }
        val context = getSafeContext()
        binding?.run {
            if (context != null) {
                var imgRes = R.drawable.uikit_img_refresh_empty_data
                var title = context.getString(R.string.home_card_empty_view_no_data)
                // The description stays empty only when no network error is reported and the
                // network is available; otherwise the image, title and description all switch to
                // the network-error variants.
                val msg =
                    if (!showNetworkError && NetworkUtil.isNetworkAvailable(getSafeContext())) {
                        ""
                    } else {
                        imgRes = R.drawable.uikit_img_network_error
                        title = context.getString(R.string.uikit_empty_view_network_error)
                        context.getString(R.string.uikit_empty_view_network_error2)
                    }

                cardEmptyDataLl.setImage(imgRes)
                cardEmptyDataLl.setTitle(title)
                cardEmptyDataLl.setDescription(msg)
                // The retry button does a non-refresh load, which hides both the card and empty
                // views until the presenter reports again.
                cardEmptyDataLl.setButtonListener(object : UiKitEmptyDataView.ClickListener {
                    override fun onClick(v: View?) {
                        loadCards(false)
                    }
                })
            }
        }
        // The empty view replaces the cards, even when the context was missing and its content was
        // left unchanged.
        setEmptyViewVisibility(View.VISIBLE)
        setCardVisibility(View.GONE)
    }

    override fun onCardsLoaded(isPreload: Boolean, cards: ArrayList<Any>?) {
        // The first non-empty list seen while the flag is set replaces the contents of the shared
        // preload cache; the flag is cleared even if the cache returns null.
        if (useCachedData && !cards.isNullOrEmpty()) {
            CardPreloadCache.cards()?.run {
                clear()
                addAll(cards)
            }
            useCachedData = false
        }

        // Preloaded lists are only queued on the swipe view as upcoming cards; visibility, guides
        // and exposure tracking are left untouched.
        if (isPreload) {
            binding?.cardSwipeFl?.setPreloadList(cards)
            return
        }
        // The manager receives the list even when it is null or empty; only the UI work below
        // depends on its content.
        cardManager?.setCards(cards)

        binding?.run {
            if (!cards.isNullOrEmpty()) {
                setCardVisibility(View.VISIBLE)
                // On the first ever non-empty load the pref is written before the guide opens, so
                // the guide is not offered again even if the user leaves mid-guide.
                if (showedCardGuide.not()) {
                    StorageManager.prefs().putBoolean("showed_card_guide", true)
                    showSwipeGuide(0)
                    showedCardGuide = true
                } else {
                    // Later loads fade the tip in once per day; fadeCardView's default 5000 ms
                    // delay then hides it again.
                    if (DateUtils.isToday(swipedCountDuration).not()) {
                        fadeCardView(true)
                        StorageManager.prefs().putString("to_edit_swiped_count_dur", DateUtils.today())
                        swipedCountDuration = DateUtils.today()
                    }
                }
                // Each non-empty load starts a fresh initial tracker, and only a Member at index 0
                // has its exposure reported.
                exposureTracker = CardExposureTracker()
                exposureTracker?.isInitial = true
                val member = cards[0]
                if (cards[0] is Member) {
                    trackCardExpose(false, member as Member)
                }
            } else {
                // An empty list is reported as a blank exposure.
                trackCardExpose(true)
            }
        }
    }

    override fun onLikeMeCount(likeCount: Int?) {
        // The bubble counter is reset to 0 on the first call of each day.
        if (DateUtils.isToday(likeMeCountDuration).not()) {
            StorageManager.prefs().putInt("pref_key_show_like_me_bubble_count", 0)
            StorageManager.prefs().putString("to_edit_like_me_count_dur", DateUtils.today())
            likeMeCountDuration = DateUtils.today()
        }
        val showCount = StorageManager.prefs().getInt("pref_key_show_like_me_bubble_count", 0)
        // Example: with LIKE_BUBBLE_MAX at 3, the first three calls of a day with likeCount 5 show
        // the bubble and the fourth is ignored; a null or zero count never shows it or uses up a
        // slot.
        if ((likeCount ?: 0) > 0 && showCount < LIKE_BUBBLE_MAX) {
            StorageManager.prefs().putInt("pref_key_show_like_me_bubble_count", showCount + 1)
            binding?.tvLikeMeCount?.visibility = View.VISIBLE
            binding?.tvLikeMeCount?.let {
                // The text reads "N boys nearby liked you", "N girls nearby liked you" or "N
                // people nearby liked you", depending on the current member's gender checks.
                val text = if (currentMember?.isFemale() == true) {
                    "附近有${likeCount}个男生喜欢了你！"
                } else if (currentMember?.isMale() == true) {
                    "附近有${likeCount}个女生喜欢了你！"
                } else {
                    "附近有${likeCount}个人喜欢了你！"
                }
                it.text = text
            }
            // Tapping the bubble hides it and posts GuideEvent(1).
            binding?.tvLikeMeCount?.setOnClickListener {
                binding?.tvLikeMeCount?.visibility = View.GONE
                EventBusHelper.post(GuideEvent(1))
            }
            // The bubble hides itself 5 seconds after being shown, whether or not it was tapped.
            Handler().postDelayed({
                binding?.tvLikeMeCount?.visibility = View.GONE
            }, 5000)
        }
    }

    override fun onLikeResult(result: LikeOrNotResponseBody?, isLiked: Boolean, paramsMember: Member?) {
        // A match is a non-blank chat_id other than "0"; this is passed before the like check, so
        // left swipes also add to the new-register swipe count.
        checkNewRegisterGuide(StringUtils.isBlank(result?.chat_id).not() && result?.chat_id != "0")
        if (isLiked) {
            EventBusHelper.post(LikeCountEvent(result?.like_count))
        }

        // No match or a left swipe: members whose real_status is 1 are routed to the real-name
        // page with the swiped member's avatar.
        if (result?.chat_id.isNullOrBlank() || result?.chat_id == "0" || isLiked.not()) {
            if (currentMember?.real_status == 1) {
                val request = Router.build("/chat/auth/real_name")
                request.putString("targetAvatar", paramsMember?.avatar)
                request.navigate()
            }
            exposureTracker?.isLike = false
        } else {
            // 有共同标签且匹配类型不是 10000 时，按类型 5 展示匹配页
            val matchedMember: MatchedDataBean =
                    if ((paramsMember?.sameTagsNum ?: 0) > 0 && ((result == null) || (result.matched_type != 10000))) {
                        // Example: sameTagsNum 2 with matched_type 3 opens the match page as type
                        // 5; matched_type 10000 or sameTagsNum 0 keeps the server's type.
                        MatchedDataBean(result?.chat_id, 5, paramsMember)
                    } else {
                        MatchedDataBean(result?.chat_id, result?.matched_type, paramsMember)
                    }
            AnalyticsUtil.showFragment(LikeMatchedFragmentNew.newInstance(matchedMember))
            exposureTracker?.apply {
                isLike = true
                matchedType = result?.matched_type
            }
        }

        // The status precedence is room id, then online text, then "offline", the same order that
        // trackCardExpose uses.
        val actionType = if (isLiked) "swiping_to_the_right" else "swiping_to_the_left"
        val status = when {
            StringUtils.isBlank(paramsMember?.room?.id).not() -> "on_mic"
            StringUtils.isBlank(paramsMember?.online?.text).not() -> "online"
            else -> "offline"
        }

        // The finished tracker is paused, filled with this swipe's action, member and status, then
        // reported; afterwards a fresh initial tracker is set up for the next card.
        exposureTracker?.apply {
            pause()
            action = actionType
            memberId = paramsMember?.id
            setBlank()
            this.status = status
            setDuration()
            finish()
            ExposureReporter.track(this)
        }
        exposureTracker = CardExposureTracker()
        exposureTracker?.isInitial = true
    }

    override fun onSwipeEnableChanged(swipeEnableBean: SwipeEnableBean?) {
        swipeEnableBean?.let { enableBean ->
            CardConfig.enabled = enableBean.like != false
            EventBusHelper.post(LikeCountEvent(enableBean.like_count))
        }
    }

    override fun onAllowSwipe() {
        // Re-enables swiping globally in CardConfig, whatever value onSwipeEnableChanged set
        // before.
        CardConfig.enabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids carried by the activity's IntentData are kept for the first card request built
        // in initView.
        val intentData = activity?.intent?.getSerializableExtra("intent_data") as? IntentData
        LogUtil.d("PushNotifyService", "TabCardFragment-onCreate ::\nmIntentData = $intentData")
        intentIds = intentData?.ids
        noAuthConfig = NoAuthConfigHelper.getConfig()
        // The swiped like and unlike counters in prefs are reset each time the fragment is
        // created.
        StorageManager.prefs().putInt("swiped_like_count", 0)
        StorageManager.prefs().putInt("swiped_unlike_count", 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The status bar color is set on every onCreateView call, including ones that reuse the
        // existing binding.
        setStatusColor(ContextCompat.getColor(requireContext(), R.color.uikit_tab_card_colorStatusBar))
        if (binding == null) {
            binding = HomeCardFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // Resetting the flag lets the first load after inflation seed or replay CardPreloadCache.
        useCachedData = true
        LifecycleEventBus.with<Boolean>("pay_result").observeForever(
            Observer<Boolean> { payResult ->
                LogUtil.v(TAG, "LifecycleEventBus PayConstant.PAY_RESULT is = $payResult")
                // A pending pay analytics bean stored as JSON is tracked with this result and then
                // cleared, so the next result does not report it again.
                val beanJson = StorageManager.prefs().getString("pay_event_bean")
                if (!StringUtils.isBlank(beanJson)) {
                    Gson().fromJson(beanJson, PayEventBean::class.java)?.run {
                        AnalyticsRegistry.get(AnalyticsTracker::class.java)?.track(
                            AnalyticsEvent("pay_result")
                                .put("pay_succeed", payResult)
                                .put("sign_succeed", sign_succeed)
                                .put("pay_specific_commodity", pay_specific_commodity)
                                .put("payment_amount", payment_amount)
                                .put("common_refer_event", common_refer_event)
                        )
                        StorageManager.prefs().putString("pay_event_bean", null)
                    }
                }
                // After a successful payment the session observer refreshes currentMember.
                if (payResult) {
                    AppSession.instance().observe(BaseMemberBean::class.java) { data ->
                        data?.let {
                            currentMember = AppSession.instance().getData(Member::class.java)
                        }
                    }
                }
            }.also { payResultObserver = it }
        )

        // initCardManager runs before loadCards so cardManager exists when cards are delivered;
        // restoreCardState starts the loading animation before the request goes out.
        initCardManager()
        setEmptyViewBackground()
        observeMemberUpdates()
        restoreCardState()
        loadCards(false, CardRequestBody(1, intentIds))
    }

    fun setEmptyViewBackground() {
        // The color is applied only when both the binding and a context exist.
        if (binding != null && getSafeContext() != null) {
            binding?.cardEmptyDataLl?.setContentBackgroundColor(
                ContextCompat.getColor(
                    getSafeContext()!!,
                    R.color.card_fragment_bg_color
                )
            )
        }
    }

    fun restoreCardState() {
        // Once the guide has been shown, loading is stopped and started again, resetting any state
        // the presenter already holds.
        if (showedCardGuide) {
            cardPresenter.stopLoading()
        }
        cardPresenter.startLoading()
    }

    /**
     * Without a thread mode, EventBus calls this method on the posting thread, so the matched-view
     * branches post their UI work to mainHandler.
     */
    @Subscribe
    fun receiveGiveUpChatEvent(giveUpChatEvent: GiveUpChatEvent?) {
        LogUtil.d(TAG, "receiveGiveUpChatEvent :: event = $giveUpChatEvent")
        // First case: a give-up with action 3 from the like-matched page stores the chat end time
        // per chatId in a JSON map in the alternate prefs; a repeated chatId overwrites its
        // earlier time.
        if (giveUpChatEvent?.tag == LikeMatchedFragment.getLogTag() && giveUpChatEvent.action == 3 &&
            !StringUtils.isBlank(giveUpChatEvent.chatId)
        ) {
            val chatEndTime = giveUpChatEvent.chatEndTime
            if (chatEndTime != null) {
                var chatEndTimes = HashMap<String, String>()
                val spUpdateChatEndTimes = StorageManager.prefsAlt().getString("update_chat_end_times")
                LogUtil.d(TAG, "receiveGiveUpChatEvent :: spUpdateChatEndTimes = $spUpdateChatEndTimes")
                if (!StringUtils.isBlank(spUpdateChatEndTimes)) {
                    // The existing map is loaded first so that entries for other chats are kept
                    // when the map is written back.
                    chatEndTimes = Gson().fromJson(spUpdateChatEndTimes, object : TypeToken<HashMap<String, String>>() {
                    }.type)
                }
                chatEndTimes[giveUpChatEvent.chatId!!] = chatEndTime
                StorageManager.prefsAlt().putString("update_chat_end_times", Gson().toJson(chatEndTimes))
            }
        } else if (giveUpChatEvent?.tag == CardMatchedView.getTag() && giveUpChatEvent.action == 3) {
            // Action 3 from the matched view asks the presenter to give up the chat with its end
            // time, then advances the matched view past that chatId.
            mainHandler?.post {
                LogUtil.i(TAG, "receiveGiveUpChatEvent:: REQUEST_SUCCESS_TYPE :: giveupConversation :: chatId = ${giveUpChatEvent.chatId}")
                cardPresenter.giveUpChat(giveUpChatEvent.chatId, giveUpChatEvent.chatEndTime)
                binding?.cardMatchedView?.post {
                    binding?.cardMatchedView?.showNext(giveUpChatEvent.chatId)
                }
            }
        } else if (giveUpChatEvent?.tag == CardMatchedView.getTag() && giveUpChatEvent.action == 2) {
            // Action 2 from the matched view takes the negative give-up path, which passes no end
            // time, then advances the view the same way.
            mainHandler?.post {
                LogUtil.i(TAG, "receiveGiveUpChatEvent:: CLICK_NEGATIVE_TYPE :: giveupConversation :: chatId = ${giveUpChatEvent.chatId}")
                cardPresenter.giveUpChatNegative(giveUpChatEvent.chatId)
                binding?.cardMatchedView?.post {
                    binding?.cardMatchedView?.showNext(giveUpChatEvent.chatId)
                }
            }
        }
    }

    @Subscribe
    fun receiveSyncMsgEndEvent(event: SyncMsgEndEvent?) {
        LogUtil.d(TAG, "receiveSyncMsgEndEvent::")
        val currentMember: BaseMemberBean? = AppSession.instance().getData(BaseMemberBean::class.java)
        // Applies only when sex is not 1 or the member is a chat leader.
        if (currentMember != null && (currentMember.sex != 1 || currentMember.isChatLeader)) {
            val isLeader = currentMember.isChatLeader
            // Leaders take leader_limit and others take limit; a missing config or field yields 0.
            val settingLimit = if (isLeader) {
                noAuthConfig?.intercept_male_like_limit?.leader_limit ?: 0
            } else {
                noAuthConfig?.intercept_male_like_limit?.limit ?: 0
            }
            LogUtil.i(TAG, "receiveSyncMsgEndEvent::settingLimit=$settingLimit")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can still arrive after the view
        // is gone while the fragment exists.
        EventBusHelper.register(this)
    }

    private fun initCardManager() {
        binding?.let {
            // The manager gets this fragment, the swipe view and the listener that turns gestures
            // into presenter calls and exposure events.
            cardManager = SwipeCardManager(
                this, it.cardSwipeFl,
                object : SwipeCardListener {
                    // A left swipe sends LikeOrNotRequestBody(0, id) and a right swipe sends (1,
                    // id); non-Member cards are neither sent nor tracked, and a null next card is
                    // reported as blank.
                    override fun onSwipeLeft(member: Any?, nextMember: Any?) {
                        if (member is Member) {
                            cardPresenter.likeOrNot(member, LikeOrNotRequestBody(0, member.id))
                        }
                        when (nextMember) {
                            null -> trackCardExpose(true)
                            is Member -> trackCardExpose(false, nextMember)
                        }
                        // The withdraw tip is offered only after left swipes.
                        showWithdrawBubble()
                    }

                    override fun onSwipeRight(member: Any?, nextMember: Any?) {
                        if (member is Member) {
                            cardPresenter.likeOrNot(member, LikeOrNotRequestBody(1, member.id))
                        }
                        when (nextMember) {
                            null -> trackCardExpose(true)
                            is Member -> trackCardExpose(false, nextMember)
                        }
                    }

                    override fun onRestCountChanged(restCount: Int) {
                        LogUtil.d(
                            TAG,
                            "initCardManager :: SwipeCardsListener -> onCardAboutRestCount :: count = $restCount"
                        )
                        // Example: rest counts 5, 4, 4, 3, 0 trigger a refresh load at the first 4
                        // only, then a full load at 0, which hides the card and empty views.
                        if (lastCardCount != restCount) {
                            if (restCount == 4) {
                                loadCards(true)
                            } else if (restCount == 0) {
                                loadCards(false)
                            }
                            lastCardCount = restCount
                        }
                    }

                    override fun onCardTouched(member: Member?) {
                        // Touching a card lets the presenter prepare the coming swipe for that
                        // member.
                        cardPresenter.prepareSwipe(member)
                    }

                    override fun onTouchDown(): Boolean {
                        LogUtil.d(TAG, "initCardManager :: SwipeCardsListener -> onTouchDown ::")
                        // Returning true consumes the touch; this happens only when the member has
                        // no avatar and the config allows the dialog.
                        if (currentMember?.hasAvatar == false && noAuthConfig?.isCanShowNoAvatarDialog == true) {
                            // 没有头像时弹窗提示，拦截本次滑动
                            Router.build("/account/no/avatar/right").navigate()
                            return true
                        }
                        return false
                    }

                    override fun onScroll(distX: Float, distY: Float) {
                        // The sign of distY sets the tracker's scroll-up or scroll-down flag; both
                        // can become true during one exposure.
                        if (distY > 0) {
                            exposureTracker?.isScrollUp = true
                        }
                        if (distY < 0) {
                            exposureTracker?.isScrollDown = true
                        }
                    }
                })
        }
        // start and refresh are no-ops when the binding was null and no manager was created.
        cardManager?.start()
        cardManager?.refresh()
    }

    private fun observeMemberUpdates() {
        binding?.let {
            AppSession.instance().observe(BaseMemberBean::class.java) { baseMemberBean ->
                baseMemberBean?.let { member ->
                    val swipedCount = StorageManager.prefs().getInt("pref_key_swiped_new_register_count", 0)
                    val showedGuide = StorageManager.prefs().getBoolean("pref_key_showed_new_register_guide", false)
                    // Example: a member registered today with 9 counted swipes and no guide shown
                    // gets the action buttons; at 10, REGISTER_GUIDE_LIMIT, they are no longer
                    // turned on here.
                    if ((member.is_today_register == true) && (swipedCount < REGISTER_GUIDE_LIMIT) && !showedGuide) {
                        it.cardSwipeFl.toggleActionButtons(true)
                    }
                }
            }
        }
    }

    fun showWithdrawGuide() {
        // The guide opens at step 4 with the withdraw image; a tap moves it to step 3 with the
        // flower image, and the next tap hides it.
        binding?.clGuide?.visibility = View.VISIBLE
        binding?.clGuide?.setOnClickListener {
            when (guideStep) {
                3 -> {
                    binding?.clGuide?.visibility = View.GONE
                }
                4 -> {
                    binding?.ivFlower?.setImageResource(R.drawable.home_card_guide_flower)
                    guideStep = 3
                    updateGuideTexts()
                }
            }
        }
        binding?.svgView?.visibility = View.GONE
        binding?.ivFlower?.visibility = View.VISIBLE
        binding?.ivFlower?.setImageResource(R.drawable.home_card_guide_withdraw)
        guideStep = 4
        updateGuideTexts()
    }

    fun showSwipeGuide(guideType: Int) {
        // The first texts come from the current guideStep while the swipe-up animation plays. Taps
        // then go 1 to the right-swipe animation at step 2, then 2 to dismiss for members
        // registered today, or else to the flower at step 3, then 3 to dismiss.
        binding?.clGuide?.visibility = View.VISIBLE
        binding?.clGuide?.setOnClickListener {
            when (guideStep) {
                1 -> {
                    playGuideSvga("swipe_card_right.svga")
                    guideStep = 2
                    updateGuideTexts()
                }
                2 -> {
                    if (currentMember?.is_today_register == true) {
                        dismissCardGuide()
                    } else {
                        binding?.svgView?.visibility = View.GONE
                        binding?.ivFlower?.visibility = View.VISIBLE
                        guideStep = 3
                        updateGuideTexts()
                    }
                }
                3 -> {
                    dismissCardGuide()
                }
            }
        }
        binding?.svgView?.setmLoops(-1)
        playGuideSvga("swipe_card_up.svga")
        updateGuideTexts()
    }

    fun setCardVisibility(visibility: Int) {
        binding?.cardSwipeFl?.visibility = visibility
    }

    fun setEmptyViewVisibility(visibility: Int) {
        binding?.cardEmptyDataLl?.visibility = visibility
    }

    override fun onCardCount(cardCount: Int?) {
        EventBusHelper.post(CardCountEvent(cardCount))
    }

    /**
     * 加载列表数据
     */
    fun loadCards(isRefresh: Boolean, cardRequestBody: CardRequestBody = CardRequestBody()) {
        // A full load hides both views until the presenter answers; a refresh keeps the current
        // cards visible.
        if (isRefresh.not()) {
            setCardVisibility(View.GONE)
            setEmptyViewVisibility(View.GONE)
        }
        cardPresenter.loadCards(isRefresh, cardRequestBody)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // While loading, the animation runs with the member's avatar placed into its image
            // slot, or a fixed default image when there is no avatar.
            binding?.loadingSvgaIv?.apply {
                setmLoops(-1)
                visibility = View.VISIBLE
                val memberAvatar = currentMember?.avatar
                        ?: "https://img.cards.example/upload/files/card_loading_default_avatar.jpg"
                showEffectTo("card_loading.svga", arrayOf("img_77"), arrayOf(memberAvatar), true, null)
            }
        } else {
            binding?.loadingSvgaIv?.stopEffect()
            binding?.loadingSvgaIv?.visibility = View.GONE
        }
    }

    private fun updateGuideTexts() {
        // The texts read step 1 "get to know them, swipe up for more profile", step 2 "swipe right
        // to like them quietly", step 3 "send a little red flower to say hi" and step 4 "tap
        // withdraw to undo the last card".
        when (guideStep) {
            1 -> {
                binding?.tvDesTitle?.text = "用心了解TA"
                binding?.tvGuideType?.text = "上滑查看"
                binding?.tvGuideName?.text = "更多资料"
            }
            2 -> {
                binding?.tvDesTitle?.text = "如果觉得还不错"
                binding?.tvGuideType?.text = "右滑悄悄"
                binding?.tvGuideName?.text = "喜欢TA"
            }
            3 -> {
                binding?.tvDesTitle?.text = "如果你特喜欢某个人"
                binding?.tvGuideType?.text = "可以送小红花"
                binding?.tvGuideName?.text = "打招呼"
            }
            4 -> {
                binding?.tvDesTitle?.text = "如果你失手滑错了"
                binding?.tvGuideType?.text = "点击撤回就可以撤回上一张卡片"
                binding?.tvGuideName?.text = ""
            }
        }
    }

    private fun playGuideSvga(svgaFile: String) {
        binding?.svgView?.showEffect(svgaFile)
    }

    fun fadeCardView(show: Boolean, delay: Long = 5000L) {
        binding?.let {
            // Example: fadeCardView(true) fades the tip to full opacity over 200 ms and hides it
            // after 5000 ms; a delay of 0 or less leaves it shown until fadeCardView(false).
            if (show) {
                it.cardTipFl.root.animate().setInterpolator(LinearInterpolator()).alpha(1.0f).setDuration(200).start()
                if (delay > 0) {
                    // This clears only an earlier pending hide; other callbacks on mainHandler
                    // stay queued.
                    mainHandler?.removeCallbacks(fadeOutRunnable)
                    mainHandler?.postDelayed(fadeOutRunnable, delay)
                }
            } else {
                it.cardTipFl.root.animate().setInterpolator(LinearInterpolator()).alpha(0f).setDuration(200).start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus unregisters here, not when the view is destroyed, matching the registration,
        // which lasts for the fragment's lifetime.
        EventBusHelper.unregister(this)
        payResultObserver?.let { LifecycleEventBus.with<Boolean>("pay_result").removeObserver(it) }
        payResultObserver = null
        // Every pending post is removed before the handler is set to null, so the fade-out and the
        // withdraw release cannot run after destroy.
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
    }

    override fun onPause() {
        super.onPause()
        // The tracker is paused while the screen is hidden and started again in onResume.
        exposureTracker?.pause()
        binding?.cardSwipeFl?.release()
    }

    override fun onResume() {
        super.onResume()
        // On each resume, members with an avatar trigger PicUploadSuccessEvent and are sent to the
        // profile page when completion is 0; members without an avatar go to the no-avatar page.
        AppSession.instance().observe(BaseMemberBean::class.java) {
            if (it != null) {
                currentMember = AppSession.instance().getData(Member::class.java)
                if (it.hasAvatar) {
                    EventBusHelper.post(PicUploadSuccessEvent())
                    //未完善资料 调转
                    if (currentMember != null && currentMember!!.completion == 0) {
                        Router.build("/info/no/complete").navigate()
                    }
                } else {
                    Router.build("/account/no/avatar/right").navigate()
                }
            }
        }
        // Each resume sets the presenter's swipe direction back to "right".
        cardPresenter.setSwipeDirection("right")
        exposureTracker?.start()
    }

    /**
     * Sticky, so the latest MemberSaveEvent is also delivered when the fragment registers.
     */
    @Subscribe(sticky = true)
    fun saveMemberInfoSuccessEvent(event: MemberSaveEvent?) {
        //更新当前 member
        currentMember = AppSession.instance().getData(Member::class.java)
    }

    /**
     * 刷新当前页面卡片数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCradData(event: RefreshEvent?) {
        // Only events from the "homeCard" source reload the cards; the presenter is called
        // directly, so unlike loadCards(false) the views are not hidden first.
        if (event?.source == "homeCard") {
            cardPresenter.loadCards(false)
        }
    }

    /**
     * 头像审核事件：更新当前 member，没有头像时弹窗提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun avatarAuditEvent(event: AvatarAuditEvent) {
        // Ignored until the view exists; after that, members who lost their avatar are sent to the
        // no-avatar page.
        if (binding != null) {
            AppSession.instance().observe(BaseMemberBean::class.java) {
                if (it != null) {
                    currentMember = AppSession.instance().getData(Member::class.java)
                    if (it.hasAvatar.not()) {
                        Router.build("/account/no/avatar/right").navigate()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tvLikeMeCountGone(event: LikeMeCountViewGoneEven?) {
        // Hides the like-me bubble only while it is visible.
        if (binding?.tvLikeMeCount != null && (binding?.tvLikeMeCount?.visibility == View.VISIBLE)) {
            binding?.tvLikeMeCount?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noAuthConfigEvent(event: NoAuthConfigEvent) {
        // The config is reloaded only once the view exists.
        if (binding != null) {
            noAuthConfig = NoAuthConfigHelper.getConfig()
        }
    }

    private fun dismissCardGuide() {
        // Closing the guide fades the tip in and stamps today under the tip's day key before
        // stopping the presenter's loading.
        binding?.clGuide?.visibility = View.GONE
        fadeCardView(true)
        StorageManager.prefs().putString("to_edit_swiped_count_dur", DateUtils.today())
        cardPresenter.stopLoading()
    }

    private fun trackCardExpose(isBlank: Boolean, member: Member? = null) {
        LogUtil.d(TAG, "trackCardExposeEvent :: isBlank = $isBlank, memberId = ${member?.id}")
        // Blank events carry no member; other events carry the member id and the on_mic, online or
        // offline status.
        val cardExposeEvent = when {
            isBlank -> CardExposeEvent().apply {
                setBlank(true)
            }
            else -> {
                val status = when {
                    StringUtils.isBlank(member?.room?.id).not() -> "on_mic"
                    StringUtils.isBlank(member?.online?.text).not() -> "online"
                    else -> "offline"
                }
                CardExposeEvent().apply {
                    setBlank(false)
                    setMemberId(member?.id)
                    setStatus(status)
                }
            }
        }
        ExposureReporter.track(cardExposeEvent)
    }

    private fun showWithdrawBubble() {
        // Shown once per install while the pref holds, and only for members whose sex is 0; the
        // pref is written before the tip appears.
        if (!withdrawBubbleShown && currentMember != null && currentMember!!.sex == 0) {
            withdrawBubbleShown = true
            StorageManager.prefs().putBoolean("is_show_withdraw_bubble", withdrawBubbleShown)
            binding?.cardSwipeFl?.showWithdrawTip()
            // The release runs 5 s later through mainHandler.
            mainHandler?.postDelayed({
                binding?.cardSwipeFl?.release()
            }, 5000)
        }
    }

    fun checkNewRegisterGuide(isMatch: Boolean) {
        // Until the new-register guide has been shown, every like result increments the counter.
        // Example: a member registered today hits 10 without a match, so the action buttons are
        // hidden, the flag is set, the withdraw guide opens and CardSwipedRegisterFinishEven is
        // posted; if the 10th result is a match, the 11th triggers it.
        if (!StorageManager.prefs().getBoolean("pref_key_showed_new_register_guide", false)) {
            val swipedCount = StorageManager.prefs().getInt("pref_key_swiped_new_register_count", 0) + 1
            StorageManager.prefs().putInt("pref_key_swiped_new_register_count", swipedCount)
            if ((currentMember?.is_today_register == true) && swipedCount >= REGISTER_GUIDE_LIMIT && !isMatch) {
                binding?.cardSwipeFl?.toggleActionButtons(false)
                StorageManager.prefs().putBoolean("pref_key_showed_new_register_guide", true)
                showWithdrawGuide()
                EventBusHelper.post(CardSwipedRegisterFinishEven())
            }
        }
    }

    companion object {
        val TAG: String = TabCardFragment::class.java.simpleName
        /**
         * Number of counted swipes that ends the new-register flow, shared by observeMemberUpdates
         * and checkNewRegisterGuide.
         */
        const val REGISTER_GUIDE_LIMIT = 10
        /**
         * Maximum number of like-me bubbles shown per day.
         */
        private const val LIKE_BUBBLE_MAX = 3
    }
}

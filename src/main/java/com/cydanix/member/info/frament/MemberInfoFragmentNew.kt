/*
 * Fragment that shows one member's profile page: header, IDs, family, status, cards, pager tabs
 * and a bottom action bar that depends on the relation with the viewer. onCreateView inflates the
 * binding once, wires views and calls requestData; the view model's LiveData streams then push
 * results into the addDataObserver callbacks, which fill the notify* methods. Rendering of the
 * profile body waits for two results, the member from memberLiveData and the block relation from
 * relationLiveData, and whichever arrives second draws it. mTargetMember, mMemberRelation, mChatId
 * and mPosition are shared between observers, click listeners and the popup menu. An EmptyTagThree
 * event only sets a flag, and onResume acts on it by fetching both relations again.
 */
package com.cydanix.member.info.frament

import app.util.MainHandler as DelayRunner
import app.util.StringUtils as StringUtil
import com.cydanix.dpToPx
import com.cydanix.member.common.utils.asGift
import app.image2.ImageLoader
import app.log6.LogUtil as DebugLog
import app.gift.resource.GiftResUtil
import app.gift.download2.GiftDownloadManager
import app.event.bus.EventBusProxy as EventBus
import app.flags.EmptyTagThree
import app.common.model.setting.RefreshDataEvent
import security.util.AppContextHolder
import app.common3.ToastUtils
import app.resources3.LogHolder as AppLogger
import app.router.config.Router
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk as ServiceCenter
import playmate.ApiCall as AppCallback
import analytics.AnalyticsTracker as SensorsTrackService
import app.session.AuthSession
import core.app.common.base.navigation.AnalyticsUtil as UiNavigator
import com.cydanix.member.common.ui.BigPictureFragment
import app.power.EventBusUtils
import app.tracking3.AnalyticsTracker
import member.util.ArgbEvaluator as ColorBlender
import teen.error.NetErrorCode
import app.event2.DialogEventParams as PageExitEvent
import app.route.member.zalvonor.achievement.model.RequestRefreshEvent as RelationChangedEvent
import app.config6.ConfigManager as ConfigStore

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import app.util7.ScreenUtils
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.GameCard
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.icard.adapter.ICardAdapter
import com.cydanix.member.icard.adapter.ICardMemberAdapter
import com.cydanix.member.info.R
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoNewBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Router.inject runs in onCreate before fromPage is read there, so any value it assigns to the
 * public fields below is the one the immersive check sees.
 */
class MemberInfoFragmentNew : BaseImmersiveFragment(){

    /**
     * Kept across view recreation: onCreateView only inflates and wires a new binding when this is
     * null, and otherwise returns the same root with a refreshed avatar.
     */
    private var mBinding: FragmentMemberInfoNewBinding? = null
    /**
     * Inflated once from a ViewStub by notifyMemberEffect and then reused; the video view inside
     * it is released in onDestroy.
     */
    private var mMemberEffectLayout: ViewGroup? = null
    private var mMemberEffectMp4View: GiftTransparentVideoView? = null
    /**
     * Guards initMoments, which notifyMemberInfo calls on every render, so the pager pages and
     * their listeners are built only once.
     */
    private var hasInitMoment = false

    /**
     * Set by the EmptyTagThree subscriber and cleared in onResume after both relations have been
     * fetched again.
     */
    private var mNeedRefreshRelation = false

    /**
     * The logged-in member, read from AuthSession in initView; its id is compared with mMemberId
     * or the target's id to tell the viewer's own profile from someone else's.
     */
    internal var mCurrentMember: Member? = null
    /**
     * Latest member from memberLiveData; null until the first result, and every path that reads it
     * tolerates null.
     */
    internal var mTargetMember: Member? = null
    /**
     * Null until relationLiveData fires; a null result is replaced by an empty MemberRelation so
     * the memberLiveData gate still opens.
     */
    internal var mMemberRelation: MemberRelation? = null

    /**
     * Profile owner id; compared with AuthSession.getUserId() to decide margins, the chat id
     * request and the own-profile reload in onResume.
     */
    var mMemberId: String? = null
    /**
     * Page selected once, without animation, when initMoments builds the pager.
     */
    var initTabIndex: Int = 0
    var hideSayHi = false

    internal var mInfoViewModel: MemberInfoViewModel? = null
    /**
     * Set by both chat id observers; the send-message button uses its conversation_id and falls
     * back to createChatId when it is empty.
     */
    private var mChatId: ChatId? = null
    /**
     * Current pager page, updated in onPageSelected before updateIntimacyScore runs, which shows
     * the score box only when this is 1.
     */
    private var mPosition: Int = 0

    var fromPage: String? = null

    /**
     * Skips the own-profile reload on the first onResume, since onCreateView has already called
     * requestData.
     */
    private var isFirst = true

    /**
     * Cancelled in onDestroy, so a pending launch such as the 50 ms delayed render is dropped when
     * the fragment goes away.
     */
    var mainScope: CoroutineScope = MainScope()

    internal val TAG = "MemberInfoFragment"

    /**
     * Immersive window flags are changed only when fromPage is "moment_detail"; every other source
     * keeps the base fragment's defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "member_info_page")
        Router.inject(this)
        if(fromPage == "moment_detail"){
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    /**
     * Observers are added on each call because they are bound to viewLifecycleOwner, which is new
     * for every view; requests and view wiring happen only on the first inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBus.register(this)
        if (mInfoViewModel == null) {
            mInfoViewModel = ViewModelProvider(this)[MemberInfoViewModel::class.java]
        }
        if (mBinding == null) {
            mBinding = FragmentMemberInfoNewBinding.inflate(inflater, container, false)
            initView()
            initClickListeners()
            requestData()
        } else {
            mTargetMember?.let { notifyAvatarAndStatus(it) }
        }
        addDataObserver()
        return mBinding?.root
    }

    /**
     * Posts PageExitEvent with the target member and source page before unregistering, then
     * releases both video views and cancels mainScope.
     */
    override fun onDestroy() {
        super.onDestroy()
        val logMessage = "onReceiveIMSecondRecommendEvent, fromPage =$fromPage"
        EventBus.post(PageExitEvent(member = mTargetMember, fromPage = fromPage))
        EventBus.unregister(this)
        mBinding?.let {
            it.gtvMount.release()
            mMemberEffectMp4View?.release()
        }
        mainScope.cancel()
    }

    /**
     * Both buttons live on the toolbar; showEmptyView gives the empty layout its own back and more
     * buttons because it hides the app bar.
     */
    private fun initClickListeners() {
        mBinding?.ivMemberBack?.setOnClickListener {
            requireActivity().finish()
        }
        mBinding?.ivMemberMore?.setOnClickListener {
            openPopupMenu(it)
        }
    }

    /**
     * Pads the toolbar by the status bar height, falling back to 24 dp when ScreenUtils reports 0
     * or less, and sets the pager's bottom margin.
     */
    private fun initView() {
        setOnBackListener {
            requireActivity().finish()
        }
        mBinding?.apply {
            context?.let {
                var heightM = ScreenUtils.getStatusBarHeight(it)
                if (heightM <= 0) {
                    heightM = 24.dpToPx()
                }
                this.toolbar.setPadding(0, heightM, 0, 0)
                val momentParam = momentViewPager.layoutParams as? ViewGroup.MarginLayoutParams
                // When viewing someone else the pager gets an (48 + 36) dp = 84 dp bottom margin;
                // on the own profile, where initBottomButtonWithRelation hides llOperateBottom, it
                // gets none.
                if (mMemberId != AuthSession.getUserId()) {
                    momentParam?.setMargins(0, 0, 0, (48 + 36).dpToPx())
                } else {
                    momentParam?.setMargins(0, 0, 0, 0)
                }
                if (momentParam != null) {
                    momentViewPager.layoutParams = momentParam
                }
            }
        }

        DelayRunner.runOnMain {
        }

        // Captured here, once per inflation, and read by notifyState, notifyRelationButtons,
        // initBottomButtonWithRelation and the pager listeners.
        mCurrentMember = AuthSession.getStore().get()
        // Below two fifths of the scroll range the toolbar fades in; for totalScrollRange 500 the
        // threshold is 500 * 2 / 5 = 200, so offset -100 gives alpha 100 / 200 = 0.5, and offset
        // -200 or beyond switches to solid white with the title and dark icons. With range 0 the
        // threshold is 0, the first test is false and no division happens.
        mBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!this.isAdded) {
                // The listener can fire after the fragment is detached, when context and resources
                // would not be usable.
                return@OnOffsetChangedListener
            }
            //隐藏ToolBar
            if (Math.abs(verticalOffset) < appBarLayout.totalScrollRange * 2 / 5) {
                //透明渐变处理
                //滚动距离/适合的滚动阈值
                mBinding?.toolbar?.run {  setBackgroundColor(ColorBlender.colorWithAlpha(ContextCompat.getColor(this@MemberInfoFragmentNew.context as Activity, R.color.white), Math.abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)))}

                mBinding?.tvTitleNickname?.visibility = View.GONE
                mBinding?.ivMemberBack?.setImageResource(R.drawable.icon_member_info_back)
                mBinding?.ivMemberMore?.setImageResource(R.drawable.icon_member_info_more)
            } else {
                //完全白色显示效果
                mBinding?.toolbar?.setBackgroundColor(ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        context?.theme
                ))
                mBinding?.tvTitleNickname?.visibility = View.VISIBLE
                mBinding?.ivMemberBack?.setImageResource(R.drawable.icon_member_back)
                mBinding?.ivMemberMore?.setImageResource(R.drawable.icon_member_info_more_black)
            }
        })
    }

    /**
     * Results arrive through the LiveData observers; the chat id is requested only when the
     * profile is not the viewer's own. Also called by the retry action, countLiveData, the
     * playmate dialog callbacks and the own-profile onResume.
     */
    private fun requestData() {
        mInfoViewModel?.checkRelation(mMemberId)
        mInfoViewModel?.fetchPlaymateRelation(mMemberId)
        mInfoViewModel?.fetchMemberInfo(mMemberId, "member")
        if (AuthSession.getUserId() != mMemberId) {
            mInfoViewModel?.fetchChatId(mMemberId)
        }
    }

    private fun addDataObserver() {
        // Blocking is checked on the raw value, so a null result draws nothing here while still
        // storing an empty relation.
        mInfoViewModel?.relationLiveData?.observe(false, viewLifecycleOwner) { memberRelation ->
            if (memberRelation == null) {
                mMemberRelation = MemberRelation()
            } else {
                mMemberRelation = memberRelation
            }
            if (memberRelation?.is_black == true || memberRelation?.is_be_black == true) {
                // is_black wins when both flags are set, so the viewer sees that they blocked the
                // other member rather than the privacy message.
                val emptyText = if (memberRelation?.is_black == true) "您已将对方拉黑" else if (memberRelation?.is_be_black == true) "对方设置了隐私权限" else ""
                showEmptyView(R.drawable.icon_empty_member_lock, emptyText, "无法查看更多信息", "", { })
            } else {
                // Draws only if the member has already arrived; otherwise the memberLiveData
                // observer draws it once the relation is stored.
                mainScope.launch {
                    mTargetMember?.let { notifyMemberInfo(it) }
                }
            }
        }
        mInfoViewModel?.playmateRelationLiveData?.observe(false, viewLifecycleOwner) { relation ->
            initBottomButtonWithRelation(relation)
        }
        // "block" and "cancel" flip the local is_black flag before refreshUIByRelation reads it,
        // so blocking shows the lock view and unblocking draws the profile again.
        mInfoViewModel?.actionLiveData?.observe(false, viewLifecycleOwner) { action ->
            if (action == "block") {
                mMemberRelation?.set_black(true)
                ToastUtils.show("已添加到黑名单")
            }
            if (action == "cancel") {
                mMemberRelation?.set_black(false)
                ToastUtils.show("解除拉黑成功")
            }
            // This fragment also subscribes to EmptyTagThree. Posting it here sets
            // mNeedRefreshRelation, so both relations are fetched again on the next onResume. Any
            // action value, not only block or cancel, reaches this post and the re-render.
            EventBus.post(EmptyTagThree())
            refreshUIByRelation()

        }

        // A null member is ignored. The empty-layout title is set before the gate so a blocked
        // profile still shows the nickname.
        mInfoViewModel?.memberLiveData?.observe(false, viewLifecycleOwner) { member ->
            member ?: return@observe
            mTargetMember = member
            requireView().findViewById<TextView>(R.id.tv_title_nickname_empty).text = getShowNickname(member)
            // Example: relation not yet loaded leaves mMemberRelation null and nothing is drawn
            // here; relation loaded with both flags false or null lets the delayed render run.
            val isBlacked: Boolean? = mMemberRelation?.is_black
            val isNotInBlacklist = isBlacked == null || !isBlacked
            val isBeBlacked: Boolean? = mMemberRelation?.is_be_black
            val isRemoveFromBlacklist = isBeBlacked == null || !isBeBlacked
            if (mMemberRelation != null && isNotInBlacklist && isRemoveFromBlacklist) {
                mainScope.launch {
                    delay(50)
                    notifyMemberInfo(member)
                }
            }
        }

        // Only NET_ERROR is handled; the retry action repeats every request and posts
        // RefreshDataEvent.
        mInfoViewModel?.stateLiveData?.observe(false, viewLifecycleOwner) { status ->
            if (status == NetErrorCode.NET_ERROR) {
                showEmptyView(R.drawable.icon_net_error, "网络未连接", "请检查网络状态", "重新加载") {
                    requestData()
                    EventBus.post(RefreshDataEvent())
                }
            }
        }

        mInfoViewModel?.chatIdLiveData?.observe(false, viewLifecycleOwner){ chatId ->
            mChatId = chatId
            notifySayHi(chatId)
        }

        // Unlike chatIdLiveData, each emission here also opens the conversation screen with
        // conversation_sync set, passing whatever conversation_id the result carries.
        mInfoViewModel?.friendChatIdLiveData?.observe(false, viewLifecycleOwner){ chatId ->
            mChatId = chatId
            notifySayHi(chatId)
            Router.build("/msg/conversation_detail").apply {
                put("conversation_id",chatId?.conversation_id)
                put("conversation_sync",true)
            }.navigate()
        }

        // A null result or a null status keeps the current apply_friend_status; status 0 also
        // clears is_friend, and 10 shows the close-friend toast.
        mInfoViewModel?.applyDranoLorData?.observe(false, viewLifecycleOwner) {
            mTargetMember?.apply { apply_friend_status = it?.apply_friend_status ?: apply_friend_status }
            if (it?.apply_friend_status == 0) {
                mTargetMember?.is_friend = false
            }
            if (it?.apply_friend_status == 10) {
                //成为密友了
                ToastUtils.show("你们已经成为ForU密友啦～")
            }

            notifyRelationButtons(mTargetMember)
        }

        mInfoViewModel?.toastLiveData?.observe(false, viewLifecycleOwner, ToastMessageObserver)

        // Null values are filtered before FriendLimitObserver is called.
        mInfoViewModel?.errorInfoLiveData?.observe(false, viewLifecycleOwner) { info -> info?.let { FriendLimitObserver.onChanged(it) } }

        // Each emission waits 500 ms, then repeats all requests and posts RelationChangedEvent.
        mInfoViewModel?.countLiveData?.observe(false, viewLifecycleOwner){
            DelayRunner.runDelayed(500L){
                requestData()
                EventBus.post(RelationChangedEvent())
            }
        }

        mInfoViewModel?.chatRoomIdLiveData?.observe(false, viewLifecycleOwner, ConversationObserver)

    }

    /**
     * Hides the whole app bar and shows the empty layout; hideEmptyView and notifyMemberInfo
     * reverse both.
     */
    private fun showEmptyView(srcId: Int = 0, title: String = "", content: String = "", showActionText: String = "", onAction: (() -> Unit)? = null) {
        mBinding?.let {
            it.emptyLayout.visibility = View.VISIBLE
            it.appBarLayout.visibility = View.GONE
            it.ivBackEmpty.setOnClickListener { activity?.finish() }
            it.ivMemberMoreEmpty.setOnClickListener { view -> openPopupMenu(view) }
            it.emptyView.showEmptyView(srcId, title, content, showActionText, onAction)
        }
    }

    /**
     * Each page is added only when the router returns a Fragment, and titles grows in step, so
     * titles[i] always labels page i. The skill page also needs skill_cfg.is_switch_android to be
     * true in the module config.
     */
    private fun initMoments() {
        if (hasInitMoment) return
        hasInitMoment = true
        mBinding?.momentTabLayout?.visibility = View.VISIBLE
        val momentFragment = Router.build("route://moment/moment_fragment")
            .put("target_id", mMemberId)
            .put("create_momentbtn_visible",false)
            .put("member_detail_moment", true)
            .put("from", fromPage)
            .navigate() as? Fragment
        // Receives mTargetMember and its intimacy_score as they are at this first render; later
        // updates are not passed to the page.
        val intimateFragment = Router.build("route://moment/ralrirel_friend_fragment")
            .put("target_id", mMemberId)
            .put("intimacy_num",mTargetMember?.intimacy_score)
            .put("target_member",mTargetMember)
            .put("from",fromPage)
            .navigate() as? Fragment
        val fragment: Fragment? = Router.build("route://skill/list")
            .put("target_id", mMemberId)
            .navigate() as? Fragment
        val pagerFragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        if (momentFragment != null) {
            pagerFragments.add(momentFragment)
            titles.add("动态")
        }
        if (intimateFragment != null) {
            pagerFragments.add(intimateFragment)
            titles.add("密友墙")
        }
        val appConfig: AppConfiguration? = ConfigStore.getModuleConfigHolder().get()
        if (fragment != null && appConfig?.skill_cfg?.is_switch_android == true) {
            pagerFragments.add(fragment)
            titles.add("技能")
        }
        mBinding?.momentViewPager?.adapter = SimplePagerAdapter(childFragmentManager, pagerFragments)
        mBinding?.momentViewPager?.setCurrentItem(initTabIndex, false)
        mBinding?.momentViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Page 0 always hides the score box; other pages hide it on the own profile and
            // otherwise let updateIntimacyScore decide.
            override fun onPageSelected(position: Int) {
                mPosition = position
                if (position == 0) {
                    mBinding?.flIntimacyScoreNum?.visibility = View.GONE
                } else {
                    if (mTargetMember?.id == mCurrentMember?.id) {
                        mBinding?.flIntimacyScoreNum?.visibility = View.GONE
                    } else {
                        updateIntimacyScore()
                    }
                }
                // Position 1 sends the intimate_wall click event to the analytics service, if one
                // is registered.
                if(position == 1){
                    val eventTrackService = ServiceCenter.getService(SensorsTrackService::class.java)
                    val clickEvent = AnalyticsEvent("app_click")
                    clickEvent.put("$"+"title","personal_page")
                    clickEvent.put("$"+"element_content","intimate_wall")
                    eventTrackService?.handleEvent(clickEvent)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The score box and become-friend icon get click handlers only when viewing another
        // member; both open the same web page.
        if (mTargetMember?.id != mCurrentMember?.id) {
            updateIntimacyScore()
            mBinding?.llIntimacyScoreContent?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    gotoRalrirelFriendDetailPage()
                }
            })
            mBinding?.ivBecomeFriend?.setOnClickListener {
                gotoRalrirelFriendDetailPage()
            }
        }
        mBinding?.momentTabLayout?.run {
            setTabLayoutMode("scale")
            setTabSize(14f, 16f)
            setViewPager(requireContext(), mBinding?.momentViewPager, titles, 4.dpToPx())
        }
    }

    /**
     * Does nothing when the target id is null; otherwise picks the test or production page by
     * AppContextHolder.isTestEnv(), appends target_id and opens it in the webview route with its
     * title bar hidden.
     */
    private fun gotoRalrirelFriendDetailPage() {
        val targetId = mTargetMember?.id
        if(targetId != null){
            val url = if(AppContextHolder.isTestEnv()) "https://h5-test.social-app.example/webview/page/social/view/close_friend/index.html?target_id=$targetId" else "https://h5.social-app.example/webview/page/social/view/close_friend/index.html?target_id=$targetId"
            Router.build("/webview").apply {
                put("url",url)
                put("show_title_bar",false)
            }.navigate()
        }
    }

    /**
     * Replaces the pager with a single logout-status page and hides the tabs; hasInitMoment stays
     * false here.
     */
    private fun initMemberLogoutStatus() {
        mBinding?.momentTabLayout?.visibility = View.GONE
        val fragments = listOf<Fragment>(MemberLogoutStatusFragment())
        mBinding?.momentViewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
    }

    /**
     * Called from both data observers and refreshUIByRelation, so every step must tolerate running
     * again on the same views.
     */
    private fun notifyMemberInfo(member: Member) {
        hideEmptyView()
        mBinding?.appBarLayout?.visibility = View.VISIBLE
        notifyTitleBar(member)
        // Picks a random picture path from friends_circle; a null or empty list makes randomOrNull
        // return null, and notifyTopBackground then loads the default background.
        notifyTopBackground(member.friends_circle?.pictures?.let { cast -> member.friends_circle?.pictures?.let { cast?.randomOrNull()}?.path })
        notifyBaseInfo(member)
        notifyAvatarAndStatus(member)
        notifyFamilyInfo(member)
        if (member.is_logout == true) {
            initMemberLogoutStatus()
        } else {
            initMoments()
        }
        notifyTtCard(member)
        notifyState(member)
        notifyRelationButtons(member)
        updateIntimacyScore()
        notifyIntimacyInfo(member)
        notifyMount(member)
        notifyMemberEffect(member)
    }

    /**
     * An empty SVGA path means a static avatar, which gets 2 dp padding and a border; an animated
     * frame gets no padding.
     */
    private fun notifyAvatarAndStatus(member: Member) {
        DebugLog.d(TAG, "notifyAvatarAndStatus")
        val svgaPath = GiftResUtil.getSvgaFilePath(context, member.brand?.svga_name)
        if(svgaPath.isNullOrEmpty()){
            mBinding?.ivAvatar?.setPadding(2.dpToPx(),2.dpToPx())
            mBinding?.ivAvatar?.setStaticAvatarBorder()
        }else{
            mBinding?.ivAvatar?.setPadding(0.dpToPx(),0.dpToPx())
        }
        mBinding?.ivAvatar?.showAvatarWithPath(member.avatar ?: "",svgaPath)
        mBinding?.ivAvatar?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Tapping opens the full-size picture only for a member who has not logged out and
                // has an avatar.
                if (member.is_logout != true && !member.avatar.isNullOrEmpty()) {
                    UiNavigator.push(BigPictureFragment.newInstance(arrayListOf(member.avatar.orEmpty())))
                }
            }
        })
    }

    private fun notifyBaseInfo(member: Member) {
        mBinding?.ivNewFlag?.visibility = if (member.is_meng_new_b()) View.VISIBLE else View.GONE
        mBinding?.tvNickname?.text = getShowNickname(member)
        val isMine = AuthSession.getUserId() == member.id
        if (isMine) {
            // Own profile: the pretty ID shows when set and not "0", and the plain ID always
            // shows. Others see exactly one: pretty_id "123" shows only that, while empty or "0"
            // shows only the plain ID.
            if (member.pretty_id.isNullOrEmpty() || member.pretty_id == "0") {
                mBinding?.tvPrettyId?.visibility = View.GONE
            } else {
                mBinding?.tvPrettyId?.visibility = View.VISIBLE
                mBinding?.tvPrettyId?.text = member.pretty_id.toString()
            }
            mBinding?.tvCydanixId?.visibility = View.VISIBLE
            mBinding?.tvCydanixId?.text = "ID：${member.member_id}"
        } else {
            if (member.pretty_id.isNullOrEmpty() || member.pretty_id == "0") {
                mBinding?.tvPrettyId?.visibility = View.GONE
                mBinding?.tvCydanixId?.visibility = View.VISIBLE
                mBinding?.tvCydanixId?.text = "ID：${member.member_id}"
            } else {
                mBinding?.tvPrettyId?.visibility = View.VISIBLE
                mBinding?.tvPrettyId?.text = member.pretty_id.toString()
                mBinding?.tvCydanixId?.visibility = View.GONE
            }
        }
        // Copies member_id to the clipboard; any exception from the service is caught and printed.
        mBinding?.tvCydanixId?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    clipboard?.text = member.member_id
                    ToastUtils.show("已复制到粘贴板")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        mBinding?.tvAgeSex?.text = member.age_str
        // Any member for whom isFemale is false gets the male icon.
        val sexDrawable = BitmapDrawable(
                context?.resources,
                BitmapFactory.decodeResource(context?.resources, if (member.isFemale) R.drawable.icon_member_sex_female else R.drawable.icon_member_sex_male)
        )
        // setCompoundDrawables draws using the drawable's own bounds, so without these the icon
        // would have zero size.
        sexDrawable.setBounds(0, 0, sexDrawable.intrinsicWidth, sexDrawable.intrinsicHeight)
        mBinding?.tvAgeSex?.setCompoundDrawables(sexDrawable, null, null, null)
        if (member.constellation.isNullOrEmpty()) {
            mBinding?.tvConstellation?.visibility = View.GONE
        } else {
            mBinding?.tvConstellation?.visibility = View.VISIBLE
            mBinding?.tvConstellation?.text = member.constellation.toString()
        }
        if (!StringUtil.isEmpty(member.ip_area)) {
            mBinding?.tvIpArea?.visibility = View.VISIBLE
            mBinding?.tvIpArea?.text = "IP属地：" + member.ip_area
        } else {
            mBinding?.tvIpArea?.visibility = View.GONE
        }
        if (member.isHonorStar) {
            mBinding?.ivHonorStar?.visibility = View.VISIBLE
            mBinding?.ivHonorStar?.setImageResource(if (member.isMale) R.drawable.member_live_icon_honor_star_male else R.drawable.member_live_icon_honor_star_female)
        } else {
            mBinding?.ivHonorStar?.visibility = View.GONE
        }
        // The wealth block is hidden on every render.
        mBinding?.flWealth?.visibility = View.GONE
        val currentMember = AuthSession.getStore().get()
        // Hidden when the viewer's account has is_young set; an empty love pledge falls back to a
        // fixed placeholder text.
        mBinding?.tvProfile?.visibility =
            if (currentMember.is_young != true) View.VISIBLE else View.GONE
        mBinding?.tvProfile?.text = if (StringUtil.isEmpty(member.love?.pledge)) {
            "这个人很神秘，什么也没有留下"
        } else {
            member.love?.pledge
        }
    }

    /**
     * Only the own profile changes views here: more is hidden and invite and edit are shown. For
     * others the views keep their layout state.
     */
    private fun notifyTitleBar(member: Member) {
        mBinding?.tvTitleNickname?.text = getShowNickname(member)
        if (member.id == AuthSession.getUserId()) {
            mBinding?.ivMemberMore?.visibility = View.GONE
            mBinding?.flInviteFriend?.visibility = View.VISIBLE
            mBinding?.flInviteFriend?.setOnClickListener {
                Router.build("/members/invite/share").navigate()
            }
            mBinding?.flEditInfo?.visibility = View.VISIBLE
            mBinding?.flEditInfo?.setOnClickListener {
                Router.build("/member/edit").navigate()
            }
        }
    }

    /**
     * Without a context nothing is loaded; the mask is shown for both a custom and the default
     * background.
     */
    private fun notifyTopBackground(url: String?) {
        context?.let {
            mBinding?.let {
                mBinding?.ivMask?.visibility = View.VISIBLE
                if (!StringUtil.isEmpty(url)) {
                    ImageLoader.load(mBinding?.ivMemberBg, url ?: "")
                } else {
                    ImageLoader.loadDefault(it.ivMemberBg, R.drawable.bg_member_default_background)
                }
            }
        }
    }

    /**
     * A member without a family hides the whole block and returns before any lookup.
     */
    private fun notifyFamilyInfo(member: Member?) {
        if (member?.family == null) {
            mBinding?.layoutFamilyInfo?.visibility = View.GONE
            return
        }
        mBinding?.layoutFamilyInfo?.visibility = View.VISIBLE
        mBinding?.tvFamilyNickname?.text = member.family?.title_theme
        val familyRole = Router.build("/friend/live/get/family_role")
                .put("role", member.family_role ?: 0)
                .navigate() as? String
        // The router returns the role label for family_role, default 0; a non-string or null
        // result falls back to the plain member label.
        mBinding?.tvFamilyRole?.text = familyRole ?: "成员"
        mBinding?.tvFamilyNum?.text = (member?.family?.ext?.family_grade?.cur_member_count ?: 0).toString()
        mBinding?.tvFamilyRank?.text = (member?.family?.ext?.family_rank_week ?: 0).toString()
        // The nameplate is looked up by the fighting level as a string key, default 1; level 3
        // reads the "3" entry, and a missing entry or empty URL uses the default nameplate.
        val familyfightingLevel = member?.family?.ext?.family_grade?.fighting_level ?: 1
        val appConfiguration: AppConfiguration? = ConfigStore.getActiveConfigRef().get()
        val fightingLevelRes = appConfiguration?.family_app_config?.family_fighting_level_res?.get(familyfightingLevel.toString())
        val namePlateUrl = fightingLevelRes?.name_plate
        if (namePlateUrl.isNullOrEmpty()) {
            mBinding?.ivFamilyPlate?.setImageResource(R.drawable.member_family_ic_nameplates_default)
        } else {
            ImageLoader.load(mBinding?.ivFamilyPlate, namePlateUrl)
        }
        val familyNameplates = member.family?.ext?.family_nameplates
        if (!StringUtil.isEmpty(familyNameplates)) {
            mBinding?.flFamilyNameplate?.visibility = View.VISIBLE
            mBinding?.tvFamilyNameplates?.text = familyNameplates
        } else {
            mBinding?.flFamilyNameplate?.visibility = View.GONE
        }
        mBinding?.layoutFamilyInfo?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The role text is compared with the two leader labels: leaders open the self
                // family page, everyone else the public one with refer_page set.
                if (familyRole == "族长" || familyRole == "副族长") {
                    Router.build("/self/create/family/info")
                        .put("room_id", member.family?.id ?: 0)
                        .navigate()
                } else {
                    Router.build("/public/live/family/info")
                        .put("room_id", member.family?.id ?: 0)
                        .put("refer_page", "personal_page")
                        .navigate()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        // The block shows only when both cp and its member exist; the level icon replaces the
        // level text when intimacy_score_icon2 is set.
        if (member.cp != null && member.cp?.member != null) {
            mBinding?.llIntimacy?.visibility = View.VISIBLE
            ImageLoader.load(mBinding?.ivIntimacyFriend, member.cp?.member?.avatar_url, isCircle = true)
            if (StringUtil.isEmpty(member.cp?.intimacy_score_icon2)) {
                mBinding?.ivCpLevel?.visibility = View.GONE
                mBinding?.tvCpLevel?.visibility = View.VISIBLE
            } else {
                ImageLoader.load(mBinding?.ivCpLevel, member.cp?.intimacy_score_icon2)
                mBinding?.ivCpLevel?.visibility = View.VISIBLE
                mBinding?.tvCpLevel?.visibility = View.GONE
            }
            if (StringUtil.isEmpty(member.cp?.gift?.icon_url)) {
                mBinding?.ivRing?.visibility = View.GONE
            } else {
                ImageLoader.load(mBinding?.ivRing, member.cp?.gift?.icon_url)
                mBinding?.ivRing?.visibility = View.VISIBLE
            }
            mBinding?.llIntimacy?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Both checks run independently, so a cp with a gift id and a tag image opens
                    // the ring box and then the cp space.
                    if (member.cp?.gift?.id != null) {
                        Router.build("/space/cp/ring/box")
                            .put("gift_id", member.cp?.gift?.id ?: "")
                            .navigate()
                    }
                    if (member.cp?.tag_img?.isNotEmpty() == true) {
                        try {
                            Router.build("/member/cp/space")
                                .put("member_id", member.id)
                                .navigate()
                        } catch (ignore: Exception) {

                        }
                    }
                }
            })
        } else {
            mBinding?.llIntimacy?.visibility = View.GONE
        }
    }

    /**
     * Visibility of the recycler follows the viewer's is_young flag; a logged-out member makes the
     * card container INVISIBLE, keeping its space, and hides the divider.
     */
    private fun notifyTtCard(member: Member) {
        val isMine = AuthSession.getUserId() == member.id
        val currentMember = AuthSession.getStore().get()
        mBinding?.rvTtCards?.visibility =
            if (currentMember.is_young == true) View.GONE else View.VISIBLE
        if (member.is_logout == true) {
            mBinding?.flTtcardContainer?.visibility = View.INVISIBLE
            mBinding?.viewDividerGray?.visibility = View.GONE
        } else {
            mBinding?.flTtcardContainer?.visibility = View.VISIBLE
            mBinding?.viewDividerGray?.visibility = View.VISIBLE
        }

        if (isMine) {
            // Cards are game cards followed by intimacy cards with non-empty tags, each wrapped as
            // GameCard(null, null, null, card). Example: 2 game cards and 3 intimacy cards, one
            // with empty tags, give 4 items.
            val tongTuList = ArrayList<GameCard>()
            val gameCard = member.interest_cards?.game_card ?: ArrayList()
            tongTuList.addAll(gameCard)
            val intimacyCard = member.intimacy_cards ?: ArrayList()
            for (card in intimacyCard) {
                if (card.tags != null && card.tags?.isNotEmpty() == true) {
                    tongTuList.add(GameCard(null, null, null, card))
                }
            }
            // The adapter is created once; later renders call setData only if the existing adapter
            // is an ICardAdapter.
            if (mBinding?.rvTtCards?.adapter == null) {
                mBinding?.rvTtCards?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = ICardAdapter(requireContext(), tongTuList)
                mBinding?.rvTtCards?.adapter = adapter
            } else {
                val cardAdapter = mBinding?.rvTtCards?.adapter
                if (cardAdapter is ICardAdapter) {
                    cardAdapter.setData(tongTuList)
                }
            }
        } else {
            val tongTuList = ArrayList<GameCard>()
            val gameCard = member.interest_cards?.game_card ?: ArrayList()
            tongTuList.addAll(gameCard)
            val intimacyCard = member.intimacy_cards ?: ArrayList()
            for (card in intimacyCard) {
                if (card.tags != null && card.tags?.isNotEmpty() == true) {
                    tongTuList.add(GameCard(null, null, null, card))
                }
            }
            // For other members an empty list hides the recycler; ttcardEmptyLayout is hidden in
            // both branches.
            if (tongTuList.isEmpty()) {
                mBinding?.ttcardEmptyLayout?.visibility = View.GONE
                mBinding?.rvTtCards?.visibility = View.GONE
            } else {
                mBinding?.ttcardEmptyLayout?.visibility = View.GONE
                mBinding?.rvTtCards?.visibility =
                    if (currentMember.is_young != true) View.VISIBLE else View.GONE
                // Another member's cards use ICardMemberAdapter, created once and later refreshed
                // with updateCards only if the adapter type matches.
                if (mBinding?.rvTtCards?.adapter == null) {
                    mBinding?.rvTtCards?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val adapter = ICardMemberAdapter(requireContext(), tongTuList)
                    mBinding?.rvTtCards?.adapter = adapter
                } else {
                    val cardAdapter = mBinding?.rvTtCards?.adapter
                    if (cardAdapter is ICardMemberAdapter) {
                        cardAdapter.updateCards(tongTuList)
                    }
                }
            }
        }
    }

    private fun notifyState(member: Member?) {
        // A state icon wins; without one, the own profile shows a default prompt with the mine
        // background, and other members hide the status row.
        if (!TextUtils.isEmpty(member?.current_state?.icon)) {
            mBinding?.llStatus?.visibility = View.VISIBLE
            mBinding?.llStatus?.visibility = View.VISIBLE
            mBinding?.llStatus?.background = drawableBg(member)
            ImageLoader.load(mBinding?.ivStatus, member?.current_state?.icon)
            mBinding?.tvStatus?.text = member?.current_state?.name
            mBinding?.tvStatus?.setTextColor(Color.WHITE)
        } else if (!TextUtils.isEmpty(member?.id) && member?.id == mCurrentMember?.id) {
            mBinding?.llStatus?.visibility = View.VISIBLE
            mBinding?.llStatus?.visibility = View.VISIBLE
            mBinding?.llStatus?.setBackgroundResource(R.drawable.shape_status_mine_bg)
            mBinding?.ivStatus?.setImageResource(R.drawable.state_default_white_icon)
            mBinding?.tvStatus?.text = "在干嘛"
            mBinding?.tvStatus?.setTextColor(Color.WHITE)
        } else {
            mBinding?.llStatus?.visibility = View.GONE
        }
        // The click does something only on the own profile: it opens the status publisher and
        // sends a status click event.
        mBinding?.llStatus?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!TextUtils.isEmpty(member?.id) && member?.id == mCurrentMember?.id) {
                    Router.build("/moment/publish_status")
                        .put("common_refer_page", "personal_homepage")
                        .navigate()
                    val track = AnalyticsEvent("app_click")
                    track.put("$"+"title", "personal_page")
                    track.put("$"+"element_content", "status")
                    ServiceCenter.getService(SensorsTrackService::class.java)?.handleEvent(track)
                }
            }
        })
    }

    /**
     * Hides the bottom bar for a logged-out target or the own profile; otherwise leaves it as
     * initBottomButtonWithRelation set it.
     */
    private fun notifyRelationButtons(targetMember: Member?) {
        if (targetMember?.is_logout == true) {
            mBinding?.llOperateBottom?.visibility = View.GONE
            return
        }
        if (mCurrentMember?.id == mMemberId) {
            mBinding?.llOperateBottom?.visibility = View.GONE
            return
        }
    }

    /**
     * Each call first passes all three buttons to EventBusUtils.hide, then shows the one matching
     * status; null or unknown statuses hide the whole bar.
     */
    private fun initBottomButtonWithRelation(relationResult: MemberPlaymateRelation?) {
        if (mCurrentMember?.id == mMemberId) {
            mBinding?.llOperateBottom?.visibility = View.GONE
            return
        }
        mBinding?.llOperateBottom?.visibility = View.VISIBLE
        mBinding?.apply {
            EventBusUtils.hide(flSendMsg)
            EventBusUtils.hide(llAddPartner)
            EventBusUtils.hide(flApplying)
            when (relationResult?.status) {
                "need_pay_playmate" -> {
                    EventBusUtils.show(llAddPartner)
                    // Example: discount 80 and original 100 show "80" with a struck-through
                    // original price of 100. Equal prices use showPrice instead, and showPrice 0
                    // hides the price row.
                    if (relationResult?.discount_gold_pay_pm != relationResult?.original_gold_pay_pm) {
                        EventBusUtils.show(tvAddPartnerCount)
                        EventBusUtils.show(ivAddPartnerGoldIcon)
                        EventBusUtils.show(tvAddPartnerDiscount)
                        tvAddPartnerCount.text = (relationResult?.discount_gold_pay_pm ?: 0).toString()
                        tvAddPartnerDiscount.text = " (原价${relationResult?.original_gold_pay_pm ?: 0})"
                        tvAddPartnerDiscount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        if (relationResult?.showPrice != 0) {
                            EventBusUtils.show(tvAddPartnerCount)
                            EventBusUtils.show(ivAddPartnerGoldIcon)
                            EventBusUtils.hide(tvAddPartnerDiscount)
                            tvAddPartnerCount.text = (relationResult?.showPrice ?: 0).toString()
                        } else {
                            EventBusUtils.hide(tvAddPartnerCount)
                            EventBusUtils.hide(ivAddPartnerGoldIcon)
                            EventBusUtils.hide(tvAddPartnerDiscount)
                        }
                    }
                    // The dialog is whatever the router returns; only when it is an AppCallback
                    // does its result trigger requestData, refreshing the relation and buttons.
                    llAddPartner.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            Router.build("/bind/playmate/dialog")
                                .put("target_member", mTargetMember)
                                .put("original_price", relationResult?.original_gold_pay_pm)
                                .put("discount_price", relationResult?.discount_gold_pay_pm)
                                .navigate()?.let {
                                    if (it is AppCallback) {
                                        it.setResultCallback { requestData() }
                                    }
                                }
                        }
                    })
                }
                "need_apply_playmate", "need_free_playmate" -> {
                    // Free and apply statuses open the same dialog with is_free true and no price
                    // shown.
                    EventBusUtils.show(llAddPartner)
                    EventBusUtils.hide(tvAddPartnerCount)
                    EventBusUtils.hide(ivAddPartnerGoldIcon)
                    llAddPartner.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            Router.build("/bind/playmate/dialog")
                                .put("target_member", mTargetMember)
                                .put("is_free", true)
                                .put("original_price", relationResult?.original_gold_pay_pm)
                                .put("discount_price", relationResult?.discount_gold_pay_pm)
                                .navigate()?.let {
                                    if (it is AppCallback) {
                                        it.setResultCallback { requestData() }
                                    }
                                }
                        }
                    })
                }
                "being_applied_playmate" -> {
                    EventBusUtils.show(flApplying)
                }
                "already_playmate" -> {
                    EventBusUtils.show(flSendMsg)
                    flSendMsg.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            AnalyticsTracker.trackClick("personal_page","send_message", mMemberId)
                            // A conversation source simply goes back; the recommend list fetches a
                            // chat id for the member; otherwise a known conversation_id opens
                            // directly.
                            if (fromPage == "conversation") {
                                UiNavigator.goBack()
                            } else if (fromPage == "recommend_people_list") {
                                fromRecommendPeopleListSendMsg()
                            } else {
                                if(!StringUtil.isEmpty(mChatId?.conversation_id)){
                                    Router.build("/msg/conversation_detail")
                                        .put("conversation_id", mChatId?.conversation_id)
                                        .navigate()
                                } else if(fromPage == "world_feed"){
                                    Router.build("/msg/conversation_detail")
                                        .put(
                                            "conversation_id",
                                            mChatId?.conversation_id
                                        )
                                        .put("from_page",fromPage)
                                        .put("target_id",mMemberId)
                                        .navigate()
                                } else {
                                    mInfoViewModel?.createChatId(mMemberId)
                                }
                            }
                        }
                    })
                }
                else -> {
                    llOperateBottom.visibility = View.GONE
                    return
                }
            }

        }
    }

    private fun fromRecommendPeopleListSendMsg() {
        mInfoViewModel?.fetchChatIdForMember(mMemberId)
    }

    private fun getShowNickname(member: Member): String {
        return member.nickname + if (member.is_logout == true) "（已注销）" else ""
    }

    private fun notifySayHi(chatId: ChatId?) {
        if (hideSayHi) {
            return
        }
    }

    /**
     * The menu's item texts double as action keys. The comparisons in MemberInfoActionHandler must
     * match the exact strings added here, including the built "解除…关系" text. Report is always last
     * and is the highlighted index.
     */
    private fun openPopupMenu(view: View?) {
        val items = mutableListOf<String>()
        // Relation values 1 to 4 give a label; anything else is blank, so the dissolve-relation
        // item is left out.
        val intimacyRelation = mTargetMember?.intimacy_relation ?: 0
        val intimacyText =getIntimacyType(intimacyRelation)
        if (!mTargetMember?.member_id.isNullOrEmpty() && !intimacyText.isBlank()) {
            items.add("解除$intimacyText" + "关系")
        }
        // The close-friend item is added once whether is_friend is true or apply_friend_status is
        // 10.
        if (mTargetMember?.is_friend == true) {
            items.add("解除密友")
        } else if (mTargetMember?.apply_friend_status == 10) {
            items.add("解除密友")
        }
        if (mTargetMember?.follow_type != null && mTargetMember?.follow_type == 3) {
            items.add("解除玩伴")
        }
        // The block toggle appears only after relationLiveData has stored a relation.
        mMemberRelation?.let {
            items.add(if (it.is_black == true) "解除拉黑" else "拉黑")
        }
        items.add("举报")
        UiNavigator.showDialog(
            UikitBottomMenuDialog(
                items,
                highLightIndex = items.indexOf("举报"),
                onMenuClick = MemberInfoActionHandler(this, intimacyText, intimacyRelation)
            )
        )
    }

    /**
     * Same precedence as the relation observer: is_black first, then is_be_black, otherwise the
     * profile and say-hi are drawn again from the stored values.
     */
    private fun refreshUIByRelation() {
        val isBlack = mMemberRelation?.is_black ?: false
        val isBeBlacked = mMemberRelation?.is_be_black ?: false
        val emptyText = if (isBlack) "您已将对方拉黑" else if (isBeBlacked) "对方设置了隐私权限" else ""
        if (!StringUtil.isEmpty(emptyText)) {
            showEmptyView(R.drawable.icon_empty_member_lock, emptyText, "无法查看更多信息", "", {
            })
        } else {
            mTargetMember?.let {
                notifyMemberInfo(it)
            }
            mChatId?.let {
                notifySayHi(it)
            }
        }
    }

    /**
     * An empty float_id hides the effect layout if it was ever inflated and stops.
     */
    private fun notifyMemberEffect(member: Member) {
        val floatId = member.float_id
        if (floatId.isNullOrEmpty()) {
            mMemberEffectLayout?.let {
                EventBusUtils.hide(it)
            }
            return
        }
        // ViewStub can inflate only once, so the inflated layout is kept and reused on later
        // renders.
        if (mMemberEffectLayout == null) {
            val viewStub = mBinding?.viewStubMemberFullscreenEffect?.viewStub
            mMemberEffectLayout = inflateFromViewStub(viewStub)
        }
        mMemberEffectLayout?.run {
            EventBusUtils.show(this)
        }
        mMemberEffectMp4View =
            mMemberEffectLayout?.findViewById<GiftTransparentVideoView>(R.id.member_effect_mp4)
        // If the resource is not cached a download is started and nothing plays now; the layout
        // stays shown without the video until a later render finds the file.
        val assetPath = GiftDownloadManager.getDownloaderRef().getResPath(floatId)
        val localFilePath = GiftResUtil.getExistingFilePath(AppContextHolder.getContext(), assetPath)
        if (localFilePath.isNullOrEmpty()) {
            GiftDownloadManager.getDownloaderRef().downSingleGiftResById(floatId, true)
            return
        }
        mMemberEffectMp4View?.run {
            EventBusUtils.show(this)
        }
        mMemberEffectMp4View?.setVideoFromUri(AppContextHolder.getContext(), Uri.parse(localFilePath))
        // When the video ends the whole effect layout is hidden.
        mMemberEffectMp4View?.setOnVideoEndedListener {
            mMemberEffectLayout?.run {
                EventBusUtils.hide(this)
            }
        }
    }

    private fun notifyMount(member: Member) {
        mBinding?.apply {
            val mount = member.cp?.mount
            if (mount != null) {
                playMount(mount.asGift())
            } else {
                ivMount.visibility = View.GONE
                gtvMount.visibility = View.GONE
            }
        }
    }

    private fun playMount(gift: Gift) {
        // The mount video is muted, stopped and set not to loop before a new source is chosen.
        mBinding?.gtvMount?.mute()
        mBinding?.gtvMount?.visibility = View.VISIBLE
        mBinding?.gtvMount?.stop()
        mBinding?.gtvMount?.setLooping(false)
        val assetPath = GiftDownloadManager.getDownloaderRef().getResPath(gift.id.toString())
        val localPath = GiftResUtil.getExistingFilePath(AppContextHolder.getContext(), assetPath)
        // Not cached: the static mount image is shown instead and a download starts; the video
        // plays on a later render once the file exists.
        if (StringUtil.isEmpty(localPath)) {
            mBinding?.gtvMount?.visibility = View.GONE
            mBinding?.ivMount?.visibility = View.VISIBLE
            GiftDownloadManager.getDownloaderRef().downSingleGiftResById(gift.id.toString(), true)
            return
        }
        mBinding?.gtvMount?.setVideoFromUri(AppContextHolder.getContext(), Uri.parse(localPath))
        // After one play the video hides and the static image takes its place.
        mBinding?.gtvMount?.setOnVideoEndedListener {
            mBinding?.gtvMount?.visibility = View.GONE
            mBinding?.ivMount?.visibility = View.VISIBLE
        }
        mBinding?.gtvMount?.visibility = View.VISIBLE
        mBinding?.ivMount?.visibility = View.GONE
    }

    // 状态背景：圆角纯色，颜色无效时使用默认半透明色
    private fun drawableBg(member: Member?): Drawable? {
        // A null, empty or malformed colour makes Color.parseColor throw, and the catch returns a
        // new drawable with the same shape and radius and the default colour.
        var drawable: GradientDrawable? = null
        try {
            drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = 16.dpToPx().toFloat()
            drawable.setColor(Color.parseColor(member?.current_state?.color))
        } catch (e: Exception) {
            drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = 16.dpToPx().toFloat()
            drawable.setColor(Color.parseColor("#0f000000"))
            return drawable
        }
        return drawable
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the resumed state; the
     * pages are created by the caller, so getItem just returns them.
     */
    class SimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val tagName = SimplePagerAdapter::class.java.simpleName

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            AppLogger.logger.d(tagName, "getItem :: position = $position")
            return fragments[position]
        }

        /**
         * Returns the index of the page whose view equals the given object, otherwise -1, the
         * value of PagerAdapter.POSITION_UNCHANGED.
         */
        override fun getItemPosition(`object`: Any): Int {
            var findFragment: Fragment? = null
            for (fragment in fragments) {
                if (fragment.view == `object`) {
                    findFragment = fragment
                    break
                }
            }
            return if (findFragment != null) fragments.indexOf(findFragment) else -1
        }

        /**
         * The tab strip gets its labels from the titles list in initMoments, not from this
         * class-name title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return fragments[position].javaClass.simpleName
        }
    }

    /**
     * Returns null when the stub is null or inflate throws, for example because it was already
     * inflated; the cast to T is unchecked.
     */
    private fun <T : View?> inflateFromViewStub(viewStub: ViewStub?): T? {
        try {
            val view = viewStub?.inflate()
            @Suppress("UNCHECKED_CAST")
            return if (view is View) {
                view as T
            } else {
                null
            }
        } catch (exception: Exception) {
            // 加载失败时不展示该布局
        }
        return null
    }

    private fun hideEmptyView() {
        mBinding?.emptyLayout?.visibility = View.GONE
    }

    /**
     * Runs on the main thread and only marks the relation as stale; the fetch waits for the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: EmptyTagThree?) {
        mNeedRefreshRelation = true
    }

    override fun onResume() {
        super.onResume()
        // 收到关系变更事件后，回到页面时重新拉取关系
        if (mNeedRefreshRelation) {
            // Only the two relation requests run here; member info is not fetched again for
            // another member.
            mInfoViewModel?.checkRelation(mMemberId)
            mInfoViewModel?.fetchPlaymateRelation(mMemberId)
            mNeedRefreshRelation = false
        }
        AnalyticsTracker.trackPage("personal_homepage", AuthSession.getStore().get())
        // On the own profile every resume after the first reloads everything, so edits made
        // elsewhere show up on return.
        if (!isFirst && mCurrentMember?.id == mMemberId) {
            requestData()
        }
        isFirst = false
    }

    /**
     * The label feeds the popup's dissolve-relation item and MemberInfoActionHandler; 0 and
     * unknown values return an empty string.
     */
    private fun getIntimacyType(intimacyNum: Int): String {
        return when (intimacyNum) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else -> ""
        }
    }

    private fun updateIntimacyScore() {
        // Example: score 120 shows "120" with the solid backgrounds; 40 uses the translucent ones;
        // a negative score leaves the text and backgrounds as they were.
        val intimacyScore = mTargetMember?.intimacy_score ?: 0
        // 密友亲密度不小于0
        if (intimacyScore >= 0) {
            mBinding?.tvIntimacyScoreContent?.let {
                it.text = (mTargetMember?.intimacy_score ?: 0).toString()
            }
            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                mBinding?.llIntimacyScoreContent?.setBackgroundResource(R.drawable.bg_friend_intimacy_score_trans)
                mBinding?.ivBecomeFriend?.setImageResource(R.drawable.bg_friend_intimacy_to_bind_trans)
            } else {
                mBinding?.llIntimacyScoreContent?.setBackgroundResource(R.drawable.bg_friend_intimacy_score)
                mBinding?.ivBecomeFriend?.setImageResource(R.drawable.bg_friend_intimacy_to_bind)
            }
        }

        // The score box shows only on page 1 with follow_type 3, so calls from notifyMemberInfo
        // hide it on other pages.
        if (mPosition == 1 && mTargetMember?.follow_type == 3) {
            mBinding?.flIntimacyScoreNum?.visibility = View.VISIBLE
        } else {
            mBinding?.flIntimacyScoreNum?.visibility = View.GONE
        }
        val intimacyRelation = mTargetMember?.intimacy_relation ?: 0
        // Any positive intimacy_relation hides the become-friend icon; 0 or missing shows it.
        if (intimacyRelation > 0) {
            mBinding?.ivBecomeFriend?.visibility = View.GONE
        } else {
            mBinding?.ivBecomeFriend?.visibility = View.VISIBLE
        }
    }

    companion object{
        //申请密友的亲密度值
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
    }
}

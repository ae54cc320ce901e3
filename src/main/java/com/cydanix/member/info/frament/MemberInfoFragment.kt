/*
 * Shows one member's profile page. MemberInfoViewModel is asked for the block relation, the member
 * record and a chat id, and each LiveData observer stores what it receives in shared fields before
 * redrawing. The relation decides what is drawn: a block on either side replaces the page with an
 * empty view, and otherwise notifyMemberInfo fills the header, tabs, cards, status, relation
 * buttons, mount and effect animations in one pass from mTargetMember. Observers, click listeners
 * and the pager callback all read mMemberRelation, mTargetMember, mChatId and mPosition, so each
 * handler acts on whatever the latest emission or local update stored. onCreateView must create
 * the view model and binding before requestData and addDataObserver run. onResume and an event-bus
 * subscription trigger refetches, and onDestroy releases the video views and cancels mainScope.
 */
package com.cydanix.member.info.frament

import com.cydanix.member.common.utils.asGift
import com.cydanix.member.info.frament.R

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.flags.EmptyTagThree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import teen.error.NetErrorCode
import router.Router
import app.task3.Threads
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import app.util7.ScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.common.utils.NoDoubleClickListener
import member.util.ArgbEvaluator
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.session.AuthSession
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.dpToPx
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.cydanix.member.common.ui.BigPictureFragment
import web.urls.CreditLevelLabels
import app.gift.resource.GiftResUtil
import app.log6.LogFacade
import app.common.util.isNullish
import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.kotlin_ext.launchSafe
import app.gift.download2.GiftDownloadManager
import app.image2.ImageLoader
import android.text.TextUtils
import member.util.EventTracker
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.GameCard
import com.cydanix.core.common.data.member.TtCardBean
import com.cydanix.member.icard.adapter.ICardAdapter
import com.cydanix.member.icard.adapter.ICardMemberAdapter
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import app.config6.ConfigManager.configurationHolder
import app.util.StringUtils
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.event2.DialogEventParams
import app.spine.PayModule2
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.component.DialogFactory
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode


// Binds the avatar, status and base-info views of a member profile and wires their click actions.
open class MemberInfoFragment : BaseImmersiveFragment() {
    /**
     * Holds an intimacy threshold of 100. The button styling and the apply click handlers in this
     * class compare intimacy_score against a literal 100 and do not read this constant, so a new
     * threshold has to be changed in both places.
     */
    companion object {

        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
    }

    /**
     * Inflated by onCreateView only while it is null. A later onCreateView therefore reuses the
     * same binding and skips initView, initClickListeners and requestData. Every access goes
     * through ?. because observers, delayed posts and coroutines can run when no binding exists.
     */
    private var mBinding: FragmentMemberInfoBinding? = null

    /**
     * Index of the selected pager page, written by the page listener in initMoments.
     * updateIntimacyScore shows frameLayoutG only when this is 1.
     */
    private var mPosition: Int = 0

    /**
     * Id of the profile being shown. requestData, the pager routes, every apply request and the
     * own-page checks all read it, so it must hold the id before onCreateView runs.
     */
    internal var mMemberId: String? = null

    /**
     * The signed-in member, read from AuthSession in initView. Comparing its id with mMemberId
     * decides whether the page is treated as the viewer's own.
     */
    internal var mCurrentMember: Member? = null

    /**
     * Last member received from memberLiveData. The apply-status and follow-count observers change
     * its fields in place, so a later notifyRelationButtons or refreshUIByRelation redraws from
     * the locally updated values without a new fetch.
     */
    internal var mTargetMember: Member? = null

    /**
     * Stays null until the relation observer runs. The member observer will not draw while it is
     * null, so the relation response gates the first full draw.
     */
    internal var mMemberRelation: MemberRelation? = null

    /**
     * Latest chat id from either chat-id observer. refreshUIByRelation passes it back to
     * notifySayHi after a redraw.
     */
    private var mChatId: ChatId? = null

    /**
     * Runs on the main dispatcher and is cancelled in onDestroy. Nothing launched on it after that
     * point runs.
     */
    var mainScope: CoroutineScope = MainScope()

    val TAG = "MemberInfoFragment"

    /**
     * Lets onResume skip the own-page refetch on the first resume, because onCreateView has
     * already called requestData.
     */
    private var isFirst = true

    /**
     * Passed to createChatId when the say-hi button has to create a new conversation.
     */
    internal var source: String? = null

    /**
     * Compared with fixed strings to choose branches: "moment_detail" in onCreate,
     * "recommend_people_list" and "conversation" in the message paths, and "world_feed" in
     * notifySayHi. It is also forwarded to the pager routes and to the destroy event.
     */
    internal var fromPage: String? = null

    /**
     * Makes initMoments run once, so later notifyMemberInfo calls do not replace the pager adapter
     * or add another page-change listener.
     */
    private var hasInitMoment = false//moment是否初始化

    /**
     * Page selected without animation when initMoments first sets the pager adapter. An index past
     * the built page count is passed to ViewPager as-is.
     */
    internal var initTabIndex = 0

    /**
     * When true, notifySayHi hides frameLayoutI and returns before setting any click listener.
     */
    internal var hideSayHi: Boolean = false

    /**
     * Inflated from the effect view stub on the first member that has a float_id, then reused. A
     * ViewStub can inflate only once, which is why notifyMemberEffect inflates only while this is
     * null.
     */
    private var mMemberEffectLayout: ViewGroup? = null

    // 动画
    private var mMemberEffectMp4View: GiftTransparentVideoViewV2? = null

    /**
     * Set by the EmptyTagThree subscriber and cleared in onResume after a fresh checkRelation, so
     * the relation is rechecked when the page comes back to the front.
     */
    private var mNeedRefreshRelation: Boolean = false

    /**
     * Created in onCreateView through ViewModelProvider with this fragment as owner, so it
     * survives view recreation along with the fields above.
     */
    internal var mInfoViewModel: MemberInfoViewModel? = null

    /**
     * Registers every observer with viewLifecycleOwner. onCreateView calls this on each view
     * creation, so the observers follow the lifecycle of the current view.
     */
    private fun addDataObserver() {
        // A null relation is stored as a fresh MemberRelation. mMemberRelation is then non-null,
        // which is the condition the member observer waits for before drawing.
        mInfoViewModel?.relationLiveData?.observeSelectively(false, viewLifecycleOwner) {
               if (it == null) mMemberRelation = MemberRelation() else mMemberRelation = it
                // A block in either direction replaces the profile with an empty view. When both
                // flags are set, the first branch wins and the title reports that the viewer
                // blocked the other member.
                if (it?.is_be_black() == true || it?.is_black() == true) {
                    val nameTitle= if (it?.is_black() == true) {
                        "您已将对方拉黑"
                    } else if (it?.is_be_black() == true) {
                        "对方设置了隐私权限"
                    } else {
                        ""
                    }
                    // No button text and an empty action are passed, so this empty view offers
                    // nothing to retry.
                    showEmptyView(R.drawable.empty_relation_icon,
                       nameTitle,
                        "无法查看更多信息",
                        ""
                    ) {}
                } else {
                    // Redraws from the cached member and chat id. If the member has not arrived
                    // yet, refreshUIByRelation draws nothing and the member observer draws later.
                    mainScope.launch {
                        refreshUIByRelation()
                    }
                }
            }

        // "block" and "cancel" flip the local relation flag before the refresh, so
        // refreshUIByRelation sees the new state at once. Any other value skips the toasts but
        // still posts the event and refreshes.
        mInfoViewModel?.actionLiveData?.observeSelectively(false, viewLifecycleOwner) {
                if (it== "block"){
                    mMemberRelation?.set_black(true)
                    ToastUtils.showMessage("已添加到黑名单")
                }
                if (it== "cancel"){
                    mMemberRelation?.set_black(false)
                    ToastUtils.showMessage("解除拉黑成功")
                }
                // This fragment also subscribes to EmptyTagThree. refreshMemberRelation sets
                // mNeedRefreshRelation, so the next onResume asks the server for the relation
                // again.
                EventBusProxy.post(EmptyTagThree())
                refreshUIByRelation()
            }

        // Stores the member and sets the nickname at once, even when the relation is still unknown
        // or blocked.
        mInfoViewModel?.memberLiveData?.observeSelectively(false, viewLifecycleOwner) {
                mTargetMember=  it
                mBinding?.textViewW?.setText(it?.let { member -> getShowNickname(member) })
                // The member is drawn only once a relation is known and neither side has blocked
                // the other. A member arriving first sets only the nickname; the relation observer
                // draws it.
                val mRelationShouldDeal = (mMemberRelation?.is_black() ?: false) || (mMemberRelation?.is_be_black() ?: false)
                if (mMemberRelation == null || mRelationShouldDeal) {
                    return@observeSelectively
                }
                mainScope.launch{
                    it?.let { member -> notifyMemberInfo(member) }
                }
            }
        // Only NET_ERROR changes the page. Its retry button runs refreshUIByRelation, which
        // redraws from cached fields and sends no new request to the view model.
        mInfoViewModel?.stateLiveData?.observeSelectively(false,viewLifecycleOwner) {
                if (it==NetErrorCode.NET_ERROR){
                    showEmptyView(R.drawable.empty_network_icon,
                        "网络未连接",
                        "请检查网络状态",
                        "重新加载"
                        ) {
                        refreshUIByRelation()
                    }
                }
            }

        // Stores the chat id and rebinds the say-hi button, so a later tap can open the
        // conversation directly.
        mInfoViewModel?.chatIdLiveData?.observeSelectively(false, viewLifecycleOwner) {
                mChatId=it
                notifySayHi(it)
            }
        // Same as the observer above, but this one also opens the conversation screen with
        // conversation_sync set. The recommend-list message path uses this screen.
        mInfoViewModel?.friendChatIdLiveData?.observeSelectively(false, viewLifecycleOwner) {
                mChatId=it
                notifySayHi(it)
                Router.buildRoute("/msg/conversation_detail")
                    .addParameter("conversation_id", it?.conversation_id)
                    .addParameter("conversation_sync", true)
                    .build()
            }

        // Applies the new apply_friend_status to the cached member and keeps the old value when
        // the emission carries none.
        mInfoViewModel?.applyDranoLorData?.observeSelectively(false, viewLifecycleOwner) {
                val applyFriendStatusNew = it?.apply_friend_status
                mTargetMember?.apply {
                    apply_friend_status = it?.apply_friend_status ?: apply_friend_status

                }
                // Status 0 also clears is_friend, so the relation buttons and the menu stop
                // treating the member as a close friend.
                if (applyFriendStatusNew == 0) {
                    mTargetMember?.is_friend =false
                }
                // Status 10 is treated as an accepted close-friend relation. notifyRelationButtons
                // hides the apply button for it, and openPopupMenu offers the remove item.
                if (applyFriendStatusNew == 10) {
                    ToastUtils.showMessage("你们已经成为${AppGlobals.getAppName()}密友啦～")
                }
                // Redraws the follow and apply buttons from mTargetMember, which the lines above
                // have just changed.
                notifyRelationButtons(mTargetMember)
            }

        mInfoViewModel?.toastLiveData?.observeSelectively(false, viewLifecycleOwner) {
            ToastUtils.showMessage(it)
        }

        mInfoViewModel?.errorInfoLiveData?.observeSelectively(false, viewLifecycleOwner) {
            ToastUtils.showMessage(it?.msg)
        }

        // The emitted count becomes mTargetMember.follow_type and restyles frameLayoutF and
        // frameLayoutB. A value outside 0 to 3 changes neither frame, but the delayed button
        // redraw below is still scheduled.
        mInfoViewModel?.countLiveData?.observeSelectively(false, viewLifecycleOwner) {
                when (it) {
                    0 -> {
                        // 0=未关注 1=已关注 2=被关注 3=互相关注
                        mTargetMember?.follow_type = 0
                        mBinding?.frameLayoutF
                            ?.setBackgroundResource(R.drawable.follow_background)
                        // setCompoundDrawables draws the drawable with its current bounds, so the
                        // bounds are set to the drawable's minimum size first. Without setBounds
                        // the icon would have empty bounds and would not show.
                        val drawableLeft: Drawable =
                            resources.getDrawable(R.drawable.follow_icon)
                        drawableLeft.setBounds(
                            0,
                            0,
                            drawableLeft.minimumWidth,
                            drawableLeft.minimumHeight
                        )
                        mBinding?.textViewN?.setCompoundDrawables(drawableLeft, null, null, null)
                        mBinding?.textViewN?.text = "关注"
                        mBinding?.frameLayoutF?.visibility = View.VISIBLE
                        mBinding?.frameLayoutB?.visibility = View.GONE
                    }
                    1 -> {
                        mTargetMember?.follow_type = 1
                        mBinding?.frameLayoutF
                            ?.setBackgroundResource(R.drawable.followed_background)
                        mBinding?.textViewN?.setCompoundDrawables(null, null, null, null)
                        mBinding?.textViewN?.text = "已关注"
                        mBinding?.frameLayoutB?.visibility = View.GONE
                        mBinding?.frameLayoutF?.visibility = View.GONE
                    }
                    2 -> {
                        mTargetMember?.follow_type = 2
                        mBinding?.frameLayoutF
                            ?.setBackgroundResource(R.drawable.follow_background)
                        val drawableLeft: Drawable =
                            resources.getDrawable(R.drawable.follow_icon)
                        drawableLeft.setBounds(
                            0,
                            0,
                            drawableLeft.minimumWidth,
                            drawableLeft.minimumHeight
                        )
                        mBinding?.textViewN?.setCompoundDrawables(drawableLeft, null, null, null)
                        mBinding?.textViewN?.text = "回关"
                        mBinding?.frameLayoutF?.visibility = View.VISIBLE
                        mBinding?.frameLayoutB?.visibility = View.GONE
                    }
                    3 -> {
                        mTargetMember?.follow_type = 3
                        mBinding?.frameLayoutF
                            ?.setBackgroundResource(R.drawable.followed_background)
                        mBinding?.textViewN?.setCompoundDrawables(null, null, null, null)
                        mBinding?.textViewN?.text = "相互关注"
                        mBinding?.frameLayoutF?.visibility = View.GONE
                        // On mutual follow, frameLayoutB appears only while the member is not yet
                        // a close friend.
                        if (mTargetMember?.is_friend != true)
                            mBinding?.frameLayoutB?.visibility = View.VISIBLE
                        else
                            mBinding?.frameLayoutB?.visibility = View.GONE
                    }
                }
                // After 500 ms notifyRelationButtons restyles btnFollow and btnApplyFriend from
                // the follow_type stored above, so this button set matches the frames changed
                // here.
                Threads.runOnMainDelayed(500) {
                    notifyRelationButtons(mTargetMember)
                }
            }

        // Opens the conversation screen for the emitted room id.
        mInfoViewModel?.chatRoomIdLiveData?.observeSelectively(false, viewLifecycleOwner) {
            Router.buildRoute("/msg/conversation_detail")
                .addParameter("conversation_id", it)
                .build()
        }
    }

    /**
     * Builds the status chip background: a rectangle with 16 dp corners filled with
     * current_state.color. A missing or unparseable color string makes parseColor throw, and the
     * catch returns the same shape with a fixed fallback color.
     */
    private fun drawableBg(targetMember: Member?): Drawable {
        return try {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 16.dpToPx().toFloat()
            val color = targetMember?.current_state?.color
            gradientDrawable.setColor(Color.parseColor(color))
            gradientDrawable
        } catch (exception: Exception) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 16.dpToPx().toFloat()
            gradientDrawable.setColor(Color.parseColor("#0f000000"))
            gradientDrawable
        }
    }

    /**
     * Asks the view model for a chat id for mMemberId. The frameLayoutC listener and the say-hi
     * listener both take this path when fromPage is "recommend_people_list".
     */
    private fun fromRecommendPeopleListSendMsg() {
        mInfoViewModel?.fetchChatIdForMember(mMemberId)
    }

    /**
     * Maps intimacy_relation codes 1 to 4 to relation labels and anything else to an empty string.
     * For example, code 0 gives "", and openPopupMenu then leaves out the item for ending a
     * relation.
     */
    private fun getIntimacyType(intimacyType: Int): String? {
        return when (intimacyType) {
            1 -> {
                "CP"
            }

            2 -> {
                "闺蜜"
            }

            3 -> {
                "铁铁"
            }

            4 -> {
                "知己"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Appends the account-deleted suffix when is_logout is set. The title bar, the header and the
     * member observer all use this text.
     */
    private fun getShowNickname(targetMember: Member): String {
        return targetMember.nickname + if (targetMember.is_logout) "（已注销）" else ""
    }

    /**
     * Opens a webview for the shown member's close-friend page without a title bar. The host is
     * chosen by AppGlobals.isTestEnabled(). Nothing happens while mTargetMember or its id is null.
     */
    private fun gotoRalrirelFriendDetailPage() {
        mTargetMember?.let { targetMember ->
            targetMember.id?.let { target_id ->
                val url =
                    if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/close_friend/index.html?target_id=$target_id"
                    else "https://h5.app.example/webview/page/social/view/close_friend/index.html?target_id=$target_id"

                Router.buildRoute("/webview")
                    .addParameter("url", url)
                    .addParameter("show_title_bar", false).build()
            }
        }
    }

    /**
     * notifyMemberInfo calls this first, so an empty state left from an earlier response is hidden
     * before the profile is drawn.
     */
    private fun hideEmptyView() {
        mBinding?.emptyLayout?.visibility = View.GONE
    }

    /**
     * Returns the inflated stub root cast to T, or null if viewStub.inflate throws. ViewStub
     * throws IllegalStateException on a second inflate because the stub has left its parent. The
     * cast is unchecked, so a wrong T fails only where the caller uses the view.
     */
    private fun <T : View?> inflateFromViewStub(viewStub: ViewStub?): T? {
        return try {
            val inflate = viewStub?.inflate()
            @Suppress("UNCHECKED_CAST")
            inflate as T?
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Wires the toolbar back and more buttons. Each listener does its action first and then
     * reports the click to the auto-track helper.
     */
    private fun initClickListeners() {
        mBinding?.backButton?.setOnClickListener { view: View? ->
            NavigatorHolder.popBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding?.moreButton?.setOnClickListener { view: View ->
            openPopupMenu(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * A deleted account gets a single logout page and no tab strip instead of the moment,
     * close-friend and skill pages.
     */
    private fun initMemberLogoutStatus() {
        mBinding?.tabLayout?.visibility = View.GONE
        mBinding?.viewPager?.adapter =
            SimplePagerAdapter(childFragmentManager, listOf(MemberLogoutStatusFragment()))
    }

    /**
     * Builds the profile pager from router results. A route that does not return a Fragment is
     * skipped, so tab count and order vary. For example, with no close-friend fragment and the
     * skill switch on, the tabs are moments and skills, and skills sits at index 1.
     */
    private fun initMoments() {
        if (hasInitMoment) {
            return
        }
        hasInitMoment = true
        mBinding?.tabLayout?.visibility = View.VISIBLE

        val momentFragment =
            Router.buildRoute("route://moment/moment_fragment").addParameter("target_id", mMemberId)
                .addParameter("create_momentbtn_visible", false)
                .addParameter("member_detail_moment", true)
                .addParameter("from", fromPage)
                .build() as? Fragment
        val ralrirelFriendFragment =
            Router.buildRoute("route://moment/ralrirel_friend_fragment").addParameter("target_id", mMemberId)
                .addParameter("intimacy_num", mTargetMember?.intimacy_score)
                .addParameter("target_member", mTargetMember)
                .addParameter("from", fromPage)
                .build() as? Fragment
        val skillListFragment =
            Router.buildRoute("route://skill/list").addParameter("target_id", mMemberId)
                .build() as? Fragment


        val fragments = mutableListOf<Fragment>()
        val tabTexts = mutableListOf<String>()

        // fragments and tabTexts are filled in step, so tab i is labelled for fragment i when
        // setViewPager receives both lists.
        momentFragment?.let {
            fragments.add(it)
            tabTexts.add("动态")
        }
        ralrirelFriendFragment?.let {
            fragments.add(it)
            tabTexts.add("密友墙")
        }

        // The skill tab needs the config flag to be exactly true. A missing configuration or
        // skill_cfg counts as off.
        val moduleConfig =
            (ConfigManager.getConfig().get() as AppConfiguration?)?.skill_cfg?.is_switch_android == true

        skillListFragment?.takeIf { moduleConfig }?.let {
            fragments.add(it)
            tabTexts.add("技能")
        }


        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        /**指定tab切换*/
        mBinding?.viewPager?.setCurrentItem(initTabIndex, false)
        // Tracks the selected page. Page 0 hides intimacyLayout. On other pages, another member's
        // score is refreshed and the viewer's own profile keeps the layout hidden.
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {
                mPosition = i
                when (mPosition) {
                    0 -> {
                        mBinding?.intimacyLayout?.run { visibility = View.GONE }
                    }

                    else ->
                        if (mTargetMember?.id == mCurrentMember?.id) mBinding?.intimacyLayout?.run {
                            visibility = View.GONE
                        } else
                            updateIntimacyScore()
                }

                // Analytics treats position 1 as the intimate-wall tab. That holds only when both
                // the moment and ralrirel-friend routes produced fragments.
                if (i == 1) { //密友墙
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
                        AnalyticsEvent("app_click").apply {
                            put("\$title", "personal_page")
                            put("\$element_content", "intimate_wall")
                        }
                    )
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // Only another member's profile refreshes the score and wires the close-friend layout and
        // button. Both open the same webview, and the layout uses NoDoubleClickListener.
        if (mTargetMember?.id != mCurrentMember?.id) {
            updateIntimacyScore()

            mBinding?.ralrirelFriendLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    gotoRalrirelFriendDetailPage()
                }
            })
            mBinding?.ralrirelFriendButton?.setOnClickListener {
                gotoRalrirelFriendDetailPage()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        // Tab setup runs after the adapter is set, because setViewPager receives the pager
        // together with the tab labels built above.
        mBinding?.tabLayout?.setTabLayoutMode("scale")
        mBinding?.tabLayout?.setTabSize(14f, 16f)
        mBinding?.tabLayout?.setViewPager(
            requireContext(),
            mBinding?.viewPager,
            tabTexts,
            4.dpToPx()
        )
    }

    /**
     * Sets up static views before requestData: the empty hint, the back handler, toolbar padding,
     * the pager margin, the signed-in member and the toolbar fade.
     */
    private fun initView() {
        mBinding?.emptyHint?.text = "TA还没有创建" + AppGlobals.getAppName() + "卡哦"
        setOnBackListener {
            DismissAllAction()
        }
        mBinding?.let { binding ->
            context?.let {
                val statusBarHeight = ScreenUtils.getStatusBarHeight(it)
                // If the status bar height is reported as 0 or less, the toolbar is padded by a 24
                // dp fallback instead.
                var statusHeight =
                    if (statusBarHeight <= 0) 24.dpToPx() else statusBarHeight
                binding.toolbar.setPadding(0, statusHeight, 0, 0)

                val layoutParams = binding.viewPager.layoutParams
                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                // Another member's page leaves 84 dp below the pager. The viewer's own page uses
                // no bottom margin.
                if (mMemberId != AuthSession.getUserId()) {
                    marginParams?.setMargins(0, 0, 0, 84.dpToPx())
                } else {
                    marginParams?.setMargins(0, 0, 0, 0)
                }
                // The margins are set on the pager's existing params object and then assigned back
                // through layoutParams, which requests a new layout.
                marginParams?.run {
                    binding.viewPager.layoutParams = this
                }
            }
        }
        Threads.runOnMainDelayed { PostFalseEventAction() }


        /**获取当前用户/会员信息 针对最新用户状态*/
        mCurrentMember = AuthSession.getStore().getMember()

        // Fades the toolbar color in over the first two fifths of the scroll range, computed with
        // integer division. With a range of 500 the threshold is 200, and an offset of -100 gives
        // alpha 0.5. At 200 or more the toolbar is opaque, shows its title and uses the collapsed
        // icons. A range of 0 gives a threshold of 0, so the collapsed branch runs and nothing
        // divides by zero.
        mBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!isAdded) return@OnOffsetChangedListener
            val args = Math.abs(verticalOffset)
            val totalScrollRange = (appBarLayout.totalScrollRange * 2) / 5
            if (args < totalScrollRange) {
                mBinding?.toolbar?.setBackgroundColor(
                    ArgbEvaluator.colorWithAlpha(
                        ContextCompat.getColor(context as Activity, R.color.toolbarColor),
                        Math.abs(verticalOffset * 1.0f) / ((appBarLayout.totalScrollRange * 2) / 5)
                    )
                )
                mBinding?.toolbarTitle?.visibility = View.GONE
                mBinding?.backButton?.setImageResource(R.drawable.back_icon_expanded)
                mBinding?.moreButton?.setImageResource(R.drawable.more_icon_expanded)
            } else {
                mBinding?.toolbar?.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.toolbarColor,
                        context?.theme
                    )
                )
                mBinding?.toolbarTitle?.visibility = View.VISIBLE
                mBinding?.backButton?.setImageResource(R.drawable.back_icon_collapsed)
                mBinding?.moreButton?.setImageResource(R.drawable.more_icon_collapsed)
            }
        })
    }

    /**
     * Chooses the avatar frame: no svga path gives a static border with 2 dp padding, and an svga
     * path gives no padding. The avatar URL falls back to "". Tapping the avatar opens
     * BigPictureFragment with that single URL. onCreateView calls this again on a reused binding.
     */
    private fun notifyAvatarAndStatus(member: Member) {
        LogFacade.info(TAG, "notifyAvatarAndStatus")
        val svgaPath = GiftResUtil.getSvgaPath(context, member.brand?.svga_name)
        if (svgaPath.isNullOrEmpty()) {
            mBinding?.avatarView?.setPadding(2.dpToPx(), 2.dpToPx())
            mBinding?.avatarView?.setStaticAvatarBorder()
        } else {
            mBinding?.avatarView?.setPadding(0.dpToPx(), 0.dpToPx())
        }
        mBinding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        mBinding?.avatarView?.showAvatarWithPath(member.avatar ?: "", svgaPath)

        mBinding?.avatarView?.setOnClickListener {
            NavigatorHolder.navigateTo(
                BigPictureFragment.newInstance(
                    arrayListOf(
                        member.avatar ?: ""
                    )
                )
            )
        }
    }

    private fun notifyBaseInfo(member: Member) {
        mBinding?.newbieIcon?.visibility = if (member.is_meng_new_b()) View.VISIBLE else View.GONE
        mBinding?.gradientTextView?.text = getShowNickname(member)

        // The brand's nickname colors go to the gradient text view. Without them a single fixed
        // color is used.
        mBinding?.gradientTextView?.setCustomTextColors(
            member.brand?.nickColors?.toIntArray() ?: intArrayOf(
                Color.parseColor("#303030")
            )
        )
        // The credit label is shown only when a level name exists for credit_level and the config
        // flag is exactly true. A level with no icon entry passes resource 0 to setImageResource.
        val creditLevel = CreditLevelLabels.levelNames[member.credit_level]
        if (!(creditLevel.isNullish() ||
                    (ConfigManager.getConfigRef().get() as AppConfiguration?)?.tt_ab_switch?.credit_score_label_visible != true)
        ) {
            mBinding?.creditLabelLayout?.visibility = View.VISIBLE
            mBinding?.creditLevelText?.text = creditLevel
            mBinding?.creditLevelIcon?.setImageResource(
                CreditLevelLabels.levelValues[member.credit_level] ?: 0
            )
        } else {
            mBinding?.creditLabelLayout?.visibility = View.GONE
        }

        // Own page: shows the pretty id when present and always shows the numeric ID. Other
        // members: the pretty id replaces the numeric ID. A pretty_id of "0" counts as absent, so
        // a member with pretty_id "0" shows "ID：" followed by member_id.
        if (AuthSession.userId == member.id) {
            if (!member.pretty_id.isNullOrEmpty() && member.pretty_id != "0") {
                mBinding?.stateTextView?.visibility = View.VISIBLE
                mBinding?.stateTextView?.text = member.pretty_id.toString()
            } else {
                mBinding?.stateTextView?.visibility = View.GONE
            }
            mBinding?.memberIdText?.visibility = View.VISIBLE
            mBinding?.memberIdText?.text = "ID：${member.member_id}"
        } else {
            if (!member.pretty_id.isNullOrEmpty() && member.pretty_id != "0") {
                mBinding?.stateTextView?.visibility = View.VISIBLE
                mBinding?.stateTextView?.text = member.pretty_id.toString()
                mBinding?.memberIdText?.visibility = View.GONE
            } else {
                mBinding?.stateTextView?.visibility = View.GONE
                mBinding?.memberIdText?.visibility = View.VISIBLE
                mBinding?.memberIdText?.text = "ID：${member.member_id}"
            }
        }
        // Tapping the ID copies member_id to the system clipboard and shows a toast. Any exception
        // is printed and nothing else happens.
        mBinding?.memberIdText?.setOnClickListener {
            try {
                val clip = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clip?.text = member.member_id
                ToastUtils.showToast("已复制到粘贴板")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mBinding?.ageText?.text = member.age_str

        // Decodes the gender icon and sets its intrinsic bounds, which setCompoundDrawables needs
        // for the icon to show left of the age text.
        val avatar = BitmapDrawable(
            context?.resources, BitmapFactory.decodeResource(
                context?.resources, if (member.isFemale) R.drawable.female_avatar else R.drawable.male_avatar
            )
        )
        avatar.setBounds(0, 0, avatar.intrinsicWidth, avatar.intrinsicHeight)

        mBinding?.ageText?.setCompoundDrawables(avatar, null, null, null)

        mBinding?.ageText?.setBackgroundResource(
            if (member.isFemale) R.drawable.female_background else R.drawable.male_background
        )

        if (member.constellation.isNullOrEmpty()) {
            mBinding?.constellationText?.visibility = View.GONE
        } else {
            mBinding?.constellationText?.visibility = View.VISIBLE
            mBinding?.constellationText?.text = member.constellation.toString()
        }
        // AI members get the tag and its click listener. Others hide the tag and keep whatever
        // listener it had.
        if (member.is_ai) {
            mBinding?.aiTag?.visibility = View.VISIBLE
            mBinding?.aiTag?.setOnClickListener(AiCompanionClickListener())
        } else {
            mBinding?.aiTag?.visibility = View.GONE
        }

        if (!member.ip_area.isNullish()) {
            mBinding?.ipAreaText?.visibility = View.VISIBLE
            mBinding?.ipAreaText?.text = "IP属地：${member.ip_area}"
        } else {
            mBinding?.ipAreaText?.visibility = View.GONE
        }

        // The honor star icon follows isMale: male members get the male star and everyone else the
        // female one.
        if (member.isHonorStar) {
            mBinding?.honorStarIcon?.visibility = View.VISIBLE
            mBinding?.honorStarIcon?.setImageResource(
                if (member.isMale) R.drawable.male_honor_star else R.drawable.female_honor_star
            )
        } else {
            mBinding?.honorStarIcon?.visibility = View.GONE
        }

        mBinding?.frameLayout?.visibility = View.GONE

        // The pledge line is hidden when the signed-in member has is_young set, and shown when the
        // flag is false or null. A missing pledge is replaced by a fixed placeholder sentence.
        val loginUser = AuthSession.store.getCurrentMember()

        mBinding?.pledgeText?.visibility =
            if (loginUser.is_young != true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        mBinding?.pledgeText?.text = if (member.love?.pledge.isNullish()) "这个人很神秘，什么也没有留下"
        else member.love?.pledge
    }

    /**
     * Fills the family card. The role label comes from a router route that returns a String, with
     * "成员" as fallback. Member count and weekly rank default to 0, and the level defaults to 1.
     * The nameplate image is looked up in config by the level as a string, so level 3 reads key
     * "3", and the placeholder drawable is used when nothing is found.
     */
    private fun notifyFamilyInfo(member: Member?) {
        mBinding?.apply {
            if (member?.family == null) {
                layoutFamily.visibility = View.GONE
            } else {
                layoutFamily.visibility = View.VISIBLE
                tvFamilyName.text = member.family?.title_theme
                tvFamilyRole.text =
                    Router.buildRoute("/friend/live/get/family_role").addParameter("role", member.family_role ?: 0).build() as? String ?: "成员"
                tvFamilyMemberCount.text = (member.family?.ext?.family_grade?.cur_member_count ?: 0).toString()
                tvFamilyRank.text = (member.family?.ext?.family_rank_week ?: 0).toString()
                val level = member.family?.ext?.family_grade?.fighting_level ?: 1
                val configuration: AppConfiguration? = ConfigManager.getConfigProvider().get() as AppConfiguration?
                val namePlace = configuration?.family_app_config?.family_fighting_level_res
                        ?.get(level.toString())?.name_plate
                if (namePlace.isNullOrEmpty()) {
                    ivFamilyNameplate.setImageResource(R.drawable.nameplate_placeholder)
                } else ImageLoader.loadUrl(ivFamilyNameplate, namePlace)
                val nameplates = member.family?.ext?.family_nameplates
                if (!nameplates.isNullish()) {
                    layoutFamilyNameplates.visibility = View.VISIBLE
                    tvFamilyNameplates.text = nameplates
                } else {
                    layoutFamilyNameplates.visibility = View.GONE
                }
                // The family page route depends on isSelfCreateFamily, and the family id is passed
                // as room_id.
                layoutFamily.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // Only the profile owner opens the family page
                        if (mMemberId != AuthSession.getUserId())
                            return
                        when (member?.family?.ext?.isSelfCreateFamily == true) {
                            true -> Router.buildRoute("/self/create/family/info")
                            else -> Router.buildRoute("/public/live/family/info")
                        }.addParameter("room_id", member?.family?.id).build()
                    }
                })
            }
        }
    }

    /**
     * The intimacy card needs a cp member and is hidden otherwise. An intimacy icon URL replaces
     * the numeric score text, the gift icon shows only when it has a URL, and tapping the card
     * opens the cp space for this member.
     */
    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        mBinding?.also {
            if (member.cp?.member == null) {
                it.layoutIntimacy.visibility = View.GONE
                return
            }
            it.layoutIntimacy.visibility = View.VISIBLE
            ImageLoader.loadUrl(it.ivCpAvatar, member.cp?.member?.avatar_url, isCircle = true)
            if (member.cp?.intimacy_score_icon2.isNullish()) {
                it.ivIntimacyIcon.visibility = View.GONE
                it.tvIntimacyScore.visibility = View.VISIBLE
            } else {
                ImageLoader.loadUrl(it.ivIntimacyIcon, member.cp?.intimacy_score_icon2)
                it.ivIntimacyIcon.visibility = View.VISIBLE
                it.tvIntimacyScore.visibility = View.GONE
            }

            if (member.cp?.gift?.icon_url.isNullish()) it.ivCpGift.visibility = View.GONE
            else {
                ImageLoader.loadUrl(it.ivCpGift, member.cp?.gift?.icon_url)
                it.ivCpGift.visibility = View.VISIBLE
            }
            it.layoutIntimacy.setOnClickListener {
                Router.buildRoute("/member/cp/space").addParameter("member_id", member.id).build()
            }
        }
    }

    /**
     * Plays the member's entry effect video. Without float_id the effect layout is hidden.
     * Otherwise the layout is inflated once and shown. An uncached resource only starts a
     * download, and a cached one plays, hiding the layout when the video ends.
     */
    private fun notifyMemberEffect(member: Member) {
        val floatId = member.float_id
        if (floatId.isNullOrEmpty()) {
            mMemberEffectLayout?.gone()
        } else {
            if (mMemberEffectLayout == null)
                mMemberEffectLayout = inflateFromViewStub(mBinding?.stubMemberEffect?.viewStub)
            mMemberEffectLayout?.makeVisible()
            mMemberEffectMp4View = mMemberEffectLayout?.findViewById(R.id.memberEffectVideo)
            // Applies the device-specific end margin to the video view before it plays.
            setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)
            val downloadDestPath = GiftDownloadManager.getDownloader().getResPath(floatId.toString())
            val filePath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, downloadDestPath)
            // Download the effect first when it is not cached yet
            if (filePath.isNullOrEmpty()) {
                // No cached file means nothing plays on this call. A later notifyMemberEffect
                // finds the downloaded file through getExistingFilePath.
                GiftDownloadManager.getDownloader().downSingleGiftResById(floatId, true)
            } else {
                mMemberEffectMp4View?.makeVisible()
                // setVideoFromUri runs inside lifecycleScope.launchSafe, which ties it to the
                // fragment's lifecycle.
                lifecycleScope.launchSafe {
                    mMemberEffectMp4View?.setVideoFromUri(AppGlobals.appContext, Uri.parse(filePath))
                    mMemberEffectMp4View?.setOnVideoEndedListener {
                        mMemberEffectLayout?.gone()
                    }
                }
            }
        }
    }

    /**
     * Redraws the whole profile from one member record, in a fixed order. It runs on every
     * qualifying member emission and on every relation refresh. initMoments builds the pager only
     * once, while the other steps rebind their views each time. A deleted account gets the logout
     * pager instead of the tabs.
     */
    fun notifyMemberInfo(member: Member) {
        hideEmptyView()
        mBinding?.appBarLayout?.visibility = View.VISIBLE
        notifyTitleBar(member)
        notifyTopBackground(member.friends_circle?.pictures?.firstOrNull()?.path)
        notifyBaseInfo(member)
        notifyAvatarAndStatus(member)
        notifyFamilyInfo(member)
        if (member.is_logout) initMemberLogoutStatus()
        else initMoments()
        notifyTtCard(member)
        notifyState(member)
        notifyRelationButtons(member)
        updateIntimacyScore()
        notifyIntimacyInfo(member)
        notifyMount(member)
        notifyMemberEffect(member)
        notifyMemberTitle(member)
    }

    /**
     * The title badge shows only when decorate has a value. Tapping it opens the title detail
     * route with the whole title object.
     */
    private fun notifyMemberTitle(member: Member?) {
        val memberTitle = member?.title
        if (memberTitle?.decorate.isNullOrEmpty()) {
            mBinding?.ivMemberTitle?.gone()
        } else {
            mBinding?.ivMemberTitle?.makeVisible()
            ImageLoader.loadUrl(mBinding?.ivMemberTitle, memberTitle?.decorate)
            mBinding?.ivMemberTitle?.setOnClickListener {
                Router.buildRoute("/member/title/detail").addParameter("title", memberTitle).build()
            }
        }
    }

    /**
     * Plays the cp mount when one exists. Otherwise both the mount image and the video view are
     * hidden.
     */
    private fun notifyMount(member: Member) {
        mBinding?.apply {
            val gift = member.cp?.mount
            if (gift != null) {
                playMount(gift.asGift())
            } else {
                ivMount.visibility = View.GONE
                giftVideoView.visibility = View.GONE
            }
        }
    }

    // Sets up the follow, message and close-friend buttons for the shown member,
    // or the invite/edit buttons when the page belongs to the current member.
    private fun notifyRelationButtons(member: Member?) {
        // A deleted account shows no relation buttons at all.
        if (member?.is_logout == true) {
            mBinding?.layoutRelationButtons?.visibility = View.GONE
            return
        }
        val currentMember = mCurrentMember
        // Own page: the button row is hidden, but its labels and listeners are still set to
        // invite-friends and edit-profile.
        if (currentMember?.id == mMemberId) {
            mBinding?.layoutRelationButtons?.visibility = View.GONE
            mBinding?.tvApplyFriend?.text = "邀请好友"
            mBinding?.tvMessage?.text = "编辑资料"
            mBinding?.btnApplyFriend?.setOnClickListener {
                Router.buildRoute("/members/invite/share").build()
            }
            mBinding?.btnMessage?.setOnClickListener {
                //修改身份信息
                Router.buildRoute("/member/edit").build()
            }
        } else {
            // Styles btnFollow from follow_type. Mutual follow hides the follow button and leaves
            // btnApplyFriend visible only for non-friends. The apply branches below then set
            // btnApplyFriend's visibility again.
            when (member?.follow_type) {
                0 -> {
                    mBinding?.btnFollow?.setBackgroundResource(R.drawable.bg_primary)
                    val drawable = resources.getDrawable(R.drawable.icon_follow)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvFollow?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvFollow?.text = "关注"
                    mBinding?.btnFollow?.visibility = View.VISIBLE
                    mBinding?.btnApplyFriend?.visibility = View.GONE
                }
                1 -> {
                    mBinding?.btnFollow?.setBackgroundResource(R.drawable.bg_followed)
                    mBinding?.tvFollow?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvFollow?.text = "已关注"
                    mBinding?.btnFollow?.visibility = View.GONE
                    mBinding?.btnApplyFriend?.visibility = View.GONE
                }
                2 -> {
                    mBinding?.btnFollow?.setBackgroundResource(R.drawable.bg_primary)
                    val drawable = resources.getDrawable(R.drawable.icon_follow)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvFollow?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvFollow?.text = "回关"
                    mBinding?.btnFollow?.visibility = View.VISIBLE
                    mBinding?.btnApplyFriend?.visibility = View.GONE
                }
                3 -> {
                    mBinding?.btnFollow?.setBackgroundResource(R.drawable.bg_followed)
                    mBinding?.tvFollow?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvFollow?.text = "相互关注"
                    mBinding?.btnFollow?.visibility = View.GONE
                    if (member?.is_friend != true) {
                        mBinding?.btnApplyFriend?.visibility = View.VISIBLE
                    } else {
                        mBinding?.btnApplyFriend?.visibility = View.GONE
                    }
                }
            }
            // The follow listener gets the member as it was when the buttons were drawn, plus this
            // fragment.
            mBinding?.btnFollow?.setOnClickListener(FollowButtonClickListener(member, this))
            mBinding?.tvMessage?.text = "发消息"
            // The first match wins. is_friend hides the apply button whatever the status, so a
            // friend with status 1 sees no button. Status 10 also hides it. Every other status
            // shows the button only on mutual follow.
            when {
                member?.is_friend==true -> {
                    mBinding?.btnApplyFriend?.visibility = View.GONE
                }
                member?.apply_friend_status==10 -> {
                    mBinding?.btnApplyFriend?.visibility = View.GONE
                }
                // Status 0 can apply. The background only reflects the threshold: intimacy 80 gets
                // the secondary background but still opens the confirm dialog, while 100 or more
                // gets the primary background. A null score counts as 0.
                member?.apply_friend_status==0 -> {
                    //可以申请密友
                    mBinding?.btnApplyFriend?.visibility = if (member.follow_type==3)View.VISIBLE else View.GONE
                    mBinding?.tvApplyFriend?.text = "申请密友"
                    resources?.getDrawable(R.drawable.icon_apply)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        mBinding?.tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                    if ((member.intimacy_score?.toLong() ?: 0L) >= 100) {
                        mBinding?.btnApplyFriend?.setBackgroundResource(R.drawable.bg_primary)
                    } else {
                        mBinding?.btnApplyFriend?.setBackgroundResource(R.drawable.bg_secondary)
                    }
                    mBinding?.btnApplyFriend?.setOnClickListener {
                        showConfirmDialog(member)
                    }
                }
                member?.apply_friend_status==3 || member?.apply_friend_status==4 -> {
                    mBinding?.btnApplyFriend?.visibility = if (member.follow_type==3)View.VISIBLE else View.GONE
                    mBinding?.tvApplyFriend?.text = "申请密友"
                    resources?.getDrawable(R.drawable.icon_apply)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        mBinding?.tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                    if ((member.intimacy_score?.toLong() ?: 0L) >= 100) {
                        mBinding?.btnApplyFriend?.setBackgroundResource(R.drawable.bg_primary)
                    } else {
                        mBinding?.btnApplyFriend?.setBackgroundResource(R.drawable.bg_secondary)
                    }
                    mBinding?.btnApplyFriend?.setOnClickListener {
                        showConfirmDialog(member)
                    }
                }
                member?.apply_friend_status==2 -> {
                    mBinding?.btnApplyFriend?.visibility = if (member.follow_type==3)View.VISIBLE else View.GONE
                    mBinding?.tvApplyFriend?.text = "申请密友"
                    resources?.getDrawable(R.drawable.icon_apply)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        mBinding?.tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                    if ((member.intimacy_score?.toLong() ?: 0L) >= 100) {
                        mBinding?.btnApplyFriend?.setBackgroundResource(R.drawable.bg_primary)
                    } else {
                        mBinding?.btnApplyFriend?.setBackgroundResource(R.drawable.bg_secondary)
                    }
                    mBinding?.btnApplyFriend?.setOnClickListener {
                        showConfirmDialog(member)
                    }
                }
                // Status 1 shows the applied label and icon, yet the button still opens the same
                // confirm dialog.
                member?.apply_friend_status==1 -> {
                    //已申请
                    mBinding?.btnApplyFriend?.visibility = if (member.follow_type==3)View.VISIBLE else View.GONE
                    mBinding?.tvApplyFriend?.text = "已申请"
                    resources?.getDrawable(R.drawable.icon_applied)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        mBinding?.tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                    if ((member.intimacy_score?.toLong() ?: 0L) >= 100) {
                        mBinding?.btnApplyFriend?.setBackgroundResource(R.drawable.bg_primary)
                    } else {
                        mBinding?.btnApplyFriend?.setBackgroundResource(R.drawable.bg_secondary)
                    }
                    mBinding?.btnApplyFriend?.setOnClickListener {
                        showConfirmDialog(member)
                    }
                }
                else -> {
                    mBinding?.btnApplyFriend?.visibility = if (member?.follow_type == 3)View.VISIBLE else View.GONE
                    mBinding?.tvApplyFriend?.text = "申请密友"
                    resources?.getDrawable(R.drawable.icon_apply)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        mBinding?.tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                    if ((member?.intimacy_score?.toLong() ?: 0L) >= 100) {
                        mBinding?.btnApplyFriend?.setBackgroundResource(R.drawable.bg_primary)
                    } else {
                        mBinding?.btnApplyFriend?.setBackgroundResource(R.drawable.bg_secondary)
                    }
                    mBinding?.btnApplyFriend?.setOnClickListener {
                        showConfirmDialog(member)
                    }
                }

            }
            // The row is made visible only after every button in it has been styled and wired.
            mBinding?.layoutRelationButtons?.visibility = View.VISIBLE
        }
    }

    /**
     * Wires the frameLayout action buttons. Each apply or accept listener first refuses if the
     * signed-in user is in young mode, then refuses if intimacy is below 100 (a null score counts
     * as 0), and only then calls requestApplyFriend. frameLayoutF passes 2 and the others pass 1.
     */
    private fun notifyRelationButtons() {
        mBinding?.frameLayoutC?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // A profile opened from the recommend list turns this button into a message
                // action, and it returns before opening edit-profile.
                if(fromPage == "recommend_people_list"){
                    fromRecommendPeopleListSendMsg()
                    return;
                }
                // 编辑资料
                Router.buildRoute("/member/edit").build()
                EventTracker.trackAppClick("personal_page", "edit_profile");
            }

        })
        mBinding?.frameLayoutD?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Router.buildRoute("/moment/close_friend/invite").build()
                EventTracker.trackAppClick("personal_page", "invite");
            }
        })
        // 接受请求
        mBinding?.frameLayoutF?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (AuthSession.getStore().getCurrentUser().is_young == true) {
                    ToastUtils.showToast("已开启未成年人模式，不能同意贴贴")
                } else {
                    // For example, an intimacy_score of 99 shows the not-enough-intimacy toast and
                    // sends nothing, while 100 sends the request and the tracking event.
                    val intimacy: Long = mTargetMember?.intimacy_score?.toLong() ?: 0L
                    if (intimacy < 100) {
                        ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                    } else {
                        mInfoViewModel?.requestApplyFriend(2, mMemberId)
                        EventTracker.trackTitledEvent("personal_page", "accept_friend", mMemberId);
                    }
                }
            }
        })
        // 加好友
        mBinding?.frameLayoutA?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (AuthSession.getStore().getCurrentUser().is_young == true) {
                    ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
                } else {
                    val intimacy: Long = mTargetMember?.intimacy_score?.toLong() ?: 0L
                    if (intimacy < 100) {
                        ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                    } else {
                        mInfoViewModel?.requestApplyFriend(1, mMemberId)
                        EventTracker.trackTitledEvent("personal_page", "add_friend", mMemberId);
                    }
                }
            }
        })
        mBinding?.frameLayoutE?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })
        mBinding?.frameLayoutB?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (AuthSession.getStore().getCurrentUser().is_young == true) {
                    ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
                } else {
                    val intimacy: Long = mTargetMember?.intimacy_score?.toLong() ?: 0L
                    if (intimacy < 100) {
                        ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                    } else {
                        mInfoViewModel?.requestApplyFriend(1, mMemberId)
                        EventTracker.trackTitledEvent("personal_page", "add_friend", mMemberId);
                    }
                }
            }
        })
        mBinding?.frameLayoutB?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (AuthSession.getStore().getCurrentUser().is_young == true) {
                    ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
                } else {
                    val intimacy: Long = mTargetMember?.intimacy_score?.toLong() ?: 0L
                    if (intimacy < 100) {
                        ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                    } else {
                        mInfoViewModel?.requestApplyFriend(1, mMemberId)
                    }
                }
            }
        })
    }

    /** Asks before sending a close-friend application to the shown member. */
    private fun showConfirmDialog(member: Member?) {
        // The positive button sends the apply request for mMemberId, not for the member passed in.
        // The nickname falls back to "对方" when missing.
        NavigatorHolder.showDialog(DialogFactory.createDialog {
            setTitle("申请密友")
            setMessage("确定向${member?.nickname ?: "对方"}发送密友申请吗？")
            setPositiveButton("确定") { mInfoViewModel?.requestApplyFriend(1, mMemberId) }
            setNegativeButton("取消")
        })
    }

    /**
     * Binds the say-hi button. hideSayHi hides it. The viewer's own page shows it without setting
     * a listener.
     */
    private fun notifySayHi(chatId: ChatId?) {
        if (hideSayHi) {
            mBinding?.frameLayoutI?.setVisibility(View.GONE)
            return
        } else {
            mBinding?.frameLayoutI?.setVisibility(View.VISIBLE)
        }
        if (mCurrentMember?.id != mMemberId) {
            // Checked in order on each tap: from a conversation, pop back. From the recommend
            // list, fetch a chat id. With a known conversation id, open it. From the world feed,
            // open the conversation screen with target_id and from_page. Otherwise ask the view
            // model to create a chat, passing source.
            mBinding?.frameLayoutI?.setOnClickListener() {
                EventTracker.trackTitledEvent("personal_page", "send_message", mMemberId);
                if (fromPage == "conversation") {
                    NavigatorHolder.popBack();
                    return@setOnClickListener
                }
                if (fromPage == "recommend_people_list") {
                    fromRecommendPeopleListSendMsg()
                    return@setOnClickListener
                }
                if (chatId?.conversation_id.isNullish() == false) {
                    Router.buildRoute("/msg/conversation_detail")
                        .addParameter(
                            "conversation_id",
                            chatId?.conversation_id
                        )
                        .build()
                } else if (fromPage == "world_feed") {
                    Router.buildRoute("/msg/conversation_detail")
                        .addParameter(
                            "conversation_id",
                            chatId?.conversation_id
                        ).addParameter(
                            "from_page",
                            fromPage
                        ).addParameter(
                            "target_id",
                            mMemberId
                        )
                        .build()
                } else {
                    mInfoViewModel?.createChatId(mMemberId, source)
                }
            }
        }
    }

    private fun notifyState(member: Member) {
        // Picks the status chip's content. A state icon gives the member's color and name. The
        // viewer's own page without a state gets the default busy entry. Any other case hides the
        // chip.
        if (!TextUtils.isEmpty(member?.current_state?.icon)) {
            mBinding?.linearLayoutJ?.setVisibility(View.VISIBLE)
            mBinding?.linearLayoutJ?.setVisibility(View.VISIBLE)
            mBinding?.linearLayoutJ?.setBackground(drawableBg(member))
            ImageLoader.loadUrlDefault(mBinding?.imageViewQ, member?.current_state?.icon)
            mBinding?.textViewT?.setText(member?.current_state?.name)
            mBinding?.textViewT?.setTextColor(Color.WHITE)
        } else if (!TextUtils.isEmpty(member?.id) && member?.id == mCurrentMember?.id) {
            // 自己的主页且没有状态时，显示默认的状态入口
            mBinding?.linearLayoutJ?.setVisibility(View.VISIBLE)
            mBinding?.linearLayoutJ?.setVisibility(View.VISIBLE)
            mBinding?.linearLayoutJ?.setBackgroundResource(R.drawable.busy_state_background)
            mBinding?.imageViewQ?.setImageResource(R.drawable.busy_state_icon)
            mBinding?.textViewT?.setText("在干嘛")
            mBinding?.textViewT?.setTextColor(Color.WHITE)
        } else {
            mBinding?.linearLayoutJ?.setVisibility(View.GONE)
        }
        // 无论上面走哪个分支，最后都隐藏状态入口
        mBinding?.linearLayoutJ?.setVisibility(View.GONE)
        // Tapping the chip does something only on the viewer's own page: it opens status
        // publishing and sends an app_click event.
        mBinding?.linearLayoutJ?.setOnClickListener {
            // 编辑状态
            if (!TextUtils.isEmpty(member?.id) && member?.id == mCurrentMember?.id) {
                Router.buildRoute("/moment/publish_status")
                    .addParameter("common_refer_page", "personal_homepage")
                    .build()

                AnalyticsSdk.getService( AnalyticsTracker::class.java)
                    ?.track(
                        AnalyticsEvent("app_click")
                            .put(
                                "\$title",
                                "personal_page"
                            )
                            .put(
                                "\$element_content",
                                "status"
                            )
                    );
            }
        }
    }

    /**
     * Puts the nickname in the collapsed toolbar title. On the viewer's own page it hides
     * imageViewK and shows frameLayoutH and frameLayoutD, each given an empty click listener.
     */
    private fun notifyTitleBar(member: Member) {
        mBinding?.textViewV?.setText(getShowNickname(member))
        if (member.id == AuthSession.getUserId()) {
            // 我的个人信息
            mBinding?.imageViewK?.setVisibility(View.GONE)
            mBinding?.frameLayoutH?.setVisibility(View.VISIBLE)
            mBinding?.frameLayoutH?.setOnClickListener() {
            }
            mBinding?.frameLayoutD?.setVisibility(View.VISIBLE)
            mBinding?.frameLayoutD?.setOnClickListener() {
            }
        }
    }

    /**
     * Opens the close-friend invite route with navigate() and tracks the invite click.
     */
    private fun onInviteClick(view: View?) {
        Router
            .buildRoute("/moment/close_friend/invite")
            .navigate()
        EventTracker.trackAppClick("personal_page","invite")
    }

    /**
     * Opens the edit-profile route with navigate() and tracks the edit click.
     */
    private fun onEditClick(view: View?) {
        Router
            .buildRoute("/member/edit")
            .navigate()
        EventTracker.trackAppClick("personal_page","edit_profile")
    }

    /**
     * Returns early when the fragment has no context. Otherwise it loads the first moment picture
     * path into the header, or the default background drawable when that path is nullish.
     */
    private fun notifyTopBackground(background: String?) {
        if (context == null) {
            return
        }
        mBinding.takeIf { binding -> binding != null }?.apply {
            imageViewH.visibility = View.VISIBLE
            when (!background.isNullish()) {
                true -> {
                    ImageLoader.loadUrl(imageViewJ, background?:"")
                }
                false -> {
                    ImageLoader.loadResource(
                        imageViewJ, R.drawable.default_background
                    )
                }
            }
        }
    }

    /**
     * Builds the card strip from the member's game cards plus every intimacy card with non-empty
     * tags, each wrapped in a GameCard. For example, 2 game cards and 3 intimacy cards, one of
     * them without tags, give 4 items.
     */
    private fun notifyTtCard(member: Member) {
        val isOwnerUserId = AuthSession.userId == member.id
        val currentMember = AuthSession.store.getCurrentMember()
        // Young mode on the signed-in account hides the card list. The other-member branch below
        // applies the same check again.
        mBinding?.recyclerView?.visibility = if (currentMember.is_young == true) View.GONE else View.VISIBLE
        when (member.is_logout ) {
            // INVISIBLE keeps the frame's space in the layout for deleted accounts, where GONE
            // would collapse it.
            true ->   mBinding?.frameLayoutJ?.visibility = View.INVISIBLE
            false ->   mBinding?.frameLayoutJ?.visibility = View.VISIBLE
        }
        when (isOwnerUserId) {
            true -> {// 自己
                val datas: ArrayList<GameCard> = ArrayList<GameCard>()

                member.interest_cards?.game_card?.let {
                    datas.addAll(it)
                }
                val intimacyCards: List<TtCardBean>? =member.intimacy_cards
                for (card in  intimacyCards ?: ArrayList<TtCardBean>()) {
                    if (!card.tags.isNullOrEmpty()) {
                        val gameCard = GameCard(null, null, null, card)
                        datas.add(gameCard)
                    }
                }
                // Own page: the ICardAdapter is created on first use and refilled afterwards, even
                // with an empty list. An adapter of any other type is left untouched.
                when (val adapter = mBinding?.recyclerView?.adapter) {
                    null -> {
                        mBinding?.recyclerView?.layoutManager =
                            LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        val cardAdapter = ICardAdapter(
                            requireContext(),
                            datas
                        )
                        mBinding?.recyclerView?.adapter = cardAdapter
                    }
                    is ICardAdapter -> {
                        adapter.setData(datas)
                    }
                }
            }
            false -> {// 别人
                val datas: ArrayList<GameCard> = ArrayList<GameCard>()
                member.interest_cards?.game_card?.let {
                    datas.addAll(it)
                }
                val intimacyCards: List<TtCardBean>? =member.intimacy_cards
                for (card in intimacyCards ?: ArrayList<TtCardBean>()) {
                    if (!card.tags.isNullOrEmpty()) {
                        val gameCard = GameCard(null,
                            null,
                            null,
                            card)
                        datas.add(gameCard)
                    }
                }
                // Another member with no cards hides the list. Otherwise an ICardMemberAdapter is
                // created or updated. linearLayoutL stays hidden in both branches.
                if (datas.isEmpty()) {
                    mBinding?.linearLayoutL?.visibility = View.GONE
                    mBinding?.recyclerView?.visibility = View.GONE
                } else {
                    mBinding?.linearLayoutL?.visibility = View.GONE
                    mBinding?.recyclerView?.visibility = if (currentMember.is_young == true) View.GONE else View.VISIBLE
                    when (val adapter = mBinding?.recyclerView?.adapter) {
                        null -> {
                            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            val memberAdapter = ICardMemberAdapter(requireContext(), datas)
                            mBinding?.recyclerView?.adapter = memberAdapter
                        }
                        is ICardMemberAdapter -> {
                            adapter.updateCards(datas)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the more-menu labels in a fixed order, each behind its own condition, and highlights
     * the report item. For example, relation code 2, a close friend, follow_type 3 and an
     * unblocked relation give five items: end 闺蜜 relation, remove close friend, unfollow, block,
     * report. The block or unblock item needs a known relation. The chosen label goes to
     * MemberActionHandler.handleAction with the relation name and code.
     */
    private fun openPopupMenu(anchorView: View) {
        val labels = java.util.ArrayList<String>()

        val currentRelation = mTargetMember?.intimacy_relation ?: 0
        val relationText = getIntimacyType(currentRelation)
        if (!mTargetMember?.member_id.isNullOrEmpty()  &&  !StringUtils.isBlank(relationText) ) {
            labels.add("解除${relationText}关系")
        }

        val hasFriend = (mTargetMember?.is_friend == true)
        if (hasFriend || mTargetMember?.apply_friend_status == 10) {
            labels.add("解除密友")

        }

        if( mTargetMember?.follow_type == 1 || mTargetMember?.follow_type == 3){ // 关注
            labels.add("取消关注")
        }
        mMemberRelation?.let {
            labels.add(if (it.is_black() == true) "解除拉黑" else "拉黑")
        }

        labels.add("举报")

        NavigatorHolder.showDialog(
            UikitBottomMenuDialog(
                list = labels ,
                highLightIndex = labels.indexOf("举报"),

                onMenuClick = MemberActionHandler(
                    relationName = relationText ?: "",
                    relationType = currentRelation,
                    fragment=this@MemberInfoFragment
                )::handleAction)
        )
    }

    /**
     * Plays the mount video for the cp gift. The player is muted, stopped and set to play once
     * before anything starts.
     */
    private fun playMount(gift: Gift) {
        mBinding?.apply {
            giftVideoView.mute()
            giftVideoView.visibility = View.VISIBLE
            giftVideoView.stop()
            giftVideoView.setLooping(false)
            // A display_id of 0 or less falls back to gift.id. That id is also the key for the
            // cache path and for the download request.
            var giftId = gift.display_id
            if (giftId <= 0) {
                giftId = gift.id ?: giftId
            }

            val massH = GiftDownloadManager.downloaderRef.getResPath(giftId.toString())
            val filePath = GiftResUtil.getExistingFilePath(
                AppGlobals.appContext,
                massH
            )
            // Without a cached file the video view is hidden, the static imageViewN is shown and a
            // download starts. This call then returns without playing.
            if (filePath.isNullish()) {
                giftVideoView.visibility = View.GONE

                imageViewN.visibility = View.VISIBLE

                GiftDownloadManager.downloaderRef.downSingleGiftResById(giftId.toString(), true)
                return
            }
            lifecycleScope.launchSafe(block = { playMountVideo(this@apply, filePath) })
        }
    }

    /**
     * Redraws the page from cached state. Blocked in either direction shows the empty view with
     * EmptyAction. Otherwise it calls notifyMemberInfo with the cached member, if any, and rebinds
     * say-hi with the cached chat id, if any.
     */
    private fun refreshUIByRelation() {
        val isBlack = mMemberRelation?.is_black() ?: false
        val isBeBlack = mMemberRelation?.is_be_black() ?: false
        val blackAlert = when {
            isBlack -> "您已将对方拉黑"
            isBeBlack -> "对方设置了隐私权限"
            else -> ""
        }

        when (blackAlert.isNullish() ) {
            false -> {
                showEmptyView(
                    R.drawable.empty_type,
                    blackAlert,
                    "无法查看更多信息",
                    "",
                    EmptyAction
                )
            }
            true -> {
                mTargetMember?.let {
                    notifyMemberInfo(it)
                }
                mChatId?.let {
                    notifySayHi(it)
                }
            }
        }
    }

    /**
     * Starts three requests: relation, member info and chat id. The chat id is skipped on the
     * viewer's own page. Responses can arrive in any order: a member arriving before the relation
     * sets only the nickname, and the relation observer then draws the full page.
     */
    internal fun requestData() {
        // 请求用户黑名单关系
        mInfoViewModel?.checkRelation(mMemberId)
        // 请求用户详细信息
        mInfoViewModel?.fetchMemberInfo(mMemberId, "member")
        // 请求聊天id
        val appUserId = AuthSession.userId
        when (appUserId == mMemberId) {
            true -> {
                return
            }
            false -> {
                mInfoViewModel?.fetchChatId(mMemberId)
            }
        }
    }

    /**
     * 当前机型在配置的 special_device_list_for_mp4 列表中时，给 view 设置负的 end margin
     */
    private fun setMp4OffsetInSomeOppoDevices(view: View?) {
        // Only an exact match of Build.MODEL with a configured entry triggers the offset. A
        // missing list leaves the layout unchanged.
        val model = Build.MODEL
        LogFacade.info(TAG,"setMp4OffsetInSomeOppoDevices::model:$model")
        val needModelList = configurationHolder?.get()?.tt_ab_switch?.special_device_list_for_mp4
        if (needModelList != null) {
            var needOffset = false
            needModelList.forEach {
                if (model == it) {
                    needOffset = true
                }
            }
            LogFacade.info(TAG,"setMp4OffsetInSomeOppoDevices::isNeed:$needOffset,list="+configurationHolder?.get()?.tt_ab_switch?.special_device_list_for_mp4)
            // Sets a negative end margin of 16 dp on the view's existing MarginLayoutParams. Views
            // without MarginLayoutParams are left as they are.
            if (needOffset) {
                val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
                params?.marginEnd = -(16.dpToPx())
                view?.layoutParams = params
            }
        }
    }

    /**
     * Replaces the profile with an empty state. The app bar is hidden, and the empty-state back
     * and menu buttons are wired so the page can still be left or a member can be unblocked from
     * the menu.
     */
    private fun showEmptyView(
            imageRes: Int = 0,
            title: String = "",
            message: String = "",
            buttonText: String = "",
            onClick: (() -> Unit)? = null,
    ) {
        mBinding?.linearLayoutA?.visibility = View.VISIBLE
        mBinding?.appBarLayout?.visibility = View.GONE
        mBinding?.imageViewA?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        mBinding?.imageViewL?.setOnClickListener {
            openPopupMenu(it)
        }
        mBinding?.memberEmptyView?.showEmptyView(
                imageRes, title, message, buttonText, onClick
        )
    }

    /**
     * 检查拉黑状态
     */
    internal fun showHasBlackFollowDialogTip(oo_: () -> Unit) {
        // When the viewer has blocked this member, the action runs only from the dialog that
        // BlacklistUnfollowHint builds. Otherwise it runs at once.
        if (mMemberRelation?.is_black == true) {
            NavigatorHolder.showDialog(
                    DialogFactory.createDialog {
                        BlacklistUnfollowHint { oo_() }.showBlacklistHint(this)
                    }
            )
        } else {
            oo_()
        }
    }

    /**
     * Styles the intimacy badge. A negative score leaves text and icons untouched. For example, 99
     * uses the low background and icon, and 100 uses the high ones. A null score counts as 0.
     */
    private fun updateIntimacyScore() {
        val intimacyScore = mTargetMember?.intimacy_score?.toLong() ?: 0L
        if (intimacyScore >= 0) {
            mBinding?.textViewO?.setText("${mTargetMember?.intimacy_score ?: 0}")
            if (intimacyScore < 100) {
                mBinding?.linearLayoutG?.setBackgroundResource(R.drawable.intimacy_low_bg)
                mBinding?.imageViewB?.setImageResource(R.drawable.intimacy_low_icon)
            } else {
                //大于等于100展示
                mBinding?.linearLayoutG?.setBackgroundResource(R.drawable.intimacy_high_bg)
                mBinding?.imageViewB?.setImageResource(R.drawable.intimacy_high_icon)
            }
        }
        // The status frame needs page 1 selected and mutual follow. Since the page order depends
        // on which routes returned fragments, page 1 is not always the same tab.
        val intimacyStatusEnable = mPosition == 1 && mTargetMember?.follow_type == 3
        if (intimacyStatusEnable) {
            mBinding?.frameLayoutG?.visibility = View.VISIBLE
        } else {
            mBinding?.frameLayoutG?.visibility = View.GONE
        }

        //当有"至交关系"时，"至交关系"文案样式优先级最高，结盟状态隐藏
        val intimacyRelation = mTargetMember?.intimacy_relation ?: 0
        // Any intimacy_relation above 0 hides imageViewB, overriding the icon set above.
        if(intimacyRelation > 0){
            mBinding?.imageViewB?.visibility = View.GONE
        }else{
            mBinding?.imageViewB?.visibility = View.VISIBLE
        }
    }

    /**
     * fromPage has to be set before onCreate for the moment_detail styling to apply: immersive,
     * with a dark status bar and a dark navigation bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "member_info_page")
        Router.registerFragment(this)
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    /**
     * Registers with the event bus and creates the view model once. A new binding gets the full
     * setup and the requests. A reused binding only redraws the avatar from the cached member.
     * Observers are added on every call.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        EventBusProxy.register(this)
        if (mInfoViewModel == null) {
            mInfoViewModel = ViewModelProvider(this)[MemberInfoViewModel::class.java]
        }
        if (null == mBinding) {
            mBinding = FragmentMemberInfoBinding.inflate(inflater, container, false)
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
     * Posts the last member and fromPage as DialogEventParams for other subscribers, then
     * unregisters, releases both video players and cancels mainScope.
     */
    override fun onDestroy() {
        super.onDestroy()
        val eventParam = DialogEventParams(member = mTargetMember, fromPage = fromPage)
        "onReceiveIMSecondRecommendEvent, fromPage =$fromPage"
        EventBusProxy.post(eventParam)
        EventBusProxy.unregister(this)
        mBinding?.run {
            giftVideoView.release()
            mMemberEffectMp4View?.release()
        }
        mainScope.cancel()


    }

    /**
     * Rechecks the relation when the event flag is set. On later resumes of the viewer's own page,
     * requestData runs again so edits made elsewhere show up.
     */
    override fun onResume() {
        super.onResume()
        if (mNeedRefreshRelation) {
            mInfoViewModel?.checkRelation(mMemberId)
            mNeedRefreshRelation = false
        }
        EventTracker.trackPageView("personal_homepage", AuthSession.isLoggedIn())
        // 回到自己的资料页时重新拉取数据
        if (!isFirst) {
            if (mCurrentMember?.id == mMemberId) {
                requestData()
            }
        }
        isFirst = false
    }

    /**
     * Serves a fixed list of fragments. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the
     * visible page and keeps the others started.
     */
    class SimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val TAG = SimplePagerAdapter::class.java.simpleName

        override fun getItem(position: Int): Fragment {
            PayModule2.instance.getLogger().d(TAG, "getItem :: position = $position")
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returns the index of the fragment whose view equals the given object, or
            // POSITION_UNCHANGED when none does.
            return fragments.firstOrNull { it.view == `object` }?.let { fragments.indexOf(it) } ?: POSITION_UNCHANGED
        }

        /**
         * Returns the fragment's class name. The visible tab labels come from the tabTexts list
         * passed to setViewPager.
         */
        override fun getPageTitle(position: Int): CharSequence = fragments[position].javaClass.simpleName

    }

    /**
     * Receives EmptyTagThree on the main thread, including the event this fragment posts after a
     * block or unblock, and defers the relation recheck to onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: EmptyTagThree) {
        mNeedRefreshRelation = true
    }
}

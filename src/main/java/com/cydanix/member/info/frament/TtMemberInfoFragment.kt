/*
 * Shows one member's profile screen. On first view creation it inflates the binding, wires the
 * toolbar and calls requestData. requestData asks MemberInfoViewModel for the relation, the member
 * and a chat id, and the LiveData observers in addDataObserver route each result either to the
 * locked or error empty view or to notifyMemberInfo, which fills the header, buttons, tabs and
 * videos. mTargetMember and mMemberRelation are the shared state: a member is drawn only once a
 * relation has also arrived, and a block on either side shows the empty view instead. Button and
 * menu actions call the view model, whose result LiveData redraw the buttons and schedule a
 * reload. An EventBus event marks the relation stale for onResume, and onDestroy posts a closing
 * event, releases the video views and cancels the coroutine scope.
 */
package com.cydanix.member.info.frament

import android.view.View
import com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView
import app.api4.RetrofitProvider as ServiceManager
import analytics.event2.AnalyticsEvent as TrackEvent
import app.analytics3.AnalyticsSdk as SensorsService
import com.daltavia.mvvm.LiveDataRegistry
import app.flags.VisibilityFlag
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
import app.dranolor.dialog.NavigatorHolder
import com.daltavia.core.uikit.component.ButtonDialogApi as DialogBuilder
import app.event.bus.EventBusProxy as EventBus
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.bus.EventBusProxy as EventBusHelper
import app.common.model.setting.RefreshDataEvent
import app.common3.ToastUtils as MessageUtil
import app.util.MainHandler as DelayedRunner
import app.route.member.zalvonor.achievement.model.RequestRefreshEvent
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.common.adapter.MemberNewTagAdapter
import com.cydanix.member.info.R
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewStub
import androidx.viewpager.widget.ViewPager
import app.analytics3.AnalyticsSdk as AnalyticsService
import analytics.AnalyticsTracker as SensorsTracker
import security.util.AppContextHolder
import app.util7.ScreenUtils as DimensUtils
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import app.util7.ScreenUtils
import app.log6.LogUtil as LogUtils
import app.gift.resource.GiftResUtil
import member.util.ArgbEvaluator as ColorBlender
import kotlin.math.abs
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cydanix.feature.config.bean.AppConfiguration
import app.config6.ConfigManager as ConfigProvider
import popup2.PopupTipHelper
import app.util.StringUtils
import app.image2.ImageLoader
import app.session.AuthSession as UserManager
import com.cydanix.gone
import com.cydanix.makeVisible
import app.gift.download2.GiftDownloadManager
import android.net.Uri
import androidx.fragment.app.DialogFragment
import app.session.AuthSession as AccountManager
import app.dialog3.DialogManager
import com.daltavia.core.uikit.component.DialogFactory
import app.common3.ToastUtils
import member.util.EventTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.analytics3.AnalyticsSdk as Analytics
import analytics.event2.AnalyticsEvent as SensorsEvent
import core.app.common.base.navigation.AnalyticsUtil as Navigator
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.daltavia.base.network.utils.NetPageUtil
import kotlinx.coroutines.cancel
import app.event.bus.EventBusProxy as EventBusManager
import app.logging.LogManager
import app.util.StringUtils as TextUtil
import app.event2.DialogEventParams as IMSecondRecommendEvent
import teen.error.NetErrorCode
import app.flags.EmptyTagThree
import com.cydanix.core.common.data.member.MemberTitleItem
import com.cydanix.member.common.utils.asGift
import app.config6.ConfigManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode


/**
 * 资料卡Fragment
 *
 */




// 个人详情页面
open class TtMemberInfoFragment : BaseImmersiveFragment() {
    /**
     * Handles clicks from the bottom menu built in openPopupMenu by comparing the clicked label
     * with the same literal strings that openPopupMenu adds, so the two lists must change
     * together. memberName is the text from getIntimacyType, and tabType is the raw
     * intimacy_relation value.
     */
    internal class MemberActionHandler(
        private val fragment: TtMemberInfoFragment,
        private val memberName: String,
        private val tabType: Int
    ) : (String) -> Unit {
        /**
         * The menu passes the clicked label here, and all of the handling is in handleMenuAction.
         */
        override fun invoke(action: String) {
            handleMenuAction(action)
        }

        private fun handleMenuAction(it: String) {
            val name = memberName
            // The label is rebuilt exactly as openPopupMenu built it. For example, relation 1
            // gives "CP", so the label "解除CP关系" matches this branch.
            if (it == "解除$name" + "关系") {
                // Relation value 1 shows a hint dialog with the fee amount and currency and
                // records an exposure event. Every other relation type gets a plain dialog with no
                // fee text.
                if (tabType == 1) {
                    // Currency shown for the breakup fee
                    val currencyName = when (fragment.mTargetMember?.byebye_gift_cost_type) {
                        "rose" -> "金币"
                        "piglet" -> "小猪券"
                        else -> ""
                    }
                    // A missing member or a missing count shows the fee as 0, and an unknown cost
                    // type leaves the currency text empty.
                    val giftCount = fragment.mTargetMember?.byebye_gift_count ?: 0L
                    DialogFactory.showHintDialog {
                        setMessage("解除$name" + "关系 $giftCount$currencyName")
                    }
                    // The exposure event is tagged popup_type "breakup_fee" with the fragment TAG
                    // as title. It is sent only if the analytics service resolves to a tracker.
                    val event = TrackEvent("common_popup_expose")
                    event.put("\$title", fragment.TAG)
                    event.put("popup_type", "breakup_fee")
                    SensorsService.getService(SensorsTracker::class.java)?.handleEvent(event)
                } else {
                    DialogFactory.createDialog {
                        setMessage("解除$name" + "关系")
                    }.also { AnalyticsUtil.showDialog(it) }
                }
            } else if (it == "取消关注") {
                // Mutual followers (follow_type 3) get a dialog. Any other follow state unfollows
                // at once with code "2", the same code the follow button uses to unfollow.
                if (fragment.mTargetMember?.follow_type == 3) {
                    DialogFactory.createDialog { setMessage("取消关注") }
                        .also { AnalyticsUtil.showDialog(it) }
                } else
                    fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
            } else if (it == "解除密友") {
                DialogFactory.createDialog { setMessage("解除密友") }
                    .also { AnalyticsUtil.showDialog(it) }
            } else if (it == "拉黑" || it == "解除拉黑") {
                val options = mutableListOf(
                    1,
                    2,
                    3,
                    4
                )
                fragment.mTargetMember?.intimacy_relation?.let { relation ->
                    options.remove(relation)
                }
                AnalyticsUtil.showDialog(
                    DialogFactory.createDialog { setMessage("拉黑") }
                )
            } else if (it == "举报") {
                // Opens the report centre with mMemberId as both the reported member and the
                // report meta id, using the fixed source "4" and category "report_user".
                val route = Router.build("/feedback/report_center")
                route.withParam("member_id", fragment.mMemberId)
                route.withParam("report_source", "4")
                route.withParam("report_content_category", "report_user")
                route.withParam("report_meta_id", fragment.mMemberId)
                route.navigate()
            } else if (it == "邀请加入家族") {
                // Invites the target into the viewer's own family. The family id comes from
                // mCurrentMember as a string and is null when the viewer has no family.
                fragment.mInfoViewModel?.inviteMember(
                    fragment.mMemberId,
                    fragment.mCurrentMember?.family?.id?.toString()
                )
            }
        }
    }

    /**
     * A stateless click listener that goes back through AnalyticsUtil.goBack.
     */
    internal object EmptyViewClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            AnalyticsUtil.goBack()
        }
    }

    /**
     * An action that does nothing, for places that need a callback with no effect.
     */
    internal object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Posts VisibilityFlag(false) to the shared LiveDataRegistry slot for that type. Because it
     * uses postValue, it can run off the main thread.
     */
    internal object ClearPopupStateAction : () -> Unit {
        override fun invoke() {
            LiveDataRegistry.getInstance().getLiveData(VisibilityFlag::class.java).postValue(VisibilityFlag(false))
        }
    }

    /**
     * playMount attaches this listener, so the mount video view goes GONE after its single
     * non-looping play.
     */
    internal class HideMountViewCallback(private val binding: FragmentMemberInfoTtBinding) :

        GiftTransparentVideoView.OnVideoEndedListener {
        override fun onVideoEnded() {
            binding.videoView.visibility = View.GONE
        }
    }

    /**
     * Sets up the dialog that showHasBlackFollowDialogTip shows when the viewer has blacklisted
     * the target. The positive button runs confirmAction, and the negative button only dismisses.
     */
    internal class BlacklistDialogConfig(private val confirmAction: () -> Unit) :

        (DialogBuilder) -> Unit {
        override fun invoke(p1: DialogBuilder) {
            p1.apply {
                setMessage("您已将对方拉黑。关注对方后会自动解除黑名单，确认关注该用户？")
                setPositiveButton("确定") { confirmAction() }
                setNegativeButton("取消") { }
            }
        }
    }

    companion object {

        /**
         * This is the intimacy score of 100 that the friend-apply buttons and updateIntimacyScore
         * use as their threshold. Those checks compare against the literal 100.
         */
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
    }

    /**
     * This is the id of the profile being shown, filled from the route "id" parameter. It is
     * compared with the viewer's id to choose the own-profile or other-profile layout, and it is
     * sent with every view model request.
     */
    internal var mMemberId: String? = null

    /**
     * Filled from "hide_say_hi". When it is true, notifySayHi hides the message button before any
     * click handling is set.
     */
    internal var hideSayHi: Boolean = false

    /**
     * The route "source" value, passed through to createChatId when a new conversation has to be
     * created.
     */
    internal var source: String? = null

    /**
     * The logged-in viewer, read in initView. Own-profile checks compare its id with mMemberId or
     * with mTargetMember's id.
     */
    internal var mCurrentMember: Member? = null

    /**
     * refreshMemberRelation sets this flag, and onResume consumes it by checking the relation
     * again and then clearing it.
     */
    private var mNeedRefreshRelation: Boolean = false// 是否重新刷新

    /**
     * Stays null until the first relationLiveData value. While it is null, the member observer
     * does not draw anything.
     */
    internal var mMemberRelation: MemberRelation? = null

    /**
     * Created once in onCreateView and kept when the view is recreated. Every access is null-safe,
     * so calls made before creation do nothing.
     */
    private var mBinding: FragmentMemberInfoTtBinding? = null

    /**
     * The page selected in the ViewPager. updateIntimacyScore shows frameLayout3 only when this is
     * 1.
     */
    private var mPosition: Int = 0

    internal var mInfoViewModel: MemberInfoViewModel? = null

    /**
     * The last chat id delivered. refreshUIByRelation applies it again after an unblock.
     */
    private var mChatId: ChatId? = null

    /**
     * The last member loaded. The relation and action observers draw from it, and the follow and
     * friend observers change its fields in place.
     */
    internal var mTargetMember: Member? = null

    /**
     * Filled from the route "from" parameter. It changes status bar styling in onCreate and what
     * the message button does.
     */
    internal var fromPage: String? = null

    /**
     * The starting pager page from "tab_position". initMoments applies it without animation.
     */
    internal var initTabIndex: Int = 0

    /**
     * Keeps initMoments to a single run, because notifyMemberInfo is called on every refresh.
     */
    private var hasInitMoment: Boolean = false

    /**
     * The effect video found inside the lazily inflated effect layout. onDestroy releases it.
     */
    private var mMemberEffectMp4View: GiftTransparentVideoView? = null

    /**
     * Null until the first member with a float_id inflates the view stub. It is reused after that.
     */
    private var mMemberEffectLayout: ViewGroup? = null

    /**
     * The main-thread scope used for delayed drawing. onDestroy cancels it, and this field is
     * never reassigned.
     */
    private var mainScope: CoroutineScope = MainScope()

    internal val TAG = "MemberInfoFragment"

    /**
     * Becomes false after the first onResume, so later resumes can reload the viewer's own
     * profile.
     */
    private var isFirst = true

    /**
     * The pages behind the ViewPager, in the same order as the tab items. initMoments clears and
     * refills the list, and notifyMemberInfoCard looks up the info card page here.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Attaches every view model observer to viewLifecycleOwner. Because onCreateView calls this
     * each time, the observers follow the current view's lifecycle.
     */
    private fun addDataObserver() {
        mInfoViewModel?.relationLiveData?.observe(
            false,
            viewLifecycleOwner
        ) { value ->
            mMemberRelation = value ?: MemberRelation()
            // When the viewer blocked the target, or the target blocked the viewer, the lock empty
            // view is shown with no retry action. is_black is checked first, so if both are set,
            // the "您已将对方拉黑" text wins.
            if (value?.is_black() == true || value?.is_be_black() == true) {
                val msg = when {
                    value?.is_black() == true -> {
                        "您已将对方拉黑"
                    }

                    value?.is_be_black() == true -> {
                        "对方设置了隐私权限"
                    }

                    else -> {
                        ""
                    }
                }
                showEmptyView(R.drawable.icon_empty_member_lock, msg, "无法查看更多信息", "") {
                }
            } else {
                // Draws the cached member if one has already arrived. If not, the member observer
                // will draw it later, because the relation is now set.
                mainScope.launch {
                    mTargetMember?.let {
                        notifyMemberInfo(it)
                    }

                }
            }
        }

        // For "block" or "cancel", the local black flag is updated and a toast is shown. Any value
        // then posts EmptyTagThree and redraws. This fragment also receives that event, so the
        // next onResume checks the relation again.
        mInfoViewModel?.actionLiveData?.observe(
            false,
            viewLifecycleOwner
        ) { value ->
            when (value) {
                "block" -> {
                    mMemberRelation?.set_black(true)
                    MessageUtil.showToast("已添加到黑名单")
                }
                "cancel" -> {
                    mMemberRelation?.set_black(false)
                    MessageUtil.showToast("解除拉黑成功")
                }
            }
            EventBusHelper.post(EmptyTagThree())
            refreshUIByRelation()
        }

        // Stores the member and sets the empty view's title to the nickname. This happens even
        // when the member is blocked, so the locked screen still shows who it is.
        mInfoViewModel?.memberLiveData?.observe(
            false,
            viewLifecycleOwner
        ) { value ->
            mTargetMember = value
            requireView().findViewById<TextView>(R.id.tv_title_nickname_empty).text =
                value?.let { getShowNickname(it) }
            // When the member is blocked, the empty view stays, and the profile content is not
            // drawn.
            if (mMemberRelation?.is_black() == true || mMemberRelation?.is_be_black() == true) {
                return@observe
            }
            // Draws only after a relation has arrived, waiting 50 ms on the main scope first.
            // Without a relation, the relation observer does the drawing instead.
            if (mMemberRelation != null) {
                mainScope.launch {
                    delay(50)
                    value?.let { notifyMemberInfo(it) }
                }
            }
        }

        // NET_ERROR is the only state handled. Its retry button calls requestData again and posts
        // RefreshDataEvent.
        mInfoViewModel?.stateLiveData?.observe(
            false,
            viewLifecycleOwner
        ) { value ->
            if (value == NetErrorCode.NET_ERROR) {
                showEmptyView(R.drawable.icon_net_error, "网络未连接", "请检查网络状态", "重新加载") {
                    requestData()
                    EventBusHelper.post(RefreshDataEvent())
                }
            }
        }

        // Stores the chat id and rebuilds the message button around it.
        mInfoViewModel?.chatIdLiveData?.observe(
            false,
            viewLifecycleOwner
        ) {
            mChatId = it
            notifySayHi(it)
        }
        // Does the same as the chat id observer, then opens the conversation at once with
        // conversation_sync set to true.
        mInfoViewModel?.friendChatIdLiveData?.observe(
            false,
            viewLifecycleOwner
        ) {
            mChatId = it
            notifySayHi(it)
            val route = Router.build("/msg/conversation_detail")
            route.withParam("conversation_id", mChatId?.conversation_id)
            route.withParam("conversation_sync", true)
            route.navigate()

        }

        // Handles a friend application result. A null status keeps the member's current value,
        // status 0 also clears is_friend, and status 10 shows a toast. The buttons are redrawn
        // afterwards.
        mInfoViewModel?.applyDranoLorData?.observe(
            false,
            viewLifecycleOwner
        ) {
            mTargetMember?.apply { apply_friend_status = it?.apply_friend_status ?: apply_friend_status }
            if (it?.apply_friend_status == 0) {
                mTargetMember?.is_friend = false
            }
            when (it?.apply_friend_status) {
                10 -> {
                    MessageUtil.showToast("你们已经成为贴贴密友啦～")
                }
            }
            notifyRelationButtons(mTargetMember)
        }
        mInfoViewModel?.toastLiveData?.observe(
            false,
            viewLifecycleOwner,
            ToastMessageObserver
        )
        // Null error info is dropped before it reaches FriendLimitObserver.
        mInfoViewModel?.errorInfoLiveData?.observe(
            false,
            viewLifecycleOwner
        ) { info -> info?.let { FriendLimitObserver.onChanged(it) } }

        // Handles a follow result code. It sets follow_type and redraws the follow button the way
        // notifyRelationButtons does for that code. In every case, including codes outside 0 to 3
        // that change no button, it reloads data and posts RequestRefreshEvent after 500 ms.
        mInfoViewModel?.countLiveData
            ?.observe(false, viewLifecycleOwner) {
                when (it) {
                    0 -> {
                        mTargetMember?.follow_type = 0
                        mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        // setCompoundDrawables draws a drawable only within the bounds already set
                        // on it, so bounds are set from the minimum size first.
                        val realDrawable: Drawable = resources.getDrawable(R.drawable.member_ic_add_black)
                        realDrawable.setBounds(0, 0, realDrawable.minimumWidth, realDrawable.minimumHeight)
                        //使用代码设置drawableleft
                        mBinding?.textView5?.setCompoundDrawables(realDrawable, null, null, null)
                        mBinding?.textView5?.text = "关注"
                        mBinding?.frameLayout2?.visibility = View.VISIBLE
                        mBinding?.frameLayout1?.visibility = View.GONE
                    }
                    1 -> {
                        mTargetMember?.follow_type = 1
                        mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        //使用代码设置drawableleft
                        mBinding?.textView5?.setCompoundDrawables(null, null, null, null)
                        mBinding?.textView5?.text = "已关注"
                        mBinding?.frameLayout1?.visibility = View.GONE
                        mBinding?.frameLayout2?.visibility = View.GONE
                    }
                    2 -> {
                        mTargetMember?.follow_type = 2
                        mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        val realDrawable: Drawable = resources.getDrawable(R.drawable.member_ic_add_black)
                        realDrawable.setBounds(0, 0, realDrawable.minimumWidth, realDrawable.minimumHeight)
                        //使用代码设置drawableleft
                        mBinding?.textView5?.setCompoundDrawables(realDrawable, null, null, null)
                        mBinding?.textView5?.text = "回关"
                        mBinding?.frameLayout2?.visibility = View.VISIBLE
                        mBinding?.frameLayout1?.visibility = View.GONE
                    }
                    3 -> {
                        mTargetMember?.follow_type = 3
                        mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        //使用代码设置drawableleft
                        mBinding?.textView5?.setCompoundDrawables(null, null, null, null)
                        mBinding?.textView5?.text = "相互关注"
                        mBinding?.frameLayout2?.visibility = View.GONE
                        // For mutual followers, the friend-apply container shows only when they
                        // are not yet friends.
                        if (mTargetMember?.is_friend == true) {
                            mBinding?.frameLayout1?.visibility = View.GONE
                        } else {
                            mBinding?.frameLayout1?.visibility = View.VISIBLE
                        }
                    }
                }
                // The delay lets the follow change settle on the server before requestData loads
                // the relation, the member and the chat id again.
                DelayedRunner.runDelayed(500) {
                    requestData()
                    EventBusHelper.post(RequestRefreshEvent())
                }
            }
        mInfoViewModel?.chatRoomIdLiveData?.observe(
            false,
            viewLifecycleOwner,
            ConversationObserver
        )

        // A null or empty card list hides the tag row. Otherwise each value builds a new
        // horizontal MemberNewTagAdapter and loads the cards into it.
        mInfoViewModel?.profileLiveData?.observe(
            false,
            viewLifecycleOwner
        ) { cards ->
            if (cards?.cards.isNullOrEmpty()) {
                mBinding?.recyclerView2?.visibility = View.GONE
            } else {
                mBinding?.recyclerView2?.visibility = View.VISIBLE
                mBinding?.recyclerView2?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val adapter: MemberNewTagAdapter? = context?.let { MemberNewTagAdapter(it) }
                mBinding?.recyclerView2?.adapter = adapter
                adapter?.setData(cards?.cards)
            }
        }
    }

    /**
     * Connects the toolbar's back and more buttons. The more button opens the same menu that the
     * empty view's more button opens.
     */
    private fun initClickListeners() {
        mBinding?.imageView8?.setOnClickListener { NavigatorHolder.popBack() }
        mBinding?.imageView10?.setOnClickListener { view -> openPopupMenu(view) }
    }

    /**
     * Asks for a chat id for the target. The result arrives through one of the chat id observers.
     */
    private fun fromRecommendPeopleListSendMsg() {
        mInfoViewModel?.fetchChatIdForMember(mMemberId)
    }

    /**
     * For deleted accounts, hides the tab strip and shows one MemberLogoutStatusFragment page
     * instead of the tabs.
     */
    private fun initMemberLogoutStatus() {
        mBinding?.recyclerView1?.visibility = View.GONE
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, listOf(MemberLogoutStatusFragment()))
    }

    /**
     * 计算显示值
     * @param member Member
     * @return String
     */
    private fun getShowNickname(member: Member): String {
        // Adds the deleted-account suffix when is_logout is true, so "Amy" becomes "Amy（已注销）".
        // Because this is Kotlin string concatenation, a null nickname appears as "null".
        return member.nickname + if (member.is_logout == true) "（已注销）" else ""
    }

    /**
     * Builds a rounded rectangle with 16 dp corners, coloured from current_state.color. If parsing
     * throws, for a missing or malformed colour, the catch builds the same shape with the fixed
     * colour "#0f000000".
     */
    private fun drawableBg(member: Member?): Drawable {
        return try {
            val mDrawable = GradientDrawable()
            mDrawable.shape = GradientDrawable.RECTANGLE
            mDrawable.cornerRadius = DimensUtils.dp2px(16).toFloat()
            mDrawable.setColor(Color.parseColor(member?.current_state?.color))
            mDrawable
        } catch (e: Exception) {
            val mDrawable = GradientDrawable()
            mDrawable.shape = GradientDrawable.RECTANGLE
            mDrawable.cornerRadius = DimensUtils.dp2px(16).toFloat()
            mDrawable.setColor(Color.parseColor("#0f000000"))
            mDrawable
        }
    }

    /**
     * Builds the tab pages once. The info card is always first, the moment and friend pages are
     * added only when the router returns a Fragment, and the friend page is left out for the
     * official account. Tab items and pages are appended together, so a tab's index is its page
     * index.
     */
    private fun initMoments() {
        if (hasInitMoment) return
        hasInitMoment = true
        mBinding?.recyclerView1?.visibility = View.VISIBLE
        val momentRequest = Router.build("route://moment/moment_fragment")
        momentRequest.withParam("target_id", mMemberId)
        momentRequest.withParam("create_momentbtn_visible", false)
        momentRequest.withParam("member_detail_moment", true)
        momentRequest.withParam("from", fromPage)
        // navigate() returns a plain object here. The safe cast means a non-Fragment result simply
        // leaves out that tab.
        val momentObj = momentRequest.navigate()
        val momentFragment = momentObj as? Fragment
        val ralrirelFriendRequest = Router.build("route://moment/ralrirel_friend_fragment")
        ralrirelFriendRequest.withParam("target_id", mMemberId)
        // The friend page gets the score and member as they are now. Since this method runs only
        // once, later member updates do not reach that page.
        ralrirelFriendRequest.withParam("intimacy_num", mTargetMember?.intimacy_score)
        ralrirelFriendRequest.withParam("target_member", mTargetMember)
        ralrirelFriendRequest.withParam("from", fromPage)
        val ralrirelFriendObj = ralrirelFriendRequest.navigate()
        val ralrirelFriendFragment  =ralrirelFriendObj as? Fragment


        val tabItems = arrayListOf<UikitTabItem>()
        fragments.clear()
        fragments.add(MemberOtherInfoCardFragment())
        tabItems.add(UikitTabItem().apply {
            name = "资料卡"
            tab_selected = true
        })
          momentFragment?.let {
                fragments.add(it)
                tabItems.add(UikitTabItem().apply {
                    name = "动态"
                    tab_selected = false
                })
            }
            if (!isOfficialMember()) {
                ralrirelFriendFragment?.let {
                    fragments.add(it)
                    tabItems.add(UikitTabItem().apply {
                        name = "密友"
                        tab_selected = false
                    })
            }
        }
        val mAdapter = context?.let { context -> UikitListTabAdapter(context, tabItems) }
        mBinding?.recyclerView1?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recyclerView1?.adapter = mAdapter
        // A tab click moves the pager, and onPageSelected selects the tab back, which keeps the
        // strip and the pager in step.
        mAdapter?.setOnTabClickListener { position, _ -> mBinding?.viewPager?.setCurrentItem(position) }
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        // This is applied before the page listener is added, so the starting page does not fire
        // the click event or the visibility logic. ViewPager clamps an index beyond the last page.
        mBinding?.viewPager?.setCurrentItem(initTabIndex, false)


        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }
            // Hides frameLayout3 on page 0 and on the viewer's own profile. On other pages,
            // updateIntimacyScore decides whether it shows.
            override fun onPageSelected(position: Int) {
                mPosition = position
                if (position == 0) {
                    mBinding?.frameLayout3?.visibility = View.GONE
                } else if (mTargetMember?.id == mCurrentMember?.id) {
                    mBinding?.frameLayout3?.visibility = View.GONE
                } else {
                    updateIntimacyScore()
                }

                // Page 1 sends an "app_click" event with the element content "intimate_wall".
                if (position == 1) {
                    AnalyticsService.getService(SensorsTracker::class.java)?.handleEvent(TrackEvent("app_click").apply {
                        put("\$title", "personal_page")
                        put("\$element_content", "intimate_wall")
                    })
                }
                (mBinding?.recyclerView1?.adapter as? UikitListTabAdapter)?.selectTab(position)
            }
        })
        // When viewing someone else, the score badge and the bind icon both open the close-friend
        // web page. NoDoubleClickListener on the badge filters out repeated clicks.
        if (mTargetMember?.id != mCurrentMember?.id) {
            updateIntimacyScore()
            mBinding?.linearLayout2?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    gotoRalrirelFriendDetailPage()
                }
            })
            mBinding?.imageView3?.setOnClickListener { view: View ->
                gotoRalrirelFriendDetailPage()
            }
        }
    }

    /**
     * Does nothing without a target id. Otherwise it picks the test or production page by
     * AppContextHolder.isTestEnv, puts the id in the target_id query, and opens the webview route
     * without a title bar.
     */
    private fun gotoRalrirelFriendDetailPage() {
        if (mTargetMember == null || mTargetMember?.id == null) {
            return
        }
        val destination = mTargetMember?.id
        val url = if (AppContextHolder.isTestEnv()) {
            "https://h5-test.app.example/webview/page/social/view/close_friend/index.html?target_id=$destination"
        } else {
            "https://h5.app.example/webview/page/social/view/close_friend/index.html?target_id=$destination"
        }

        val webviewRequest = Router.build("/webview")
        webviewRequest.withParam("url", url)
        webviewRequest.withParam("show_title_bar", false)
        webviewRequest.navigate()
    }

    /**
     * Hides the empty-view overlay. notifyMemberInfo calls this first, so content that appears
     * after an unblock is not covered.
     */
    private fun hideEmptyView() {
        mBinding?.linearLayoutTop?.visibility = View.GONE
    }

    /**
     * Inflates the stub and casts the result to T. It returns null for a null stub, for a result
     * of another type, or when inflate throws, as it does when a ViewStub is inflated a second
     * time.
     */
    private inline fun <reified T : View> ViewStub?.inflateFromViewStub(): T? {
        return try {
            this?.inflate() as? T
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs once per binding. It sets back-press tracking, toolbar padding, the pager's bottom
     * margin, the viewer member and the toolbar fade on scroll.
     */
    private fun initView() {
        setOnBackListener {
            TracksUtils.trackAction(object : ActionEvent() {
                override fun getModule(): String? = "member_info"

                override fun getFlag(): String? = "back_click"
            })
            DismissAllAction()
        }
        mBinding?.apply {
            context?.let { ctx ->
                val toolbarTopHeight = ScreenUtils.getStatusBarHeight(ctx).takeIf { it > 0 }
                    ?: DimensUtils.dp(24)
                toolbar?.setPadding(0, toolbarTopHeight, 0, 0)
                viewPager?.layoutParams?.let { layoutParams ->
                    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                    // Leave room for the bottom bar when viewing someone else's profile
                    if (mMemberId != UserManager.getMemberId()) {
                        marginLayoutParams?.setMargins(0, 0, 0, DimensUtils.dp(84))
                    } else {
                        marginLayoutParams?.setMargins(0, 0, 0, 0)
                    }
                    // setMargins changes the params object in place, and assigning it back asks
                    // the pager to lay out again with the new margin.
                    marginLayoutParams?.let { viewPager?.layoutParams = it }
                }
            }
        }
        DelayedRunner.runDelayed { }
        // The own-profile checks during drawing depend on this value, and onCreateView calls
        // initView before requestData for that reason.
        mCurrentMember = UserManager.getStore().getCurrentMember()
        //滚动渐变
        mBinding?.appBarLayout?.let { appBarLayout ->
            val offsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (!isAdded) {
                        return
                    }
                    // The fade covers the first two fifths of the scroll range, using integer
                    // division. With a range of 500, the limit is 200, so an offset of -100 gives
                    // white at alpha 0.5 with white icons and no title. Past the limit, the
                    // toolbar turns solid white, the icons turn dark and the title shows. Ranges
                    // under 3 give a limit of 0, so the solid branch always runs.
                    val percent = abs(verticalOffset)
                    val transAllPercent = appBarLayout.totalScrollRange * 2 / 5
                    if (percent < transAllPercent) {
                        mBinding?.toolbar?.setBackgroundColor(
                            ColorBlender.colorWithAlpha(
                                ContextCompat.getColor(
                                    context as Activity,
                                    R.color.white
                                ),
                                (abs(verticalOffset * 1f) / transAllPercent).toFloat()
                            )
                        )
                        mBinding?.textView13?.visibility = View.GONE
                        mBinding?.imageView8?.setImageResource(R.drawable.icon_member_info_back_w)
                        mBinding?.imageView10?.setImageResource(R.drawable.icon_member_info_more_w)
                    } else {
                        mBinding?.toolbar?.setBackgroundColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                context?.theme
                            )
                        )
                        mBinding?.textView13?.visibility = View.VISIBLE
                        mBinding?.imageView8?.setImageResource(R.drawable.icon_member_info_back_b)
                        mBinding?.imageView10?.setImageResource(R.drawable.icon_member_info_more_b)
                    }
                }
            }
            appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        }
    }

    /**
     * True only when mMemberId is not empty and equals the configured official account's
     * encrypted_id. A missing config compares null with the id, which gives false.
     */
    private fun isOfficialMember(): Boolean {
        return !mMemberId.isNullOrEmpty() && ConfigManager.getInstance().get()
            ?.official_certification_account?.encrypted_id == mMemberId
    }

    /**
     * Both callers pass a non-null member, and member!! below relies on that. With no brand
     * animation path, the avatar gets 2 dp padding and a static border. With a path, the padding
     * is 0.
     */
    private fun notifyAvatarAndStatus(member: Member?) {
        LogUtils.d(TAG, "notifyAvatarAndStatus")
        val imagePath = GiftResUtil.getSvgaPath(context, member?.brand?.svga_name)
        if (imagePath.isNullOrEmpty()) {
            mBinding?.avatarView?.setPadding(DimensUtils.dp(2), DimensUtils.dp(2))
            mBinding?.avatarView?.setStaticAvatarBorder()
        } else {
            mBinding?.avatarView?.setPadding(DimensUtils.dp(0), DimensUtils.dp(0))
        }
        mBinding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        mBinding?.avatarView?.showAvatarWithPath(member!!.avatar ?: "", imagePath)
        // The click records the avatar event, then opens chat with a payload chosen in order: same
        // city, official, brand name, ambassador, neighbour sub-relation, then the default. The
        // first match wins.
        mBinding?.avatarView?.setOnClickListener(object : CustomOnClick(null) {
            override fun onViewClicked(v: View?) {
                TracksUtils.trackAction(object : ActionEvent() {
                    override fun getModule(): String? = "member_info"

                    override fun getFlag(): String? = "avatar_click"

                    override fun getSchemeIndex(): String? = member?.encryptedId.orEmpty()
                })
                if (member?.samecity == true) {
                    PageJumpUtils.jumpToChat(v?.context, member?.encryptedId.orEmpty(), TiePayload("neighbour_pm", "im_popup_window").scene("neighbour_pm"))
                } else if (member?.isOfficial == true) {
                    PageJumpUtils.jumpToChat(v?.context, member?.encryptedId.orEmpty(), TiePayload.CommonPayload("im_popup_window"))
                } else if (member?.brand?.name?.isNotEmpty() == true) {
                    PageJumpUtils.jumpToChat(
                        v?.context,
                        member?.encryptedId.orEmpty(),
                        TiePayload("brand_${member?.brand?.name.orEmpty()}", "im_popup_window")
                    )
                } else if (member?.isAmbassador == true) {
                    PageJumpUtils.jumpToChat(
                        v?.context,
                        member?.encryptedId.orEmpty(),
                        TiePayload(if (member?.sub_scene?.isNotEmpty() == true) "brand_${member?.sub_scene.orEmpty()}" else "brand_ambassador", "im_popup_window")
                    )
                } else if (member?.sub_relation == "neighbour") {
                    PageJumpUtils.jumpToChat(v?.context, member?.encryptedId.orEmpty(), TiePayload("neighbour_pm", "im_popup_window").scene("neighbour_pm").token(member?.sdk_token))
                } else {
                    PageJumpUtils.jumpToChat(v?.context, member?.encryptedId.orEmpty(), TiePayload("im_meitu_window", "im_popup_window"))
                }
            }
        }) //头像
    }

    private fun notifyBaseInfo(member: Member) {
        // 萌新认证
        mBinding?.imageView14?.isVisible = member.is_meng_new_b

        // 用户昵称
        mBinding?.gradientTextView?.text = getShowNickname(member)
        // Brand nickname colours are used when present. Otherwise the gradient has the single
        // colour white.
        mBinding?.gradientTextView?.setCustomTextColors(member.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.WHITE))

        // ID设置
        val isPrettyIdShow = !member.pretty_id.isNullOrEmpty() && member.pretty_id != "0"
        // On the viewer's own profile, the pretty id (when present) and the numeric ID both show.
        // On other profiles, the pretty id replaces the numeric ID. For example, pretty id "8888"
        // shows 8888 and hides textView12.
        if (UserManager.getMemberId() == member.id) {
            // 判断用户是不是靓号，如果是显示到ui预留位置，不是显示隐藏ui位置
            if (isPrettyIdShow) {
                mBinding?.frameLayout5?.isVisible = true
                mBinding?.baseView?.isVisible = true
                mBinding?.textView8?.text = member.pretty_id.toString()
            } else {
                mBinding?.frameLayout5?.isGone = true
            }

            // 默认的ID显示到ui
            mBinding?.textView12?.isVisible = true
            mBinding?.textView12?.text = "ID：${member.member_id}"
        } else {
            // 判断用户是不是靓号，如果是显示到ui预留位置,不是隐藏到ui预留位置
            if (isPrettyIdShow) {
                mBinding?.frameLayout5?.isVisible = true
                mBinding?.textView8?.text = member.pretty_id.toString()
                mBinding?.textView12?.isGone = true
            } else {
                mBinding?.frameLayout5?.isGone = true
                mBinding?.textView12?.isVisible = true
                mBinding?.textView12?.text = "ID：${member.member_id}"
            }
        }

        // 复制ID
        mBinding?.textView12?.setOnClickListener {
            try {
                val cmbManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cmbManager?.text = member.member_id
                MessageUtil.showToast("已复制到粘贴板")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        // 设置年龄/性别
        mBinding?.textView2?.text = member.age_str
        // Decodes the gender icon to a bitmap. It gets explicit intrinsic bounds because
        // setCompoundDrawables draws only within bounds that are already set.
        val drawable =
            BitmapDrawable(
                context?.resources,
                BitmapFactory.decodeResource(
                    context?.resources,
                    if (member.isFemale()) R.drawable.member_ic_sex_famale_red else R.drawable.member_ic_sex_male_blue
                )
            )
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        mBinding?.textView2?.setCompoundDrawables(drawable, null, null, null)

        // 官方标记
        mBinding?.imageView16?.isVisible = isOfficialMember()
        // frameLayout4 is shown only when an official icon URL is configured. Tapping the icon
        // uses OfficialIconClickListener.
        if (isOfficialMember()) {
            val appConfiguration = ConfigProvider.getInstance().get() as AppConfiguration?
            val officialIconUrl = appConfiguration?.official_certification_account?.img_url
            if (!officialIconUrl.isNullOrEmpty()) {
                mBinding?.frameLayout4?.isVisible = true
                ImageLoader.load(mBinding?.imageView15, officialIconUrl)
                mBinding?.imageView15?.setOnClickListener(OfficialIconClickListener())
            }
        } else {
            mBinding?.frameLayout4?.isVisible = false
        }

        // 设置星座
        if(member.constellation.isNullOrEmpty()) {
            mBinding?.textView3?.isVisible = false
        } else {
            mBinding?.textView3?.isVisible = true
            mBinding?.textView3?.text = "${member.constellation}"
        }

        // 设置不是真人的标签
        if(member.is_ai) {
            mBinding?.imageView1?.isVisible = true
            mBinding?.imageView1?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    v?.let {
                        PopupTipHelper.showTipPopup(context,"虚拟伴侣为平台内的虚拟人 非真实用户",v)
                    }
                }
            })
        } else {
            mBinding?.imageView1?.isVisible = false
        }

        // 设置Ip属地
        if (!StringUtils.isEmpty(member.ip_area)) {
            mBinding?.textView7?.isVisible = true
            mBinding?.textView7?.text = "IP属地：${member.ip_area}"
        } else {
            mBinding?.textView7?.isVisible = false
        }

        // 设置荣耀之星标识
        if(member.isHonorStar()) {
            mBinding?.imageView5?.isVisible = true
            mBinding?.imageView5?.setImageResource(
                if (member.isMale()) R.drawable.member_live_icon_honor_star_male else R.drawable.member_live_icon_honor_star_female
            )
        } else {
            mBinding?.imageView5?.isVisible = false
        }

        // 宣言
        mBinding?.frameLayout7?.isVisible = false
        // Hides the pledge when the viewer is_young. Otherwise it shows the pledge, or the default
        // greeting when the pledge is empty.
        val mineMember = UserManager.getInstance().member
        mBinding?.textView9?.isGone = mineMember.is_young == true
        mBinding?.textView9?.text =
            (if (StringUtils.isEmpty(member.love?.pledge)) "Hi~新人报道！" else member.love?.pledge)
    }

    /**
     * 用户cp信息
     */
    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        // Hides the CP block when there is no cp or no cp member. The score icon replaces the
        // score text when an icon URL exists, and the gift icon shows only when it has a URL.
        val cpInfo = member.cp
        if (cpInfo == null || cpInfo.member == null) {
            mBinding?.linearLayout1?.isVisible = false
            return
        }

        mBinding?.linearLayout1?.let { llIntimacy ->
            llIntimacy.isVisible = true
            // 设置亲密度用户头像
            ImageLoader.load(mBinding?.imageView6, cpInfo.member?.avatar_url, isCircle = true)

            // 设置亲密度分数 icon
            if (StringUtils.isEmpty(member.cp?.intimacy_score_icon2)) {
                mBinding?.imageView4?.isVisible = false
                mBinding?.textView4?.isVisible = true
            } else {
                ImageLoader.load(
                    mBinding?.imageView4,
                    member.cp?.intimacy_score_icon2
                )
                mBinding?.imageView4?.isVisible = true
                mBinding?.textView4?.isVisible = false
            }

            // 设置礼物
            val giftIconUrl = member.cp?.gift?.icon_url
            if (StringUtils.isEmpty(giftIconUrl)) {
                mBinding?.imageView17?.isVisible = false
            } else {
                ImageLoader.load(
                    mBinding?.imageView17,
                    member.cp?.gift?.icon_url
                )
                mBinding?.imageView17?.isVisible = true
            }

            // 点击事件
            mBinding?.linearLayout1?.setOnClickListener(IntimacySpaceClickListener(member))
        }
    }

    /**
     * An empty float_id hides the effect layout. Otherwise the stub is inflated once, the device
     * offset is applied, and the cached file is looked up. With no cached file, the effect is
     * downloaded and nothing plays this time. With a cached file, it plays and the layout hides
     * when playback ends.
     */
    private fun notifyMemberEffect(member: Member) {
        val backgroundMp4Url: String? = member.float_id
        if (backgroundMp4Url.isNullOrEmpty()) {
            mMemberEffectLayout?.gone()
        } else {
            if (mMemberEffectLayout == null) {
                mMemberEffectLayout = mBinding?.viewStubProxy?.viewStub.inflateFromViewStub()
            }
            mMemberEffectLayout?.makeVisible()
            mMemberEffectMp4View =
                mMemberEffectLayout?.findViewById(R.id.member_effect_mp4)
            setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)
            val giptResourceManager = GiftDownloadManager.getDownloader()
            // getResPath receives the float_id text, and getExistingFilePath then returns the
            // local copy only if that file already exists.
            val onlineUrl: String? = giptResourceManager.getResPath(backgroundMp4Url.toString())
            val cachePath: String? =
                GiftResUtil.getExistingFilePath(AppContextHolder.getContext(), onlineUrl)
            // 特效文件未缓存时先下载，已缓存时直接播放
            if (cachePath.isNullOrEmpty()) {
                giptResourceManager.downSingleGiftResById(backgroundMp4Url, true)
            } else {
                mMemberEffectMp4View?.makeVisible()
                mMemberEffectMp4View?.setVideoFromUri(AppContextHolder.getContext(), Uri.parse(cachePath))
                mMemberEffectMp4View?.setOnVideoEndedListener(object :
                    GiftTransparentVideoView.OnVideoEndedListener {
                    override fun onVideoEnded() {
                        mMemberEffectLayout?.gone()
                    }
                })
            }
        }
    }

    /**
     * hideEmptyView runs first, so a screen that was locked before becomes content. Deleted
     * accounts get the single status page instead of tabs. notifyMemberInfoCard runs last, after
     * initMoments has created the card page it fills.
     */
    private fun notifyMemberInfo(member: Member) {
        hideEmptyView()
        mBinding?.appBarLayout?.visibility = View.VISIBLE
        notifyTitleBar(member)
        notifyTopBackground(member.friends_circle?.pictures?.firstOrNull()?.path)
        notifyBaseInfo(member)
        notifyAvatarAndStatus(member)
        if (member.is_logout) {
            initMemberLogoutStatus()
        } else {
            initMoments()
        }
        notifyState(member)
        notifyRelationButtons(member)
        updateIntimacyScore()
        notifyIntimacyInfo(member)
        notifyMount(member)
        notifyMemberEffect(member)
        notifyMemberTitle(member)
        notifyMemberInfoCard(member)
    }

    /**
     * Sends the member to the first MemberOtherInfoCardFragment in fragments. When initMoments has
     * not run, for example for a deleted account, the list is empty and nothing happens.
     */
    private fun notifyMemberInfoCard(member: Member?) {
        if (member != null) {
            fragments.filterIsInstance<MemberOtherInfoCardFragment>()
                .firstOrNull()?.bindUiWithData(member)
        }
    }

    /**
     * Shows the title decoration image when it has a URL and hides it otherwise. A click passes a
     * MemberTitleItem that holds only the title id.
     */
    private fun notifyMemberTitle(member: Member?) {
        val title = member?.title
        val decorate: String? = title?.decorate
        if (decorate.isNullOrEmpty()) {
            mBinding?.imageView12?.gone()
        } else {
            mBinding?.imageView12?.makeVisible()
            ImageLoader.load(mBinding?.imageView12, decorate)
            mBinding?.imageView12?.setOnClickListener(MemberTitleClickListener(MemberTitleItem().apply { id = title?.id }))
        }
    }

    /**
     * Converts the cp mount to a Gift and plays it. With no mount, both the static mount image and
     * the video are hidden.
     */
    private fun notifyMount(member: Member) {
        mBinding?.run {
            val mount = member.cp?.mount
            if (mount != null) {
                playMount(mount.asGift())
            } else {
                imageView13.visibility = View.GONE
                videoView.visibility = View.GONE
            }
        }
    }

    /**
     * Handles three cases in order. A deleted account hides the button bar. The viewer's own
     * profile hides the bar and relabels the message button as edit. Any other member gets a
     * follow button by follow_type, a friend-apply button by apply_friend_status, and then the bar
     * is shown.
     */
    private fun notifyRelationButtons(member: Member?) {
        if (member?.is_logout == true) {
            mBinding?.linearLayout3?.visibility = View.GONE
            return
        }
        // On the viewer's own profile, notifySayHi returns before setting a listener, so the
        // frameLayout6 listener set here stays in effect.
        if (mCurrentMember?.id == mMemberId) {
            mBinding?.linearLayout3?.visibility = View.GONE
            mBinding?.textView1?.text = "邀请好友"

            mBinding?.textView10?.text = "编辑资料"
            mBinding?.frameLayout1?.setOnClickListener { }
            mBinding?.frameLayout6?.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View?) {
                    // When the page was opened from "recommend_people_list", this fetches a chat
                    // id instead of opening the profile editor.
                    if (fromPage == "recommend_people_list") {
                        fromRecommendPeopleListSendMsg()
                    } else {
                        Router.build("/member/edit").navigate()
                        EventTracker.track("personal_page", "edit_profile")
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
            return
        }
        // follow_type: 0 none, 1 following, 2 followed by the target, 3 mutual
        when (member?.follow_type) {
            0 -> {
                mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                val drawable = resources.getDrawable(R.drawable.member_ic_add_black)
                val minW = drawable.minimumWidth
                val minH = drawable.minimumHeight
                drawable.setBounds(0, 0, minW, minH)
                mBinding?.textView5?.setCompoundDrawables(drawable, null, null, null)
                mBinding?.textView5?.text = "关注"
                mBinding?.frameLayout2?.visibility = View.VISIBLE
                mBinding?.frameLayout1?.visibility = View.GONE

            }
            1 -> {
                mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                mBinding?.textView5?.setCompoundDrawables(null, null, null, null)
                mBinding?.textView5?.text = "已关注"
                mBinding?.frameLayout2?.visibility = View.GONE
                mBinding?.frameLayout1?.visibility = View.GONE


            }
            2 -> {
                mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                val drawable = resources.getDrawable(R.drawable.member_ic_add_black)
                val minW = drawable.minimumWidth
                val minH = drawable.minimumHeight
                drawable.setBounds(0, 0, minW, minH)
                mBinding?.textView5?.setCompoundDrawables(drawable, null, null, null)
                mBinding?.textView5?.text = "回关"
                mBinding?.frameLayout2?.visibility = View.VISIBLE
                mBinding?.frameLayout1?.visibility = View.GONE


            }
            3 -> {
                mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                mBinding?.textView5?.setCompoundDrawables(null, null, null, null)
                mBinding?.textView5?.text = "相互关注"
                mBinding?.frameLayout2?.visibility = View.GONE
                if (member?.is_friend != true) {
                    mBinding?.frameLayout1?.visibility = View.VISIBLE
                } else {
                    mBinding?.frameLayout1?.visibility = View.GONE
                }


            }
        }

        // The listener is rebuilt on each draw and captures the member passed in. Codes 0 and 2
        // follow with "1", and code 1 unfollows with "2", each through
        // showHasBlackFollowDialogTip. Code 3 asks for confirmation first.
        mBinding?.frameLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {

                // The positive button keeps the follow and does nothing. The negative button
                // unfollows the target with "2".
                fun buildUnfollowDialog(d: DialogBuilder) {
                    d.setTitle("确定取消关注吗？")
                    d.setMessage("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
                    d.setPositiveButton("继续关注") {
                    }
                    d.setNegativeButton("不关注") {
                        mInfoViewModel?.applyFollow(mTargetMember?.id, "2")
                    }
                }
                when (member?.follow_type) {
                    0 -> {
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.applyFollow(member?.id, "1")
                            EventTracker.trackWithTarget("personal_page", "follow", member?.id)
                        }
                    }
                    1 -> {
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.applyFollow(mTargetMember?.id, "2")
                        }
                    }
                    2 -> {
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.applyFollow(member?.id, "1")
                            EventTracker.trackWithTarget("personal_page", "follow", member?.id)
                        }
                    }
                    3 -> {
                        val dialog: DialogFragment = DialogFactory.create {
                            buildUnfollowDialog(this)
                        }

                        DialogManager.show(dialog)

                    }
                }
            }
        })

        // The message button is relabelled here for other members. notifySayHi sets its click
        // action.
        mBinding?.textView10?.text = "发消息"
        // friends and apply status 10 get no apply button
        if (member?.is_friend != true && member?.apply_friend_status != 10) {
            // The button shows only for mutual followers. The background is solid at intimacy 100
            // or more and translucent below. A click rejects youth mode, rechecks mTargetMember's
            // score at click time, and accepts with requestApplyFriend(2).
            if (member?.apply_friend_status == 3 || member?.apply_friend_status == 4) {
                // the target has applied, so the button accepts
                mBinding?.frameLayout1?.visibility = if (member?.follow_type == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                mBinding?.textView1?.text = "申请密友"
                val drawable =
                    resources?.getDrawable(R.drawable.ic_add_friend_white)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    mBinding?.textView1?.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                mBinding?.frameLayout1?.setBackgroundResource(
                    if ((member?.intimacy_score ?: 0) >= 100) R.drawable.bg_0089ff_corner_100 else R.drawable.bg_0089ff_trans_50_corner_100
                )


                mBinding?.frameLayout1?.setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View?) {
                        if (AccountManager.get().user.is_young == true) {
                            ToastUtils.showToast("已开启青少年模式，不能同意贴贴")
                        } else {
                            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestApplyFriend(2, mMemberId)
                                EventTracker.trackWithTarget("personal_page", "accept_friend", mMemberId)
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })

            } else if (member?.apply_friend_status == 0) {
                mBinding?.frameLayout1?.visibility = if (member?.follow_type == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                mBinding?.textView1?.text = "申请密友"
                val drawable =
                    resources?.getDrawable(R.drawable.ic_add_friend_white)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    mBinding?.textView1?.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                mBinding?.frameLayout1?.setBackgroundResource(
                    if ((member?.intimacy_score ?: 0) >= 100) R.drawable.bg_0089ff_corner_100 else R.drawable.bg_0089ff_trans_50_corner_100
                )
                mBinding?.frameLayout1?.setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View?) {
                        if (AccountManager.get().user.is_young == true) {
                            ToastUtils.showToast("已开启青少年模式，不能申请贴贴")
                        } else {
                            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestApplyFriend(1, mMemberId)
                                EventTracker.trackWithTarget(
                                    "personal_page", "add_friend", mMemberId
                                )
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })
            } else if (member?.apply_friend_status == 1) {
                mBinding?.frameLayout1?.visibility = if (member?.follow_type == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                mBinding?.textView1?.text = "已申请"
                val drawable =
                    resources?.getDrawable(R.drawable.ic_add_friend_receive)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    mBinding?.textView1?.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                mBinding?.frameLayout1?.setBackgroundResource(
                    if ((member?.intimacy_score ?: 0) >= 100) R.drawable.bg_0089ff_corner_100 else R.drawable.bg_0089ff_trans_50_corner_100
                )
                mBinding?.frameLayout1?.setOnClickListener {
                }
            } else if (member?.apply_friend_status == 2) {
                mBinding?.frameLayout1?.visibility = if (member?.follow_type == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                mBinding?.textView1?.text = "申请密友"
                val drawable =
                    resources?.getDrawable(R.drawable.ic_add_friend_white)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    mBinding?.textView1?.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                mBinding?.frameLayout1?.setBackgroundResource(
                    if ((member?.intimacy_score ?: 0) >= 100) R.drawable.bg_0089ff_corner_100 else R.drawable.bg_0089ff_trans_50_corner_100
                )
                mBinding?.frameLayout1?.setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View?) {
                        if (AccountManager.get().user.is_young == true) {
                            ToastUtils.showToast("已开启青少年模式，不能申请贴贴")
                        } else {
                            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestApplyFriend(1, mMemberId)
                                EventTracker.trackWithTarget(
                                    "personal_page", "add_friend", mMemberId
                                )
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })
            } else {
                mBinding?.frameLayout1?.visibility = if (member?.follow_type == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                mBinding?.textView1?.text = "申请密友"
                val drawable =
                    resources?.getDrawable(R.drawable.ic_add_friend_white)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    mBinding?.textView1?.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                mBinding?.frameLayout1?.setBackgroundResource(
                    if ((member?.intimacy_score ?: 0) >= 100) R.drawable.bg_0089ff_corner_100 else R.drawable.bg_0089ff_trans_50_corner_100
                )
                mBinding?.frameLayout1?.setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View?) {
                        if (AccountManager.get().user.is_young == true) {
                            ToastUtils.showToast("已开启青少年模式，不能申请贴贴")
                        } else {
                            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestApplyFriend(1, mMemberId)
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })


            }

        } else {
            // When the members are already friends or the status is 10, the apply button is
            // hidden.
            mBinding?.frameLayout1?.visibility = View.GONE
        }
        // The bar becomes visible only on this path, for another member who has not deleted their
        // account.
        mBinding?.linearLayout3?.visibility = View.VISIBLE
    }

    /**
     * When hideSayHi is true, the button is hidden and no listener is set. For other members, a
     * click tries these in order: return to the conversation, fetch a chat id for the recommend
     * list, open a known conversation, open a world_feed conversation, and finally create a chat
     * through the view model.
     */
    private fun notifySayHi(chatId: ChatId?) {
        if (hideSayHi) {
            mBinding?.frameLayout6?.visibility = View.GONE
            return
        }
        mBinding?.frameLayout6?.visibility = View.VISIBLE

        if (mCurrentMember?.id == mMemberId) {
            return
        }

        mBinding?.frameLayout6?.setOnClickListener {
            EventTracker.trackClick("personal_page", "send_message", mMemberId)

            if (fromPage == "conversation") {
                Navigator.back()
                return@setOnClickListener
            }

            if (fromPage == "recommend_people_list") {
                fromRecommendPeopleListSendMsg()
                return@setOnClickListener
            }

            if (!StringUtils.isEmpty(chatId?.conversation_id)) {
                val route = Router.build("/msg/conversation_detail")
                route.withString("conversation_id", chatId?.conversation_id)
                route.navigate()
                return@setOnClickListener
            }

            // This is reached only when conversation_id is empty, so the route gets the empty id
            // together with from_page and target_id.
            if (fromPage == "world_feed") {
                val route = Router.build("/msg/conversation_detail")
                route.withString("conversation_id", chatId?.conversation_id)
                route.withString("from_page", fromPage)
                route.withString("target_id", mMemberId)
                route.navigate()
                return@setOnClickListener
            }

            mInfoViewModel?.createChatId(mMemberId, source)
        }
    }

    /**
     * Picks the server state badge, or for the viewer's own profile a default "在干嘛" badge. The
     * visibility line after the branches sets the entry to GONE either way. A click acts only on
     * the viewer's own profile, where it opens status publishing and records "status".
     */
    private fun notifyState(member: Member?) {
        val icon = member?.current_state?.icon

        if (!icon.isNullOrEmpty()) {
            mBinding?.linearLayout4?.visibility = View.VISIBLE
            mBinding?.linearLayout4?.visibility = View.VISIBLE
            mBinding?.linearLayout4?.background = drawableBg(member)
            ImageLoader.load(mBinding?.imageView18, member?.current_state?.icon)
            mBinding?.textView11?.text = member?.current_state?.name
            mBinding?.textView11?.setTextColor(Color.WHITE)
        } else if (!member?.id.isNullOrEmpty() && member?.id == mCurrentMember?.id) {
            mBinding?.linearLayout4?.visibility = View.VISIBLE
            mBinding?.linearLayout4?.visibility = View.VISIBLE
            mBinding?.linearLayout4?.setBackgroundResource(R.drawable.shape_status_mine_bg)
            mBinding?.imageView18?.setImageResource(R.drawable.state_default_white_icon)
            mBinding?.textView11?.text = "在干嘛"
            mBinding?.textView11?.setTextColor(Color.WHITE)
        } else {
            mBinding?.linearLayout4?.visibility = View.GONE
        }

        // The state entry is hidden again whichever branch ran above
        mBinding?.linearLayout4?.visibility = View.GONE

        // The listener is attached every time, but its body acts only when the member is the
        // viewer.
        mBinding?.linearLayout4?.setOnClickListener {

            if (!member?.id.isNullOrEmpty() && member?.id == mCurrentMember?.id) {
                val route = Router.build("/moment/publish_status")
                route.withString("common_refer_page", "personal_homepage")
                route.navigate()
                val event = SensorsEvent("app_click").put("\$title", "personal_page")
                    .put("\$element_content", "status")
                Analytics.getService(SensorsTracker::class.java)?.handleEvent(event)
            }
        }
    }

    /**
     * Hides the more button on the viewer's own profile. This method never shows it again.
     */
    private fun notifyTitleBar(member: Member) {
        mBinding?.textView13?.text = getShowNickname(member)
        if (member.id == UserManager.getMemberId())
            mBinding?.imageView10?.visibility = View.GONE
    }

    /**
     * Returns early when there is no context or no binding. It shows the first friends-circle
     * picture, or the default background when there is no URL.
     */
    private fun notifyTopBackground(url: String?) {
        val context = context ?: return
        val binding = mBinding ?: return
        binding.imageView7?.visibility = View.VISIBLE
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.load(binding.imageView9, url ?: "")
        } else {
            ImageLoader.loadResource(binding.imageView9, R.drawable.bg_member_default_bg_tt)
        }
    }

    /**
     * Builds the menu from current state. Breakup is added when member_id exists and the relation
     * is 1 to 4. Remove friend is added for friends or status 10, and unfollow for follow_type 1
     * or 3. Block or unblock is added only once a relation exists, and report is always last and
     * highlighted. Relation 2, mutual, not friends, not blocked gives ["解除闺蜜关系","取消关注","拉黑","举报"]
     * with index 3 highlighted.
     */
    private fun openPopupMenu(view: View) {
        val intimacyRelation = mTargetMember?.intimacy_relation ?: 0
        val dataList: ArrayList<String> = ArrayList()

        var intimateFriendTypeStr = getIntimacyType(intimacyRelation)

        if (!mTargetMember?.member_id.isNullOrEmpty() && intimateFriendTypeStr.isNotBlank()) {
            dataList.add("解除" + intimateFriendTypeStr + "关系")
        }

        if (mTargetMember?.is_friend == true || mTargetMember?.apply_friend_status == 10) {
            dataList.add("解除密友")
        }

        if (mTargetMember?.follow_type == 1) {
            dataList.add("取消关注")
        }else if (mTargetMember?.follow_type == 3){
            dataList.add("取消关注")
        }

        mMemberRelation?.let {
            val pullBlackLabel = if (it.is_black() == true) "解除拉黑" else "拉黑"
            dataList.add(pullBlackLabel)
        }

        dataList.add("举报")

        Navigator.show(
            dialog = UikitBottomMenuDialog(
                dataList, highLightIndex = dataList.indexOf("举报"), onMenuClick = MemberActionHandler(this, intimateFriendTypeStr, intimacyRelation)
            )
        )
    }

    /**
     * Resets the video by muting it, stopping it and turning off looping. Without a cached file,
     * it shows imageView13, starts the download and returns, so nothing plays this time. With a
     * file, it plays once and hides the static image.
     */
    private fun playMount(gift: Gift) {
        val binding = mBinding ?: return

        binding.videoView.mute()
        binding.videoView.visibility = View.VISIBLE
        binding.videoView.stop()
        binding.videoView.setLooping(false)

        val resourceManager = GiftDownloadManager.getDownloader()
        val mountUrl = resourceManager.getResPath(gift.id.toString())
        val videoUrl = GiftResUtil.getExistingFilePath(AppContextHolder.getContext(), mountUrl)
        if (StringUtils.isEmpty(videoUrl)) {
            binding.videoView.visibility = View.GONE
            binding.imageView13.visibility = View.VISIBLE
            resourceManager.downSingleGiftResById(gift.id.toString(), true)
            return
        }
        binding.videoView.setVideoFromUri(AppContextHolder.getContext(), Uri.parse(videoUrl))
        binding.videoView.setOnVideoEndedListener(HideMountViewCallback(binding))
        binding.videoView.visibility = View.VISIBLE
        binding.imageView13.visibility = View.GONE
    }

    // 根据拉黑状态显示空页面，或者刷新资料与打招呼
    private fun refreshUIByRelation() {
        // These read the is_black and is_be_black properties rather than the methods the observers
        // call. A null relation counts as not blocked.
        val isBlack = mMemberRelation?.is_black ?: false
        val isBeBlack = mMemberRelation?.is_be_black ?: false
        val tip = if (isBlack) {
            "您已将对方拉黑"
        } else if (isBeBlack) {
            "对方设置了隐私权限"
        } else {
            ""
        }
        // A non-empty tip means blocked, so the lock view is shown. Otherwise the cached member
        // and chat id are drawn again.
        if (!TextUtil.isEmpty(tip)) {
            showEmptyView(R.drawable.icon_empty_member_lock, tip, "无法查看更多信息", "") {}
        } else {
            mTargetMember?.let { notifyMemberInfo(it) }
            mChatId?.let { notifySayHi(it) }
        }
    }

    /**
     * Always asks for the relation and the member. The chat id is fetched only for other members,
     * and every result returns through the observers in addDataObserver.
     */
    private fun requestData() {
        mInfoViewModel?.checkRelation(mMemberId)
        mInfoViewModel?.fetchMemberInfo(mMemberId, "member")
        // 查看他人资料时才需要请求
        if (UserManager.getMemberId() != mMemberId) {
            mInfoViewModel?.fetchChatId(mMemberId)
        }
    }

    // 根据亲密度、关注等更新UI
    private fun updateIntimacyScore() {
        // A null score is treated as 0, and a negative score leaves the badge unchanged. For
        // example, 120 shows "120" on the solid background and 40 shows the translucent one.
        mTargetMember?.intimacy_score.let {
            if ((it ?: 0) >= 0) {
                mBinding?.textView6?.text = (mTargetMember?.intimacy_score ?: 0).toString()
                if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                    mBinding?.linearLayout2?.setBackgroundResource(R.drawable.bg_friend_intimacy_score_trans)
                    mBinding?.imageView3?.setImageResource(R.drawable.bg_friend_intimacy_to_bind_trans)
                } else {
                    mBinding?.linearLayout2?.setBackgroundResource(R.drawable.bg_friend_intimacy_score)
                    mBinding?.imageView3?.setImageResource(R.drawable.bg_friend_intimacy_to_bind)
                }
            }
        }
        // frameLayout3 needs both page 1 and mutual follow.
        if (mPosition == 1 && mTargetMember?.follow_type == 3) {
            mBinding?.frameLayout3?.visibility = View.VISIBLE
        } else {
            mBinding?.frameLayout3?.visibility = View.GONE
        }
        // The bind icon hides once any intimacy relation exists, meaning a value greater than 0.
        val isBind = (mTargetMember?.intimacy_relation ?: 0) > 0
        mBinding?.imageView3?.visibility =
            if (isBind)
                View.GONE
            else
                View.VISIBLE

    }

    /**
     * Shows the overlay and hides the app bar. It reconnects the overlay's back and more buttons,
     * so the menu, including unblock, stays reachable on a locked profile.
     */
    private fun showEmptyView(
        @DrawableRes icon: Int = 0,
        title: String = "",
        subTitle: String = "",
        rightTitle: String = "",
        listener: (() -> Unit)? = null
    ) {
        mBinding?.linearLayoutTop?.visibility = View.VISIBLE
        mBinding?.appBarLayout?.visibility = View.GONE
        mBinding?.imageView2?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        mBinding?.imageView11?.setOnClickListener {
            openPopupMenu(it)
        }
        mBinding?.memberEmptyView?.showEmptyView(icon, title, subTitle, rightTitle, listener)
    }

    /**
     * 关注取关/拉黑解除拉黑前，如果已经拉黑需要提示dialog
     */
    private fun showHasBlackFollowDialogTip(token: () -> Unit) {
        // If the viewer has blacklisted the target, the action runs only after the user confirms
        // in the dialog. Otherwise it runs at once.
        val hasBlack = mMemberRelation?.is_black == true
        if (hasBlack) {
            val otherTypeBlackEntity =
                DialogFactory.create { BlacklistDialogConfig { token.invoke() }.invoke(this) }
            otherTypeBlackEntity.let { DialogManager.showDialog(it) }
        } else {
            token.invoke()
        }
    }

    /**
     * Sets the view's end margin to -16 dp when Build.MODEL exactly equals an entry in the
     * configured device list. A missing list or no match leaves the layout unchanged.
     */
    private fun setMp4OffsetInSomeOppoDevices(view: View?) {
        val model = Build.MODEL
        LogUtils.d(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        val list = ConfigManager.getAppConfig()?.get()?.tt_ab_switch?.special_device_list_for_mp4
        var isNeed = false
        list?.run {
            forEach {
                if (it == model) isNeed = true
            }
            LogUtils.d(
                TAG,
                "setMp4OffsetInSomeOppoDevices::isNeed:$isNeed,list=${ConfigManager.getAppConfig()?.get()?.tt_ab_switch?.special_device_list_for_mp4}"
            )
            if (isNeed) {
                val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
                params?.marginEnd = -DimensUtils.dp2px(16)
                view?.layoutParams = params
            }
        }

    }

    /**
     * Router.inject fills the route fields, so fromPage can be read on the next line. A
     * "moment_detail" origin switches to immersive, non-light bars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "member_info_page")
        Router.inject(this)
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    /**
     * The binding is created only once, so initView, the click listeners and requestData run once.
     * When the view is recreated, only the avatar is drawn again, and the observers are attached
     * to the new view lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBusManager.register(this)
        // The view model is scoped to this fragment and fetched only when the field is still null.
        if (mInfoViewModel == null) {
            mInfoViewModel =
                androidx.lifecycle.ViewModelProvider(this)[MemberInfoViewModel::class.java]
        }
        if (mBinding == null) {// 只有当前绑定为null才需要走这个逻辑
            mBinding = FragmentMemberInfoTtBinding.inflate(inflater, container, false)
            initView()// 初始化点击事件、请求
            initClickListeners()
            requestData()
        } else {
            mTargetMember?.let { notifyAvatarAndStatus(it) }
        }
        addDataObserver()
        return mBinding?.root
    }

    /**
     * Posts IMSecondRecommendEvent with the last member and fromPage when the fragment is
     * destroyed. It then unregisters from the bus, releases both video views and cancels
     * mainScope, which stops any delayed drawing still pending.
     */
    override fun onDestroy() {
        super.onDestroy()
        val msg = "onReceiveIMSecondRecommendEvent, fromPage =$fromPage"
        EventBusManager.post(
            IMSecondRecommendEvent(
                member = mTargetMember,
                fromPage = fromPage
            )
        )
        EventBusManager.unregister(this)
        mBinding?.apply {
            videoView.release()
            mMemberEffectMp4View?.release()
        }
        mainScope.cancel()
    }

    /**
     * Checks the relation again if it was flagged, and records a page view. On resumes after the
     * first, only the viewer's own profile reloads in full, while fetchExtra runs on every resume.
     */
    override fun onResume() {
        super.onResume()
        //收到刷新关系的事件后重新请求关系接口
        if (mNeedRefreshRelation) {
            mInfoViewModel?.checkRelation(mMemberId)
            mNeedRefreshRelation = false
        }
        EventTracker.trackPageView(
            "personal_homepage",
            UserManager.isLoggedIn()
        )
        if (!isFirst) {
            if (mCurrentMember?.id == mMemberId) {
                requestData()
            }
        }
        mInfoViewModel?.fetchExtra(mMemberId)
        isFirst = false
    }

    /**
     * 接收到刷新关系的消息后，标记在 onResume 中重新请求关系接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: EmptyTagThree) {
        // This fragment's own EmptyTagThree post, from the action observer, also lands here.
        mNeedRefreshRelation = true
    }

    /*** 1: CP, 2: 闺蜜，3： 铁铁， 4：知己*/
    private fun getIntimacyType(type: Int): String {
        // Any other value, including 0, returns an empty string, and openPopupMenu then leaves out
        // the breakup entry.
        return when (type) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else -> ""
        }
    }

    // 这里需要使用 ViewPager 适配 Fragment, 否则不好动态切换 Fragment 内容
    class SimplePagerAdapter(fm: FragmentManager, fragments: List<Fragment>) :

        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Holds the list by reference. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
         * visible page is resumed.
         */
        private val pagerFragments = fragments
        private val className = SimplePagerAdapter::class.java.simpleName

        override fun getCount() = pagerFragments.size

        override fun getItem(position: Int): Fragment {
            LogManager.getLogger().d(className, "getItem :: position = $position")
            return pagerFragments[position]
        }

        /**
         * Uses the page's class simple name as its title.
         */
        override fun getPageTitle(position: Int): CharSequence =
            pagerFragments[position].javaClass.simpleName

        /**
         * Returns the index of the page whose view equals the object. Otherwise it returns
         * POSITION_UNCHANGED, which leaves pages where they are when the data set changes.
         */
        override fun getItemPosition(`object`: Any) =
            pagerFragments.find { it.view == `object` }?.let {
                pagerFragments.indexOf(it)
            } ?: POSITION_UNCHANGED
    }
}

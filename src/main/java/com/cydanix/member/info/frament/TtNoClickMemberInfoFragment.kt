/*
 * Shows one member's profile page: the view model loads the member, the viewer's relation to them
 * and a chat id, and LiveData observers feed those results into notifyMemberInfo, which redraws
 * the header, badges, tabs, effects and the bottom follow, friend and message buttons. Rendering
 * waits until both the member and the relation have arrived and neither side has blocked the
 * other; otherwise an empty view with a lock or network-error message replaces the header. Button
 * clicks call view-model actions or open routes and dialogs, and their results come back through
 * the same observers, which patch the cached mTargetMember and schedule a reload. Shared state
 * lives in the m-prefixed fields, the binding is kept across view recreation, and mMemberId and
 * fromPage have to be set before the fragment is created.
 */
package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.component.ButtonDialogApi as DialogConfig
import app.common.request.ResponseCallbacks as RequestCallback
import app.util.StringUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.common3.ToastUtils as ToastUtil
import app.log6.Logger
import member.util.EventTracker as RelationEventTracker
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.ralrirel.AllRelation as RelationShip
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberTitleItem
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.common.ui.BigPictureFragment
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.bean.ErrorInfo
import androidx.lifecycle.Observer
import android.view.View
import android.webkit.URLUtil
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import app.session.AuthSession as AccountManager
import security.util.AppContextHolder
import core.app.common.base.navigation.AnalyticsUtil as Navigator
import app.router.config.Router
import app.analytics3.AnalyticsSdk
import analytics.event2.AnalyticsEvent as StatEvent
import app.tracking3.AnalyticsTracker as SensorsTracker
import app.util.StringUtils as StringUtil
import app.image2.ImageLoader
import member.util.EventTracker as MemberClickStat
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.R
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import app.event2.DialogEventParams as SecondRecommendEvent
import app.log6.LogUtil as LogUtils
import app.common.model.EventBus
import app.util7.ScreenUtils as DimensUtils
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.Subscribe
import app.util.MainHandler as DelayedRequestHelper
import app.logging.LogManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import org.greenrobot.eventbus.ThreadMode
import app.member.MemberStore as AccountStore
import app.router.config.RequestBuilder
import app.common3.ToastUtils as MessageUtil
import app.state.LoadState
import app.route.member.zalvonor.achievement.model.RequestRefreshEvent
import app.common.model.setting.RefreshDataEvent
import app.util.MainHandler as DelayedRunner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.member.common.adapter.MemberNewTagAdapter
import android.widget.TextView
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewStub
import app.common.request.request
import app.router.config.Router as RouteHelper
import app.api4.RetrofitProvider as HttpClient
import app.config6.ConfigManager as ConfigStore
import app.api.room.DranoLorApi as RelationApi
import com.cydanix.core.common.data.ralrirel.AllRelation
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import androidx.viewpager.widget.ViewPager
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import app.tracking3.TrackEvent as SensorsEvent
import app.tracking3.AnalyticsRegistry as SensorsService
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import playmate.ApiCall as ResultCallbackHolder
import member.util.ArgbEvaluator as ColorGradient
import com.google.android.material.appbar.AppBarLayout
import app.util7.ScreenUtils
import kotlin.math.abs
import app.gift.resource.GiftResUtil
import app.gift.download2.GiftDownloadManager
import app.config6.ConfigManager
import popup2.PopupTipHelper as TipsPopup
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.cydanix.gone as hide
import com.cydanix.makeVisible as show
import teen.error.NetErrorCode
import app.common3.AppGlobals
import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import member.util.EventTracker as PersonalPageTracker
import member.util.EventTracker
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.member.common.utils.asGift
import app.session.AuthSession as UserManager

/**
 * Most rendering methods reach views through mBinding with safe calls, so they skip their work
 * while the binding is null instead of throwing.
 */
open class NoClickMemberInfoFragment : BaseImmersiveFragment() {
    /**
     * Opens the full-size picture viewer with the avatar as a one-item list; a null avatar becomes
     * an empty string, not an empty list.
     */
    private class AvatarClickListener(val member: Member): View.OnClickListener{
        override fun onClick(v: View?) {
            AnalyticsUtil.showFragment(BigPictureFragment.newInstance(arrayListOf(member.avatar ?: "")))
        }

    }

    /**
     * Opens the web page configured for the official certification account; it does nothing while
     * the configuration is not loaded or when the address is null or empty.
     */
    private class BaseInfoClickListener: NoDoubleClickListener(){
        override fun onNoDoubleClick(v: View) {
            val config = ConfigManager.getConfigurationHolder().get() ?: return
            val webUrl = config.official_certification_account?.web_url
            if (webUrl.isNullOrEmpty()) return

            val route = Router.build("/webview")
            route.with("url", webUrl)
            route.navigate()
        }
    }

    /**
     * Opens the couple space dialog, passing the couple partner's id as target_id (null when the
     * member has no partner) and the member's own id.
     */
    class IntimacyClickListener(
        val member: Member
    ) : NoDoubleClickListener() {

        override fun onNoDoubleClick(v: View) {
            val route = Router.build("/open/dialog/cp/space")
            route.with("target_id", member.cp?.member?.id)
            route.with("member_id", member.id)
            route.navigate()
        }
    }

    /**
     * Opens the member title dialog with the given title's id preselected; a null title passes a
     * null select_id.
     */
    class MemberTitleClickListener(
        val memberTitle: MemberTitleItem?
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
            val route = Router.build("/member/dialog/show_member_title_dialog")
            route.with("select_id", memberTitle?.id)
            route.navigate()
        }
    }

    /**
     * Opens the close-friend invite route and records an invite click for the personal page.
     */
    private class RelationInviteClickListener: View.OnClickListener{
        override fun onClick(v: View?) {
            Router.build("/moment/close_friend/invite").navigate()
            RelationEventTracker.track("personal_page", "invite")
        }

    }

    private class RelationNoOpClickListener: View.OnClickListener{

        override fun onClick(v: View?) {
        }
    }

    /**
     * Adapts the request callback DSL to a single result lambda: success hands over the response's
     * relation_ship, null when the body is null, while failure and error both report null, so each
     * registered outcome reaches onResult.
     */
    class RelationQueryAction(val onResult: (RelationShip?) -> Unit) : (RequestCallback<AllRelationWrapper>) -> Unit {

        override fun invoke(p1: RequestCallback<AllRelationWrapper>) {
            p1.onSuccess { call, res ->
                onResult(res?.relation_ship)
            }
            p1.onFailure { call, error ->
                onResult(null)
            }
            p1.onError { call, error ->
                onResult(null)
            }
        }
    }

    /**
     * Fills the dialog shown when the close-friend list is full: fixed title, the server message
     * or an empty string, cancelable, and a positive button that opens the server-supplied address
     * in a webview without title bar. URLUtil.isNetworkUrl accepts only http and https addresses,
     * so a null or other url makes the button navigate nowhere.
     */
    class FullFriendDialogAction(val info: ErrorInfo): (DialogConfig) -> Unit {
        override fun invoke(p1: DialogConfig) {
            p1.setTitle("密友人数已满")
            p1.setMessage(info.msg.orEmpty())
            p1.setCancelable(true)
            p1.setPositiveButton("扩充密友位") {
                if(URLUtil.isNetworkUrl(info.url)){
                    val route = Router.build("/webview")
                    route.with("url", info.url)
                    route.with("show_title_bar", false)
                    route.navigate()
                }
            }
        }
    }

    /**
     * Reacts only to error code 17000, building the full-friend dialog from the emitted error and
     * showing it; every other code is ignored.
     */
    private object ErrorCodeObserver : Observer<ErrorInfo> {
        override fun onChanged(t: ErrorInfo) {
            when(t.code) {
                17000 -> {
                    val fragment = DialogFactory.create { FullFriendDialogAction(t).invoke(this) }
                    AnalyticsUtil.showDialog(fragment)
                }
            }
        }
    }

    /**
     * Shows a toast for each non-empty message; null and empty strings are dropped.
     */
    private object ToastObserver : Observer<String> {
        override fun onChanged(t: String?) {
            if (!StringUtils.isEmpty(t)) ToastUtil.show(t)
        }
    }

    /**
     * Opens the conversation whose id is emitted; a null or empty id does nothing.
     */
    private object ConversationOpenObserver : Observer<String> {
        override fun onChanged(t: String?) {
            if (!StringUtils.isEmpty(t)) {
                val route = Router.build("/msg/conversation_detail")
                route.with("conversation_id", t)
                route.navigate()
            }
        }
    }

    private class InitClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.back()
        }

    }

    private object InitSecondNoOpAction : () -> Unit {
        override fun invoke() {
        }

    }

    private object InitNoOpAction: () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Unlike the empty actions around it, invoking this navigates back.
     */
    private object InitTrackingAction : () -> Unit {
        override fun invoke() {
            AnalyticsUtil.back()
        }
    }

    private object LastNoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    private object NoOpUnitAction : () -> Unit {
        override fun invoke() {
        }
    }

    private object RelationButtonNoOpAction: () -> Unit {
        override fun invoke() {
        }

    }

    /**
     * Used as the log tag and as the $title of the breakup dialog tracking events.
     */
    val TAG = "NoClickMemberInfoFragment"

    /**
     * Created once in onCreateView and kept when the view is recreated, so initView,
     * initClickListeners and requestData run only for the first inflation.
     */
    private var mBinding: FragmentMemberInfoTtNoclickBinding? = null

    /**
     * Scoped to this fragment through ViewModelProvider; every load and action goes through it,
     * and its LiveData results are handled in addDataObserver.
     */
    internal var mInfoViewModel: MemberInfoViewModel? = null

    /**
     * The logged-in member, read once in initView; comparing its id with mMemberId decides whether
     * this is the viewer's own page.
     */
    internal var mCurrentMember: Member? = null

    /**
     * Replaced on each memberLiveData emission and patched in place by the follow and friend-apply
     * observers, so click handlers that captured this same object see the updated fields.
     */
    internal var mTargetMember: Member? = null

    /**
     * Null until the first relation result arrives; memberLiveData uses that null to hold back
     * rendering, and the relation observer turns a null result into an empty MemberRelation so
     * later checks treat it as loaded and unblocked.
     */
    internal var mMemberRelation: MemberRelation? = null

    /**
     * 是否隐藏打招呼按钮
     */
    internal var hideSayHi: Boolean = false

    /**
     * Must be set before onCreateView, because requestData sends it with the first requests and
     * the own-page checks compare against it.
     */
    var mMemberId: String? = null

    /**
     * chat id
     */
    private var mChatId: ChatId? = null

    /**
     * Shows or hides the message button and wires its click. On the viewer's own page it returns
     * before attaching a listener, leaving the edit-profile action from notifyRelationButtons in
     * place. Branches are tried in order: a conversation origin goes back, the recommend list asks
     * for a chat id that friendChatIdLiveData then opens, a known conversation id opens directly,
     * world_feed opens by target id, and anything else asks the view model to create a chat id.
     */
    private fun notifySayHi(chatId: ChatId?) {
        if (hideSayHi) {
            mBinding?.flSendMsg?.visibility = View.GONE
            return
        }
        mBinding?.flSendMsg?.visibility = View.VISIBLE
        if (mCurrentMember?.id == mMemberId) return
        mBinding?.flSendMsg?.setOnClickListener {
            MemberClickStat.track("personal_page", "send_message", mMemberId)
            if (fromPage == "conversation") {
                Navigator.back()
            } else if (fromPage == "recommend_people_list") {
                fromRecommendPeopleListSendMsg()
            } else if (!StringUtil.isEmpty(chatId?.conversation_id)) {
                val request = Router.build("/msg/conversation_detail")
                request.withParam("conversation_id", chatId?.conversation_id)
                request.go()
            } else if (fromPage == "world_feed") {
                val request = Router.build("/msg/conversation_detail")
                request.withParam("conversation_id", chatId?.conversation_id)
                request.withParam("from_page", fromPage)
                request.withParam("target_id", mMemberId)
                request.go()
            } else {
                mInfoViewModel?.createChatId(mMemberId, source)
            }
        }
    }

    /**
     * A member with a status icon gets a background coloured from the status, the icon and the
     * status name; the viewer's own page without a status gets the mine background, default icon
     * and a prompt text; other members get GONE.
     */
    private fun notifyState(data: Member?) {
        if (!TextUtils.isEmpty(data?.current_state?.icon)) {
            mBinding?.memberInfoLayout?.visibility = View.VISIBLE
            mBinding?.memberInfoLayout?.visibility = View.VISIBLE
            mBinding?.memberInfoLayout?.background = drawableBg(data)
            ImageLoader.load(mBinding?.ivWealthClass, data?.current_state?.icon)
            mBinding?.tvStatus?.text = data?.current_state?.name
            mBinding?.tvStatus?.setTextColor(Color.WHITE)
        } else if (!TextUtils.isEmpty(data?.id) && data?.id == mCurrentMember?.id) {
            mBinding?.memberInfoLayout?.visibility = View.VISIBLE
            mBinding?.memberInfoLayout?.visibility = View.VISIBLE
            mBinding?.memberInfoLayout?.setBackgroundResource(R.drawable.shape_status_mine_bg)
            mBinding?.ivWealthClass?.setImageResource(R.drawable.state_default_white_icon)
            mBinding?.tvStatus?.text = "在干嘛"
            mBinding?.tvStatus?.setTextColor(Color.WHITE)
        } else {
            mBinding?.memberInfoLayout?.visibility = View.GONE
        }
        // 状态入口最终始终隐藏
        mBinding?.memberInfoLayout?.visibility = View.GONE
        // Acts only when the shown member is the viewer, opening status publishing with the
        // personal homepage as referring page and sending an app_click event for the status
        // element.
        mBinding?.memberInfoLayout?.setOnClickListener {
            if (!TextUtils.isEmpty(data?.id) && data?.id == mCurrentMember?.id) {
                val request = Router.build("/moment/publish_status")
                request.withParam("common_refer_page", "personal_homepage")
                request.go()
                val event = StatEvent("app_click").put("\$title", "personal_page").put("\$element_content", "status")
                AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
            }
        }
    }

    /**
     * The more button is only ever hidden here, on the viewer's own page; this method has no
     * branch that shows it again.
     */
    private fun notifyTitleBar(data: Member) {
        mBinding?.tvTitleNickname?.text = getShowNickname(data)

        // 如果是自己的主页，则隐藏更多按钮
        if (data.id == AccountManager.getMemberId()) {
            mBinding?.ivMemberMoreEmpty?.visibility = View.GONE
        }
    }

    /**
     * Returns early without a context or binding. A non-empty url is loaded into ivMemberMore; a
     * null or empty one falls back to the default background drawable.
     */
    private fun notifyTopBackground(url: String?) {
        val theContext = context ?: return
        val iv = mBinding ?: return
        iv?.ivMemberBack?.visibility = View.VISIBLE
        if (!StringUtil.isEmpty(url)) {
            ImageLoader.load(mBinding?.ivMemberMore, url ?: "")
        } else {
            ImageLoader.loadResource(iv.ivMemberMore, R.drawable.bg_member_default_bg_tt)
        }
    }

    /**
     * Builds the more-menu entries in order: break the named relation when the member has a
     * member_id and a named relation type, unfriend when friends or apply status is 10, unfollow
     * for follow types 1 and 3, block or unblock once the relation is known, and report always
     * last. Example: relation type 1, mutual follow, not friends, relation loaded and unblocked
     * gives four entries, with the report entry at index 3.
     */
    private fun openPopupMenu(view: View?) {
        val menuList = mutableListOf<String>()
        val relation = mTargetMember?.intimacy_relation ?: 0
        val intimacyName = getIntimacyType(relation)
        if (!mTargetMember?.member_id.isNullOrEmpty() && !intimacyName.isBlank()) {
            menuList.add("解除$intimacyName" + "关系")
        }
        if (mTargetMember?.is_friend == true) {
            menuList.add("解除密友")
        } else if (mTargetMember?.apply_friend_status == 10) {
            menuList.add("解除密友")
        }
        if (mTargetMember?.follow_type == 1) {
            menuList.add("取消关注")
        } else if (mTargetMember?.follow_type == 3) {
            menuList.add("取消关注")
        }
        mMemberRelation?.let {
            menuList.add(if (it.is_black == true) "解除拉黑" else "拉黑")
        }
        menuList.add("举报")

        // The highlighted index is the report entry's position, always the last. The package-level
        // ActionHandler receives this fragment, the relation name and the raw intimacy relation
        // type.
        val dialog = UikitBottomMenuDialog(list = menuList, highLightIndex = menuList.indexOf("举报"), onMenuClick = com.cydanix.member.info.frament.ActionHandler(this, intimacyName, relation))
        Navigator.showDialog(dialog)
    }

    /**
     * Plays the couple mount effect once, muted, reusing the gtvMount view of the current binding.
     */
    private fun playMount(gift: Gift) {
        val binding = mBinding ?: return
        binding.gtvMount.run {
            mute()
            visibility = View.VISIBLE
            // Stopping and turning looping off before a source is chosen keeps an earlier render's
            // playback from going on.
            this.stop()
            setLooping(false)
            val path = GiftDownloadManager.getDownloader().getResPath(gift.id.toString())
            val local = GiftResUtil.getExistingFilePath(AppContextHolder.getContext(), path)
            // An empty local path means the file is not on disk: the static mount image is shown
            // and a download is started, and the video can play on a later render once the file
            // exists.
            if (StringUtil.isEmpty(local)) {
                this.visibility = View.GONE
                binding.ivMount.visibility = View.VISIBLE
                GiftDownloadManager.getDownloader().downSingleGiftResById(gift.id.toString(), true)
            } else {
                this.setVideoFromUri(AppContextHolder.getContext(), Uri.parse(local))
                this.setOnVideoEndedListener(MountVideoEndListener(binding))
                this.visibility = View.VISIBLE
                binding.ivMount.visibility = View.GONE
            }
        }
    }

    /**
     * Redraws after a block or unblock: a block on either side puts up the lock empty view,
     * otherwise the member is rendered again and, when a chat id is known, the message button is
     * rebound.
     */
    private fun refreshUIByRelation() {
        val isBlack = mMemberRelation?.is_black == true
        var isShowMsg = (mMemberRelation?.is_be_black == true)
        var msg = ""
        if (isBlack) {
            msg = "您已将对方拉黑"
        } else if (isShowMsg) {
            msg = "对方设置了隐私权限"
        }
        if (!StringUtil.isEmpty(msg)) {
            showEmptyView(R.drawable.icon_empty_member_lock, msg, "无法查看更多信息", "") { }
        } else {
            mTargetMember?.let { notifyMemberInfo(it) }
            mChatId?.let { notifySayHi(it) }
        }
    }

    companion object {

        /**
         * Follow type for mutual follow, as in the countLiveData observer; updateIntimacyScore
         * shows the score badge only for it.
         */
        private const val FRIEND_FOLLOW_TYPE = 3

        private const val RELATION_TYPE_MEMBER = "member"

        /**
         * onCreate compares fromPage with this value to switch immersive mode on and the light
         * status and navigation bar flags off.
         */
        const val FROM_MOMENT_DETAIL = "moment_detail"

        /**
         * Equals the 100-point intimacy threshold used by the friend-apply checks in this class.
         */
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
    }

    /**
     * Serves a fixed list of fragments to a ViewPager; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * only the visible page is resumed while the others stay started.
     */
    class SimplePagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>,
    ) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val TAG: String = SimplePagerAdapter::class.java.simpleName

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            LogManager.getLogger().d(TAG, "getItem :: position = $position")
            return fragments[position]
        }

        /**
         * Returns the index of the fragment whose root view is the given object, otherwise
         * POSITION_UNCHANGED; it never returns POSITION_NONE, so a data change does not drop
         * existing pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            val fragment = fragments.find {
                it.view == `object`
            }
            if (fragment != null) {
                return fragments.indexOf(fragment)
            }
            return POSITION_UNCHANGED
        }

        /**
         * Uses the fragment's class name; the tab strip shows the names from UikitTabItem instead.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return fragments[position].javaClass.simpleName
        }
    }

    /**
     * Origin of the page: it picks the message-button route, limits the relation button to
     * three_p_room, switches immersive mode in onCreate and is sent with the destroy event.
     */
    var fromPage: String? = null

    /**
     * Main-thread scope for deferred renders; cancelled in onDestroy and not replaced afterwards,
     * so launches after destruction do not run.
     */
    var mainScope: CoroutineScope = MainScope()
        private set

    /**
     * Passed to createChatId when a new chat has to be created.
     */
    var source: String? = null

    /**
     * Index of the selected pager page, updated by the page listener; updateIntimacyScore shows
     * the score badge only when it is 1.
     */
    private var mPosition = 0

    /**
     * Lets onResume skip the own-page reload on the first resume, right after onCreateView has
     * already called requestData.
     */
    private var isFirst = true

    /**
     * Set by refreshMemberRelation and consumed by the next onResume, which refetches member info
     * once and clears it.
     */
    private var mNeedRefreshRelation: Boolean = false

    /**
     * Page selected without animation when initMoments builds the pager, so it must be set before
     * the first render.
     */
    var initTabIndex = 0

    private var mMemberEffectMp4View: GiftTransparentVideoView? = null

    /**
     *   查询用户关系数据
     */
    internal fun requestData() {

        // Three independent requests: member info, relation and, only when viewing someone else,
        // the chat id. Their results arrive separately, and the observers hold rendering until
        // both member and relation are known.
        mInfoViewModel?.fetchMemberInfo(mMemberId, "member")

        mInfoViewModel?.checkRelation(mMemberId)

        if (AccountManager.getMemberId() != mMemberId) {
            mInfoViewModel?.fetchChatId(mMemberId)
        }
    }

    /**
     * 适配部分OPPO机型
     */
    private fun setMp4OffsetInSomeOppoDevices(view: View?) {
        // The device model is matched exactly against a configured list; when the configuration or
        // list is missing the elvis return leaves the view untouched, and an empty list yields
        // false.
        val model = Build.MODEL
        LogUtils.i(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        val isNeed =
            ConfigManager.getConfiguration().get()?.tt_ab_switch?.special_device_list_for_mp4?.any {
                it == model
            } ?: return
        LogUtils.i(
            TAG,
            "setMp4OffsetInSomeOppoDevices::isNeed:$isNeed,list=${
                ConfigManager.getConfiguration().get()?.tt_ab_switch?.special_device_list_for_mp4
            }"
        )

        // On a match the end margin becomes minus 16dp, pulling the effect view past its end edge.
        if (isNeed) {
            val layoutParams = view?.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.marginEnd = -DimensUtils.dp2px(16)
            view?.layoutParams = layoutParams
        }
    }

    /**
     * Shows the relation request button: enabled gets the full-opacity background, disabled the
     * same colour with an 0x80 alpha prefix, so semi-transparent. The click block is attached in
     * both cases, so disabled callers pass an empty lambda. ageSexBg becomes the label, and a
     * positive followCount shows the star with the count; every caller here passes 0, which hides
     * both.
     */
    private fun showApplyRelationButton(
        requestButtonEnable: Boolean,
        ageSexBg: String?,
        followCount: Int,
        clickBlock: () -> Unit
    ) {
        mBinding?.llSayHi?.visibility = View.VISIBLE
        if (requestButtonEnable) {
            mBinding?.llSayHi?.setNormalBackgroundColor(Color.parseColor("#F778A7"))
            mBinding?.llSayHi?.setPressedBackgroundColor(Color.parseColor("#F778A7"))

        } else {
            mBinding?.llSayHi?.setNormalBackgroundColor(Color.parseColor("#80F778A7"))
            mBinding?.llSayHi?.setPressedBackgroundColor(Color.parseColor("#80F778A7"))
        }
        mBinding?.tvAgeSex?.text = ageSexBg

        if (followCount > 0) {
            mBinding?.ivHonorStar?.visibility = View.VISIBLE
            mBinding?.tvFollow?.visibility = View.VISIBLE
            mBinding?.tvFollow?.text = followCount.toString()
        } else {
            mBinding?.ivHonorStar?.visibility = View.GONE
            mBinding?.tvFollow?.visibility = View.GONE
        }
        mBinding?.llSayHi?.setOnClickListener { clickBlock() }
    }

    /**
     * Replaces the header with the empty view while keeping two controls live: the back icon pops
     * the page and ivMemberTitle opens the more menu, so block and report stay reachable.
     * notifyMemberInfo undoes this with hideEmptyView and by showing the app bar again, and
     * notifyMemberTitle later replaces the title listener.
     */
    private fun showEmptyView(
        @DrawableRes icon: Int = 0,
        title: String = "",
        subtitle: String = "",
        buttonText: String = "",
        clickBlock: (() -> Unit)? = null
    ) {
        mBinding?.emptyLayout?.visibility = View.VISIBLE
        mBinding?.appBarLayout?.visibility = View.GONE

        mBinding?.ivBackEmpty?.setOnClickListener { NavigatorHolder.popBack() }

        mBinding?.ivMemberTitle?.setOnClickListener(View.OnClickListener {
            // 处理点击事件
            openPopupMenu(it)
        })

        mBinding?.emptyView?.showEmptyView(
            icon,
            title,
            subtitle,
            buttonText,
            clickBlock
        )
    }

    /**
     * Runs the action directly unless the viewer has blocked this member; then the action is
     * handed to the blacklist hint dialog instead of running.
     */
    private fun showHasBlackFollowDialogTip(clickBlock: () -> Unit) {
        val isBlack = mMemberRelation?.is_black ?: false
        if (isBlack) {
            NavigatorHolder.showDialog(
                DialogFactory.create { BlacklistUnfollowHint { clickBlock() }.showBlacklistHint(this) }
            )
        } else {
            clickBlock()
        }
    }

    /**
     * Negative scores leave the text unchanged; below 100 the translucent images are used.
     * Example: score 80 shows 80 on translucent images, 150 shows on solid ones. The badge is
     * visible only on page 1 with mutual follow, and the become-friend icon only while
     * intimacy_relation is 0 or less.
     */
    private fun updateIntimacyScore() {
        val score = mTargetMember?.intimacy_score ?: 0
        if (score >= 0) {
            mBinding?.tvIntimacyScore?.text = score.toString()
            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                mBinding?.llIntimacyScoreContent?.setBackgroundResource(R.drawable.bg_friend_intimacy_score_trans)
                mBinding?.ivBecomeFriend?.setImageResource(R.drawable.bg_friend_intimacy_to_bind_trans)
            } else {
                mBinding?.llIntimacyScoreContent?.setBackgroundResource(R.drawable.bg_friend_intimacy_score)
                mBinding?.ivBecomeFriend?.setImageResource(R.drawable.bg_friend_intimacy_to_bind)
            }
        }
        if (mPosition == 1 && mTargetMember?.follow_type == FRIEND_FOLLOW_TYPE) {
            mBinding?.flIntimacyScoreNum?.visibility = View.VISIBLE
        } else {
            mBinding?.flIntimacyScoreNum?.visibility = View.GONE
        }
        if ((mTargetMember?.intimacy_relation ?: 0) > 0) {
            mBinding?.ivBecomeFriend?.visibility = View.GONE
        } else {
            mBinding?.ivBecomeFriend?.visibility = View.VISIBLE
        }
    }

    /**
     * Registers the page for network-state observation and routing; fromPage is read here, so it
     * has to be set before onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "member_info_page")
        Router.registerFragment(this)
        if (fromPage == FROM_MOMENT_DETAIL) {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    /**
     * Reuses the binding when the view is recreated: the first pass builds views, listeners and
     * requests, later passes only redraw the avatar from the cached member. Observers are attached
     * on every pass because each pass has a new viewLifecycleOwner.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        EventBus.register(this)

        if (mInfoViewModel == null) {
            mInfoViewModel = ViewModelProvider(this).get(MemberInfoViewModel::class.java)
        }

        if (mBinding == null) {
            mBinding = FragmentMemberInfoTtNoclickBinding.inflate(inflater, container, false)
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
     * Posts which member was left and from which page before unregistering, then releases both
     * video views and cancels mainScope so pending deferred renders stop.
     */
    override fun onDestroy() {
        super.onDestroy()
        val message = "onReceiveIMSecondRecommendEvent, fromPage =$fromPage"

        EventBus.post(
            SecondRecommendEvent(
                member = mTargetMember, fromPage = fromPage
            )
        )
        EventBus.unregister(this)
        mBinding?.let {
            it.gtvMount.release()
            mMemberEffectMp4View?.release()
        }
        mainScope.cancel()
    }

    /**
     * A refresh flagged by refreshMemberRelation refetches member info once. After the first
     * resume, returning to one's own page reloads everything; extra data is fetched on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        if (mNeedRefreshRelation) {
            mInfoViewModel?.fetchMemberInfo(mMemberId, "member")
            mNeedRefreshRelation = false
        }
        EventTracker.trackPageView("personal_homepage", AccountManager.isLoggedIn())

        if (!isFirst && mCurrentMember?.id == mMemberId) {
            requestData()
        }
        mInfoViewModel?.fetchExtra(mMemberId)
        isFirst = false
    }

    /**
     * Pages for the pager, filled once by initMoments; notifyMemberInfoCard finds the info card in
     * it.
     */
    private val fragments: MutableList<Fragment> = arrayListOf()

    /**
     * Receives the bus event posted by the actionLiveData observer after a block or unblock; it
     * only sets a flag, and the reload happens in the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(mutual: DelayedRequestHelper) {
        //刷新用户关系
        mNeedRefreshRelation = true
    }

    /**
     * Maps intimacy relation types 1 to 4 to their relation names; any other value, 0 included,
     * gives an empty string, which keeps the break-relation entry out of the more menu.
     */
    private fun getIntimacyType(type: Int): String {
        return when (type) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else -> ""
        }
    }

    /**
     * Builds confirmation dialogs for relation actions; as an inner class it reads the fragment's
     * relation, target member and view model directly. breakupType and relationName are forwarded
     * to cancelRelation.
     */
    inner open class ActionHandler(private val breakupType: Int, private val relationName: String) {

        /**
         * 拉黑用户弹窗
         */
        fun blockConfirmDialog() {
            // Title and action follow the current is_black flag: blocked sends cancel, otherwise
            // block. The actionLiveData observer matches these exact strings to flip is_black and
            // redraw.
            DialogFactory.showHintDialog {
                    setTitle(if (mMemberRelation?.is_black == true) "确定把对方移出黑名单？" else "确定要拉黑该用户？")
                    setPositiveButton("确定") {
                        mInfoViewModel?.sendRelationAction(if (mMemberRelation?.is_black == true) "cancel" else "block",
                            mMemberId)                    }
                    setNegativeButton("取消") {}
                }
        }

        /**
         * 取消关注弹窗
         */
        fun unfollowConfirmDialog() {

            // The negative button unfollows with action 2, the same code the follow button uses
            // for unfollowing; the positive button keeps the follow and has an empty action.
            DialogFactory.showHintDialog {
                    setTitle("确定取消关注吗？")
                    setMessage("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
                    setPositiveButton("继续关注") {}
                    setNegativeButton("不关注") {
                        mInfoViewModel?.applyFollow(mTargetMember?.id,"2")
                    }
                    // The hint dialog takes its positive button colour from setMessageColor and
                    // its negative one from setTitleColor.
                    setMessageColor(Color.parseColor("#008AFF"))
                    setTitleColor(Color.parseColor("#008AFF"))
                }
        }

        /**
         * 解除密友弹窗
         */
        open fun unfriendDialog() {
            // Unbinding runs from the negative button and is tracked with the member id; the
            // positive button has an empty action.
            DialogFactory.showHintDialog {
                    setTitle("确定解除密友吗？")
                    setPositiveButton("取消") {}
                    setNegativeButton("解除") {
                        mInfoViewModel?.unbindFriend(mMemberId)
                        EventTracker.track("personal_page", "unfriend", mMemberId)
                    }
                }
        }

        /**
         * 解除CP(二次确认)
         */
        fun breakupConfirmDialog() {
            // Sends the break request with cancelRelation's fixed second argument 4 plus the
            // stored type and name; nothing is sent when the target member or its id is missing.
            DialogFactory.showHintDialog {
                    setTitle("确认解除" + relationName + "关系吗？")
                    setMessage("解除关系后亲密度不减少、不解除密友。")
                    setPositiveButton("点错了"){}
                    setNegativeButton("申请解除") {
                        mTargetMember?.id?.let { id ->
                            mInfoViewModel?.cancelRelation(
                                id, 4, breakupType, relationName
                            )
                        }
                    }
                    setMessageColor(Color.parseColor("#008AFF"))
                    setTitleColor(Color.parseColor("#008AFF"))
                }
        }

        /**
         * 解除CP
         */
        fun breakupRequestDialog(relationType: Long, relationCode: String) {
            // The positive label appends relationType and relationCode inside the brackets.
            // Teenage accounts get a toast and no request. The positive path calls cancelRelation
            // with the extra true flag and the target's nickname, the negative path without them;
            // each sends a common_popup_click event, told apart by the button content wish or
            // no_money.
            DialogFactory.showHintDialog {
                    setTitle("解除CP")
                    setMessage("发起解除申请后需要对方同意才可以完成解除，送出分手祝福可以立即解除关系哦")
                    setPositiveButton("分手祝福(" + relationType + relationCode + ")") {
                        if(AccountManager.getStore().currentUser.is_young == true){
                            MessageUtil.toast("青少年不允许使用此功能")
                            return@setPositiveButton
                        }
                        mTargetMember?.let { member ->
                            member.id?.let { targetId ->
                                mInfoViewModel?.cancelRelation(
                                    targetId, 4, breakupType, relationName,
                                    true, mTargetMember?.nickname
                                )
                                AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(
                                    StatEvent("common_popup_click")
                                        .put("\$title", TAG)
                                        .put("popup_type", "breakup_fee")
                                        .put("popup_button_content", "wish")
                                )
                            }
                        }
                    }
                    setNegativeButton("申请解除") {
                        mTargetMember?.let { member ->
                            member.id?.let { targetId ->
                                mInfoViewModel?.cancelRelation(
                                    targetId, 4, breakupType, relationName
                                )
                                AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(
                                    StatEvent("common_popup_click")
                                        .put("\$title", TAG)
                                        .put("popup_type", "breakup_fee")
                                        .put("popup_button_content", "no_money")
                                )
                            }
                        }
                    }
                }
        }

    }

    //特效Layout
    private var mMemberEffectLayout: ViewGroup? = null

    /**
     * cp信物
     */
    internal var mCpGift: Gift? = null

    /**
     * Guards initMoments so the tabs and pager are built once per fragment instance, although
     * notifyMemberInfo calls it on every render.
     */
    private var hasInitMoment: Boolean = false

    /**
     * Connects every view-model result to the page. Member and relation arrive independently and
     * both observers try to render, but only the later one succeeds: memberLiveData renders only
     * once a relation exists, and the relation observer renders only once mTargetMember is set.
     */
    private fun addDataObserver() {

        mInfoViewModel?.relationLiveData?.observe(false, viewLifecycleOwner, Observer {
            mMemberRelation = it ?: MemberRelation()
            if (it?.is_black == true || it?.is_be_black == true) {
                // When both flags are set, is_black wins, so the viewer's own block message is
                // shown.
                val emptyText = when {
                    it?.is_black == true -> "您已将对方拉黑"
                    it?.is_be_black == true -> "对方设置了隐私权限"
                    else -> ""
                }
                showEmptyView(R.drawable.icon_empty_member_lock, emptyText, "无法查看更多信息", "") {
                }
            } else {
                // Rendering goes through mainScope, so it no longer runs once onDestroy has
                // cancelled the scope.
                mainScope.launch {
                    mTargetMember?.let { notifyMemberInfo(it) }
                }
            }
        })

        //黑名单状态
        mInfoViewModel?.actionLiveData?.observe(false, viewLifecycleOwner, Observer {
            // The block and cancel strings sent by blockConfirmDialog come back here; after
            // is_black is updated, the bus event flags a reload for the next resume and
            // refreshUIByRelation redraws at once.
            if (it == "block") {
                mMemberRelation?.is_black = true
                MessageUtil.showToast("已添加到黑名单")
            }
            if (it == "cancel") {
                mMemberRelation?.is_black = false
                MessageUtil.showToast("解除拉黑成功")
            }
            EventBus.post(DelayedRequestHelper())
            refreshUIByRelation()
        })

        mInfoViewModel?.memberLiveData?.observe(false, viewLifecycleOwner, Observer {
            mTargetMember = it
            // The empty-view title gets the nickname even when rendering is held back, so a
            // blocked page still shows whose it is; requireView throws if the view is already
            // gone.
            requireView().findViewById<TextView>(R.id.tv_title_nickname_empty).text = it?.let { member -> getShowNickname(member) }
            val isBlack = mMemberRelation?.is_black ?: false
            val isBeenBlack = mMemberRelation?.is_be_black ?: false
            // hasRelation false means the relation request has not answered yet, and the relation
            // observer renders later instead.
            val hasRelation = mMemberRelation != null
            if (hasRelation && !isBlack && !isBeenBlack) {
                mainScope.launch {
                    // The 50 ms delay moves the render to a later main-thread turn, inside the
                    // cancellable scope.
                    delay(50)
                    it?.let { member -> notifyMemberInfo(member) }
                }
            }
        })

        mInfoViewModel?.stateLiveData?.observe(false, viewLifecycleOwner, Observer {
            // Only a network error is handled: the empty view's reload button repeats requestData
            // and posts a RefreshDataEvent for other listeners.
            if (it == NetErrorCode.NET_ERROR) {
                showEmptyView(R.drawable.icon_net_error, "网络未连接", "请检查网络状态", "重新加载") {
                    requestData()
                    EventBus.post(RefreshDataEvent())
                }
            }
        })

        // The chat id is kept so refreshUIByRelation can rebind the message button after an
        // unblock.
        mInfoViewModel?.chatIdLiveData?.observe(false, viewLifecycleOwner, Observer { chatId ->
            mChatId = chatId
            notifySayHi(chatId)
        })

        // Answer to fetchChatIdForMember from the recommend-list path: besides rebinding the
        // button it opens the conversation at once with conversation_sync set.
        mInfoViewModel?.friendChatIdLiveData?.observe(
            false,
            viewLifecycleOwner,
            Observer { chatId ->
                mChatId = chatId
                notifySayHi(chatId)
                val routeBuilder = Router.build("/msg/conversation_detail")
                routeBuilder.putExtra("conversation_id", chatId?.conversation_id)
                routeBuilder.putExtra("conversation_sync", true)
                routeBuilder.navigate()
            })

        // A null result or null status keeps the previous apply_friend_status. Status 0 also
        // clears is_friend and status 10 shows the became-friends toast; initRelationButton then
        // rechecks the three-person-room button.
        mInfoViewModel?.applyDranoLorData?.observe(false, viewLifecycleOwner, Observer { result ->
            mTargetMember?.apply { apply_friend_status = result?.apply_friend_status ?: apply_friend_status }
            if (result?.apply_friend_status == 0) {
                mTargetMember?.is_friend = false
            }
            if (result?.apply_friend_status == 10) {
                MessageUtil.showToast("你们已经成为贴贴密友啦～")
            }
            initRelationButton()
        })

        mInfoViewModel?.toastLiveData?.observe(false, viewLifecycleOwner, Observer<String?> {
            MessageUtil.showToast(it)
        })
        mInfoViewModel?.errorInfoLiveData?.observe(
            false,
            viewLifecycleOwner,
            Observer<ErrorInfo?> { _ ->
            }
        )

        // 关注状态变化
        mInfoViewModel?.countLiveData?.observe(
            false,
            viewLifecycleOwner,
            Observer { type ->
                when (type) {
                    // Follow results mirror the follow section of notifyRelationButtons. The new
                    // follow_type is written into mTargetMember, the same object the follow
                    // button's click handler captured, so the next tap picks the matching action.
                    0 -> {
                        mTargetMember?.follow_type = 0
                        //未关注
                        mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        mBinding?.tvIpArea?.text = "+ 关注"
                        mBinding?.flFollow?.visibility = View.VISIBLE
                        mBinding?.flAddFriend?.visibility = View.GONE
                    }
                    1 -> {
                        mTargetMember?.follow_type = 1
                        //已关注
                        mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        mBinding?.tvIpArea?.setCompoundDrawables(null, null, null, null)
                        mBinding?.tvIpArea?.text = "已关注"
                        mBinding?.flAddFriend?.visibility = View.GONE
                        mBinding?.flFollow?.visibility = View.GONE
                    }
                    2 -> {
                        //回关
                        mTargetMember?.follow_type = 2
                        mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        mBinding?.tvIpArea?.text = "+ 回关"
                        mBinding?.flFollow?.visibility = View.VISIBLE
                        mBinding?.flAddFriend?.visibility = View.GONE
                    }
                    //相互关注
                    3 -> {
                        // Mutual follow hides the follow button and shows the friend button only
                        // while not yet friends.
                        mTargetMember?.follow_type = 3
                        mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        mBinding?.tvIpArea?.setCompoundDrawables(null, null, null, null)
                        mBinding?.tvIpArea?.text = "相互关注"
                        mBinding?.flFollow?.visibility = View.GONE
                        if (mTargetMember?.is_friend == true) {
                            mBinding?.flAddFriend?.visibility = View.GONE
                        } else {
                            mBinding?.flAddFriend?.visibility = View.VISIBLE
                        }
                    }
                }


                // Half a second later everything is reloaded and a RequestRefreshEvent is posted,
                // so relation and counts follow the new follow state.
                DelayedRunner.postDelayed(500) {
                    requestData()
                    EventBus.post(RequestRefreshEvent())
                }
            })

        mInfoViewModel?.chatRoomIdLiveData?.observe(
            false,
            viewLifecycleOwner,
            Observer {
            }
        )

        // Each emission sets a horizontal layout manager and a fresh tag adapter; without a
        // context the adapter is null and no tags are shown.
        mInfoViewModel?.profileLiveData?.observe(false, viewLifecycleOwner) {
            //标签数据
            mBinding?.rvTagsNew?.apply {
                layoutManager = LinearLayoutManager(this@NoClickMemberInfoFragment.context, LinearLayoutManager.HORIZONTAL, false)
            }
            val adapter = context?.let { MemberNewTagAdapter(it) }
            mBinding?.rvTagsNew?.adapter = adapter
            adapter?.setData(it?.cards)
        }

    }

    /**
     * A null or malformed state colour makes Color.parseColor throw; the catch returns the same
     * 16dp rounded rectangle in translucent black.
     */
    private fun drawableBg(member: Member?): Drawable = try {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DimensUtils.dp2px(16).toFloat()
            setColor(Color.parseColor(member?.current_state?.color))
        }
    } catch (e: Exception) {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DimensUtils.dp2px(16).toFloat()
            setColor(Color.parseColor("#0f000000"))
        }
    }

    /**
     * The answer arrives through friendChatIdLiveData, whose observer opens the conversation.
     */
    private fun fromRecommendPeopleListSendMsg() {
        mInfoViewModel?.fetchChatIdForMember(mMemberId)
    }

    private fun getShowNickname(member: Member) = buildString {
        append(member.nickname)
        if (member.is_logout) append("（已注销）")
    }

    /**
     * Hides the tabs and gives the pager a new adapter holding only the logout fragment; it runs
     * on every render of a deactivated member.
     */
    private fun initMemberLogoutStatus() {
        mBinding?.rvTabs?.visibility = View.GONE

        mBinding?.momentViewPager?.apply {
            adapter = SimplePagerAdapter(
                childFragmentManager, listOf(
                    MemberLogoutStatusFragment(),
                )
            )
        }
    }

    /**
     * Fetches the relations between the viewer and this member in the current room. The room id
     * comes from a service lookup and becomes 0 when that is not an Int, and missing ids become
     * empty strings. Success without a body and failure both yield an empty AllRelation; only
     * these two outcomes are registered.
     */
    private fun getAllRelation(callback: (AllRelation) -> Unit) {
        HttpClient.getInstanceForClass(RelationApi::class.java).getAllRelation(
            1, RouteHelper.findService("/get/room_id") as? Int
                ?: 0, mCurrentMember?.id
                ?: "", mMemberId ?: ""
        ).request {
            onSuccess { _, relation ->
                callback(relation?.relation_ship ?: AllRelation())
            }
            onFailure { _, _ ->
                callback(AllRelation())
            }
        }
    }

    /**
     * Inflates the stub and casts its root to T; ViewStub.inflate throws once the stub has left
     * its parent, and that or any other exception gives null.
     */
    private fun <T : View> inflateFromViewStub(viewStab: ViewStub?): T? = try {
        viewStab?.inflate() as? T
    } catch (e: Exception) {
        null
    }

    private fun initClickListeners() {
        // the title bar's back control (iv_member_back) closes the page
        mBinding?.ivMemberBg?.setOnClickListener { NavigatorHolder.popBack() }

        // ivMemberBg acts as the back control and ivMemberMoreEmpty opens the more menu; the app
        // bar listener swaps both icons between light and dark versions.
        mBinding?.ivMemberMoreEmpty?.setOnClickListener {
            openPopupMenu(it)
        }
    }

    /**
     * Needs the target id, otherwise does nothing; the page address is built on the debug or
     * release web host with the target id as query parameter and opens in a webview without title
     * bar.
     */
    private fun gotoRalrirelFriendDetailPage() {
        val memberId = mTargetMember?.id ?: return
        val H5_BASE_URL =
            if (AppGlobals.isDebug()) "https://h5-test.app.example/" else "https://h5.app.example/"
        val H5_RALRIREL_FRIEND_URL =
            "${H5_BASE_URL}webview/page/social/view/close_friend/index.html?target_id=${memberId}"

        val route = RouteHelper.build("/webview")
        route.withParam("url", H5_RALRIREL_FRIEND_URL)
        route.withParam("show_title_bar", false)
        route.navigate()
    }

    /**
     * Only hides the empty layout; notifyMemberInfo shows the app bar separately.
     */
    private fun hideEmptyView() {
        mBinding?.emptyLayout?.visibility = View.GONE
    }

    /**
     * 获取PlayMate关系
     */
    internal fun getPlaymateRelation(
        memberId: String?,
        callback: (hasRelation: Boolean, playmateRelation: MemberPlaymateRelation) -> Unit
    ) {
        // A non-null body counts as having a relation; a null body or a failure passes false with
        // an empty MemberPlaymateRelation, so callbacks always get a non-null object.
        HttpClient.getInstanceForClass(RelationApi::class.java).getPlaymateRelation(memberId).request {
            onSuccess { _, relation ->
                callback(relation != null, relation ?: MemberPlaymateRelation())
            }
            onFailure { _, _ ->
                callback(false, MemberPlaymateRelation())
            }
        }
    }

    /**
     * Returns the cached gift at once; otherwise loads the configured gift id, falling back to 921
     * when the config or value is missing. Only a successful response is cached, so after an error
     * or failure the next call asks again.
     */
    internal fun getCpGiftInfo(callback: (gift: Gift?) -> Unit) {
        val cpGift = mCpGift
        if (cpGift != null) {
            callback(cpGift)
        } else {
            val api = HttpClient.getInstanceForClass(RelationApi::class.java)
            val giftId =
                (ConfigStore.getInstance().get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_cp_gift_id
                    ?: 921
            api.getGiftInfo(giftId).request {
                onSuccess { _, gift ->
                    mCpGift = gift
                    callback(gift)
                }
                onError { _, _ ->
                    callback(null)
                }
                onFailure { _, _ ->
                    callback(null)
                }
            }
        }
    }

    private fun initMoments() {
        if (hasInitMoment) return
        hasInitMoment = true

        mBinding?.rvTabs?.visibility = View.VISIBLE

        // The moments page comes from the router; when the route does not build a Fragment only
        // the info card page is added.
        var momentFragment = Router.create(
            "route://noclick/moment/moment_fragment"
        ).apply {
            put("target_id", mMemberId)
            put("create_momentbtn_visible", false)//不展示发布动态按钮
            put("member_detail_moment", true)
        }.build() as? Fragment

        var ralrirelFriendFragment =
            Router.create("route://moment/ralrirel_friend_fragment")
                .apply {
                    put("target_id", mMemberId)
                    put("intimacy_num", mTargetMember?.intimacy_score)
                    put("target_member", mTargetMember)
                    put("from", fromPage)
                }.build() as? Fragment

        val tabs = mutableListOf<UikitTabItem>()
        // The info card is always page 0 and selected first; the moments page, when present, is
        // page 1, the index that updateIntimacyScore and the intimate_wall tracking treat as the
        // intimacy page.
        fragments.clear()

        fragments.add(MemberOtherInfoCardFragment())//资料卡

        val tabItem0 = UikitTabItem()
        tabItem0.name = "资料卡"
        tabItem0.tab_selected = true
        tabs.add(tabItem0)

        momentFragment?.let {
            fragments.add(it)

            val tabItem3 = UikitTabItem()
            tabItem3.name = "动态"
            tabItem3.tab_selected = false
            tabs.add(tabItem3)
        }

        //Tab滑动切换适配器
        val tabAdapter = context?.let { UikitListTabAdapter(it, tabs) }
        mBinding?.rvTabs?.layoutManager = LinearLayoutManager(context, 0, false)
        mBinding?.rvTabs?.adapter = tabAdapter
        // Tab clicks move the pager, and the page listener below moves the tab highlight, keeping
        // the two in step.
        tabAdapter?.setOnTabSelectedListener { i, _ ->
            mBinding?.momentViewPager?.setCurrentItem(i)
        }

        mBinding?.momentViewPager?.adapter =
            SimplePagerAdapter(childFragmentManager, fragments)

        // Applied before the page listener is added, so this first jump does not reach
        // onPageSelected.
        mBinding?.momentViewPager?.setCurrentItem(initTabIndex, false)

        mBinding?.momentViewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Position 0 and the viewer's own page hide the score badge; on other pages
            // updateIntimacyScore decides from mPosition and the follow type.
            override fun onPageSelected(position: Int) {
                mPosition = position
                if (position == 0) {
                    mBinding?.flIntimacyScoreNum?.visibility = View.GONE
                } else if (mTargetMember?.id == mCurrentMember?.id) {
                    mBinding?.flIntimacyScoreNum?.visibility = View.GONE
                } else {
                    updateIntimacyScore()
                }
                //点击亲密墙埋点
                if (position == 1) {
                    AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)
                        ?.handleEvent(StatEvent("app_click")
                            .put("\$title", "personal_page")
                            .put("\$element_content", "intimate_wall"))
                }
                val adapter = mBinding?.rvTabs?.adapter
                (adapter as? UikitListTabAdapter)?.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // On someone else's page the score area and the become-friend icon both open the
        // close-friend detail page.
        if (mTargetMember?.id != mCurrentMember?.id) {
            updateIntimacyScore()
            //跳转亲密好友详情页面
            mBinding?.llIntimacyScoreContent?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    gotoRalrirelFriendDetailPage()
                }
            })

            mBinding?.ivBecomeFriend?.setOnClickListener {
                gotoRalrirelFriendDetailPage()
            }

        }
    }

    internal fun initRelationButton() {
        // The relation button is only offered when opened from a three-person room
        if (fromPage != "three_p_room") return

        // Asks for all relations and branches on normal_ship: 3 leads to the couple-request
        // button, anything else to the playmate-request button.
        if (mCurrentMember?.id != mMemberId) {
            getAllRelation {
                if (it?.normal_ship == 3) {
                    if (it.normal_ship == 3) {
                        val relationShipList = mutableListOf(1, 2, 3, 4)
                        // A member already in intimacy relation 1 to 4 gets no button; state 101
                        // shows a disabled pending label, otherwise a tap loads the couple gift
                        // and opens the bind dialog, whose result callback reruns this method to
                        // refresh the button.
                        if (it.intimacy_ship?.intimacy_relation in relationShipList) {
                            mBinding?.llSayHi?.visibility = View.GONE
                        } else {
                            mBinding?.llSayHi?.visibility = View.VISIBLE
                            if (it.state == 101) {
                                showApplyRelationButton(false, "组CP申请通过中", 0) {}
                            } else {
                                showApplyRelationButton(true, "组CP", 0) {
                                    getCpGiftInfo { gift ->
                                        val route = RouteHelper.build("/bind/cp/dialog")
                                        route.withParam("target_member", mTargetMember)
                                        route.withParam("gift_info", gift)
                                        route.withParam("is_free", false)
                                        (route.navigate() as? ResultCallbackHolder)?.setResultCallback {
                                            initRelationButton()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        mBinding?.llSayHi?.visibility = View.GONE
                    }
                } else {
                    // State 100 shows a disabled pending label; state 110 opens the playmate
                    // dialog with is_free true, and any other state takes is_free from the
                    // playmate relation, false when unset.
                    if (it?.state == 100) {
                        showApplyRelationButton(false, "好友申请通过中", 0) {}
                    } else if (it?.state == 110) {
                        showApplyRelationButton(true, "加玩伴", 0) {
                            getPlaymateRelation(mTargetMember?.id) { _, relation ->
                                val route = RouteHelper.build("/bind/playmate/dialog")
                                route.withParam("target_member", mTargetMember)
                                route.withParam("original_price", relation?.original_gold_pay_pm)
                                route.withParam("discount_price", relation?.discount_gold_pay_pm)
                                route.withParam("is_free", true)
                                (route.navigate() as? ResultCallbackHolder)?.setResultCallback {
                                    initRelationButton()
                                }
                            }
                        }
                    } else {
                        showApplyRelationButton(true, "加玩伴", 0) {
                            getPlaymateRelation(mTargetMember?.id) { _, relation ->
                                val isDual = relation?.isFree ?: false
                                val route = RouteHelper.build("/bind/playmate/dialog")
                                route.withParam("target_member", mTargetMember)
                                route.withParam("original_price", relation?.original_gold_pay_pm)
                                route.withParam("discount_price", relation?.discount_gold_pay_pm)
                                route.withParam("is_free", isDual)
                                (route.navigate() as? ResultCallbackHolder)?.setResultCallback {
                                    initRelationButton()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        setOnBackListener { DismissAllAction() }

        mBinding?.run {
            context?.let {

                // Pads the toolbar by the status bar height, or 24dp when the reported height is 0
                // or less, so its content sits below the status bar.
                val height = ScreenUtils.getStatusBarHeight(it).takeIf { i ->
                    i > 0
                } ?: DimensUtils.dp(24)
                toolbar.setPadding(0, height, 0, 0)

                (momentViewPager.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Someone else's page reserves 84dp below the pager for the bottom button bar;
                    // the own page, where notifyRelationButtons hides that bar, reserves none.
                    if (mMemberId != AccountManager.getMemberId()) {
                        setMargins(0, 0, 0, DimensUtils.dp(84))
                    } else {
                        setMargins(0, 0, 0, 0)
                    }
                }?.let { params ->
                    momentViewPager.layoutParams = params
                }
            }
        }

        DelayedRequestHelper.runDelayed { }
        // Read once here, so every own-page check uses the account that was logged in when the
        // view was first built.
        mCurrentMember = AccountManager.getStore().getCurrentMember()

        mBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (isAdded.not()) return@OnOffsetChangedListener
            // Until the collapse reaches two fifths of totalScrollRange, the toolbar fades towards
            // white using the progress ratio as alpha and keeps white icons; past it, the toolbar
            // is solid white with the nickname and dark icons. Example: totalScrollRange 500 gives
            // a threshold of 200 by integer division, and offset -100 gives alpha 0.5. A range of
            // 0 gives threshold 0, which always takes the solid branch.
            if (abs(offset) < appBarLayout.totalScrollRange * 2 / 5) {
                mBinding?.toolbar?.setBackgroundColor(
                    ColorGradient.colorWithAlpha(
                        ContextCompat.getColor(context as Activity, R.color.white),
                        ((abs(offset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)))
                    )
                )
                mBinding?.tvTitleNickname?.visibility = View.GONE
                mBinding?.ivMemberBg?.setImageResource(R.drawable.icon_member_info_back_w)
                mBinding?.ivMemberMoreEmpty?.setImageResource(R.drawable.icon_member_info_more_w)
            } else {
                mBinding?.toolbar?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, context?.theme))
                mBinding?.tvTitleNickname?.visibility = View.VISIBLE
                mBinding?.ivMemberBg?.setImageResource(R.drawable.icon_member_info_back_b)
                mBinding?.ivMemberMoreEmpty?.setImageResource(R.drawable.icon_member_info_more_b)
            }
        })
    }

    /**
     * False for a null or empty id; otherwise true only when the configured official account's
     * encrypted_id equals mMemberId.
     */
    private fun isOfficialMember(): Boolean {
        if (mMemberId.isNullOrEmpty()) return false
        val config = ConfigManager.getInstance().get()
        return config?.official_certification_account?.encrypted_id == mMemberId
    }

    /**
     * Without an animated frame path the avatar gets 2dp padding and a static border; with one,
     * the padding is 0. Tapping opens the big picture viewer.
     */
    private fun notifyAvatarAndStatus(member: Member) {
        LogUtils.d(TAG, "notifyAvatarAndStatus")
        val svgaPath = GiftResUtil.getSvgaPath(context, member.brand?.svga_name)
        if (svgaPath.isNullOrEmpty()) {
            mBinding?.ivAvatar?.setPadding(DimensUtils.dp(2), DimensUtils.dp(2))
            mBinding?.ivAvatar?.setStaticAvatarBorder()
        } else {
            mBinding?.ivAvatar?.setPadding(DimensUtils.dp(0), DimensUtils.dp(0))
        }
        mBinding?.ivAvatar?.svgaAvatarView?.setmEnableCacheKey(false)
        mBinding?.ivAvatar?.showAvatarWithPath(member.avatar ?: "", svgaPath)
        mBinding?.ivAvatar?.setOnClickListener(AvatarClickListener(member))
    }

    /**
     * Fills name, ids, age, sex icon, official marks, constellation, AI flag, IP area, honor star
     * and pledge. tvCpLevel and ivRing are set here and changed again by notifyIntimacyInfo, which
     * runs later in notifyMemberInfo.
     */
    private fun notifyBaseInfo(member: Member) {
        mBinding?.ivOfficialBanner?.visibility = if (member.is_meng_new_b()) View.VISIBLE else View.GONE
        //设置昵称
        mBinding?.tvNickname?.text = getShowNickname(member)
        // Nickname colours come from the member's brand, with opaque white when absent.
        mBinding?.tvNickname?.setCustomTextColors(member.brand?.nickColors?.toIntArray()?: intArrayOf(0xFFFFFFFF.toInt()))
        //设置贴子ID
        if (AccountManager.getMemberId() == member.id) {
            if (!member.pretty_id.isNullOrEmpty() &&  member.pretty_id != "0") {
                mBinding?.flPrettyId?.visibility = View.VISIBLE
                mBinding?.divLine1?.visibility = View.VISIBLE
                mBinding?.tvPrettyId?.text = member.pretty_id.toString()
            } else {
                mBinding?.flPrettyId?.visibility = View.GONE
            }
            mBinding?.tvCydanixId?.visibility = View.VISIBLE
            mBinding?.tvCydanixId?.text = "ID：${member.member_id}"
        } else {
            if (!member.pretty_id.isNullOrEmpty() && member.pretty_id != "0") {
                mBinding?.flPrettyId?.visibility = View.VISIBLE
                mBinding?.tvPrettyId?.text = member.pretty_id.toString()
                mBinding?.tvCydanixId?.visibility = View.GONE
            } else {
                mBinding?.flPrettyId?.visibility = View.GONE
                mBinding?.tvCydanixId?.visibility = View.VISIBLE
                mBinding?.tvCydanixId?.text = "ID：${member.member_id}"
            }
        }
        //点击复制
        mBinding?.tvCydanixId?.setOnClickListener {
            // Copies the numeric member_id and confirms with a toast; exceptions are only printed.
            try {
                (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
                    it.text = member.member_id
                }
                MessageUtil.showToast("已复制到粘贴板")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //设置年龄
        mBinding?.tvConstellation?.text = member.age_str

        //设置性别
        val drawable = BitmapDrawable(
            context?.resources,
            BitmapFactory.decodeResource(
                context?.resources,
                if (member.isFemale()) R.drawable.member_ic_sex_famale_red else R.drawable.member_ic_sex_male_blue
            )
        )
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its
        // intrinsic size first or the icon would have no size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        mBinding?.tvConstellation?.setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )
        //官方账号标识
        mBinding?.ivRing?.visibility = if (isOfficialMember()) {
            View.VISIBLE
        } else View.GONE
        //设置官方贴标
        if (isOfficialMember()) {
            val config = ConfigManager.getInstance().get()
            val tagUrl = config?.official_certification_account?.img_url
            if (!tagUrl.isNullOrEmpty()) {
                mBinding?.flOfficialBanner?.visibility = View.VISIBLE
                ImageLoader.loadImage(mBinding?.ivOfficialTag, tagUrl)
                mBinding?.ivOfficialTag?.setOnClickListener(BaseInfoClickListener())
            }
        } else {
            mBinding?.flOfficialBanner?.visibility = View.GONE
        }
        //设置星座
        if (member.constellation.isNullOrEmpty()) {
            mBinding?.tvCpLevel?.visibility = View.GONE
        } else {
            mBinding?.tvCpLevel?.visibility = View.VISIBLE
            mBinding?.tvCpLevel?.text = member.constellation.toString()
        }
        //设置ai标签
        if(member.is_ai){
            mBinding?.ivAiFlag?.visibility = View.VISIBLE
            mBinding?.ivAiFlag?.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    v?.let {
                        TipsPopup.showTipPopup(context,"虚拟伴侣为平台内的虚拟人 非真实用户",it)
                    }
                }
            })
        }else{
            mBinding?.ivAiFlag?.visibility = View.GONE
        }
        //设置ip属地
        if (!StringUtils.isEmpty(member.ip_area)) {
            mBinding?.tvPrettyIdLabel?.visibility = View.VISIBLE
            mBinding?.tvPrettyIdLabel?.text = "IP属地：${member.ip_area}"
        } else {
            mBinding?.tvPrettyIdLabel?.visibility = View.GONE
        }
        //荣耀之星
        if (member.isHonorStar()) {
            mBinding?.ivIntimacyFriend?.visibility = View.VISIBLE
            mBinding?.ivIntimacyFriend?.setImageResource(if (member.isMale()) R.drawable.member_live_icon_honor_star_male else R.drawable.member_live_icon_honor_star_female)
        } else {
            mBinding?.ivIntimacyFriend?.visibility = View.GONE
        }
        mBinding?.flWealth?.visibility = View.GONE
        //设置宣言
        val config = AccountManager.getInstance().getMember()
        mBinding?.tvProfile?.visibility = if (config.is_young == true) View.GONE else View.VISIBLE
        mBinding?.tvProfile?.text =
            if (StringUtils.isEmpty(member.love?.pledge)) "Hi~新人报道！" else member.love?.pledge
    }

    /**
     * Shows the couple block only when the member has a couple with a member object: partner
     * avatar as a circle, level icon or text fallback, and the couple gift ring when it has an
     * icon.
     */
    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        mBinding?.apply {
            if (member.cp != null && member.cp?.member != null) {
                llIntimacy.isVisible = true
                ImageLoader.load(ivMask, 
                    member.cp?.member?.avatar_url,
                    isCircle = true
                )
                if (StringUtils.isEmpty(member.cp?.intimacy_score_icon2)) {
                    ivCpLevel.isVisible = false
                    tvCpLevel.isVisible = true
                } else {
                    ImageLoader.load(ivCpLevel, member.cp?.intimacy_score_icon2)
                    ivCpLevel.isVisible = true
                    tvCpLevel.isVisible = false
                }
                if (StringUtils.isEmpty(member.cp?.gift?.icon_url)) {
                    ivRing.isVisible = false
                } else {
                    ImageLoader.load(ivRing, member.cp?.gift?.icon_url)
                    ivRing.isVisible = true
                }
                llIntimacy.setOnClickListener {
                }
            } else {
                llIntimacy.isVisible = false
            }
        }
    }

    /**
     * Plays the member's full-screen effect named by float_id; an empty id hides the effect
     * layout.
     */
    private fun notifyMemberEffect(member: Member) {
        val fullscreenEffectId: String? = member.float_id
        if (fullscreenEffectId.isNullOrEmpty()) {
            mMemberEffectLayout?.hide()
        } else {
            // Inflated on first need and reused afterwards; later renders only look the video view
            // up again.
            if (mMemberEffectLayout == null) {
                mMemberEffectLayout = inflateFromViewStub(mBinding?.viewStubMemberFullscreenEffect?.viewStub)
            }
            mMemberEffectLayout?.show()
            mMemberEffectMp4View = mMemberEffectLayout?.findViewById(R.id.member_effect_mp4)
            // Applies the per-device end-margin adjustment before playing.
            setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)
            val oldFloatHelper = GiftDownloadManager.getDownloader()
            val floatLocalPath = oldFloatHelper.getResPath(fullscreenEffectId.toString())
            val floatLocalUri = GiftResUtil.getExistingFilePath(AppContextHolder.getContext(), floatLocalPath)
            // A missing local file starts a download without playing; each later render with the
            // file still missing asks again.
            if (floatLocalUri.isNullOrEmpty()) {
                oldFloatHelper.downSingleGiftResById(fullscreenEffectId, true)
            } else {
                mMemberEffectMp4View?.show()
                mMemberEffectMp4View?.setVideoFromUri(
                    AppContextHolder.getContext(),
                    Uri.parse(floatLocalUri)
                )
                mMemberEffectMp4View?.setOnVideoEndedListener(object :
                    GiftTransparentVideoView.OnVideoEndedListener {
                    override fun onVideoEnded() {
                        mMemberEffectLayout?.hide()
                    }
                })
            }
        }
    }

    /**
     * The single full render, called from the relation, member and action observers and
     * refreshUIByRelation. initMoments runs before notifyMemberInfoCard, so the card fragment
     * exists when the card is bound.
     */
    internal fun notifyMemberInfo(member: Member) {
        hideEmptyView()
        mBinding?.apply {
            appBarLayout?.isVisible = true
        }
        notifyTitleBar(member)
        notifyTopBackground(
            member.friends_circle?.pictures?.firstOrNull()?.path
        )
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
        initRelationButton()
    }

    /**
     * Binds the member to the info card page found in fragments; before initMoments has filled the
     * list nothing is bound.
     */
    private fun notifyMemberInfoCard(member: Member?) {
        if (member == null) return
        (fragments.firstOrNull { it is MemberOtherInfoCardFragment } as? MemberOtherInfoCardFragment)
            ?.bindUiWithData(member)
    }

    /**
     * An empty decoration hides the view; otherwise it shows the image and gets an empty click
     * listener, replacing the more-menu listener set by showEmptyView.
     */
    private fun notifyMemberTitle(member: Member?) {
        val title = member?.title
        if (title?.decorate.isNullOrEmpty()) {
            mBinding?.ivMemberTitle?.hide()
        } else {
            mBinding?.ivMemberTitle?.show()
            ImageLoader.load(mBinding?.ivMemberTitle, title?.decorate)
            mBinding?.ivMemberTitle?.setOnClickListener {
            }
        }
    }

    /**
     * A couple mount is converted to a gift and played; without one both the static image and the
     * video view are hidden.
     */
    private fun notifyMount(member: Member) {
        mBinding?.apply {
            val mountEffect = member.cp?.mount
            if (mountEffect != null) {
                playMount(mountEffect.asGift())
            } else {
                ivMount.isVisible = false
                gtvMount.isVisible = false
            }
        }
    }

    //通知关注、加好友、私聊按钮
    private fun notifyRelationButtons(member: Member?) {

        // Deactivated members get no bottom bar at all.
        if (member?.is_logout == true) {
            mBinding?.llOperateBottom?.isVisible = false
            return
        }

        //如果是自己
        if (mCurrentMember?.id == mMemberId) {
            // On the own page the bar is hidden, yet its buttons are relabelled and wired for
            // invite and edit profile; the recommend-list origin still routes the message button
            // to the chat-id lookup.
            mBinding?.llOperateBottom?.isVisible = false
            mBinding?.tvAddFriend?.text = "邀请好友"
            mBinding?.tvSendMsg?.text = "编辑资料"
            mBinding?.flAddFriend?.setOnClickListener {
                PersonalPageTracker.trackClick("personal_page","invite_friend")
            }
            mBinding?.flSendMsg?.setOnClickListener {
                if(fromPage == "recommend_people_list"){
                    fromRecommendPeopleListSendMsg()
                    return@setOnClickListener
                }


                Router.build("/member/edit").navigate()

                PersonalPageTracker.trackClick("personal_page","edit_profile")
            }
            return
        }

        val followType = member?.follow_type

        //未关注或可回关时才显示关注按钮
        if (followType == 0) {
            // The follow button is visible only for follow types 0 and 2; for type 3 the friend
            // button shows while not yet friends, though the apply_friend_status block below sets
            // its visibility again.
            mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
            mBinding?.tvIpArea?.text = "+ 关注"
            mBinding?.flFollow?.isVisible = true

            mBinding?.flAddFriend?.isVisible = false
        } else if (followType == 1) {
            mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
            mBinding?.tvIpArea?.setCompoundDrawables(null, null, null, null)
            mBinding?.tvIpArea?.text = "已关注"
            mBinding?.flFollow?.isVisible = false

            mBinding?.flAddFriend?.isVisible = false
        } else if (followType == 2) {

            mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
            mBinding?.tvIpArea?.text = "+ 回关"
            mBinding?.flFollow?.isVisible = true

            mBinding?.flAddFriend?.isVisible = false
        } else if (followType == 3) {
            mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
            mBinding?.tvIpArea?.setCompoundDrawables(null, null, null, null)
            mBinding?.tvIpArea?.text = "相互关注"
            mBinding?.flFollow?.isVisible = false
            if (member?.is_friend != true) {
                mBinding?.flAddFriend?.isVisible = true
            } else {
                mBinding?.flAddFriend?.isVisible = false
            }
        }

        // The handler reads member.follow_type at tap time, which the countLiveData observer keeps
        // current. Types 0 and 2 follow with action 1 and type 1 unfollows with action 2, each
        // behind the blacklist hint; type 3 asks for confirmation before unfollowing.
        mBinding?.flFollow?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {

                when (member?.follow_type) {
                    0 -> {
                        //黑名单提示
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.applyFollow(member?.id, "1")

                            PersonalPageTracker.trackClick("personal_page","follow",member?.id)
                        }
                    }

                    1 -> {
                        //黑名单提示
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.applyFollow(mTargetMember?.id, "2")
                        }
                    }

                    2 -> {
                        //黑名单提示
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.applyFollow(member?.id, "1")

                            PersonalPageTracker.trackClick("personal_page","follow",member?.id)
                        }
                    }

                    3 -> {
                        val fragment: DialogFragment = DialogFactory.create(){
                            setTitle("确定取消关注吗？")
                            setMessage("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
                            setPositiveButton("继续关注") {
                            }
                            setNegativeButton("不关注") {
                                mInfoViewModel?.applyFollow(mTargetMember?.id, "2")
                            }
                        }

                        NavigatorHolder.showDialog(fragment)
                    }
                }
            }
        })

        // Reset here because the own-page path relabels this button for editing the profile.
        mBinding?.tvSendMsg?.text = "发消息"

        //显示加好友按钮
        if (member?.is_friend != true) {
            //数据显示隐藏
            when (member?.apply_friend_status) {
                // Statuses 0, 2, 3, 4 and unlisted ones show the apply button only with mutual
                // follow, drawn solid at 100 or more intimacy and translucent below. Example:
                // follow_type 3 and score 120 give a visible solid button whose tap sends
                // requestApplyFriend(1); score 80 gives a translucent one whose tap shows the
                // low-intimacy toast.
                0 -> {  //申请
                    if (member?.follow_type != 3) {
                        mBinding?.flAddFriend?.isVisible = false
                    }else{
                        mBinding?.flAddFriend?.isVisible = true
                    }

                    mBinding?.tvAddFriend?.text = "申请密友"

                    val updateProductDrawable0 = resources?.getDrawable(R.drawable.ic_add_friend_white)
                    updateProductDrawable0?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        mBinding?.tvAddFriend?.setCompoundDrawables(it, null, null, null)
                    }

                    if ((member?.intimacy_score ?: 0) >= 100) {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_corner_100)
                    } else {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_trans_50_corner_100)
                    }
                    mBinding?.flAddFriend?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View) {
                            // Teenage accounts are refused first, then low intimacy, checked
                            // against mTargetMember's current score.
                            if (UserManager.getInstance().currentMember().is_young == true) {
                                ToastUtil.showToast("已开启青少年模式，不能申请贴贴")
                            } else if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtil.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestApplyFriend(1, mMemberId)

                                PersonalPageTracker.trackClick("personal_page","add_friend",mMemberId)
                            }
                        }
                    })
                }
                // Already applied: same visibility and background rules, but the tap does nothing.
                1 -> {  //已申请
                    if (member?.follow_type != 3) {
                        mBinding?.flAddFriend?.isVisible = false
                    }else{
                        mBinding?.flAddFriend?.isVisible = true
                    }

                    mBinding?.tvAddFriend?.text = "已申请"

                    val updateProductDrawable = resources?.getDrawable(R.drawable.ic_add_friend_receive)
                    updateProductDrawable?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        mBinding?.tvAddFriend?.setCompoundDrawables(it, null, null, null)
                    }

                    if ((member?.intimacy_score ?: 0) >= 100) {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_corner_100)
                    } else {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_trans_50_corner_100)
                    }
                    mBinding?.flAddFriend?.setOnClickListener {
                    }
                }
                2 -> {
                    if (member?.follow_type != 3) {
                        mBinding?.flAddFriend?.isVisible = false
                    }else{
                        mBinding?.flAddFriend?.isVisible = true
                    }

                    mBinding?.tvAddFriend?.text = "申请密友"

                    val updateProductDrawable0 = resources?.getDrawable(R.drawable.ic_add_friend_white)
                    updateProductDrawable0?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        mBinding?.tvAddFriend?.setCompoundDrawables(it, null, null, null)
                    }

                    if ((member?.intimacy_score ?: 0) >= 100) {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_corner_100)
                    } else {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_trans_50_corner_100)
                    }
                    mBinding?.flAddFriend?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View) {
                            if (UserManager.getInstance().currentMember().is_young == true) {
                                ToastUtil.showToast("已开启青少年模式，不能申请贴贴")
                            } else if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtil.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestApplyFriend(1, mMemberId)

                                PersonalPageTracker.trackClick("personal_page","add_friend",mMemberId)
                            }
                        }
                    })
                }
                // Statuses 3 and 4 send action 2 and track accept_friend instead of add_friend.
                3, 4->{
                    if (member?.follow_type != 3) {
                        mBinding?.flAddFriend?.isVisible = false
                    }else{
                        mBinding?.flAddFriend?.isVisible = true
                    }

                    mBinding?.tvAddFriend?.text = "申请密友"

                    val updateProductDrawable0 = resources?.getDrawable(R.drawable.ic_add_friend_white)
                    updateProductDrawable0?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        mBinding?.tvAddFriend?.setCompoundDrawables(it, null, null, null)
                    }

                    if ((member?.intimacy_score ?: 0) >= 100) {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_corner_100)
                    } else {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_trans_50_corner_100)
                    }
                    mBinding?.flAddFriend?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View) {
                            if (UserManager.getInstance().currentMember().is_young == true) {
                                ToastUtil.showToast("已开启青少年模式，不能同意贴贴")
                            } else if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtil.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestApplyFriend(2, mMemberId)

                                PersonalPageTracker.trackClick("personal_page","accept_friend",mMemberId)
                            }
                        }
                    })

                }
                // Status 10 hides the button whatever the follow type.
                10 -> {
                    mBinding?.flAddFriend?.isVisible = false
                }
                else -> {
                    // Unlisted statuses behave like status 0 but send no tracking event.
                    if (member?.follow_type != 3) {
                        mBinding?.flAddFriend?.isVisible = false
                    }else{
                        mBinding?.flAddFriend?.isVisible = true
                    }

                    mBinding?.tvAddFriend?.text = "申请密友"

                    val updateProductDrawable0 = resources?.getDrawable(R.drawable.ic_add_friend_white)
                    updateProductDrawable0?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        mBinding?.tvAddFriend?.setCompoundDrawables(it, null, null, null)
                    }

                    if ((member?.intimacy_score ?: 0) >= 100) {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_corner_100)
                    } else {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_trans_50_corner_100)
                    }
                    mBinding?.flAddFriend?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View) {
                            if (UserManager.getInstance().currentMember().is_young == true) {
                                ToastUtil.showToast("已开启青少年模式，不能申请贴贴")
                            } else if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtil.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestApplyFriend(1, mMemberId)
                            }
                        }
                    })
                }
            }

        } else {    //已经是好友
            // Already friends: the friend button is hidden.
            mBinding?.flAddFriend?.isVisible = false
        }

        // Shown last, after the follow and friend branches have set their buttons.
        mBinding?.llOperateBottom?.isVisible = true
    }
}

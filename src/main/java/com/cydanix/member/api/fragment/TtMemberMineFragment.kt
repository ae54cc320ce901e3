/*
 * Builds the signed-in user's own profile page: a collapsing header with avatar, nickname, IDs,
 * counts and badges, and a tab strip above a ViewPager of child pages. onCreateView creates the
 * view model and binding once, wires views and listeners, and asks the view model for local member
 * and bill data. It then registers observers against the current viewLifecycleOwner on every view
 * creation, and onResume triggers refreshes whose results reach those same observers. Each member
 * emission is stored in mMember and passed to notify* methods, each of which updates one region of
 * the header. The fragments list is shared by tab setup, the pager adapter and
 * notifyMemberInfoCard, and tab positions depend on which optional pages were added.
 */
package com.cydanix.member.api.fragment

import app.session.AuthSession
import com.cydanix.member.common.utils.asGift
import security.util.AppContextHolder
import app.common3.ToastUtils as MessageUtil
import app.event.bus.EventBusProxy
import app.resources3.LogHolder as LoggerProvider
import app.router.config.Router
import app.util7.ScreenUtils as DimensUtils
import app.gift.download2.GiftDownloadManager
import app.gift.resource.GiftResUtil
import app.util.StringUtils
import app.util.MainHandler as DelayedRunner
import app.image2.ImageLoader
import app.log6.LogUtil as LogUtils
import com.cydanix.ChannelRiskChecker
import com.cydanix.gone
import com.cydanix.makeVisible
import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration
import app.event2.ApplyUnReadHolder
import member.util.EventTracker
import app.member.tracking.AvatarCheckTracker
import stats.AlphaColorUtil

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.api.R
import com.cydanix.member.api.databinding.FragmentMemberMineTtBinding
import com.cydanix.member.api.viewmodel.MemberMineViewModel
import com.cydanix.member.common.adapter.MemberNewTagAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseFragment

class TtMemberMineFragment : BaseFragment(true) {

    private val TAG = "MemberMineFragment"
    /**
     * Created once and never cleared in onDestroyView, so a later onCreateView returns the same
     * view tree and skips all of the one-time setup below.
     */
    private var mBinding: FragmentMemberMineTtBinding? = null
    private var mMineViewModel: MemberMineViewModel? = null
    /**
     * Latest member from the memberData observer, null until the first emission; isOfficialMember
     * falls back to the session store while it is null, and the wallet click passes its id.
     */
    private var mMember: Member? = null
    /**
     * List order defines both pager positions and tab indices: index 0 is always the info card,
     * and the moment and close-friend pages are appended only when their routes resolve to a
     * Fragment. The badge in the unread observer targets index 2, which is the close-friend tab
     * only when the moment page was also added.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Looked up inside the inflated effect layout on every notifyMemberEffect call; it is stopped
     * in onDestroyView and released in onDestroy.
     */
    private var mMemberEffectMp4View: GiftTransparentVideoView? = null
    /**
     * Inflated lazily from the ViewStub on the first non-empty float_id and then kept, because a
     * ViewStub can be inflated only once.
     */
    private var mMemberEffectLayout: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "main_mine_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "onCreateView")

        // Scoped to this fragment rather than to its view, so the same instance and its data
        // survive view re-creation.
        if (mMineViewModel == null) {
            mMineViewModel = ViewModelProvider(this)[MemberMineViewModel::class.java]
        }
        // One-time setup. The order matters because initMoments fills fragments before any member
        // emission calls notifyMemberInfoCard.
        if (mBinding == null) {
            mBinding = FragmentMemberMineTtBinding.inflate(inflater, container, false)
            initView()
            initClickListeners()
            // get local first
            getLocalData()
            initMoments()
            loadTaskInfo()
        }
        // Runs on every view creation, outside the once-only block, because each registration is
        // tied to the viewLifecycleOwner of the view that was current at that time.
        addDataObserver()
        return mBinding?.root
    }

    private fun getLocalData() {
        mMineViewModel?.loadMemberFromLocal()
    }

    /**
     * Builds the tab list and the matching page list in lockstep. Each optional page adds both a
     * tab and a fragment, or neither, so tab index and page index stay equal.
     */
    private fun initMoments() {
        // 圈子
        val momentRoute = Router.build("route://moment/moment_fragment")
        momentRoute.withParam("target_id", AuthSession.getUserId())
        momentRoute.withParam("create_momentbtn_visible", false)
        momentRoute.withParam("member_detail_moment", false)
        // A safe cast yields null if the route returns nothing or a non-Fragment, and the moment
        // tab is then left out entirely.
        val momentFragment: Fragment? = momentRoute.navigate() as? Fragment
        // 密友
        val ralrirelFriendRoute = Router.build("route://moment/ralrirel_friend_fragment")
        ralrirelFriendRoute.withParam("target_id", AuthSession.getUserId())
        val ralrirelFriendFragment: Fragment? = ralrirelFriendRoute.navigate() as? Fragment
        val tabList = ArrayList<UikitTabItem>()
        // Clearing keeps fragments in step with the freshly built tabList if this method runs
        // again.
        fragments.clear()
        // 资料卡
        fragments.add(MemberSelfInfoCardFragment())
        val tab0 = UikitTabItem().apply {
            name = "资料卡"
            tab_selected = true
        }
        tabList.add(tab0)
        // 动态
        momentFragment?.run {
            fragments.add(this)
            val tab1 = UikitTabItem().apply {
                name = "动态"
                tab_selected = false
            }
            tabList.add(tab1)
        }
        // 密友
        if (!isOfficialMember()){
            ralrirelFriendFragment?.run {
                fragments.add(this)
                val tab2 = UikitTabItem().apply {
                    name = "密友"
                    tab_selected = false
                }
                tabList.add(tab2)
            }
        }


        // Null when the fragment has no context. rvTabs then gets no adapter, and neither tab
        // clicks nor badges take effect.
        val adapter = context?.let { UikitListTabAdapter(it, tabList) }

        mBinding?.rvTabs?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding?.rvTabs?.adapter = adapter

        // Tab click moves the pager, and onPageSelected below moves the tab highlight; together
        // they keep the two views in sync in both directions.
        adapter?.setOnTabSelectedListener { position, _ ->
            mBinding?.viewPager?.currentItem = position
        }

        // childFragmentManager nests the pages under this fragment, so they follow its lifecycle.
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        // Opens on the info card without a scroll animation, matching tab0's tab_selected = true.
        mBinding?.viewPager?.setCurrentItem(0, false)
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                (mBinding?.rvTabs?.adapter as? UikitListTabAdapter)?.selectTab(position)
            }
        })
    }

    private fun addDataObserver() {
        LogUtils.d(TAG, "addDataObserver :: mMineViewModel  $mMineViewModel")
        // Every member emission both caches the member for later click handlers and redraws the
        // whole header.
        mMineViewModel?.memberData?.observe(false, viewLifecycleOwner) {
            LogUtils.d(TAG, "addDataObserver :: mine:: floatId =  ${it.float_id}")
            mMember = it
            notifyMineInfo(it)
        }
        mMineViewModel?.applyUnReadData?.observe(false, viewLifecycleOwner) { apply_um_read ->
            val intimacyApplyUnread = apply_um_read.intimacy_apply_unread ?: 0
            // Shares the raw unread data on the event bus before it is formatted for the local
            // badge.
            EventBusProxy.post(ApplyUnReadHolder(apply_um_read))
            // Badge text example: 5 gives "5", 150 gives "99+", and 0 or a negative number gives
            // "" so no badge is shown. Inside the > 0 branch the lower-bound check always holds,
            // so only the < 100 test decides.
            val showValue = if(intimacyApplyUnread > 0){
                // 显示99+，如果大于99
                if (0<=intimacyApplyUnread && intimacyApplyUnread<100) "$intimacyApplyUnread" else "99+"
            }else ""
            (mBinding?.rvTabs?.adapter as? UikitListTabAdapter)?.setTabBadge(2, showValue, DimensUtils.dp2px(40))
        }

        mMineViewModel?.billData?.observe(false, viewLifecycleOwner) {
            if (it == null) return@observe
            // A missing risk setting or wallet switch counts as off. The wallet is shown only when
            // show_wallet is true and the switch is off; for example, show_wallet true with the
            // switch on hides it.
            val setting = ChannelRiskChecker.getChannelRiskSetting()
            val walletRiskSchema = setting?.wallet?.switch ?: false
            mBinding?.layoutWallet?.visibility = if ( it.show_wallet == true && !walletRiskSchema) View.VISIBLE else View.GONE
            //青少年模式下不显示钱包入口
            if (AuthSession.getStore().get().is_young == true) {
                // Applied after the general rule, so youth mode hides the wallet whatever
                // show_wallet and the risk switch say.
                mBinding?.layoutWallet?.visibility = View.GONE
            }
        }

        mMineViewModel?.memberProfileData?.observe(false, viewLifecycleOwner) {
            // Each count falls back to 0 when the profile or that field is null.
            mBinding?.tvFollowCount?.text = "${it?.count_follow ?: 0}"
            mBinding?.tvFansCount?.text = "${it?.count_be_followed ?: 0}"
            mBinding?.tvVisitorCount?.text = "${it?.count_visitor_all ?: 0}"
            // The new-visitor label appears only for a non-empty string; the string is shown
            // as-is.
            if (!StringUtils.isEmpty(it?.count_visitor_new)) {
                mBinding?.tvVisitorNew?.visibility = View.VISIBLE
                mBinding?.tvVisitorNew?.text = it?.count_visitor_new
            } else {
                mBinding?.tvVisitorNew?.visibility = View.GONE
            }
            mBinding?.tvFriendCount?.text = "${it?.count_both_follow ?: 0}"
            // The card list is hidden for null or empty cards. Otherwise a new layout manager and
            // adapter are installed on each emission and given the cards.
            if (it?.cards.isNullOrEmpty()) {
                mBinding?.rvCards?.visibility = View.GONE
            } else {
                mBinding?.rvCards?.visibility = View.VISIBLE
                mBinding?.rvCards?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapter = context?.let { ctx -> MemberNewTagAdapter(ctx) }
                mBinding?.rvCards?.adapter = adapter
                adapter?.setData(it?.cards)
            }
        }
    }

    private fun initView() {
        mBinding?.ivMore?.setOnClickListener {
            Router.build("/member/setting").navigate()
        }

        val statusBarHeight = DimensUtils.getStatusBarHeight()
        // Falls back to 25dp when the reported status bar height is zero or negative.
        mBinding?.viewStatusBar?.layoutParams?.height = if (statusBarHeight <= 0) DimensUtils.dp2px(25) else statusBarHeight
        mBinding?.appBarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (!isAdded) return
                // Threshold is two fifths of the scroll range, using integer division. Example: a
                // range of 500 gives 200, so an offset of -100 gives background alpha 0.5. A range
                // below 3 makes the threshold 0; the test then never passes, the else branch runs,
                // and the division is never reached.
                if (Math.abs(verticalOffset) < appBarLayout.totalScrollRange * 2 / 5) {
                    mBinding?.layoutTitleBar?.setBackgroundColor(AlphaColorUtil.withAlpha(
                            ContextCompat.getColor(context as Activity, R.color.white),
                            Math.abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)
                    ))
                    AuthSession.getStore().get()

                    // While the header is still mostly expanded, the title is hidden and the light
                    // menu icon is used over a fading white bar. Past the threshold the bar is
                    // opaque white, the title shows and the icon turns dark.
                    mBinding?.tvTitleName?.visibility = View.GONE
                    mBinding?.ivMore?.setImageResource(R.drawable.ic_menu_more_ver_white)

                } else {
                    mBinding?.tvTitleName?.visibility = View.VISIBLE

                    mBinding?.ivMore?.setImageResource(R.drawable.ic_menu_more_ver_black)
                    mBinding?.layoutTitleBar?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, context?.theme))
                }
            }
        })

        // The listener removes itself on its first call, so insets are handed to the title bar
        // only once. It returns the title bar's result, or the original insets when the binding is
        // gone.
        mBinding?.root?.setOnApplyWindowInsetsListener { _, insets ->
            mBinding?.root?.setOnApplyWindowInsetsListener(null)
            mBinding?.layoutTitleBar?.dispatchApplyWindowInsets(insets) ?: insets
        }
    }

    /**
     * The list, activity and coin entries pass the signed-in user's id as target_id, so they
     * always open the current user's own data.
     */
    private fun initClickListeners() {
        mBinding?.llFollow?.setOnClickListener {
            val route = Router.build("route://member/follow_list_fragment")
            route.withParam("target_id", AuthSession.getUserId())
            route.navigate()
        }

        mBinding?.llFans?.setOnClickListener {
            val route = Router.build("route://member/fans_list_fragment")
            route.withParam("target_id", AuthSession.getUserId())
            route.navigate()
        }

        mBinding?.llVisitor?.setOnClickListener {
            val route = Router.build("route://member/visitor_list_fragment")
            route.withParam("target_id", AuthSession.getUserId())
            route.navigate()
        }

        mBinding?.llFriends?.setOnClickListener {
            val route = Router.build("route://member/search_list_fragment")
            route.withParam("target_id", AuthSession.getUserId())
            route.navigate()
        }

        mBinding?.layoutProduct?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/member/product").navigate()
            }
        })

        mBinding?.layoutGiftShop?.setOnClickListener {
            val route = Router.build("/webview")
            route.withParam("url", "https://h5.app.example/page-member/page/gift_shop/index.html")
            route.navigate()
        }

        mBinding?.layoutWallet?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Youth mode is checked again at click time, so navigation is blocked even while
                // the entry is visible.
                if (AuthSession.getStore().get().is_young == true) {
                    MessageUtil.showToast("青少年不允许使用此功能")
                    return
                }
                val route = Router.build("/member/my_wallet")
                // mMember is null until the first member emission, so an early click passes a null
                // member_id.
                route.withParam("member_id", mMember?.id)
                route.navigate()
            }

        })

        mBinding?.layoutActivity?.setOnClickListener {
            val route = Router.build("route://member/member_activity_list_fragment")
            route.withParam("target_id", AuthSession.getUserId())
            route.navigate()
        }
        mBinding?.llCoin?.setOnClickListener {
            val route = Router.build("route://member/member_coin_list_fragment")
            route.withParam("target_id", AuthSession.getUserId())
            route.navigate()
        }
    }

    /**
     * Only requests bill data; the result drives wallet visibility through the billData observer.
     */
    private fun loadTaskInfo() {
        mMineViewModel?.loadBillData()
    }

    /**
     * Each step redraws one header region from the same member. The info-card step depends on
     * fragments already being filled by initMoments.
     */
    private fun notifyMineInfo(member: Member) {
        LogUtils.d(TAG, "notifyMineInfo")
        notifyCheckStatus(member)
        notifyTitleBar(member)
        // Uses the first friends-circle picture as the header background; a null anywhere along
        // the chain falls back to the default image.
        val path = member.friends_circle?.pictures?.firstOrNull()?.path
        notifyTopBackground(path)

        notifyBaseInfo(member)

        notifyMemberMenu(member)

        notifyIntimacyInfo(member)

        notifyMount(member)

        notifyMemberEffect(member)
        // 资料卡tab 上面的title
        notifyMemberTitle(member)

        notifyMemberInfoCard(member)

        initButtonsByData(member)
    }

    /**
     * Finds the info card by type rather than by index; it is always added first in initMoments.
     */
    private fun notifyMemberInfoCard(member: Member?) {
        if (member != null) {
            val fragment =
                    fragments.firstOrNull { it is MemberSelfInfoCardFragment } as? MemberSelfInfoCardFragment?
            fragment?.bindUiWithData(member)
        }
    }

    private fun notifyTitleBar(member: Member) {
        mBinding?.tvTitleName?.text = member.nickname
    }

    private fun notifyCheckStatus(member: Member) {
        // The under-review banner shows when any one of avatar, nickname or pledge has status 1.
        if (member.avatar_status == 1 || member.nickname_status == 1 || member.pledge_status == 1) {
            mBinding?.llChecking?.visibility = View.VISIBLE
        } else {
            mBinding?.llChecking?.visibility = View.GONE
        }
    }

    private fun notifyTopBackground(path: String?) {
        LogUtils.d(TAG, "notifyTopBackground :: $path")
        mBinding?.ivTopMask?.visibility = View.VISIBLE
        if (!StringUtils.isEmpty(path)) {
             ImageLoader.load(mBinding?.ivTopBg, path ?: "")
        } else {
            mBinding?.ivTopBg?.setImageResource(R.drawable.bg_member_default_bg_tt)
        }
    }

    private fun notifyBaseInfo(member: Member) {
        // When the SVGA file for the brand is not available locally, the avatar gets 2dp padding
        // and a static border; otherwise padding is 0. A brand name without a local file also
        // triggers a download, and the avatar stays static for this pass.
        val svgaName = member.brand?.svga_name
        val svgaFilePath = GiftResUtil.getSvgaFilePath(context, svgaName)
        if (svgaFilePath.isNullOrEmpty()) {
            mBinding?.avatarView?.setPadding(DimensUtils.dp2px(2), DimensUtils.dp2px(2))
            mBinding?.avatarView?.setStaticAvatarBorder()
        } else {
            mBinding?.avatarView?.setPadding(DimensUtils.dp2px(0), DimensUtils.dp2px(0))
        }
        if (!svgaName.isNullOrEmpty() && svgaFilePath.isNullOrEmpty()) {
            GiftResUtil.checkDownloadAvatarGiftSvga(svgaName)
        }
        mBinding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        mBinding?.avatarView?.showAvatarWithPath(member.avatar ?: "", svgaFilePath)

        // 上报SVGA 动态头像数据
        AvatarCheckTracker.trackAvatarCheck("showAvatar", HashMap<String, String>().apply {
            put("svgaName", svgaName ?: "")
            put("svgaFilePath", svgaFilePath ?: "")
            put("avatarUrl", member.avatar ?: "")
        })

        mBinding?.tvNickname?.text = member.nickname
        // White is the fallback when the brand has no nickname colors.
        mBinding?.tvNickname?.setCustomTextColors(member.brand?.nickColors?.toIntArray()
                ?: intArrayOf(Color.WHITE))

        // 昵称颜色处理
        member.brand?.nickColors?.let {
            mBinding?.tvNickname?.setCustomTextColors(it.toIntArray())
        }

        mBinding?.tvMemberId?.text = "ID：${member.member_id}"
        // The pretty-ID row is hidden when the value is null, empty or exactly "0".
        if (member.pretty_id.isNullOrEmpty() || member.pretty_id == "0") {
            mBinding?.layoutPrettyId?.visibility = View.GONE
        } else {
            mBinding?.layoutPrettyId?.visibility = View.VISIBLE
            mBinding?.tvPrettyId?.text = "${member.pretty_id}"
        }


        // UI 设置个性签名
        val member = AuthSession.getStore().get()
        // From here on, member is the session store's member, which shadows the parameter. The
        // pledge, honor star, age, sex icon, constellation, official badge, IP area, avatar click
        // target and copied ID all come from the store, not from the observed emission.
        mBinding?.tvPledge?.run {
            visibility = when (member.is_young) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
        var text = member.love?.pledge

        // An empty pledge shows a default greeting instead.
        if (StringUtils.isEmpty(text)) text = "Hi~新人报道！"
        mBinding?.tvPledge?.text = text
        mBinding?.tvPledge?.setOnClickListener {
            val route = Router.build("/member/edit_info")
            route.withParam("member_id", member.id)
            route.navigate()
        }

        // UI 荣耀之星

        if (member.isHonorStar()) {
            mBinding?.ivHonorStar?.visibility = View.VISIBLE
            // The male icon is used when isMale() is true; every other case gets the female icon.
            mBinding?.ivHonorStar?.setImageResource(if (member.isMale()) com.cydanix.member.info.R.drawable.member_live_icon_honor_star_male else com.cydanix.member.info.R.drawable.member_live_icon_honor_star_female)
        } else {
            mBinding?.ivHonorStar?.visibility = View.GONE
        }

        // The dynamic row is always hidden here, whatever the member data says.
        mBinding?.layoutDynamic?.visibility = View.GONE

        // UI 性别和年龄
        mBinding?.tvAge?.text = member.age_str
        // The female check picks the red icon and anything else the blue one. setBounds is
        // required because setCompoundDrawables draws using the drawable's existing bounds.
        val drawable = BitmapDrawable(context?.resources,
            BitmapFactory.decodeResource(context?.resources, if (member.isFemale()) com.cydanix.member.info.R.drawable.member_ic_sex_famale_red else com.cydanix.member.info.R.drawable.member_ic_sex_male_blue))
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        mBinding?.tvAge?.setCompoundDrawables(drawable, null, null, null)

        // UI 星座
        val constellation = member.constellation
        if (constellation.isNullOrEmpty()) {
            mBinding?.tvConstellation?.visibility = View.GONE
        } else {
            mBinding?.tvConstellation?.visibility = View.VISIBLE
            mBinding?.tvConstellation?.text = member.constellation
        }



        // 是不是官方账号
        mBinding?.ivOfficial?.visibility = if (isOfficialMember()) View.VISIBLE else View.GONE
        // The certificate row is shown only when the config exists and has a non-empty image URL.
        // If the member is official but the config or URL is missing, the row keeps whatever
        // visibility it already had.
        if (isOfficialMember()) {
            (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.official_certification_account?.img_url?.let { iconUrl ->
                if (iconUrl.isNullOrEmpty()) return@let
                mBinding?.layoutOfficialCert?.visibility = View.VISIBLE
                ImageLoader.load(mBinding?.ivOfficialCert, iconUrl)
                mBinding?.ivOfficialCert?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                    }
                })
            }
        } else {
            mBinding?.layoutOfficialCert?.visibility = View.GONE
        }
        // An empty IP area hides the label; otherwise the value is shown after a fixed prefix.
        if (StringUtils.isEmpty(member.ip_area)) {
            mBinding?.tvIpArea?.visibility = View.GONE
        } else {
            mBinding?.tvIpArea?.visibility = View.VISIBLE
            mBinding?.tvIpArea?.text = "IP属地：" + member.ip_area
        }


        mBinding?.avatarView?.run {
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val targetId = member.id
                    // A click is ignored when the session member has no id, so no detail page
                    // opens with an empty target.
                    if (targetId.isNullOrEmpty()) {
                        return
                    }
                    val route = Router.build("/member/detail")
                    route.withParam("target_id", targetId)
                    route.navigate()
                }
            })
        }
        // 复制id
        mBinding?.ivCopyId?.setOnClickListener {
            // The icon switches to a success state, the ID is copied and a toast is shown;
            // clipboard errors are caught and printed. The button is then disabled for 3000 ms
            // before its icon and clickability are restored, which blocks repeated copies.
            mBinding?.ivCopyId?.setImageResource(R.drawable.member_ic_copy_success)
            try {
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager?
                clipboard?.text = member.show_member_id
                MessageUtil.showToast("已复制账户ID")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mBinding?.ivCopyId?.isClickable = false
            DelayedRunner.runDelayed(3 * 1000L) {
                mBinding?.ivCopyId?.isClickable = true
                mBinding?.ivCopyId?.setImageResource(R.drawable.member_ic_copy_id_tt)
            }
        }

        mBinding?.llVip?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/member/vip_center").navigate()
            }
        })
    }

    private fun initButtonsByData(member: Member) {
        // Shown for a league leader, or for family_role 4 when the member has a family whose
        // ext.fty is 0; hidden otherwise.
        mBinding?.layoutLeagueData?.visibility = when {
            member.is_league_leader() -> View.VISIBLE
            member?.family?.let { member.family_role == 4 && member?.family?.ext?.fty == 0 } == true -> View.VISIBLE
            else -> View.GONE
        }
        mBinding?.layoutLeagueData?.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (member.is_league_leader()) {
                        openLeagueDataWeb()
                    }
                    // The click handler skips the fty check that visibility uses. A member who is
                    // both a leader and role 4 opens both pages, league first.
                    if (member?.family?.let { member.family_role == 4 } == true) {
                        openFamilyDataWeb()
                    }


                }
            }
        )
    }

    /**
     * Chooses the test or production host by environment; both URLs carry isLeagueRole=true in the
     * query.
     */
    private fun openLeagueDataWeb() {
        val isLeagueRole = true
        val url = if (AppContextHolder.isTestEnv()) {
            "https://h5-test.app.example/webview/page/social/view/league_data/index.html?isLeagueRole=$isLeagueRole"
        } else {
            "https://h5.app.example/webview/page/social/view/league_data/index.html?isLeagueRole=$isLeagueRole"
        }
        val route = Router.build("/webview")
        route.withParam("url", url)
        route.navigate()
    }

    /**
     * Same page as openLeagueDataWeb but with isLeagueRole=false, so only the query flag tells the
     * two apart.
     */
    private fun openFamilyDataWeb() {
        val isLeagueRole = false
        val url = if (AppContextHolder.isTestEnv()) {
            "https://h5-test.app.example/webview/page/social/view/league_data/index.html?isLeagueRole=$isLeagueRole"
        } else {
            "https://h5.app.example/webview/page/social/view/league_data/index.html?isLeagueRole=$isLeagueRole"
        }
        val route = Router.build("/webview")
        route.withParam("url", url)
        route.navigate()

    }

    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        mBinding?.let {
            with(it) {
                // The intimacy block is shown only when the cp entry has a partner member.
                if (member.cp?.member != null) {
                    llIntimacy.visibility = View.VISIBLE
                    val cp = member.cp
                    ImageLoader.load(it.ivCpAvatar, cp?.member?.avatar_url, isCircle = true)

                    // An empty level icon URL falls back to the text level view; otherwise the
                    // icon is shown and the text hidden.
                    if (StringUtils.isEmpty(cp?.intimacy_score_icon2)) {
                        it.ivCpLevel.visibility = View.GONE
                        it.tvCpLevel.visibility = View.VISIBLE
                    } else {
                        ImageLoader.load(it.ivCpLevel, cp?.intimacy_score_icon2)
                        it.ivCpLevel.visibility = View.VISIBLE
                        it.tvCpLevel.visibility = View.GONE
                    }

                    val iconUrl = cp?.gift?.icon_url
                    if (StringUtils.isEmpty(iconUrl)) {
                        it.ivRing.visibility = View.GONE
                    } else {
                        ImageLoader.load(it.ivRing, cp?.gift?.icon_url)
                        it.ivRing.visibility = View.VISIBLE
                    }

                    // cp 空间
                    val cpCfg = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.cp_space_cfg
                    // The check-in animation plays only when the dialog switch is not true and the
                    // A/B switch is on; a null config fails the second test. Otherwise the effect
                    // is stopped and hidden.
                    if (cpCfg?.dialog_cp_space_switch != true
                            && (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on == true) {
                        it.svgaIntimacy.run {
                            setmLoops(-1)
                            showEffect("cp_checkin.svga", null)
                            setOnClickListener(object : NoDoubleClickListener() {
                                override fun onNoDoubleClick(v: View?) {
                                }
                            })
                        }
                    } else {
                        it.svgaIntimacy.stopEffect()
                        it.svgaIntimacy.visibility = View.INVISIBLE
                    }
                    it.llIntimacy.setOnClickListener {
                        // 跳转到情侣信息页面
                        val route = Router.build("/member/intimacy")
                        route.withParam("target_id", member.id)
                        route.navigate()
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the block's space in the layout; any
                    // running effect is stopped.
                    llIntimacy.visibility = View.INVISIBLE
                    it.svgaIntimacy.stopEffect()
                }
            }
        }
    }

    private fun notifyMemberMenu(member: Member) {
        // The parameter is shadowed, so gift-shop visibility depends only on the session store's
        // youth flag.
        val member = AuthSession.getStore().get()
        mBinding?.layoutGiftShop?.run {
            visibility = when (member.is_young) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    private fun notifyMount(member: Member) {
        mBinding?.let {
            val mount = member.cp?.mount
            // The mount comes from the cp entry; with no mount, both the static image and the
            // video view are hidden.
            if (mount != null) {
                playMount(mount.asGift())
            } else {
                it.ivMount.visibility = View.GONE
                it.gtvMount.visibility = View.GONE
            }
        }
    }

    private fun playMount(mount: Gift) {
        mBinding?.let {
            it.gtvMount.run {
                setEnableVolume(false)
                visibility = View.VISIBLE
                // Stops any current playback first, so a new member emission starts the mount
                // video from the beginning.
                stop()
                setLooping(false)
                val mountId: String = mount.id.toString()
                val filePath: String? = GiftDownloadManager.getDownloaderRef().getResPath(mountId)
                val path = GiftResUtil.getExistingFilePath(AppContextHolder.getContext(), filePath)
                // When no local file exists, the static image is shown instead and a download is
                // requested. Playback happens only on a later call after the file exists.
                if (StringUtils.isEmpty(path)) {
                    visibility = View.GONE
                    it.ivMount.visibility = View.VISIBLE
                    GiftDownloadManager.getDownloaderRef().downSingleGiftResById(mountId, true)
                    return
                }
                setVideoFromUri(AppContextHolder.getContext(), Uri.parse(path))
                // When the video ends, it is swapped back to the static mount image.
                setOnVideoEndedListener(object : GiftTransparentVideoView.OnVideoEndedListener {
                    override fun onVideoEnded() {
                        it.ivMount.visibility = View.VISIBLE
                        it.gtvMount.visibility = View.GONE
                    }
                })
                visibility = View.VISIBLE
                it.ivMount.visibility = View.GONE
            }
        }
    }

    private fun notifyMemberTitle(member: Member?) {
        val memberTitle = member?.title
        val decorate = memberTitle?.decorate
        // An empty decorate hides the title image; otherwise the image is loaded and a click opens
        // the title detail page with the whole title object.
        if (decorate.isNullOrEmpty()) {
            mBinding?.ivMemberTitle?.let { it.gone() }
        } else {
            mBinding?.ivMemberTitle?.let { it.makeVisible() }
            ImageLoader.load(mBinding?.ivMemberTitle, memberTitle?.decorate)
            mBinding?.ivMemberTitle?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val route = Router.build("/member/title_detail")
                    route.withParam("title", memberTitle)
                    route.navigate()
                }
            })
        }
    }

    /**
     * Any inflate failure, including a second inflate of an already used stub, is swallowed and
     * returns null. The cast is unchecked.
     */
    private fun <T : View> inflateFromViewStub(stub: ViewStub?): T? {
        var view: T? = null
        try {
            view = stub?.inflate() as? T
        } catch (e: Exception) {
        }
        return view
    }

    private fun notifyMemberEffect(member: Member) {
        val floatId = member.float_id
        // A float_id that is null, empty or exactly "0" hides an already inflated effect layout
        // and stops here.
        if (floatId.isNullOrEmpty() || floatId == "0") {
            mMemberEffectLayout?.let { it.gone() }
            return
        }

        // Inflates only once; later calls reuse the stored layout.
        if (mMemberEffectLayout == null) {
            mMemberEffectLayout = inflateFromViewStub(mBinding?.vsMemberEffect?.viewStub)
        }

        mMemberEffectLayout?.let { it.makeVisible() }
        mMemberEffectMp4View = mMemberEffectLayout?.findViewById(com.cydanix.member.info.R.id.member_effect_mp4)
        // Must run before playback so the margin adjustment is in place when the video is laid
        // out.
        setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)

        // 下载缓存
        val effectFilePath = GiftDownloadManager.getDownloaderRef().getResPath(floatId)
        val effectPath = GiftResUtil.getExistingFilePath(AppContextHolder.getContext(), effectFilePath)
        // When the effect file is not local, a download is requested and the method returns. The
        // layout stays visible, but no video source is set on this pass.
        if (effectPath.isNullOrEmpty()) {
            GiftDownloadManager.getDownloaderRef().downSingleGiftResById(floatId, true)
            return
        }

        mMemberEffectMp4View?.let { it.makeVisible() }
        mMemberEffectMp4View?.setVideoFromUri(AppContextHolder.getContext(), Uri.parse(effectPath))
        // After one play-through the whole effect layout is hidden.
        mMemberEffectMp4View?.setOnVideoEndedListener(object : GiftTransparentVideoView.OnVideoEndedListener {
            override fun onVideoEnded() {
                mMemberEffectLayout?.let { it.gone() }
            }
        })
    }

    /**
     * oppo部分机型渲染视频水平有偏移，强制修改一下
     */
    private fun setMp4OffsetInSomeOppoDevices(view: View?) {
        // Adjusts only when Build.MODEL exactly equals an entry in the configured list. A matching
        // view gets marginEnd of -16dp, and nothing changes when the config or list is null.
        val model = Build.MODEL
        LogUtils.d(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        ConfigManager.getConfigurationHolder()?.get()?.tt_ab_switch?.special_device_list_for_mp4?.let { deviceList ->
            val isNeedAdjust = deviceList.any { it == model }
            LogUtils.d(TAG, "setMp4OffsetInSomeOppoDevices::isNeed:$isNeedAdjust,list=${ConfigManager.getConfigurationHolder()?.get()?.tt_ab_switch?.special_device_list_for_mp4}")
            if (isNeedAdjust) {
                val layoutParams = view?.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.marginEnd = -DimensUtils.dp2px(16)
                view?.layoutParams = layoutParams
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback stops with the view, and the player is released only when the fragment itself
        // is destroyed, because the binding and effect view outlive a single view lifecycle.
        mMemberEffectMp4View?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMemberEffectMp4View?.release()
    }

    /**
     * Refreshes run on every resume, not only on first creation; their results reach the observers
     * registered in addDataObserver.
     */
    override fun onResume() {
        LogUtils.d(TAG, "onResume")
        super.onResume()
        setLightStatus(false)
        mMineViewModel?.loadGiftRose()
        mMineViewModel?.loadMemberProfile()
        mMineViewModel?.loadApplyUnRead()
        mMineViewModel?.fetchExtra(AuthSession.getUserId())

        EventTracker.trackPageView("my_page", AuthSession.isLoggedIn())
        EventTracker.trackPageView("personal_page_new", AuthSession.isLoggedIn())
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and the
     * other pages stay at most STARTED.
     */
    class SimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val TAG = SimplePagerAdapter::class.java.simpleName

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            LoggerProvider.logger.d(TAG, "getItem :: position = $position")
            // Returns the prebuilt instances. FragmentPagerAdapter calls this only when no
            // fragment for that position is already in the manager.
            return fragments[position]
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returns a list index only when some page's view equals the given object; otherwise
            // it reports POSITION_UNCHANGED.
            val fragment = fragments.firstOrNull { it.view == `object` }
            return if (fragment != null) fragments.indexOf(fragment) else PagerAdapter.POSITION_UNCHANGED
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Uses the page's class name as the title; the visible tab names come from tabList
            // instead.
            return fragments[position].javaClass.simpleName
        }
    }

    //  判断一个用户是否是官方账号
    private fun isOfficialMember(): Boolean {
        // Uses the cached member, or the session store's member when none has arrived yet; an
        // empty id is never treated as official.
        val member = mMember ?: AuthSession.getStore().get()
        if (member?.id.isNullOrEmpty()) {
            return false
        }
        val mApplication = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)
        val dailyRecommendId = mApplication?.official_certification_account?.encrypted_id
        // A missing config yields null, which never equals the non-empty member id checked above,
        // so the result is false.
        return dailyRecommendId == member?.id
    }

}

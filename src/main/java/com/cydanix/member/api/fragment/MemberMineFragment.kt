/*
 * Renders the signed-in member's own profile tab. It shows a collapsing header with avatar,
 * nickname, IDs, family, CP, credit, wallet and mall entries, above a pager of per-member tabs.
 * onCreateView builds the view model and binding once and registers LiveData observers on every
 * view it returns; onResume asks the view model to reload the profile, gift counts, unread applies
 * and mall entry data. Each LiveData update lands in a notify* method that sets view visibility
 * and content, and the first member update also builds the tab pager. Many branches read the
 * member held in AuthSession's store and the module configuration rather than the observed value,
 * and young-mode accounts have most entry points hidden.
 */
package com.cydanix.member.api.fragment

import com.cydanix.member.common.utils.asGift
import com.cydanix.member.api.fragment.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.GameCard
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberTitleItem
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.api.databinding.FragmentMemberMineBinding
import com.cydanix.member.api.viewmodel.MemberMineViewModel
import com.cydanix.member.edit.dialog.MineAvatarEditDialog
import com.cydanix.member.edit.fragment.EditProfileFragment
import com.cydanix.member.icard.adapter.ICardAdapter
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.cydanix.ChannelRiskChecker
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.member.tracking.AvatarCheckTracker
import app.common3.AppGlobals
import app.common3.DeviceInfoHolder
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.config6.ConfigManager
import web.urls.CreditLevelLabels
import app.gift.download2.GiftDownloadManager
import app.event2.ApplyUnReadHolder
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.util7.ScreenUtils
import app.session.AuthSession
import stats.AlphaColorUtil
import member.util.EventTracker
import app.common.util.isNullish
import behavior.BehaviorTrackService
import app.resources3.LogHolder as LoggerProvider
import app.display.dpToPx

class MemberMineFragment : BaseFragment(true) {

    private val TAG = "MemberMineFragment"
    /**
     * Created lazily in onCreateView and kept for the fragment's whole life, so loaded data
     * outlives any single view.
     */
    private var mMineViewModel: MemberMineViewModel? = null
    /**
     * Kept after onDestroyView; a recreated view returns this same root and skips the one-time
     * init steps.
     */
    private var mBinding: FragmentMemberMineBinding? = null
    /**
     * Last member delivered by memberData; read by the wallet click and by the app bar listener
     * when it decides whether the rose count is shown.
     */
    private var mMember: Member? = null
    private var hasCheckShowBindWxDialog: Boolean = false
    /**
     * Cached effect container; a ViewStub can inflate only once, so after the first inflation this
     * reference is the only way back to it.
     */
    private var mMemberEffectLayout: ViewGroup? = null
    /**
     * Stopped in onDestroyView but released only in onDestroy, because the binding and this view
     * outlive a single fragment view.
     */
    private var mMemberEffectMp4View: GiftTransparentVideoViewV2? = null
    /**
     * Guards initMoments so the pager and its fragments are built from the first member update
     * only; later updates never rebuild the tabs, even if family_role changes.
     */
    private var mMomentsInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the page with NetPageUtil under a page key before any view exists.
        NetPageUtil.observePage(this, "main_mine_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "onCreateView")
        // ViewModelProvider(this) would hand back the same stored instance anyway; the null check
        // only skips building a provider.
        if (mMineViewModel == null) {
            mMineViewModel = ViewModelProvider(this)[MemberMineViewModel::class.java]
        }
        // Only the first call inflates, wires listeners and requests the local member and bill
        // data; later calls reuse the retained binding and its listeners.
        if (mBinding == null) {
            mBinding = FragmentMemberMineBinding.inflate(inflater, container, false)
            initView()
            initClickListeners()
            getLocalData()
            loadTaskInfo()
        }
        // Runs on every call because observers are bound to viewLifecycleOwner, which is new for
        // each view; registering once would leave a recreated view without updates.
        addDataObserver()
        return mBinding?.root
    }

    /**
     * Gives memberData a cached value from local storage so the header can fill in before the
     * profile request made in onResume answers.
     */
    private fun getLocalData() {
        mMineViewModel?.loadMemberFromLocal()
    }

    /**
     * Bill data decides the family task icon and the wallet banner in addDataObserver.
     */
    private fun loadTaskInfo() {
        mMineViewModel?.loadBillData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMemberEffectMp4View?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mMemberEffectMp4View?.stop()
    }

    /**
     * Refreshes every remote section each time the tab resumes; the results arrive through the
     * observers registered in addDataObserver.
     */
    override fun onResume() {
        LogFacade.info(TAG, "onResume")
        super.onResume()
        setLightStatus(false)
        mMineViewModel?.loadMemberProfile()
        mMineViewModel?.loadGiftRose()
        mMineViewModel?.loadApplyUnRead()
        mMineViewModel?.loadMelnoVik()
        // The same page view is reported under two event names, each with the current login state.
        EventTracker.trackPageView("my_page", AuthSession.isLoggedIn())
        EventTracker.trackPageView("personal_page_new", AuthSession.isLoggedIn())
    }

    /**
     * Builds a 16dp rounded rectangle filled with the member's current state color.
     * Color.parseColor throws for a null or malformed string, and the catch then builds the same
     * shape with a fixed translucent fallback color.
     */
    private fun drawableBg(member: Member?): Drawable {
        var drawable: GradientDrawable
        try {
            drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = dpToPx(16).toFloat()
            drawable.setColor(Color.parseColor(member?.current_state?.color))
        } catch (e: Exception) {
            // Fallback for a missing or malformed state color
            drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = dpToPx(16).toFloat()
            drawable.setColor(Color.parseColor("#0f000000"))
        }
        return drawable
    }

    /**
     * A null stub gives null. Any exception from inflate, such as inflating a stub a second time
     * after it has left its parent, is also turned into null, so callers must handle a null
     * container.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> inflateFromViewStub(viewStub: ViewStub?): T? {
        return try {
            viewStub?.inflate() as? T
        } catch (e: Exception) {
            null
        }
    }

    private fun initView() {
        // The settings and service icons keep their listeners while the app bar listener swaps
        // only their images between expanded and collapsed art.
        mBinding?.ivIcon6?.setOnClickListener {
            NavigatorHolder.navigateTo(MemberSettingFragment.newInstance())
        }
        mBinding?.ivIcon5?.setOnClickListener {
            Router.buildRoute("/setting/feedback/page")
                .addParameter("source", "personal_page")
                .build()
        }
        // Falls back to 25dp when the status bar height is reported as zero or negative, so the
        // header never sits under the status bar.
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        mBinding?.statusBarSpace?.layoutParams?.height = if (statusBarHeight <= 0) dpToPx(25) else statusBarHeight
        // verticalOffset is 0 when fully expanded and grows negative while collapsing. The
        // threshold is 40% of the scroll range in integer math: with a range of 500 it is 200, an
        // offset of 100 gives the title bar 0.5 alpha, and from 200 on the bar switches to its
        // collapsed look.
        mBinding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if (!isAdded) return@OnOffsetChangedListener
            val offset = Math.abs(verticalOffset)
            val threshold = layout.totalScrollRange * 2 / 5
            // This branch runs only while offset < threshold, so the threshold is at least 1 here
            // and the alpha ratio below stays within 0 to under 1, never dividing by zero.
            if (offset < threshold) {
                // Header still mostly visible: fade the title bar in with the scroll progress
                mBinding?.toolbar?.setBackgroundColor(
                    AlphaColorUtil.withAlpha(
                        ContextCompat.getColor(context as Activity, R.color.titleBarBg),
                        Math.abs(verticalOffset * 1.0f) / (layout.totalScrollRange * 2 / 5)
                    )
                )
                // Young mode is read from the stored session member, while the rose count also
                // needs a positive rose_count on the last observed member.
                val member = AuthSession.getStore().get()
                mBinding?.tvTitle4?.visibility = if (member.is_young == true) View.GONE else View.VISIBLE
                mBinding?.tvRoseCount?.visibility = if (member.is_young == true || (mMember?.rose_count ?: 0) <= 0) View.GONE else View.VISIBLE
                // tvExtra10 carries the nickname set in notifyTitleBar and is shown only in the
                // collapsed state.
                mBinding?.tvExtra10?.visibility = View.GONE
                mBinding?.ivIcon6?.setImageResource(R.drawable.ic_setting_expanded)
                mBinding?.ivIcon5?.setImageResource(R.drawable.ic_service_expanded)
            } else {
                mBinding?.tvTitle4?.visibility = View.GONE
                mBinding?.tvRoseCount?.visibility = View.GONE
                mBinding?.tvExtra10?.visibility = View.VISIBLE
                mBinding?.ivIcon6?.setImageResource(R.drawable.ic_setting_collapsed)
                mBinding?.ivIcon5?.setImageResource(R.drawable.ic_service_collapsed)
                mBinding?.toolbar?.setBackgroundColor(
                    ResourcesCompat.getColor(resources, R.color.titleBarBg, context?.theme)
                )
            }
        })
        // Removes itself on the first call, so window insets are forwarded to the toolbar once. It
        // returns the toolbar's result, or the original insets when the binding is gone.
        mBinding?.root?.setOnApplyWindowInsetsListener { _, insets ->
            mBinding?.root?.setOnApplyWindowInsetsListener(null)
            mBinding?.toolbar?.dispatchApplyWindowInsets(insets) ?: insets
        }
        initMemberButtons()
    }

    private fun initClickListeners() {
        // stateLayout's visibility is driven by the melnoVikData observer; this only wires its
        // tap.
        mBinding?.stateLayout?.setOnClickListener(MelnoVikClickListener())
        // Before routing to the rose purchase page, both DeviceInfoHolder fields are set to the
        // page key and two tracking calls bracket the route.
        mBinding?.tvRoseCount?.setOnClickListener {
            BehaviorTrackService.trackEvent("member", "click-recharge") { }
            DeviceInfoHolder.deviceId = "my_page"
            DeviceInfoHolder.deviceModel = "my_page"
            Router.buildRoute("/pay/buy_rose").build()
            EventTracker.trackAppClick("my_page", "coin")
        }
        // tvTitle4 shows the piglet count written by the giftRoseData observer.
        mBinding?.tvTitle4?.setOnClickListener(PiggyTransactionClickListener())
        // Opens moment publishing in photo mode with this page as the referring page.
        mBinding?.tvTitle6?.setOnClickListener {
            Router.buildRoute("/moment/publish")
                .addParameter("creat_moment_refer_page", "member_moment")
                .addParameter("type", "photo")
                .build()
        }
    }

    private fun initMemberButtons() {
        // Young-mode accounts get a toast and return before routing; the member id comes from
        // mMember and is null if no member has been observed yet.
        mBinding?.flBanner?.setOnClickListener {
            val isYoung = AuthSession.getStore().get().is_young == true
            if (isYoung) {
                ToastUtils.showText("未成年人不允许使用此功能")
                return@setOnClickListener
            }
            Router.buildRoute("/member/my_wallet")
                .addParameter("member_id", mMember?.id)
                .build()
        }
        // ivIcon15 becomes visible only when the bill data has a family and a task reward URL is
        // configured.
        mBinding?.ivIcon15?.setOnClickListener(FamilyTaskRewardClickListener())
    }

    /**
     * Each router result that is not a Fragment is dropped together with its tab name, keeping
     * fragments and tabNames index-aligned. Example: moments and friend wall resolve, the skill
     * switch is off, family_role is 4, giving tabs moments, friend wall, relation. The unread
     * badge in addDataObserver targets tab index 1.
     */
    private fun initMoments(member: Member?) {
        if (mMomentsInitialized) return
        // Set before building, so a failure or a later update never leads to a second pager setup.
        mMomentsInitialized = true

        val momentsFragment = Router.buildRoute("route://moment/moment_fragment")
            .addParameter("target_id", AuthSession.getUserId())
            .addParameter("create_momentbtn_visible", false)
            .addParameter("member_detail_moment", false)
            .build() as? Fragment
        val ralrirelFragment = Router.buildRoute("route://moment/ralrirel_friend_fragment")
            .addParameter("target_id", AuthSession.getUserId())
            .build() as? Fragment
        val skillFragment = Router.buildRoute("route://skill/list")
            .addParameter("target_id", AuthSession.getUserId())
            .build() as? Fragment

        val fragments = mutableListOf<Fragment>()
        val tabNames = mutableListOf<String>()
        momentsFragment?.let { fragments.add(it); tabNames.add("动态") }
        ralrirelFragment?.let { fragments.add(it); tabNames.add("密友墙") }
        // A missing configuration or switch counts as disabled.
        val isSkillEnabled =
            (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.skill_cfg?.is_switch_android == true
        if (skillFragment != null && isSkillEnabled) {
            fragments.add(skillFragment); tabNames.add("技能")
        }
        val role = member?.family_role
        if (role == 5 || role == 4) {
            fragments.add(FacilitateRelationFragment()); tabNames.add("促成关系")
        }

        // childFragmentManager ties the tab fragments to this fragment's lifecycle; the first page
        // is selected without animation.
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        mBinding?.viewPager?.setCurrentItem(0, false)
        mBinding?.tabLayout?.setTabLayoutMode("scale")
        mBinding?.tabLayout?.setTabSize(14f, 14f)
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, tabNames, dpToPx(4))
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Serves a fixed list of prebuilt fragments. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
     * the visible page reach RESUMED while the others stop at STARTED. getItem returns the same
     * instances each time.
     */
    class SimplePagerAdapter(fm: FragmentManager, fragments: List<Fragment>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val fragmentList: List<Fragment> = fragments
        val TAG = SimplePagerAdapter::class.java.simpleName
        override fun getItem(position: Int): Fragment {
            LoggerProvider.logger.d(TAG, "getItem :: position = $position")
            return fragmentList[position]
        }
        override fun getCount(): Int = fragmentList.size
        /**
         * Returns the index of the fragment whose root view equals the given object, or -1 when
         * none matches; -1 is PagerAdapter.POSITION_UNCHANGED, so the ViewPager keeps the item in
         * place.
         */
        override fun getItemPosition(obj: Any): Int {
            val f = fragmentList.firstOrNull { it.view == obj }
            return f?.let { fragmentList.indexOf(it) } ?: -1
        }
        /**
         * These class-name titles are not what the tabs show; the tab layout receives its own
         * tabNames list.
         */
        override fun getPageTitle(position: Int): CharSequence = fragmentList[position].javaClass.simpleName
    }

    private fun addDataObserver() {
        LogFacade.info(TAG, "addDataObserver :: mMineViewModel  " + mMineViewModel)
        // Stores the member for the click handlers, builds the pager once, then refreshes every
        // header section.
        mMineViewModel?.memberData?.observeSelectively(false, viewLifecycleOwner) { member ->
            LogFacade.info(TAG, "addDataObserver :: mine:: floatId =  " + member.float_id)
            mMember = member
            initMoments(member)
            notifyMineInfo(member)
        }
        mMineViewModel?.giftRoseData?.observeSelectively(false, viewLifecycleOwner) {
            // Both counts cap at six digits: 1,000,000 shows "999999+", 999,999 shows as is, and a
            // null piglet_num shows "0".
            mBinding?.tvTitle4?.text = if ((it.piglet_num ?: 0L) > 999999L) "999999+" else (it.piglet_num ?: 0L).toString()
            mBinding?.tvRoseCount?.text = if (it.total_count <= 999999L) it.total_count.toString() else "999999+"
        }
        mMineViewModel?.applyUnReadData?.observeSelectively(false, viewLifecycleOwner) {
            // A null count is treated as 0. The event is posted on every update, including zero,
            // before the badge changes.
            val unReadCount = it.intimacy_apply_unread ?: 0
            EventBusProxy.post(ApplyUnReadHolder(it))
            if (unReadCount > 0) {
                // Example: 42 shows "42" and 150 shows "99+". The badge lives on tab index 1, and
                // a missing tab or view leaves nothing to update.
                val unreadText = if (unReadCount < 100) unReadCount.toString() else "99+"
                mBinding?.tabLayout?.getTabAt(1)?.findViewById<TextView>(R.id.tvTabUnread)?.run {
                    visibility = View.VISIBLE
                }
                mBinding?.tabLayout?.getTabAt(1)?.findViewById<TextView>(R.id.tvTabUnread)?.text = unreadText
            } else {
                mBinding?.tabLayout?.getTabAt(1)?.findViewById<TextView>(R.id.tvTabUnread)?.run {
                    visibility = View.GONE
                }
            }
        }
        mMineViewModel?.billData?.observeSelectively(false, viewLifecycleOwner) { bean ->
            if (bean == null) return@observeSelectively
            // The run block, with its config lookup, is evaluated only when the leader id is
            // present and not "0"; a blank or missing task URL also hides the icon.
            val hasFamily = bean.group_leader_id != null && bean.group_leader_id != "0" && run {
                val config = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
                val taskUrl = config?.tt_ab_switch?.anchor_settlement_set?.family_task_reward_url
                !taskUrl.isNullOrBlank()
            }
            if (hasFamily) {
                mBinding?.ivIcon15?.visibility = View.VISIBLE
            } else {
                mBinding?.ivIcon15?.visibility = View.GONE
            }
            // The channel's wallet switch hides the wallet entry
            val channelRiskSetting = ChannelRiskChecker.getChannelRiskSetting()
            // A null channel setting or switch leaves the wallet open; the banner then needs
            // show_wallet to be true, and young mode overrides both afterwards.
            val isWalletClose = channelRiskSetting?.wallet?.switch ?: false
            mBinding?.flBanner?.visibility = if (bean.show_wallet == true && !isWalletClose) View.VISIBLE else View.GONE
            if (AuthSession.getStore().get().is_young == true) {
                mBinding?.flBanner?.visibility = View.GONE
            }
        }
        mMineViewModel?.melnoVikData?.observeSelectively(false, viewLifecycleOwner) {
            // Null data or young mode hides the mall entry, while tvExtra2 is made visible on
            // every update.
            val showMall = (it?.showEntrance == true) && AuthSession.getStore().get().is_young != true
            mBinding?.stateLayout?.visibility = if (showMall) View.VISIBLE else View.GONE
            mBinding?.tvExtra2?.visibility = View.VISIBLE
        }
    }

    /**
     * Fans one member update out to the header sections; each writes its own views, and several
     * read the session store member instead of the one passed in.
     */
    private fun notifyMineInfo(member: Member) {
        LogFacade.info(TAG, "notifyMineInfo")
        notifyCheckStatus(member)
        notifyTitleBar(member)
        notifyRose(member.rose_count)
        notifyTopBackground(member.friends_circle?.pictures?.firstOrNull()?.path)
        notifyBaseInfo(member)
        notifyFamilyInfo(member)
        initAnchorScore(member)
        notifyAlteNia(member)
        notifyIntimacyInfo(member)
        notifyMount(member)
        notifyMemberEffect(member)
        notifyMemberTitle(member)
    }

    /**
     * With no local SVGA frame file, the avatar gets 2dp padding and a static border; with one,
     * padding is zero so the animated frame fills the space.
     */
    private fun notifyBaseInfo(member: Member) {
        val svgaName = member.brand?.svga_name
        val svgaFilePath = GiftResUtil.getSvgaFilePath(context, svgaName)
        if (svgaFilePath.isNullOrEmpty()) {
            mBinding?.avatarView?.run {
                setPadding(dpToPx(2), dpToPx(2))
                setStaticAvatarBorder()
            }
        } else {
            mBinding?.avatarView?.run {
                setPadding(dpToPx(0), dpToPx(0))
            }
        }
        // A frame name with no local file starts a download; this call still shows the avatar
        // without the frame, so only a later call can use the file.
        if (!svgaName.isNullOrEmpty() && svgaFilePath.isNullOrEmpty()) {
            GiftResUtil.checkDownloadAvatarGiftSvga(svgaName)
        }
        mBinding?.avatarView?.run {
            svgaAvatarView?.run {
                setmEnableCacheKey(false)
            }
            showAvatarWithPath(member.avatar ?: "", svgaFilePath)
        }
        // Null values are logged as empty strings so the tracker always receives all three keys.
        val avatarParams = hashMapOf(
            "svgaName" to (svgaName ?: ""),
            "svgaFilePath" to (svgaFilePath ?: ""),
            "avatarUrl" to (member.avatar ?: "")
        )
        AvatarCheckTracker.trackAvatarCheck("showAvatar", avatarParams)

        mBinding?.gradientText?.run {
            text = member.nickname
            // Without brand nick colors the nickname uses a single dark grey.
            val colors = member.brand?.nickColors?.toIntArray()
                ?: intArrayOf(Color.parseColor("#303030"))
            setCustomTextColors(colors)
        }
        member.brand?.nickColors?.let { nickColors ->
            mBinding?.gradientText?.setCustomTextColors(nickColors.toIntArray())
        }

        // The visible ID is member_id from the observed member, while copying uses show_member_id
        // from the stored session member; a pretty id is shown unless empty or "0".
        mBinding?.tvTitle9?.text = "ID：" + member.member_id
        if (!member.pretty_id.isNullOrEmpty() && member.pretty_id != "0") {
            mBinding?.stateTextB?.run {
                visibility = View.VISIBLE
                text = member.pretty_id.toString()
            }
        } else {
            mBinding?.stateTextB?.visibility = View.GONE
        }

        // From here on the intro, honor star, age, gender, constellation, IP area and copied ID
        // come from the stored session member, not from the observed one.
        val memberInfo = AuthSession.getStore().get()
        mBinding?.tvTitle7?.visibility = if (memberInfo.is_young == true) View.GONE else View.VISIBLE
        val tvTitle7Text = if (memberInfo.love?.pledge.isNullish()) "填写个人简介，更快贴到有趣的人" else memberInfo.love?.pledge
        mBinding?.tvTitle7?.text = tvTitle7Text
        // The listener captures memberInfo at bind time, so a tap acts on the snapshot from the
        // last update.
        mBinding?.tvTitle7?.setOnClickListener {
            // Without an introduction, tapping it opens the profile editor
            if (memberInfo.love?.pledge.isNullish()) {
                NavigatorHolder.navigateTo(EditProfileFragment.newInstance())
            }
        }
        if (memberInfo.isHonorStar()) {
            mBinding?.ivIcon1?.visibility = View.VISIBLE
            mBinding?.ivIcon1?.setImageResource(
                if (memberInfo.isMale()) R.drawable.ic_honor_star_male else R.drawable.ic_honor_star_female
            )
        } else {
            mBinding?.ivIcon1?.visibility = View.GONE
        }
        // ageLayout stays hidden even though tvTitle1 inside the age section is still filled in
        // below.
        mBinding?.ageLayout?.visibility = View.GONE
        mBinding?.tvTitle1?.text = memberInfo.age_str
        val ageDrawable = BitmapDrawable(
            context?.resources,
            BitmapFactory.decodeResource(
                context?.resources,
                if (memberInfo.isFemale()) R.drawable.ic_female else R.drawable.ic_male
            )
        )
        // setCompoundDrawables uses the drawable's own bounds, unlike the WithIntrinsicBounds
        // variant; without these bounds the icon would have zero size.
        ageDrawable.setBounds(
            0,
            0,
            ageDrawable.intrinsicWidth,
            ageDrawable.intrinsicHeight
        )
        mBinding?.tvTitle1?.setCompoundDrawables(ageDrawable, null, null, null)
        mBinding?.tvTitle1?.setBackgroundResource(if (memberInfo.isFemale()) R.drawable.bg_female else R.drawable.bg_male)

        if (memberInfo.constellation.isNullOrEmpty()) {
            mBinding?.tvTitle2?.visibility = View.GONE
        } else {
            mBinding?.tvTitle2?.visibility = View.VISIBLE
            mBinding?.tvTitle2?.text = memberInfo.constellation.toString()
        }

        if (!memberInfo.ip_area.isNullish()) {
            mBinding?.tvExtra7?.visibility = View.VISIBLE
            mBinding?.tvExtra7?.text = "IP属地：" + memberInfo.ip_area
        } else {
            mBinding?.tvExtra7?.visibility = View.GONE
        }
        mBinding?.avatarView?.setOnClickListener {
            // the tab shows the member again when the dialog closes: an avatar changed there is the member's
            NavigatorHolder.showDialog(MineAvatarEditDialog.create().apply { setCustomOnDismissListener { mMineViewModel?.loadMemberProfile() } })
        }
        // Tapping the ID text reuses the copy icon's handler so both copy the same value.
        mBinding?.tvTitle9?.setOnClickListener {
            mBinding?.ivCopyId?.performClick()
        }
        mBinding?.ivCopyId?.setOnClickListener {
            onClickMemberId(memberInfo)
        }
        mBinding?.tvTitle8?.setOnClickListener {
        }
    }

    /**
     * If the clipboard service is missing, the cast yields null and the copy is skipped but the
     * toast still shows; an exception skips the toast and is printed.
     */
    private fun onClickMemberId(member: Member) {
        try {
            (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setText(member.show_member_id)
            ToastUtils.showText("已复制账户ID")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A member without a family hides the whole card and returns before any family field is read.
     */
    private fun notifyFamilyInfo(member: Member) {
        if (member.family == null) {
            mBinding?.constraintTop?.visibility = View.GONE
            return
        }
        mBinding?.constraintTop?.visibility = View.VISIBLE
        val family = member.family
        mBinding?.run {
            tvTitle12.text = family?.title_theme
            // The role label is resolved through a router path that returns a String; anything
            // else falls back to a default label.
            val roleLabel = Router.buildRoute("/friend/live/get/family_role")
                .addParameter("role", member.family_role ?: 0)
                .build() as? String
            tvTitle13.text = roleLabel ?: "成员"
            tvFamilyMemberCount.text = member.family?.ext?.family_grade?.cur_member_count?.toString() ?: "0"
            tvTitle10.text = member.family?.ext?.family_rank_week?.toString() ?: "0"

            // The fighting level defaults to 1 and is used as a string key into the configured
            // map: level 3 looks up "3"; no entry or no name plate URL gives the default drawable.
            val fightingLevel = member.family?.ext?.family_grade?.fighting_level ?: 1
            val familyFightingLevelRes =
                (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res
            val levelRes = familyFightingLevelRes?.get(fightingLevel.toString())
            val namePlate = levelRes?.name_plate
            if (namePlate.isNullOrEmpty()) {
                ivGender.setImageResource(R.drawable.ic_nameplate_default)
            } else {
                ImageLoader.loadUrl(ivGender, namePlate)
            }

            val nameplates = member.family?.ext?.family_nameplates
            if (!nameplates.isNullish()) {
                flContainer.visibility = View.VISIBLE
                tvNameplate.text = nameplates
            } else {
                flContainer.visibility = View.GONE
            }

            constraintTop.setOnClickListener(FamilyInfoClickListener(member))
        }
    }

    /**
     * The stored session member shadows the parameter, so the cards always come from AuthSession.
     * Game cards come first, then one GameCard per intimacy card with non-empty tags.
     */
    private fun notifyAlteNia(member: Member) {
        val member = AuthSession.getStore().get()
        val list = ArrayList<GameCard>()
        list.addAll(member.interest_cards?.game_card ?: ArrayList())
        member.intimacy_cards?.forEach { card ->
            if (!card.tags.isNullOrEmpty()) {
                list.add(GameCard(null, null, null, card))
            }
        }
        mBinding?.recyclerView?.visibility = if (member.is_young == true) View.GONE else View.VISIBLE
        val adapter = mBinding?.recyclerView?.adapter
        // The first call sets a horizontal layout manager and creates the adapter; later calls
        // only push the new list into the existing ICardAdapter.
        if (adapter == null) {
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val cardAdapter = ICardAdapter(requireContext(), list)
            mBinding?.recyclerView?.adapter = cardAdapter
        } else {
            if (adapter is ICardAdapter) {
                adapter.setData(list)
            }
        }
    }

    /**
     * Without a CP member the card is hidden and the check-in effect stopped. Otherwise the score
     * icon replaces the llStat2 fallback when present, and the gift icon shows only with a URL.
     */
    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        mBinding?.run {
            if (member.cp?.member == null) {
                clInfo.visibility = View.GONE
                stateTextA.stopEffect()
            } else {
                clInfo.visibility = View.VISIBLE
                ImageLoader.loadUrl(ivIcon2, member.cp?.member?.avatar_url, circleCrop = true)
                if (member.cp?.intimacy_score_icon2.isNullish()) {
                    ivVip.visibility = View.GONE
                    llStat2.visibility = View.VISIBLE
                } else {
                    ImageLoader.loadUrl(ivVip, member.cp?.intimacy_score_icon2)
                    ivVip.visibility = View.VISIBLE
                    llStat2.visibility = View.GONE
                }
                if (member.cp?.gift?.icon_url.isNullish()) {
                    ivIcon13.visibility = View.GONE
                } else {
                    ImageLoader.loadUrl(
                        ivIcon13,
                        member.cp?.gift?.icon_url
                    )
                    ivIcon13.visibility = View.VISIBLE
                }
                // CP space check-in effect
                val isDialogCpSwitchOn = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)
                    ?.cp_space_cfg?.dialog_cp_space_switch
                // When the dialog switch is on, the check-in effect is always hidden. Otherwise
                // the A/B switch decides: on plays the SVGA endlessly (loops -1), off hides it.
                if (isDialogCpSwitchOn == true) {
                    stateTextA.stopEffect()
                    stateTextA.visibility = View.GONE
                } else {
                    val isCpSwitchOn = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)
                        ?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on
                    if (isCpSwitchOn == true) {
                        stateTextA.setmLoops(-1)
                        stateTextA.showEffect("cp_checkin.svga", null)
                        // In this branch isDialogCpSwitchOn is not true, so the flag passed here
                        // is always true.
                        stateTextA.setOnClickListener(CpSpaceClickListener(isDialogCpSwitchOn != true, member))
                    } else {
                        stateTextA.stopEffect()
                        stateTextA.visibility = View.GONE
                    }
                }

                // The flag is false only when the dialog CP space switch is explicitly true.
                clInfo.setOnClickListener(IntimacyClickListener(isDialogCpSwitchOn != true, member))
            }
        }
    }

    /**
     * A CP mount is converted to a Gift and played; with no mount, both the static icon and the
     * video view are hidden.
     */
    private fun notifyMount(member: Member) {
        mBinding?.run {
            val mount = member.cp?.mount
            if (mount != null) {
                playMount(mount.asGift())
            } else {
                ivIcon8.visibility = View.GONE
                giftVideoView.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds flowTags from the stored session member: it clears the row, adds a gender-and-age
     * chip, then an IP chip when an area is present. Both chips share one params object that is
     * 20dp high with an 8dp end and 6dp bottom margin.
     */
    @SuppressLint("ResourceAsColor", "SetTextI18n")
    private fun notifyTags(member: Member) {
        val member = AuthSession.getStore().get()
        mBinding?.flowTags?.visibility = if (member.is_young == true) View.GONE else View.VISIBLE
        mBinding?.flowTags?.removeAllViews()
        val tagLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            ScreenUtils.dp2px(20f)
        ).also {
            it.marginEnd = ScreenUtils.dp2px(8f)
            it.bottomMargin = ScreenUtils.dp2px(6f)
        }
        val layout = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            setPadding(ScreenUtils.dp2px(8f), 0, ScreenUtils.dp2px(8f), 0)
            setBackgroundResource(R.drawable.bg_tag)
        }

        val genderLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = ScreenUtils.dp2px(4f)
        }
        val genderImage = ImageView(context).also {
            it.setImageResource(if (member.isFemale()) R.drawable.ic_female else R.drawable.ic_male)
        }

        val ageTextView = TextView(context).apply {
            text = member.age_str
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }
        layout.addView(genderImage, genderLayoutParams)
        layout.addView(ageTextView)
        layout.layoutParams = tagLayoutParams

        mBinding?.flowTags?.addView(layout)
        if (!member.ip_area.isNullish()) {
            val ipTextView = TextView(context).apply {
                text = "IP属地：" + member.ip_area
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                setPadding(ScreenUtils.dp2px(6f), 0, ScreenUtils.dp2px(6f), 0)
                setBackgroundResource(R.drawable.bg_ip_tag)
                layoutParams = tagLayoutParams
            }
            mBinding?.flowTags?.addView(ipTextView)
        }
    }

    /**
     * A float_id that is null, empty or "0" hides the effect and stops here.
     */
    private fun notifyMemberEffect(member: Member) {
        val floatId = member.float_id
        if (floatId.isNullOrEmpty() || floatId == "0") {
            mMemberEffectLayout?.gone()
            return
        }
        if (mMemberEffectLayout == null) {
            mMemberEffectLayout = inflateFromViewStub<ViewGroup>(mBinding?.viewStub?.viewStub)
        }
        // The container is made visible and the video view looked up before the file check, so a
        // missing file leaves an empty visible container.
        mMemberEffectLayout?.makeVisible()
        mMemberEffectMp4View = mMemberEffectLayout?.findViewById(R.id.memberEffectMp4View)
        setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)
        val originPath = GiftDownloadManager.getDownloaderRef().getResPath(floatId.toString())
        val mp4Path = GiftResUtil.getExistingFilePath(AppGlobals.appContext, originPath)
        // With no local file, a download starts and nothing plays on this call.
        if (mp4Path.isNullOrEmpty()) {
            GiftDownloadManager.getDownloaderRef().downSingleGiftResById(floatId, true)
            return
        }
        mMemberEffectMp4View?.makeVisible()
        lifecycleScope.launchSafe {
            mMemberEffectMp4View?.setVideoFromUri(
                AppGlobals.appContext,
                Uri.parse(mp4Path)
            )
            // When the video ends the whole container is hidden, so the effect plays once per
            // member update that finds the file.
            mMemberEffectMp4View?.setOnVideoEndedListener {
                mMemberEffectLayout?.gone()
            }
        }
    }

    /**
     * Hidden when the title has no decorate image. The click listener receives a MemberTitleItem
     * that carries only the title id.
     */
    private fun notifyMemberTitle(member: Member?) {
        val title = member?.title
        if (title?.decorate.isNullOrEmpty()) {
            mBinding?.ivMemberTitle?.gone()
        } else {
            mBinding?.ivMemberTitle?.makeVisible()
            ImageLoader.loadUrl(mBinding?.ivMemberTitle, title?.decorate)
            mBinding?.ivMemberTitle?.setOnClickListener(MemberTitleClickListener(MemberTitleItem().apply { id = title?.id }))
        }
    }

    /**
     * Applies only when Build.MODEL exactly matches an entry of the configured list; no list means
     * no change. A match shifts the video 16dp outward through a negative end margin, and
     * reassigning layoutParams requests a relayout.
     */
    private fun setMp4OffsetInSomeOppoDevices(mp4View: View?) {
        val model = Build.MODEL
        LogFacade.info(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        val list =
            ConfigManager.getConfigurationHolder()?.get()?.tt_ab_switch?.special_device_list_for_mp4 ?: return
        val isNeed = list.any {
            it == model
        }
        LogFacade.info(
            TAG, "setMp4OffsetInSomeOppoDevices::isNeed:$isNeed,list=${
                ConfigManager.getConfigurationHolder()?.get()?.tt_ab_switch?.special_device_list_for_mp4
            }"
        )
        if (isNeed) {
            val params = mp4View?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.marginEnd = -dpToPx(16)
            mp4View?.layoutParams = params
        }
    }

    /**
     * With empty creation extras the default factory gets no SavedStateHandle source or
     * application, so MemberMineViewModel must be creatable without them.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * The nickname here is what the collapsed toolbar shows. The customer service icon's
     * visibility comes from show_customer_entrance, while the app bar listener only swaps its
     * image.
     */
    private fun notifyTitleBar(member: Member) {
        mBinding?.tvExtra10?.text = member.nickname
        mBinding?.ivIcon5?.visibility = if (member.show_customer_entrance) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The path is the first friends-circle picture; without one the default top background is
     * used, and ivIcon14 is made visible either way.
     */
    private fun notifyTopBackground(path: String?) {
        LogFacade.info(TAG, "notifyTopBackground :: $path")
        mBinding?.ivIcon14?.visibility = View.VISIBLE
        if (!path.isNullish()) {
            ImageLoader.loadUrl(mBinding?.ivIcon4, path ?: "")
        } else {
            mBinding?.ivIcon4?.setImageResource(R.drawable.bg_mine_top)
        }
    }

    /**
     * A value of zero or less hides the count, and a positive value shows unless young mode is on;
     * 1,234,567 displays "999999+". The giftRoseData observer also writes this text, so whichever
     * runs last wins.
     */
    private fun notifyRose(value: Int) {
        LogFacade.info(TAG, "notifyRose :: roseCount $value")
        if (value <= 0) {
            mBinding?.tvRoseCount?.visibility = View.GONE
        } else {
            val member = AuthSession.getStore().get()
            mBinding?.tvRoseCount?.visibility = if (member.is_young == true) View.GONE else View.VISIBLE
        }
        mBinding?.tvRoseCount?.text = if (value > 999999) "999999+" else value.toString()
    }

    private fun playMount(info: Gift) {
        mBinding?.run {
            giftVideoView.mute()
            giftVideoView.visibility = View.VISIBLE
            giftVideoView.stop()
            giftVideoView.setLooping(false)
            val id = if (info.display_id > 0) {
                info.display_id
            } else {
                info.id
            }
            val originPath = GiftDownloadManager.getDownloaderRef().getResPath(id.toString())
            val mp4Path = GiftResUtil.getExistingFilePath(AppGlobals.appContext, originPath)
            if (mp4Path.isNullish()) {
                giftVideoView.visibility = View.GONE
                ivIcon8.visibility = View.VISIBLE
                GiftDownloadManager.getDownloaderRef().downSingleGiftResById(id.toString(), true)
                return
            }
            lifecycleScope.launchSafe {
                giftVideoView.setVideoFromUri(AppGlobals.appContext, Uri.parse(mp4Path))
            }
        }
    }

    /**
     * The dot shows when any of the avatar, nickname or pledge status equals 1.
     */
    private fun notifyCheckStatus(member: Member) {
        mBinding?.ivSettings?.let {
            val showRed = member.avatar_status == 1 || member.nickname_status == 1 || member.pledge_status == 1
            it.visibility = if (showRed) View.VISIBLE else View.GONE
        }
    }

    /**
     * Thresholds come from config with defaults 70 and 36. With the defaults, 80 gets the healthy
     * icon, 50 the exception icon and 20 the danger icon, drawn left of the text at intrinsic
     * size.
     */
    private fun initAnchorScore(score: Int, view: TextView?) {
        val anchorSettlementSet =
            (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tt_ab_switch?.anchor_settlement_set
        val iconRes = if (score >= (anchorSettlementSet?.credit_score_healthy ?: 70)) {
            R.drawable.ic_credit_healthy
        } else if (score >= (anchorSettlementSet?.credit_score_exception ?: 36)) {
            R.drawable.ic_credit_exception
        } else {
            R.drawable.ic_credit_danger
        }
        val drawable = context?.let { ContextCompat.getDrawable(it, iconRes) }
        if (drawable != null && view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        view?.text = "信誉分：$score"
        view?.setOnClickListener(AnchorCreditScoreClickListener())
    }

    private fun initAnchorScore(member: Member) {
        // The label needs both a level name for credit_level and the config flag set to true. A
        // missing icon value sets resource 0, which leaves the image empty.
        val levelName = CreditLevelLabels.getLevelNames()[member.credit_level]
        if (levelName.isNullish() || (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tt_ab_switch?.credit_score_label_visible != true) {
            mBinding?.llLike?.visibility = View.GONE
        } else {
            mBinding?.llLike?.visibility = View.VISIBLE
            mBinding?.tvCreditLabel?.text = levelName
            mBinding?.ivCreditLevel?.setImageResource(
                CreditLevelLabels.getLevelValues()[member.credit_level] ?: 0
            )
        }
        // A negative score hides the score section. Otherwise the icon falls back to a default and
        // the title to a generic label, e.g. a score of 85 reads as the label, a colon and "85 分".
        if (member.credit_score >= 0) {
            mBinding?.stateContent?.visibility = View.VISIBLE
            mBinding?.ivCreditScoreIcon?.setImageResource(CreditLevelLabels.getLevelValues()[member.credit_level] ?: R.drawable.ic_credit_default)
            mBinding?.tvTitle14?.text = "${CreditLevelLabels.getLevelNames()[member.credit_level] ?: "信誉分"}: ${member.credit_score} 分"
            // Tapping stateTextC forwards to tvExtra8 so both open the same second-level credit
            // page handler.
            mBinding?.stateTextC?.setOnClickListener {
                mBinding?.tvExtra8?.performClick()
            }
            mBinding?.tvExtra8?.setOnClickListener(AnchorCreditScoreSecondClickListener())
        } else {
            mBinding?.stateContent?.visibility = View.GONE
        }
    }
}

/*
 * Shows one family's profile page and lets the user act on it: join, rank and asset links,
 * upgrade, recalling members, management, and sub-tabs for tasks, parties, members and the shop.
 * onCreateView inflates the binding and creates the presenter once, runs initView with no data,
 * then calls refreshInfo. Each successful onFetchFamilyInfo stores the FamilyInfoBean and runs
 * initView again, which rebinds every section from that bean. Most sections first check whether
 * the logged-in user's id is in the bean's member_list and show extra controls only to members.
 * One-time guide, welcome and cooldown state is kept in StorageManager.notClearStorage, so it
 * survives beyond this fragment.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.cydanix.core.common.data.member.MemberMentorState
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ColorRes2
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentNewFamilyInfoBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyListTabAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTabItem
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyDialogUpgradeNew
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyOneKeyCallbackDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyWelcomeJoinDialog
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import analytics.event2.AnalyticsEvent
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.session.AuthSession
import color.ColorAlphaUtil
import app.config6.ConfigManager
import app.family.view.FamilyApplyView
import app.family.view.FamilyManagePresenter
import app.util7.ScreenUtils as DimenUtil
import app.family.role.FamilyRoleTable
import app.family.role.FamilyTagHolder
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder
import app.family.presenter.FamilyInfoPresenter
import app.family2.FamilyServiceProvider
import app.dranolor.state.RoomRepository as FriendLiveRoomStore
import router.Router
import app.analytics3.AnalyticsSdk
import app.storage2.StorageManager
import app.task3.Threads
import analytics.AnalyticsTracker

class NewFamilyInfoFragment : BaseImmersiveFragment(), FamilyApplyView {

    private val TAG = NewFamilyInfoFragment::class.java.simpleName

    /**
     * Created once in onCreateView and kept for the fragment's whole life, so it is reused when
     * the view is recreated. Every access is null-safe, so calls made before inflation do nothing.
     */
    private var mBinding: FragmentNewFamilyInfoBinding? = null

    /**
     * The JvmName overrides rename the generated accessors. Without them, the property's default
     * getMRoomId/setMRoomId would clash on the JVM with the explicit functions declared further
     * down.
     */
    @set:JvmName("setMRoomIdValue") @get:JvmName("getMRoomIdValue") var mRoomId: String? = null

    /**
     * Stays null until onCreateView, so presenter calls made before then are skipped.
     */
    var mPresenter: FamilyManagePresenter? = null

    /**
     * Pages for the view pager, in the same order the tabs are added. A non-empty list tells
     * initSubTabs that the pages are already built.
     */
    private var mFragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Makes checkNeedShowWelcomeDialog run its check only once per fragment, unless the caller
     * passes checkAgain.
     */
    private var mHasCheckNeedShowWelcomeDialog = false

    private var mFamilyInfoBean: FamilyInfoBean? = null

    /**
     * Filled in by the observeUpgradeCondition callback. The upgrade button ignores clicks while
     * it is null.
     */
    private var mFamilyUpgradeCondition: FamilyUpgradeConditionBean? = null

    /**
     * Membership here comes from the session's current member having no family at all, not from
     * this family's member_list.
     */
    private fun initApplyJoin() {
        if (AuthSession.getStore().getCurrentMember().family == null) {
            mBinding?.stateTextViewOne?.visibility = View.VISIBLE
            // A pending join request makes the button an inert "applied" label.
            if (mFamilyInfoBean?.room?.ext?.request_join_id != null) {
                mBinding?.stateTextViewOne?.isClickable = false
                mBinding?.stateTextViewOne?.text = "已申请"
            } else {
                mBinding?.stateTextViewOne?.isClickable = true
                // A family_join_limit of 1 shows the apply-to-join label. Any other value, or a
                // missing one, shows the join-now label.
                mBinding?.stateTextViewOne?.text =
                    if (mFamilyInfoBean?.room?.family_join_limit?.toInt() == 1) {
                        "申请加入"
                    } else {
                        "立即加入"
                    }
            }
            mBinding?.stateTextViewOne?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Passes the room id, or an empty string when the bean or room is missing.
                    mPresenter?.quitFamily(mFamilyInfoBean?.room?.id ?: "")
                }
            })
        } else {
            mBinding?.stateTextViewOne?.visibility = View.GONE
        }
    }

    /**
     * The grade defaults to 1 and is used as a string key. For example, grade 3 looks up "3" in
     * family_bg_level_res. If the config, the map or the entry is missing, the fixed fallback
     * image is used.
     */
    private fun initBg() {
        val grade = mFamilyInfoBean?.room?.ext?.family_grade?.grade ?: 1
        val url =
            (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.new_family_config?.family_bg_level_res?.get("$grade")
                ?: "https://img.app.example/upload/files/20250402/grade2.png"
        ImageLoader.loadUrlDefault(mBinding?.imageViewTwo, url)
    }

    private fun initFamilyInfo() {
        // A room_status of exactly 1 shows the live badge. The same test decides what the shop tab
        // receives.
        if (mFamilyInfoBean?.room?.room_status == 1) {
            mBinding?.liveStatusView?.visibility = View.VISIBLE
        } else {
            mBinding?.liveStatusView?.visibility = View.GONE
        }
        ImageLoader.loadUrlDefault(mBinding?.shapeableImageView, mFamilyInfoBean?.room?.family_avatar_url)
        mBinding?.textViewSeven?.text = mFamilyInfoBean?.room?.title_theme
        mBinding?.textViewSix?.text = "ID:${mFamilyInfoBean?.room?.id}"
        mBinding?.textViewEight?.text = mFamilyInfoBean?.room?.ext?.family_nameplates
        val fightingLevel = mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
        // The nameplate image is keyed by fighting level as a string, defaulting to "1". A missing
        // or empty URL falls back to the bundled default resource.
        val plateUrl = (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)
            ?.family_app_config?.family_fighting_level_res?.get("$fightingLevel")?.name_plate
        if (plateUrl.isNullOrEmpty()) {
            mBinding?.imageViewThree?.setImageResource(ResourceIds.defaultFamilyNamePlate)
        } else {
            ImageLoader.loadUrlDefault(mBinding?.imageViewThree, plateUrl)
        }
        mBinding?.textViewOne?.visibility = View.VISIBLE
        mBinding?.textViewOne?.text = mFamilyInfoBean?.room?.slogan ?: "欢迎加入家族，一起来玩吧~"
        val rankDay = mFamilyInfoBean?.room?.ext?.family_rank_day ?: 0
        val rankWeek = mFamilyInfoBean?.room?.ext?.family_rank_week ?: 0
        // Zero or missing ranks show "-". For example, family_rank_day 5 shows "5", and 0 shows
        // "-".
        mBinding?.textViewThirteen?.text = if (rankDay == 0) "-" else "$rankDay"
        mBinding?.textViewFifteen?.text = if (rankWeek == 0) "-" else "$rankWeek"
        mBinding?.textViewFour?.text = "${mFamilyInfoBean?.room?.ext?.family_assets ?: 0L}"

        // The label forwards its taps to the value view, so each stat has one handler and inherits
        // its double-click filtering.
        mBinding?.textViewFourteen?.setOnClickListener {
            mBinding?.textViewThirteen?.performClick()
        }

        mBinding?.textViewThirteen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The config is read at tap time. Navigation happens only when family_h5_can_jump
                // is exactly true; a null config or flag does nothing.
                val familyH5Enable = (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_h5_can_jump
                if (familyH5Enable != true) {
                    return
                }

                // Non-members can tap the rank, but nothing happens.
                val meetMember = mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthSession.getUserId() }
                if (meetMember != null) {
                    val rankDayUrl: String = (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)
                        ?.family_app_config?.family_h5?.family_day_rank ?: return
                    // The daily page is opened with data=1 and the room id. The weekly handler
                    // below differs only in its URL key and data=2.
                    Router.buildRoute("/webview").withParam(
                        "url",
                        rankDayUrl + "?tab=3&room_id=${mFamilyInfoBean?.room?.id}&data=1"
                    ).build()
                }
            }
        })

        mBinding?.textViewSixteen?.setOnClickListener {
            mBinding?.textViewFifteen?.performClick()
        }

        mBinding?.textViewFifteen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val familyH5Enable = (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_h5_can_jump
                if (familyH5Enable != true) {
                    return
                }
                val meetMember = mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthSession.getUserId() }
                if (meetMember != null) {
                    val rankWeekUrl: String = (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_h5?.family_week_rank ?: return
                    Router.buildRoute("/webview").withParam(
                        "url",
                        rankWeekUrl + "?tab=3&room_id=${mFamilyInfoBean?.room?.id}&data=2"
                    ).build()
                }
            }
        })
        // The label text is the same for everyone. Only members get the arrow icon, matching the
        // fact that only members can open the asset page.
        val meetMember = mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthSession.getUserId() }
        if (meetMember != null) {
            mBinding?.textViewFive?.text = "家族资产"
            mBinding?.textViewFive?.setCompoundDrawablesWithIntrinsicBounds(0, 0, ResourceIds.familyAssetArrow, 0)
        } else {
            mBinding?.textViewFive?.text = "家族资产"
            mBinding?.textViewFive?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        mBinding?.textViewFive?.setOnClickListener {
            mBinding?.textViewFour?.performClick()
        }

        mBinding?.textViewFour?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The handler returns silently when the user is not a member or the config has no
                // asset link.
                val meetMember =
                    mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthSession.getUserId() }
                        ?: return
                val assertLink =
                    (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_h5?.family_asset
                        ?: return
                val familyAsset = mFamilyInfoBean?.room?.ext?.family_assets ?: 0L
                // Passes the asset total as a query value. For example, 1200 assets gives
                // "?value=1200", and missing assets give "?value=0".
                Router.buildRoute("/webview").withParam(
                    "url",
                    assertLink + "?value=$familyAsset"
                ).build()
            }
        })

        // The level icon uses grade 0 when the grade is missing, whereas the background lookup
        // defaults to 1.
        mBinding?.imageViewFive?.setImageResource(FamilyRoleTable.getLevelIcon(mFamilyInfoBean?.room?.ext?.family_grade?.grade ?: 0))
        mBinding?.textViewTwo?.text = "${mFamilyInfoBean?.room?.ext?.family_grade?.cur_empirical ?: 0}"
        mBinding?.textViewThree?.text = "/${mFamilyInfoBean?.room?.ext?.family_grade?.up_empirical ?: 0}"
        // Progress is cur/up as a percentage computed in float. For example, 30/120 gives 25. The
        // up_empirical <= 0 branch avoids dividing by zero and shows 0 instead.
        mBinding?.progressBar?.progress = if ((mFamilyInfoBean?.room?.ext?.family_grade?.up_empirical
                ?: 0) <= 0
        ) {
            0
        } else {
            (((mFamilyInfoBean?.room?.ext?.family_grade?.cur_empirical
                ?: 0) * 1f) / (mFamilyInfoBean?.room?.ext?.family_grade?.up_empirical
                ?: 0) * 100).toInt()
        }
        // The dialog opens only after the upgrade condition has arrived. Its completion callback
        // reloads the whole page through refreshInfo.
        mBinding?.stateLayoutOne?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val fuc = mFamilyUpgradeCondition ?: return
                FamilyDialogUpgradeNew().run {
                    bindData(
                        true,
                        mFamilyInfoBean,
                        fuc
                    ) { refreshInfo() }
                    NavigatorHolder.navigateWith(this)
                }
            }

        })
        // Both checks run again on every initView, including the first run with no data, so
        // membership-based visibility follows the latest bean.
        checkCallbackCanClick()
        checkUpdateCondition()
    }

    private fun initGuideView() {

        if (mFamilyInfoBean != null) {
            // Waits 300 ms on the main thread before reading on-screen view positions. The bean is
            // re-read inside the delayed block, so it reflects any fetch that happens in between.
            Threads.runOnMainDelayed(300L) {
                val meetMember =
                    mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthSession.getUserId() }
                if (meetMember != null) {
                    // The guide is shown at most once per install. The flag is written right after
                    // showing it, and checkNeedShowWelcomeDialog also depends on it.
                    if (!StorageManager.notClearStorage.getBoolean("has_show_family_task_guide")) {
                        val imageLoc = IntArray(2)
                        mBinding?.recyclerView?.getLocationOnScreen(imageLoc)

                        val textLoc = IntArray(2)
                        mBinding?.stateLayoutTwo?.getLocationOnScreen(textLoc)

                        // Index 1 of a getLocationOnScreen array is the vertical coordinate. All
                        // three offsets derive from it, shifted by fixed dp amounts, and become 0
                        // when the view is missing.
                        val imageLeft = (imageLoc.getOrNull(1) ?: 0) + DimenUtil.dp2px(30) - DimenUtil.dp2px(113)
                        val textLeftStart = (imageLoc.getOrNull(1) ?: 0) + DimenUtil.dp2px(170) - DimenUtil.dp2px(113)
                        val textSpaceLeft = (textLoc.getOrNull(1) ?: 0) - DimenUtil.dp2px(113)
                        mBinding?.familyTaskGuideView?.showGuide(imageLeft, textLeftStart, textSpaceLeft)
                        StorageManager.notClearStorage.putBoolean("has_show_family_task_guide", true)
                    }
                }
            }
        }

        // When the guide ends, the welcome check runs again with checkAgain, because the guide
        // flag it requires is now set.
        mBinding?.familyTaskGuideView?.setOnGuideFinishListener {
            checkNeedShowWelcomeDialog(true)
        }
    }

    private fun initSubTabs() {
        if (mFamilyInfoBean == null) {
            return
        }
        // Tabs are built only once; later refreshes just rebind the member list.
        if (mFragmentList.isNotEmpty()) {
            (mFragmentList.firstOrNull { it is FragmentFamilyMemberList } as? FragmentFamilyMemberList)?.run {
                // Only the member-list page is rebound. The tab set, the task page and the
                // party/shop arguments keep the values from the first build.
                bindDataAndInitView(mFamilyInfoBean) { change ->
                    if (change) {
                        refreshInfo()
                    }
                }
            }
            return
        }
        val meetMember =
            mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthSession.getUserId() }
        // Membership fixes the tab set. Members get four tabs with the task tab selected;
        // non-members get three with the party tab selected.
        val meetFamily = meetMember != null

        val tabs: MutableList<FamilyTabItem> = ArrayList()
        if (meetFamily) {
            tabs.add(FamilyTabItem().apply {
                name = "任务"
                tab_selected = true
            })
        }
        tabs.add(FamilyTabItem().apply {
            name = "家族派对"
            tab_selected = !meetFamily
        })
        tabs.add(FamilyTabItem().apply {
            name = "家族成员"
            tab_selected = false
        })
        tabs.add(FamilyTabItem().apply {
            name = "商店"
            tab_selected = false
        })

        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val tabApater = context?.let { FamilyListTabAdapter(it, tabs) }
        mBinding?.recyclerView?.adapter = tabApater
        // The tapped tab's index is used directly as the pager position.
        tabApater?.setOnTabSelectedListener { position, _ ->
            mBinding?.viewPager?.setCurrentItem(position)
        }

        mFragmentList.clear()
        if (meetFamily) {
            // Chooses the test or production task page with AppGlobals.isTestEnabled and appends
            // the room id.
            val url =
                if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/league_data/family_task/index.html?showTopBar=0&room_id=${mFamilyInfoBean?.room?.id}" else "https://h5.app.example/webview/page/social/view/league_data/family_task/index.html?showTopBar=0&room_id=${mFamilyInfoBean?.room?.id}"
            // If the router does not return a WebViewFragment, no task page is added.
            val webViewFragment: WebViewFragment? = Router.buildRoute("route://webview").withParam("url", url).build() as? WebViewFragment
            if (webViewFragment != null) {
                val taskFragment = FamilyTaskH5Fragment()
                taskFragment.bindData(mFamilyInfoBean?.room?.id, webViewFragment)
                mFragmentList.add(taskFragment)
            }
        }

        val partyRoom = FamilyPartyRoomFragment()
        partyRoom.bindData(mFamilyInfoBean?.room?.id)
        mFragmentList.add(partyRoom)

        val memberList = FragmentFamilyMemberList()
        memberList.bindData(mFamilyInfoBean) { change ->
            if (change) {
                refreshInfo()
            }
        }
        mFragmentList.add(memberList)

        val shop = FragmentFamilyShop()
        // The shop only receives whether the room is currently live (room_status 1).
        shop.bindData(mFamilyInfoBean?.room?.room_status == 1)
        mFragmentList.add(shop)
        // childFragmentManager nests the pages under this fragment's lifecycle.
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, mFragmentList)

        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swiping resets every tab flag so that only the current page is selected. For
                // example, position 2 selects only the third tab, and notifyDataSetChanged then
                // redraws the strip.
                tabs.forEachIndexed { index, item -> item.tab_selected = index == position }
                tabApater?.notifyDataSetChanged()
            }
        })
    }

    private fun initTitleBar() {
        // Returning true consumes every touch on the title bar, so touches never reach the views
        // beneath it.
        mBinding?.titleBar?.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }

        mBinding?.imageViewBack?.setOnClickListener {
            NavigatorHolder.goBack()
        }
        mBinding?.imageViewFour?.setOnClickListener {
            NavigatorHolder.goBack()
        }

        val meetMember = mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthSession.getUserId() }
        // The management shortcut appears only for members and routes there with this family's id.
        if (meetMember == null) {
            mBinding?.imageViewSix?.visibility = View.GONE
        } else {
            mBinding?.imageViewSix?.visibility = View.VISIBLE
            mBinding?.imageViewSix?.setOnClickListener {
                val familyId = mFamilyInfoBean?.room?.id
                val router = Router.buildRoute("/public/live/family/manage_new")
                val builder = router.withParam("family_id", familyId)
                builder.build()
            }
        }
        mBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
    }

    /**
     * The threshold is two fifths of totalScrollRange, using integer division. With a range of 500
     * the threshold is 200: an offset of -100 gives alpha 0.5 but keeps the toolbar hidden, while
     * -250 shows the opaque toolbar. A range below 3 makes the threshold 0, which always takes the
     * second branch.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Fragment.resources and the casted context need an attached fragment, so offsets reported
        // after detaching are ignored.
        if (!isAdded) {
            return
        }
        if (Math.abs(verticalOffset) < appBarLayout.totalScrollRange * 2 / 5) {
            mBinding?.toolbar?.setBackgroundColor(ColorAlphaUtil.applyAlpha(
                ContextCompat.getColor(context as Activity, ColorRes2.familyTitleBarBg),
                (Math.abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5))
            ))
            mBinding?.toolbar?.visibility = View.GONE
            mBinding?.imageViewFour?.visibility = View.GONE
            mBinding?.textViewNine?.visibility = View.GONE
        } else {
            mBinding?.toolbar?.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    ColorRes2.familyTitleBarBg,
                    context?.theme
                )
            )
            mBinding?.toolbar?.visibility = View.VISIBLE
            mBinding?.imageViewFour?.visibility = View.VISIBLE
            mBinding?.textViewNine?.visibility = View.VISIBLE
        }
    }

    /**
     * Each step reads mFamilyInfoBean. The first call, from onCreateView, runs with a null bean,
     * so fields fall back to defaults and initSubTabs returns early.
     */
    private fun initView() {
        initTitleBar()
        initBg()
        initFamilyInfo()
        initSubTabs()
        initApplyJoin()
        initGuideView()
    }

    /**
     * A failed fetch leaves the previous bean and views untouched.
     */
    override fun onFetchFamilyInfo(familyInfoBean: FamilyInfoBean?, success: Boolean) {
        if (success) {
            mFamilyInfoBean = familyInfoBean
            initView()
            // Passing false lets only the first successful fetch trigger the welcome check.
            checkNeedShowWelcomeDialog(false)
        }
    }

    override fun onApplyJoin(success: Boolean, status: Int) {
        if (success) {
            mBinding?.stateTextViewOne?.isClickable = false
            mBinding?.stateTextViewOne?.text = "已申请"
            // Status 1 records the room id, or an empty string, in FamilyTagHolder.tags. The
            // session store is then refreshed so the current member's family state updates.
            if (status == 1) {
                FamilyTagHolder.tags.add(mFamilyInfoBean?.room?.id ?: "")
            }
            AuthSession.getStore().refresh()
        } else {
            ToastUtils.showToast("申请失败")
        }
    }

    override fun onHandleApplyJoin(id: String?, memberId: String?, agree: Boolean, success: Boolean) {
        if (success) {
            refreshInfo()
        }
    }

    /**
     * Runs only when all of these hold: the default package, the task guide already shown, no
     * welcome shown yet for this room id, and the user is a member. In that case it asks the
     * presenter to refreshFamily.
     */
    private fun checkNeedShowWelcomeDialog(checkAgain: Boolean = false) {
        if (!mHasCheckNeedShowWelcomeDialog || checkAgain) {
            mHasCheckNeedShowWelcomeDialog = true
            val hasShowFamilyTaskGuide =
                StorageManager.notClearStorage.getBoolean("has_show_family_task_guide")
            val hasShowFamilyWelcomeJoinDialog =
                StorageManager.notClearStorage.getBoolean(
                    "family_welcome_dialog_has_show_${mFamilyInfoBean?.room?.id}",
                    false
                )
            val meetFamily =
                mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthSession.getUserId() } != null

            if (AppGlobals.isDefaultPackage() && hasShowFamilyTaskGuide && !hasShowFamilyWelcomeJoinDialog && meetFamily) {
                mPresenter?.refreshFamily()
            }
        }
    }

    override fun showWelcomeDialog(MemberMentionData: MemberMentorState?) {
        // The dialog needs is_mark_family, is_student and no teacher. The per-room flag is written
        // before showing, so the dialog appears once per family.
        if (MemberMentionData?.is_mark_family == true && MemberMentionData.is_student && !MemberMentionData.have_teacher) {
            StorageManager.notClearStorage.putBoolean(
                "family_welcome_dialog_has_show_${mFamilyInfoBean?.room?.id}",
                true
            )
            NavigatorHolder.navigateWith(FamilyWelcomeJoinDialog())
        }
    }

    /**
     * Falls back to an empty room id when none has been set.
     */
    fun refreshInfo() {
        mPresenter?.loadFamilyInfo(mRoomId ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation, presenter creation and the first initView happen once. When the view is
        // recreated later, the same root is returned and only a reload is requested.
        if (mBinding == null) {
            mBinding = FragmentNewFamilyInfoBinding.inflate(inflater, container, false)
            mPresenter = FamilyInfoPresenter(this@NewFamilyInfoFragment)
            initView()
        }
        refreshInfo()
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Router.inject runs before any view exists, ahead of onCreateView's use of mRoomId.
        Router.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter only in onDestroy, matching its creation in the fragment's first
        // onCreateView.
        mPresenter?.onDestroy()
    }

    /**
     * Explicit Java-style accessors. They exist alongside the property only because its own
     * accessors were renamed with JvmName.
     */
    fun setMRoomId(mRoomId: String?) {
        this.mRoomId = mRoomId
    }

    fun getMRoomId(): String? {
        return this.mRoomId
    }

    override fun onResume() {
        super.onResume()
        // The tab value comes from the session member's family, not from whether the user appears
        // in this family's member list.
        val event = AnalyticsEvent("cydanix_page_view")
            .put("\$title", "family_main_page")
            .put("tab", if (AuthSession.getStore().getCurrentMember().family != null) "entered_family" else "not_entered_family")
            .put("\$is_login_id", AuthSession.isLoggedIn())
            .put("\$element_content", mRoomId)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    fun checkUpdateCondition() {
        // The upgrade entry is visible only when the callback delivers a
        // FamilyUpgradeConditionBean with a benefit and the user is a member. Any other data type
        // is cast to null and hides the entry.
        FamilyServiceProvider.getInstance().observeUpgradeCondition(mRoomId) { _, data ->
            mFamilyUpgradeCondition = data as? FamilyUpgradeConditionBean
            if (mFamilyUpgradeCondition?.benefit == null) {
                mBinding?.stateLayoutOne?.visibility = View.GONE
            } else {
                val meetMember = mFamilyInfoBean?.member_list?.firstOrNull {
                    it.id == AuthSession.getUserId()
                }
                if (meetMember != null) {
                    mBinding?.stateLayoutOne?.visibility = View.VISIBLE
                } else {
                    mBinding?.stateLayoutOne?.visibility = View.GONE
                }
            }
        }
    }

    override fun onSummonMembers(success: Boolean) {
        if (success) {
            ToastUtils.showToast("召回成功")
            checkCallbackCanClick()
        }
    }

    /**
     * The button is shown only to members. Its cooldown key is not per room, so one recall starts
     * the cooldown for every family.
     */
    private fun checkCallbackCanClick() {
        mBinding?.stateTextViewTwo?.visibility =
            if (mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthSession.getUserId() } != null) View.VISIBLE else View.GONE
        val lastCallbackAt =
            StorageManager.notClearStorage.getLong("last_click_family_callback_at", 0L)
        // Members can be recalled at most once every five minutes.
        if (System.currentTimeMillis() - lastCallbackAt < 300000L) {
            mBinding?.stateTextViewTwo?.alpha = 0.6f
            mBinding?.stateTextViewTwo?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Clicks during the cooldown are ignored.
                }
            })
        } else {
            mBinding?.stateTextViewTwo?.alpha = 1f
            mBinding?.stateTextViewTwo?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The timestamp is saved before the dialog opens, so the cooldown starts even
                    // if the dialog is dismissed.
                    StorageManager.notClearStorage.putLong(
                        "last_click_family_callback_at",
                        System.currentTimeMillis()
                    )
                    val callbackDialog = FamilyOneKeyCallbackDialog()
                    // Confirming the dialog re-evaluates the button so the dimmed state shows
                    // immediately. onSummonMembers does the same on success.
                    callbackDialog.setPositiveAction { checkCallbackCanClick() }
                    NavigatorHolder.navigateWith(callbackDialog)
                }
            })
        }
    }
}

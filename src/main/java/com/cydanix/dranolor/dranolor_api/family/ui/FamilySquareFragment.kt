/*
 * Shows the family square screen: a header card for the user's own family, or a join/create prompt
 * when the user has none, above a two-tab pager of family lists. The binding is inflated once, and
 * that first inflation builds the tabs, wires the click listeners and starts three collectors on
 * the activity-scoped view model. Each resume refreshes the session store, requests the square
 * list, reloads every child list page and logs a page view. roomFlow emissions drive
 * bindSelfFamilyData, while apply and join results show toasts and can trigger another refresh.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.analytics3.AnalyticsSdk
import util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config8.MarketConfig
import app.family.role.FamilyRoleTable
import app.family.role.FamilyTagHolder
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import router.Router
import app.session.AuthSession
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilySquareBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyListTabAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTabItem
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyDialogJoinBenefit
import com.cydanix.dranolor.dranolor_api.family.viewmodel.FamilySquareViewModel
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.stateview.StateTextView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FamilySquareFragment : BaseImmersiveFragment() {

    /**
     * Kept for the whole fragment lifetime and never cleared on view destruction, so a recreated
     * view reuses this same root and the setup in onCreateView runs only once.
     */
    private var mBinding: FragmentFamilySquareBinding? = null

    /**
     * Filled with exactly two pages by initTab; the index in this list is also the pager and tab
     * position.
     */
    private var mFragmentList: MutableList<FragmentFamilyCommonList> = ArrayList()
    /**
     * Scoped to the activity, so other fragments in that activity share this view model and its
     * flows.
     */
    private val mViewModel by activityViewModels<FamilySquareViewModel>()
    private var mCurrentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Later calls skip inflation and setup, so listeners and collectors are not registered
        // twice when the view is recreated.
        if (mBinding == null) {
            mBinding = FragmentFamilySquareBinding.inflate(inflater, container, false)
            initView()
            initListeners()
            // Collectors run in lifecycleScope, which follows the fragment rather than its view,
            // so they keep running until onDestroy.
            observeFlowData()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // FamilyTagHolder is a shared object, so its tags outlive this fragment unless they are
        // cleared here.
        FamilyTagHolder.tags.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the info, search or web pages shows fresh
        // self-family data.
        refreshSelfFamily()
        // Empty only if initTab has not run; otherwise both list pages reload on each resume.
        if (mFragmentList.isNotEmpty()) {
            for (value in mFragmentList) {
                value.refreshList()
            }
        }
        // The escaped dollar sign makes the key the literal text "$title".
        val event = AnalyticsEvent("cydanix_page_view")
            .put("\$title", "family_square")
            .put("\$is_login_id", AuthSession.isLoggedIn())
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /**
     * 绑定／我的家族信息
     */
    private fun bindSelfFamilyData(room: DranoLorRoom?) {
        // A null room means the user has no family: the prompt layout is shown and its buttons are
        // wired for random join and family creation.
        if (null == room) {
            mBinding?.contentLayout?.visibility = View.VISIBLE
            mBinding?.listLayout?.visibility = View.GONE
            ImageLoader.load(mBinding?.searchIcon, AuthSession.store.user.avatar, isCircle = true)
            mBinding?.nameText?.text = "${AuthSession.store.user.nickname}，您还未加入家族"
            mBinding?.shareIcon?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigatorHolder.showDialog(FamilyDialogJoinBenefit())
                }
            })
            mBinding?.rankIcon?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mBinding?.shareIcon?.visibility = View.GONE
                }
            })
            mBinding?.titleBar?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The outcome is not handled here; any result arrives through the view model
                    // flows collected in observeFlowData.
                    mViewModel.randomJoinFamily()
                    sensorClick("random_entry_family")
                }
            })
            mBinding?.bottomBar?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigatorHolder.showDialog(SelfCreateFamilyConditionDialog())
                    sensorClick("create_family")
                }
            })
        } else {
            // A non-null room switches to the family card, and every field below falls back to a
            // default when the server omits it.
            mBinding?.contentLayout?.visibility = View.GONE
            mBinding?.listLayout?.visibility = View.VISIBLE
            mBinding?.coverImage?.setImageResource(getBgResByPackageName())
            ImageLoader.load(mBinding?.avatarImage, room.family_avatar_url)
            mBinding?.subtitleText?.text = "${room.title_theme ?: ""}"
            mBinding?.countText?.text = "${room.slogan ?: "欢迎加入家族，一起来玩吧~"}"
            // A missing grade falls back to level 1, so an icon is always set.
            val grade = room.ext?.family_grade?.grade ?: 1
            mBinding?.backIcon?.setImageResource(FamilyRoleTable.getLevelIcon(grade))
            val cur =  room.ext?.family_grade?.cur_member_count ?: 0
            val up =  room.ext?.family_grade?.up_member_count ?: 0
            // With cur 12 and up 50 this shows "12/50"; missing counts show "0/0".
            mBinding?.createButton?.text = "$cur" + "/" + "$up"
            val curEmpirical = room.ext?.family_grade?.cur_empirical ?: 0
            // Zero or missing experience hides the badge entirely.
            mBinding?.joinButton?.visibility = if (curEmpirical > 0) View.VISIBLE else View.GONE
            mBinding?.joinButton?.text = formatNumber(curEmpirical)
            val gameCard = room.ext?.game_card
            // Only the tags of the first sub_tags group are shown; any later groups are ignored.
            val beanList = gameCard?.sub_tags?.getOrNull(0)?.tags
            // Children 0 and 1 are left untouched. Child n shows tag n-2, so child 2 takes the
            // first tag, child 3 the second, and so on. A child with no tag or a nullish name is
            // hidden.
            mBinding?.tagsFlexbox?.children?.forEachIndexed { index, view ->
                if (index != 0 && index != 1) {
                    val bean = beanList?.getOrNull(index - 2)
                    if (isNullish(bean?.name)) {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                        (view as? StateTextView)?.text = bean?.name
                    }
                }
            }
            val privileges = gameCard?.privileges
            // A null or empty list hides the whole block; otherwise only the first two privileges
            // fill the two fixed slots, and any extra ones are dropped.
            if (privileges.isNullOrEmpty()) {
                mBinding?.emptyStateLayout?.visibility = View.GONE
            } else {
                mBinding?.emptyStateLayout?.visibility = View.VISIBLE
                val bean1 = gameCard?.privileges?.getOrNull(0)
                if (bean1 == null) {
                    mBinding?.helpIcon?.visibility = View.GONE
                    mBinding?.levelText?.visibility = View.GONE
                } else {
                    mBinding?.helpIcon?.visibility = View.VISIBLE
                    mBinding?.levelText?.visibility = View.VISIBLE
                    ImageLoader.load(mBinding?.helpIcon, bean1.icon)
                    mBinding?.levelText?.text = bean1.description
                }
                // With a single privilege this second slot is hidden.
                val bean2 = gameCard?.privileges?.getOrNull(1)
                if (bean2 == null) {
                    mBinding?.notifyIcon?.visibility = View.GONE
                    mBinding?.scoreText?.visibility = View.GONE
                } else {
                    mBinding?.notifyIcon?.visibility = View.VISIBLE
                    mBinding?.scoreText?.visibility = View.VISIBLE
                    ImageLoader.load(mBinding?.notifyIcon, bean2.icon)
                    mBinding?.scoreText?.text = bean2.description
                }
            }
            mBinding?.followButton?.visibility = View.VISIBLE
            // The listener is replaced on every bind, so a tap always uses the room from the
            // latest emission.
            mBinding?.followButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // A null flag counts as false and routes to the public family page.
                    val isSelfCreate = room.ext?.isSelfCreateFamily == true
                    val routerPath = if (isSelfCreate) "/self/create/family/info"
                        else "/public/live/family/info"
                    Router.buildRoute(routerPath)
                        .addParameter("room_id", room.id)
                        .build()
                }
            })
        }
    }

    /**
     * Below 10000 the number prints as is, for example 9999 gives "9999". From 10000 up it is
     * divided by 10000 and shown with one decimal and a "w" suffix, so 12345 gives 1.2345 and then
     * "1.2w". String.format uses the default locale, so the decimal separator can differ.
     */
    private fun formatNumber(number: Int): String {
        return if (number < 10000) {
            number.toString()
        } else {
            val formatted = number / 10000.0
            String.format("%.1fw", formatted)
        }
    }

    /**
     * The first configured package that equals this app's package name picks the header
     * background; a detached fragment or an unmatched package yields 0.
     */
    private fun getBgResByPackageName(): Int {
        val packageName = context?.packageName
        return when(packageName) {
            MarketConfig.getPackageConfig().primaryPackage -> R.drawable.fetf_family_top_bg_1
            MarketConfig.getPackageConfig().secondaryPackage -> R.drawable.fetf_family_top_bg_2
            MarketConfig.getPackageConfig().thirdPackage -> R.drawable.fetf_family_top_bg_3
            MarketConfig.getPackageConfig().fourthPackage -> R.drawable.fetf_family_top_bg_1
            MarketConfig.getPackageConfig().fifthPackage -> R.drawable.fetf_family_top_bg_1
            else -> 0
        }
    }

    private fun initListeners() {
        mBinding?.giftIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.popBack()
            }
        })

        mBinding?.moreIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The test-environment flag selects the test host for the ranking page; the path
                // is the same on both hosts.
                val url = if (AppGlobals.isTestEnabled())
                    "https://h5-test.social.example/webview/page/social/view/rank/index.html?tab=3"
                    else "https://h5.social.example/webview/page/social/view/rank/index.html?tab=3"
                Router.buildRoute("/webview")
                    .addParameter("url", url)
                    .build()
            }
        })

        mBinding?.inviteIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Opens the family rules page, picking the host the same way as the ranking link.
                val url = if (AppGlobals.isTestEnabled())
                    "https://h5-test.social.example/webview/page/social/view/league_data/family_rule/index.html"
                    else "https://h5.social.example/webview/page/social/view/league_data/family_rule/index.html"
                Router.buildRoute("/webview")
                    .addParameter("url", url)
                    .build()
            }
        })

        mBinding?.closeIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.navigateTo(FamilySearchFragment())
            }
        })
    }

    /**
     * The tabs and the pager are linked both ways: selecting a tab moves the pager, and a page
     * change selects the matching tab. The tab order must therefore match the page order.
     */
    private fun initTab() {
        val bean1 = FamilyTabItem()
        bean1.name = "招募中"
        bean1.tab_selected = true
        val bean2 = FamilyTabItem()
        bean2.name = "热门"
        bean2.tab_selected = false
        val tabList = listOf<FamilyTabItem>(bean1, bean2)
        // Without a context the adapter is null, and the tab strip and its listeners stay unwired.
        val adapter = context?.let { FamilyListTabAdapter(it, tabList) }
        mBinding?.squareList?.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false)
        mBinding?.squareList?.adapter = adapter
        adapter?.setOnTabSelectedListener { position, item ->
            mBinding?.contentPager?.currentItem = position
        }

        // Cleared first so the list holds exactly these two pages in tab order.
        mFragmentList.clear()
        mFragmentList.add(FragmentFamilyCommonList().apply { bindData(0, false) })
        mFragmentList.add(FragmentFamilyCommonList().apply { bindData(1, false) })
        // Pages are hosted by childFragmentManager, which ties them to this fragment.
        mBinding?.contentPager?.adapter = SimplePagerAdapter(
            childFragmentManager, mFragmentList)
        mBinding?.contentPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                adapter?.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initView() {
        initTab()
    }

    /**
     * Each collect runs in its own child coroutine because collecting a flow that never completes
     * does not return, so collects placed one after another in a single coroutine would block the
     * later ones.
     */
    private fun observeFlowData() {
        lifecycleScope.launch {
            launch {
                mViewModel.roomFlow.collect {
                    bindSelfFamilyData(it)
                }
            }
            launch {
                mViewModel.applyResultFlow.collect {
                    // The toast is shown for every emission, even a null one. A state of -1 also
                    // waits one second before refreshing, and during that wait this collector
                    // holds back further emissions.
                    ToastUtils.showToast("申请成功")
                    if (it?.state == -1) {
                        delay(1000)
                        refreshSelfFamily()
                    }
                }
            }
            launch {
                mViewModel.selfFlow.collect {
                    // Only true counts as a successful join; false and null are ignored.
                    if (it == true) {
                        ToastUtils.showToast("加入成功")
                        refreshSelfFamily()
                    }
                }
            }
        }
    }

    /**
     * Public so other code can force a reload. It refreshes the session store first, then requests
     * the square list with (1, 0, true).
     */
    fun refreshSelfFamily() {
        val store = AuthSession.store
        store.refresh()
        mViewModel.getFamilySquareList(1, 0, true)
    }

    /**
     * Logs a click event on the family square page, with the given title as the element content.
     */
    private fun sensorClick(title: String) {
        val event = AnalyticsEvent("mutual_click_template")
            .put("\$title", "family_square")
            .put("\$element_content", title)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }
}

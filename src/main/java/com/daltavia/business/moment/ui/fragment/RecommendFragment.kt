/*
 * Shows a row of second-level tabs above a ViewPager with one RecommendMomentFragment per tab, and
 * manages a location prompt that belongs to the tab with tab_id 2. The tabs come from MomentApi,
 * or from a fixed two-tab list when the request fails or returns nothing. Tab clicks move the
 * pager, and page changes highlight the tab and store it in MomentTabHolder. A config switch gates
 * the location flow. With permission and GPS, it uploads coordinates through the view model, whose
 * province result relabels a tab. Without them, it shows an animated prompt that leads to system
 * settings or a permission request. Leaving for a settings page sets a flag that onResume uses to
 * check again.
 */
package com.daltavia.business.moment.ui.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cydanix.LocationHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.makeVisible
import com.daltavia.base.location.model.LocationModel
import com.daltavia.business.moment.bean.MomentSecondTab
import com.daltavia.business.moment.databinding.FragmentRecommendBinding
import com.daltavia.business.moment.ui.adapter.MomentSubTabAdapter
import com.daltavia.business.moment.viewmodel.SameCityPeopleRecommendViewModel
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.config6.ConfigManager
import app.common.util.isNullish
import app.common.request.request
import app.common3.ChannelManager
import app.api4.RetrofitProvider
import api.MomentApi
import app.session.AuthSession
import app.storage2.StorageManager
import app.task3.Threads.runOnMainDelayed
import app.permission.PermissionModule
import groups.PermissionGroups
import app.resources3.LogHolder
import com.daltavia.business.moment.R
import com.cydanix.dpToPx
import moment.config.MomentTabHolder

class RecommendFragment : BaseFragment() {
    /**
     * Kept across view recreation, so the layout is inflated only once for each fragment instance.
     */
    var mBinding: FragmentRecommendBinding? = null
    var mSubTabsAdapter: MomentSubTabAdapter? = null

    /** 运营配置的动态二级 TAB */
    var mSubTabs: List<MomentSecondTab>? = null

    private var peopleRecommendViewModel: SameCityPeopleRecommendViewModel? = null

    /**
     * Set just before opening a system settings screen. onResume then runs the location check once
     * on return and clears the flag.
     */
    var fromSystemPermissionSettingPageBack = false

    /**
     * Held so onDestroy can dismiss the dialog if it is still on screen.
     */
    private var locationPermissionTipDialog: UiKitTextHintDialog? = null

    companion object {
        fun newInstance(): RecommendFragment {
            val fragment = RecommendFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // When the view is recreated, the existing root is returned and the view model and tabs
        // are not set up again.
        if (mBinding == null) {
            mBinding = FragmentRecommendBinding.inflate(inflater, container, false)

            initViewModel()

            initView()
        }
        return mBinding?.root
    }

    private fun initViewModel() {
        // Uses this fragment as the owner, so the view model lives as long as this fragment rather
        // than its activity.
        peopleRecommendViewModel = ViewModelProvider(this).get(
                SameCityPeopleRecommendViewModel::class.java
        )

        // Each province value from the view model goes to updateProvinceTab, which only applies it
        // when location is available.
        peopleRecommendViewModel?.provinceLiveData?.observeSelectively(false, this) { province: String ->
            updateProvinceTab(province)
        }
    }

    private fun initView() {
        val binding = mBinding ?: return

        if (!isAdded) {
            return
        }

        // 初始化动态二级tab列表
        getMomentSecondTab { subTabs ->
            if (mBinding == null || isAdded) {
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                mSubTabsAdapter = context?.let { MomentSubTabAdapter(it, subTabs) }
                // Clicking a tab moves the pager. The page-change listener below calls selectTab
                // to highlight it, which keeps the two views in sync.
                mSubTabsAdapter?.tabSelectListener = { index, _ ->
                    binding.viewPager.currentItem = index
                }
                binding.recyclerView.adapter = mSubTabsAdapter

                // 初始化viewpager
                val fragmentList = ArrayList<Fragment>()

                // 将选中tab缓存到全局下，方便外部取用
                if (subTabs?.firstOrNull { it.tab_selected } == null) {
                    subTabs?.firstOrNull()?.tab_selected = true
                    MomentTabHolder.instance.selectedTab = subTabs?.firstOrNull()
                }

                subTabs?.forEach {
                    // 同城交友 -> 入口区分
                    val bizFrom = if (it.tab_id == 2) 1 else 0
                    fragmentList.add(RecommendMomentFragment.newInstance(true, bizFrom, it.tab_id, it.tab_title))
                }

                binding.viewPager.apply {
                    // childFragmentManager makes the pages children of this fragment.
                    adapter = SimplePagerAdapter(childFragmentManager, fragmentList)
                    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            mSubTabsAdapter?.selectTab(position)

                            val currentTab = subTabs?.getOrNull(position)
                            MomentTabHolder.instance.selectedTab = currentTab

                            // The prompt is hidden first, then checkAndShowLocationTip either
                            // starts an upload or shows and animates the prompt again.
                            if (currentTab?.tab_id == 2) {
                                mBinding?.tvLocationRequest?.isVisible = false

                                // 首次进入同城交友提示获取城市权限
                                checkAndShowLocationTip()
                            }
                        }
                    })
                }

                // This is -1 when the list is null or no tab is flagged. Otherwise the pager opens
                // on the flagged tab, e.g. ids 0 and 2 with only id 2 flagged give index 1.
                val selectedIndex = subTabs?.indexOfFirst { it.tab_selected } ?: -1
                if (selectedIndex >= 0) {
                    MomentTabHolder.instance.selectedTab = subTabs?.getOrNull(selectedIndex)
                    binding.viewPager.currentItem = selectedIndex
                }
            }
        }

        // 如果开启了同城交友，判断是否有权限，有就上传坐标获取省市数据
        checkAndShowLocationTip()
    }

    /**
     * Builds two tabs: id 0, whose title depends on the channel, and id 2 for the same-city tab.
     * It caches them in mSubTabs so later calls skip the network.
     */
    fun defaultTabs(onLoaded: (result: List<MomentSecondTab>?) -> Unit) {
        // 创建默认数据
        val tabs = arrayListOf<MomentSecondTab>()
        tabs.add(
            MomentSecondTab().apply {
                tab_id = 0
                tab_title = getDefaultTabName()
            }
        )
        tabs.add(
            MomentSecondTab().apply {
                tab_id = 2
                tab_title = "同城交友"
            }
        )
        mSubTabs = tabs
        onLoaded.invoke(tabs)
    }

    fun getDefaultTabName(): String {
        return if (ChannelManager.instance.isHuaweiChannel) "推荐" else "全部"
    }

    private fun getMomentSecondTab(onLoaded: (result: List<MomentSecondTab>?) -> Unit) {
        // Only a non-empty cached list is reused. A null or empty one triggers a new request.
        if (!mSubTabs.isNullOrEmpty()) {
            onLoaded.invoke(mSubTabs)
            return
        }

        val call = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).secondTabList
        call.request {
            onSuccess { _, result ->
                val list = result?.tab_list
                // A null or empty tab_list falls back to the default tabs, the same as an error or
                // failure does below.
                if (list.isNullOrEmpty()) {
                    defaultTabs(onLoaded)
                    return@onSuccess
                }

                // 默认就第一个tab
                // 将选中tab缓存到全局下，方便外部取用
                if (list.firstOrNull { it.tab_selected } == null) {
                    list.first()?.tab_selected = true
                    MomentTabHolder.instance.selectedTab = list.first()
                }

                onLoaded.invoke(list)
            }
            onError { errorCode, msg ->
                defaultTabs(onLoaded)
            }
            onFailure { _, throwable ->
                defaultTabs(onLoaded)
            }
        }
    }

    /**
     * The dialog reference is cleared only when the dialog was showing at destroy time.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationPermissionTipDialog?.run {
            if (isShowing) {
                dismiss()
                locationPermissionTipDialog = null
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val ctx = context ?: return

        // 如果开启了同城交友，判断是否有权限，有就上传坐标获取省市数据
        if (isPeopleRecommendFuncOpened()
            && (hasLocationAbilityButNotGetInfo(ctx) || fromSystemPermissionSettingPageBack)
        ) {
            fromSystemPermissionSettingPageBack = false
            checkAndShowLocationTip()
        }
    }

    /**
     * 检查并展示位置信息权限申请按钮
     */
    private fun checkAndShowLocationTip() {
        // All later steps need the feature switch, and context, activity and binding all present;
        // without any one of them it returns silently.
        if (!isPeopleRecommendFuncOpened()) {
            // 开关功能没有开启，直接返回
            return
        }

        val ctx = context ?: return

        val act = activity ?: return

        val binding = mBinding ?: return

        // With permission granted and GPS enabled, it uploads the location. It collapses a visible
        // prompt after 500 ms instead of showing it.
        if (hasLocationAbility(ctx)) {
            // 如果已申请权限，就隐藏权限入口，并获取最新位置
            uploadLocation()

            if (binding.tvLocationRequest.isVisible) {
                runOnMainDelayed(500L) {
                    // 位置权限获取成功隐藏按钮
                    dismissLocationRequestView()
                }
            }

            return
        }

        // The prompt text depends on whether the signed-in user is female.
        if (AuthSession.getStore().getUser().isFemale()) {
            binding.tvLocationRequest.text = "点击开启定位，查看更适合你的首页推荐"
        } else {
            binding.tvLocationRequest.text = "点击开启定位，即可查看附近的人"
        }
        // The view is made visible here, then expanded by showLocationRequestView after a 1000 ms
        // delay.
        binding.tvLocationRequest.makeVisible()

        // 同城交友 -> 提醒申请地理位置
        runOnMainDelayed(1000L) {
            // 打开位置动画
            showLocationRequestView()
        }

        // 位置权限申请按钮
        binding.tvLocationRequest.setOnClickListener {
            // When GPS is off, the user is sent to the system location settings, because granting
            // the permission alone would still fail hasLocationAbility.
            if (!isGpsServiceEnable(ctx)) {
                gotoSystemLocationSettingsPage(ctx)
            } else {
                requestLocationPermission(act)
            }
        }
    }

    private fun isPeopleRecommendFuncOpened(): Boolean {
        val appConfig = ConfigManager.getModuleConfigHolder().get()
        // Returns false when the config, its tt_ab_switch, or the switch value is null.
        return appConfig?.tt_ab_switch?.same_city_people_recommend_switch2 ?: false
    }

    /**
     * 消失提示动画
     */
    fun dismissLocationRequestView() {
        val binding = mBinding ?: return

        // Shrinks the prompt over 500 ms from the pixel value of 30.dpToPx() down to 0. Each frame
        // writes both layoutParams.height and maxHeight so the view really gets smaller.
        val animator = ValueAnimator.ofInt(
                30.dpToPx(), 0.dpToPx()
        )
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue
            if (value is Int) {
                val params = binding.tvLocationRequest.layoutParams
                params?.height = value
                if (params != null) {
                    binding.tvLocationRequest.layoutParams = params
                }
                binding.tvLocationRequest.maxHeight = value
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // Sets the height to exactly 0 at the end so the prompt ends fully collapsed.
            override fun onAnimationEnd(animation: Animator) {
                // 位置权限获取成功隐藏按钮
                val params = binding.tvLocationRequest.layoutParams
                params?.height = 0
                if (params != null) {
                    binding.tvLocationRequest.layoutParams = params
                }
                binding.tvLocationRequest.maxHeight = 0
            }
        })
        animator.setDuration(500).start()
    }

    /**
     * 显示申请权限提示
     */
    private fun showLocationRequestView() {
        val binding = mBinding ?: return

        // Mirrors dismissLocationRequestView in the other direction, growing the prompt from 0 to
        // 30.dpToPx() pixels over 500 ms.
        val animator = ValueAnimator.ofInt(
                0, 30.dpToPx()
        )
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue
            if (value is Int) {
                val params = binding.tvLocationRequest.layoutParams
                params?.height = value
                if (params != null) {
                    binding.tvLocationRequest.layoutParams = params
                }
                binding.tvLocationRequest.maxHeight = value
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {})
        animator.setDuration(500).start()
    }

    /**
     * Needs both the ACCESS_FINE_LOCATION grant and a true result from isGpsServiceEnable.
     */
    private fun hasLocationAbility(ctx: Context): Boolean {
        return ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && isGpsServiceEnable(ctx)
    }

    /**
     * True when location works but isNullish holds for the value stored under key_location in
     * notClearStorage.
     */
    private fun hasLocationAbilityButNotGetInfo(ctx: Context): Boolean {
        return hasLocationAbility(ctx) && isNullish(
                StorageManager.notClearStorage.getString("key_location")
        )
    }

    /**
     * 判断系统的 gps 是否打开
     */
    fun isGpsServiceEnable(context: Context): Boolean {
        // The result comes from the GPS provider alone. When the system returns no
        // LocationManager, the method returns true.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val gpsEnable = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val networkEnable = true
        return gpsEnable ?: networkEnable
    }

    /**
     * The flag makes onResume check the location state again once the user comes back from
     * settings.
     */
    fun gotoSystemLocationSettingsPage(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
        fromSystemPermissionSettingPageBack = true
    }

    /**
     * 同城交友 -> 上传坐标用来获取省市
     */
    fun uploadLocation() {
        val ctx = context ?: return
        // On failure it only logs; the prompt and the tabs stay as they are.
        LocationHelper.request(ctx) { isSuccess, location, from ->
            if (isSuccess) {
                LogHolder.instance.i(
                    "SameCityDbg", "uploadLocation::" +
                            "getLocation::success::" +
                            "location=" + location

                )
                peopleRecommendViewModel?.uploadLocation(
                    LocationModel().apply {
                        // A successful result with a null location is uploaded as latitude and
                        // longitude 0.0.
                        latitude = location?.latitude ?: 0.0
                        longitude = location?.longitude ?: 0.0
                    }
                )
            } else {
                LogHolder.instance.i(
                    "SameCityDbg", "uploadLocation::" +
                            "getLocation::fail"
                )
            }
        }
    }

    /**
     * 更新省数据
     */
    private fun updateProvinceTab(province: String) {
        val ctx = context ?: return

        // Leaves the tab title unchanged if location is unavailable, the province is nullish, or
        // it equals "未知".
        if (!hasLocationAbility(ctx)
            || isNullish(province)
            || province == "未知"
        ) {
            return
        }

        val binding = mBinding ?: return

        try {
            // Writes the province into the title of the tab at index 1 in tabLayout. Any exception
            // while finding that view is ignored.
            binding.tabLayout.getTabAt(1)?.findViewById<TextView>(R.id.tabTitle)?.text = province
        } catch (t: Throwable) {
        }
    }

    private fun requestLocationPermission(act: Activity) {
        // A grant uploads the location and collapses the prompt. A denial opens the explanation
        // dialog with a shortcut to settings.
        PermissionModule.getLogger().requestPermissions(
            act,
            PermissionGroups.location()
        ) {
            onGranted {
                uploadLocation()
                dismissLocationRequestView()
            }
            onDenied {
                showRequestLocationPermissionDialog(act)
            }
        }
    }

    fun showRequestLocationPermissionDialog(act: Activity) {
        // The dialog is stored in the field so onDestroy can dismiss it. The negative button does
        // nothing here.
        locationPermissionTipDialog = UiKitTextHintDialog(act)
            .setTitleText("权限设置提醒")
            .setContentText("当前未开启位置信息权限：请前往设置应用中开启位置信息权限")
            .setNegativeText("取消")
            .setPositiveText("前往设置")
            .setOnClickListener(object : UiKitTextHintDialog.ButtonClickListener {
                override fun onNegativeClick(dialog: UiKitTextHintDialog) {
                }

                override fun onPositiveClick(dialog: UiKitTextHintDialog) {
                    // 跳转到应用详情页开启位置权限
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package" URI with this app's package name opens this app's own details
                    // page.
                    intent.data = Uri.fromParts("package", act.packageName, null)
                    act.startActivity(intent)
                    fromSystemPermissionSettingPageBack = true
                }
            })
        locationPermissionTipDialog?.show()
    }
}

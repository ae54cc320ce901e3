/*
 * Hosts a dress-up mall screen with a title bar offset below the status bar, a tab strip over a
 * pager whose pages depend on two configuration switches, and a balance card. onCreate registers
 * the fragment with the router and event bus and creates the presenter with this fragment as its
 * BalanceView. The first onCreateView inflates the binding, builds the views and asks the
 * presenter to load. Results come back through showBalance or loadBalanceFailed, and each
 * EventUpdateBalance triggers another load.
 */
package com.cydanix.dress_up_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.config6.ConfigManager
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.gift.BalanceView
import app.gift.LoadRetryListener
import app.gift.mount.GiftRosePresenter
import app.router.config.Router
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import com.cydanix.dress_up_mall.databinding.FragmentMainSyviNexMallBinding
import com.cydanix.dress_up_mall.event.EventUpdateBalance
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexMallFragment : BaseImmersiveFragment(), BalanceView {
    /**
     * Inflated once and kept for the fragment's life, so later onCreateView calls return the same
     * root without rebuilding the tabs or reloading.
     */
    private var mBinding: FragmentMainSyviNexMallBinding? = null
    /**
     * Created in onCreate with this fragment as its view, and every balance load goes through its
     * onRetry.
     */
    private var mPresenter: LoadRetryListener? = null

    private fun initView() {
        // push the title bar below the status bar
        (mBinding?.titleBar?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Without a context the margin is left as it was, but the params are still assigned
            // back below.
            context?.let { ctx ->
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(ctx)
                it.setMargins(0, statusBarHeight, 0, 0)
            }
            // Assigning the params back makes the view apply the changed margin.
            mBinding?.titleBar?.layoutParams = it
        }
        mBinding?.titleBar?.setMiddleTitle("装扮商城")
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener( object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigatorHolder.popBack()
                }
            })
        mBinding?.titleBar?.setBarBackgroundColor(R.color.bar_background)
        mBinding?.titleBar?.leftImg?.setImageResource(R.drawable.back_icon)
        context?.let {
            mBinding?.titleBar?.middleTxt?.setTextColor(ContextCompat.getColor(it, R.color.title_text))
            mBinding?.titleBar?.rightTxt?.setTextColor(ContextCompat.getColor(it, R.color.title_text))
        }
        mBinding?.titleBar?.setRightText("我的装扮")
        mBinding?.titleBar?.rightTxt?.setOnClickListener( object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/member/dress_up/mine")
                    .open()
            }
        })
        (mBinding?.tabLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // With a second or third tab the strip spans the full width with no margin; with only
            // the first tab it wraps its content and is inset 20dp from the left.
            if (isShowMount() || isShowMicFrame()) {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.setMargins(0, 0, 0, 0)
            } else {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.setMargins(dpToPx(20), 0, 0, 0)
            }
            mBinding?.tabLayout?.layoutParams = it
        }
        // The page list and the title list are built in the same order under the same conditions,
        // so index i of each matches. For example, with mounts off and mic frames on there are two
        // pages, the avatar page then the mic-frame page.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(SyviNexGiftAvatarFragment.newInstance(0))
        if (isShowMount()) {
            fragmentList.add(SyviNexMountFragment.newInstance(0))
        }
        if (isShowMicFrame()) {
            fragmentList.add(SyviNexMallMicFrameFragment.newInstance())
        }
        val titleList = ArrayList<String>()
        titleList.add("花环")
        if (isShowMount()) {
            titleList.add("坐骑")
        }
        if (isShowMicFrame()) {
            titleList.add("麦克风波纹")
        }
        mBinding?.tabLayout?.setDefaultTextColor("#FFFFFF")
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragmentList)
        mBinding?.tabLayout?.setTabSize(14F, 14F)
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, titleList, dpToPx(4))
    }

    /**
     * 是否显示 麦上装扮
     */
    private fun isShowMicFrame(): Boolean {
        // Stays false when the configuration or its switch is null, and becomes true only when the
        // nullable flag is exactly true.
        var showMicFrame = false
        (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.let {
            showMicFrame = it.show_mic_frame_dress_up == true
        }
        return showMicFrame
    }

    /**
     * 是否显示 坐骑
     */
    private fun isShowMount(): Boolean {
        (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.mount_cfg?.let {
            // Returns the mount flag when the mount config exists; any null on the way falls
            // through to false.
            return it.show_mount_mall
        }
        return false
    }

    private fun loadData() {
        mPresenter?.onRetry()
    }

    /**
     * Overrides the default extras with an empty set, so default view-model factories get no
     * extras from this fragment.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty

    override fun loadBalanceFailed() {
        ToastUtils.showToast("余额加载失败")
        // Hides the balance card until a later showBalance makes it visible again.
        mBinding?.cardView?.visibility = View.GONE
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Router.register(this)
        EventBusProxy.register(this)
        mPresenter = GiftRosePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentMainSyviNexMallBinding.inflate(inflater, container, false)
            initView()
            loadData()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    /**
     * Runs on the main thread, and every posted EventUpdateBalance reloads the balance through the
     * same presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBalance(event: EventUpdateBalance) {
        mPresenter?.onRetry()
    }

    override fun showBalance(data: GiftRoseResponse?) {
        // A null response leaves the card and texts unchanged.
        data ?: return
        mBinding?.apply {
            val totalCount: Long = data.total_count
            // Caps the shown value, so 1000000 shows as "999999+" while 999999 shows as is. The
            // second count is capped the same way at 999999999.
            secondText.text = if (totalCount > 999999L) "999999+" else "$totalCount"
            val pigletNum: Long = data.piglet_num
            thirdText.text = if (pigletNum > 999999999L) "999999999+" else "$pigletNum"
            cardView.visibility = View.VISIBLE
        }
    }
}

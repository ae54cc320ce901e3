/*
 * Shows a membership center with a two-page tier pager (regular and super), a dot indicator, a
 * rights list and a buy button, all driven by the shared vipType field. fetchMemberInfo loads the
 * member record, rebuilds the two banner beans, the dots and the pager adapter, then moves the
 * pager to the page that matches vipType. Swiping to a page writes vipType and refreshes the
 * button, the rights list and the dots. The buy button opens a different purchase dialog route for
 * each tier. A forever observer on the "pay_result" bus channel reloads member data after a
 * successful payment and is detached only in onDestroy.
 */
package com.brivotra.mine.vip.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.session.AuthSession as AppSession
import app.member.common.store.rights.VipRightsProvider
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.MemberVipRightBean
import cn.com.elradex.mine.commom.base.MineBaseFragment
import com.brivotra.mine.R
import com.brivotra.mine.databinding.MineVipCenterFragmentLayoutBinding
import com.brivotra.mine.vip.adapter.MineVipCenterBannerAdapter
import com.brivotra.mine.vip.adapter.MineVipRightListAdapter
import com.brivotra.mine.vip.bean.MineVipBannerBean
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import app.log6.LogUtil
import app.util7.ScreenUtils as DensityUtils
import app.util7.ScreenUtils as ScreenMetrics
import core.app.common.base.config.H5Url as UrlConfig
import com.daltavia.apm.core.tools.base.utils.DeviceUtils as VendorUtil
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
import app.view.click.DebouncedClickListener
import java.util.Locale

const val TAG = "MineVipCenterFragment"

class MineVipCenterFragment : MineBaseFragment<MineVipCenterFragmentLayoutBinding>() {

    private var vipRightAdapter: MineVipRightListAdapter? = null
    private var bannerAdapter: MineVipCenterBannerAdapter? = null
    /**
     * isVip and isSvip are set from the member record in fetchMemberInfo; updateBuyButton reads
     * them to choose between the get and renew labels.
     */
    private var isVip = false
    private var isSvip = false
    /**
     * Both lists stay the same instances for the fragment's life and are cleared and refilled in
     * place; the capacities are only sizing hints.
     */
    private var bannerBeans: ArrayList<MineVipBannerBean> = ArrayList(4)
    private var rightBeans: ArrayList<MemberVipRightBean> = ArrayList(8)

    companion object {
        fun newInstance(): MineVipCenterFragment = MineVipCenterFragment()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineVipCenterFragmentLayoutBinding =
        MineVipCenterFragmentLayoutBinding.inflate(inflater, container, false)

    // 需要展示VIP或SVIP 1、VIP 2、SVIP
    private var vipType = 2

    override fun initData() {
        // 后退
        binding?.includeToolbar?.ivBack?.setOnClickListener(BackClickListener)

        binding?.serviceAgreement?.setOnClickListener(WebClickListener())

        binding?.buyVip?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {

                // Values other than 1 or 2 open nothing; the route and tracking extras differ per
                // tier, while page_vip is the refer page for both.
                when (vipType) {
                    1 -> {
                        val postcard = Router.build("/pay/buy_normal_vip_dialog")
                        postcard.put("\$title", "purchase_vip")
                        postcard.put("common_refer_event", "vip_purchase")
                        postcard.put("common_refer_page", "page_vip")
                        postcard.navigate()
                    }

                    2 -> {
                        val postcard = Router.build("/pay/buy_super_vip_dialog")
                        postcard.put("\$title", "purchase_svip")
                        postcard.put("common_refer_event", "vipcenter_svip")
                        postcard.put("common_refer_page", "page_vip")
                        postcard.navigate()
                    }
                }
            }
        })

        // 点击 viewpager 动态更改底部权益说明
        binding?.vipTypePager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only positions 0 and 1 map to a tier; any other position keeps the previous vipType
            // but still refreshes the button, rights and dots. vipType must be written first
            // because updateBuyButton and loadRights both read it.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        vipType = 1
                    }

                    1 -> {
                        vipType = 2
                    }
                }

                updateBuyButton()
                loadRights()

                // loadRights refilled the same list instance the adapter was built with, so a
                // change notice is enough to redraw the rights.
                vipRightAdapter?.notifyDataSetChanged()

                updateDots(position)
            }

        })
    }

    /**
     * Only a true payment result triggers a reload; false is logged and ignored.
     */
    private val payResultObserver = Observer<Boolean> {
        LogUtil.d(TAG, "LifecycleEventBus PayConstant.PAY_RESULT is = $it")
        if (it) {
            fetchMemberInfo()
        }
    }

    // 订阅支付结果，有结果后刷新页面
    override fun initViews() {
        // observeForever is not bound to any lifecycle, so the matching removeObserver in
        // onDestroy is required, or results would keep arriving after the fragment is destroyed.
        LifecycleEventBus.with<Boolean>("pay_result").observeForever(payResultObserver)

        context?.let {
            // Lowercasing with Locale.ROOT keeps the match independent of the device language; a
            // null manufacturer becomes an empty string and never matches.
            if (VendorUtil.getManufacturer().orEmpty().lowercase(Locale.ROOT).contains("huawei")) {
                binding?.memberCancelDes?.visibility = View.VISIBLE
            }
        }

        fetchMemberInfo()

        binding?.let {

            it.includeToolbar.tvTitle.text = "我的特权"

            it.rights.layoutManager = LinearLayoutManager(context)

            // The rights list is filled before the adapter is created, so the first draw already
            // shows the tier for the default vipType of 2.
            loadRights()

            vipRightAdapter = MineVipRightListAdapter(context, rightBeans)
            it.rights.adapter = vipRightAdapter

            // This reduces to dp2px(10) minus (screen width minus dp2px(280)). For example, width
            // 1080 with dp2px(280)=840 and dp2px(10)=30 gives -120 - 120 + 30 = -210, a negative
            // margin that pulls neighbouring pages closer by that many pixels.
            it.vipTypePager.pageMargin = -(ScreenMetrics.width - DensityUtils.dp2px(280)) /2 -
                    (ScreenMetrics.width - DensityUtils.dp2px(280)) / 2 +
                    DensityUtils.dp2px(10)
        }
    }

    private fun addDotView(isSelect: Boolean) {
        context?.let {
            val dot = android.view.View(it)
            dot.setBackgroundResource(if (isSelect) R.drawable.pay_vip_dot_select_shape else R.drawable.pay_dot_normal_shape)
            binding?.vipDesDot?.addView(dot)
            // The dot must be added first so the parent supplies layout params; if vipDesDot is
            // not a LinearLayout, the cast yields null and the dot keeps its default size.
            val layoutParams =  dot.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.width = DensityUtils.dp2px(8)
            layoutParams?.height = DensityUtils.dp2px(8)
            layoutParams?.marginEnd = DensityUtils.dp2px(10)
        }
    }

    private fun fetchMemberInfo() {
        // When the callback delivers null, nothing on screen changes.
        AppSession.get().loadData(BaseMemberBean::class.java) { bean ->
            bean?.let { member ->
                isVip = member.is_vip
                isSvip = member.is_svip
                // Runs on every load, including after a payment, so the button reflects renewed
                // status.
                updateBuyButton()

                // Index 0 is the regular tier and index 1 the super tier, matching the positions
                // onPageSelected maps to vipType; isSelect marks the bean whose type equals the
                // current vipType.
                bannerBeans.clear()
                bannerBeans.add(MineVipBannerBean(
                    1,
                    "真诚会员",
                    member.vip ?: "",
                    member.is_vip,
                    vipType == 1,
                    member.avatar ?: ""
                ))
                bannerBeans.add(MineVipBannerBean(
                    2,
                    "超真诚会员",
                    member.svip ?: "",
                    member.is_svip,
                    vipType == 2,
                    member.avatar ?: ""
                ))

                // The dots are rebuilt from scratch so repeated loads don't append extra ones;
                // there is one dot per banner, highlighted where isSelect is set.
                binding?.vipDesDot?.removeAllViews()
                for(bean in bannerBeans) {
                    addDotView(bean.isSelect)
                }

                // 设置 banner
                bannerAdapter = context?.let {
                    MineVipCenterBannerAdapter(
                        it,
                        bannerBeans
                    )
                }

                binding?.vipTypePager?.adapter = bannerAdapter

                // Restores the page for the current tier after the adapter is replaced; for
                // example, vipType 2 selects page 1.
                when (vipType) {
                    1 -> {
                        binding?.vipTypePager?.currentItem = 0
                    }
                    2 -> {
                        binding?.vipTypePager?.currentItem = 1
                    }
                }

            }
        }
    }

    private fun loadRights() {
        // Clearing first makes a tier switch replace the rights rather than append to them; an
        // unknown vipType leaves the list empty.
        rightBeans.clear()
        when (vipType) {
            1 -> {
                rightBeans.addAll(VipRightsProvider.vipRights())
            }
            2 -> {
                rightBeans.addAll(VipRightsProvider.svipRights())
            }
        }
    }

    private fun updateDots(position: Int) {
        binding?.let {
            // Highlights only the dot whose index equals the selected page; all others get the
            // normal shape.
            for (index in 0 until it.vipDesDot.childCount) {
                it.vipDesDot.getChildAt(index).setBackgroundResource(
                    if (index == position) R.drawable.pay_vip_dot_select_shape
                    else R.drawable.pay_dot_normal_shape
                )
            }
        }
    }

    private fun updateBuyButton() {
        // Picks the title, background and label per tier; the label offers purchase when the tier
        // isn't held and renewal when it is. Other vipType values leave the views unchanged.
        when (vipType) {
            1 -> {
                binding?.rightTitle?.text = "会员特权"
                binding?.buyVip?.setBackgroundResource(R.drawable.mine_buy_vip_bg_shape)
                binding?.buyVip?.text = if (!isVip) "立即获取" else "立即续费"
            }

            2 -> {
                binding?.rightTitle?.text = "超级会员特权"
                binding?.buyVip?.setBackgroundResource(R.drawable.mine_buy_svip_bg_shape)
                binding?.buyVip?.text = if (!isSvip) "立即获取" else "立即续费"
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with observeForever in initViews; detaching here rather than in onDestroyView
        // keeps payment-triggered reloads active while only the view is gone.
        LifecycleEventBus.with<Boolean>("pay_result").removeObserver(payResultObserver)
    }

    /**
     * A single shared instance is enough because the listener holds no state.
     */
    object BackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.goBack()
        }
    }

    class WebClickListener : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // Opens the web view route with the user agreement URL as its url extra.
            val postcard = Router.build("/webview")
            postcard.put("url", UrlConfig.getUserAgreementUrl())
            postcard.navigate()
        }
    }

}

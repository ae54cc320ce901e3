/*
 * Shows a three-column grid of name-style items with a header that previews the user's avatar and
 * gradient-coloured nickname. The presenter loads pages and reports back through the SyviNexView
 * callbacks. showContentList and showLoadFailed both rebuild the header, refill the adapter, stop
 * the refresh indicator and switch between the grid and the empty text, in that order. Grid clicks
 * are sent to the presenter to take off or wear an item, or only repaint the header. Wear and
 * take-off successes trigger a full reload, so the selection is finally rebuilt from the server's
 * is_using flags.
 */
package com.cydanix.dress_up_mall.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.gift.SyviNexContentListener
import app.gift.SyviNexView
import app.gift.mount.SyviNexPresenter
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.session.AuthSession
import app.util7.ScreenUtils
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import com.cydanix.dress_up_mall.adapter.SyviNexCoolNameAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexCoolNameRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.cydanix.dress_up_mall.util.ItemHorizontalSpacingDecoration
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexCoolNameFragment: BaseFragment(), SyviNexView {

    private var mBinding: SyviNexCoolNameRecyclerFragmentBinding? = null
    private var mAdapter: SyviNexCoolNameAdapter? = null
    private var mPresenter: SyviNexContentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered only in onDestroy, so the fragment keeps receiving
        // avatar events while its view is torn down and recreated.
        EventBusProxy.register(this)
        mPresenter = SyviNexPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding survives view recreation and is inflated only once, so later onCreateView
        // calls return the same root.
        if (mBinding == null) {
            mBinding = SyviNexCoolNameRecyclerFragmentBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    private fun initView() {
        setImmersive(true)
        val context = context ?: return
        val binding = mBinding ?: return

        val set = ConstraintSet()
        set.clone(binding.root)
        // The ratio is applied at runtime by cloning the current constraints, changing only
        // imageView and writing them back.
        set.setDimensionRatio(R.id.imageView, "360:306")
        set.applyTo(binding.root)
        ImageLoader.loadResource(binding.imageView, R.drawable.syvi_nex_background)

        val headerContainer = binding.headerBinding.container
        (headerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The header is placed 98dp below the status bar, so its offset follows each device's
            // status-bar height.
            setMargins(0, StatusBarUtils.getStatusBarHeight(context) + dpToPx(98), 0, 0)
            headerContainer.layoutParams = this
        }

        val spaceDp = 8
        val spanCount = 3
        val spaceSum = (dpToPx(16) * 2 + dpToPx(spaceDp) * (spanCount - 1))
        // Each cell width is the screen width minus 16dp margins on both sides and two 8dp gaps,
        // split three ways; if dpToPx(16) is 48 and dpToPx(8) is 24 on a 1080px screen, that gives
        // (1080 - 144) / 3 = 312.
        val width = ((ScreenUtils.getScreenWidth(context) - spaceSum) / spanCount.toFloat()).toInt()
        mAdapter = SyviNexCoolNameAdapter(width)
        val layoutManager = GridLayoutManager(context, spanCount)
        // Because the binding and its RecyclerView are reused, this guard stops a second spacing
        // decoration being stacked on each view recreation.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(ItemHorizontalSpacingDecoration(spanCount, dpToPx(spaceDp), false))
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        // The first callback reloads from the start and the second asks for a following page; load
        // more is disabled right after.
        binding.refreshLayout.setListener({
            loadData(true)
        }, {
            loadData(false)
        })
        binding.refreshLayout.setLoadMoreEnable(false)

        mAdapter?.setOnItemClickListener { type, position, gift ->
            when (type) {
                1 -> {  //摘下
                    mPresenter?.onTakeOff(gift, position)
                }
                2 -> {  //佩戴
                    mPresenter?.onSyviNex(gift, position)
                }
                3 -> {  //装扮外观预览
                    bindHeader(gift)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(bean: SyviNexContentBean) {
        val binding = mBinding ?: return
        val headerBinding = binding.headerBinding ?: return
        //头像属性
        bindAvatar()
        val nickname = AuthSession.getStore().user.nickname
        headerBinding.gradientText.text = nickname ?: ""
        // With no nickColors the nickname is drawn with a single white colour.
        headerBinding.gradientText.setCustomTextColors(bean.nickColors?.toIntArray()?: intArrayOf(Color.WHITE))
    }

    private fun bindAvatar() {
        val binding = mBinding ?: return
        val headerBinding = binding.headerBinding ?: return
        val context = headerBinding.avatar.context
        headerBinding.avatar.setPadding(dpToPx(0), dpToPx(0))
        // A null brand passes a null svga name to GiftResUtil; the avatar image always comes from
        // the session user.
        val svgaName = AuthSession.getStore().user.brand?.svga_name
        val svgaFilePath = GiftResUtil.getSvgaFilePath(context, svgaName)
        headerBinding.avatar.showAvatarWithPath(AuthSession.getStore().user.avatar, svgaFilePath)
    }

    override fun showContentList(list: List<SyviNexContentBean>?, isRefresh: Boolean, total: Int) {
        buildHeader(list)
        this.mAdapter?.updateItems(list, isRefresh)
        stopRefreshOrLoadMore()
        checkEmpty(list)
    }

    /**
     * 构建顶部header用户信息数据
     */
    private fun buildHeader(list: List<SyviNexContentBean>?) {
        // If no item has is_using, the header is bound with this default-constructed bean. If
        // several do, all are marked selected and the header shows the last one.
        var bean = SyviNexContentBean()
        list?.forEach {
            if (it.is_using) {
                it.selected = true
                bean = it.copy()
            } else {
                it.selected = false
            }
        }
        bindHeader(bean)
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    private fun checkEmpty(list: List<SyviNexContentBean>?) {
        val binding = mBinding ?: return
        if (list.isNullOrEmpty()) {
            binding.textView.makeVisible()
            binding.recyclerView.gone()
        } else {
            binding.textView.gone()
            binding.recyclerView.makeVisible()
        }
    }

    override fun showLoadFailed(isRefresh: Boolean, total: Int) {
        // A failure is shown as an empty refresh, which clears the adapter, resets the header and
        // shows the empty text.
        val dataList: MutableList<SyviNexContentBean> = mutableListOf()
        buildHeader(dataList)
        this.mAdapter?.updateItems(dataList, true)
        stopRefreshOrLoadMore()
        checkEmpty(dataList)
    }

    private fun loadData(isRefresh: Boolean) {
        // isRefresh true asks the presenter for a fresh first page; 9 is passed through unchanged.
        mPresenter?.onSelectChanged(isRefresh, 9)
    }

    /**
     * Delivered on the main thread, so only the avatar views are redrawn here and the grid is left
     * alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvatar(event: EventUpdateAvatar) {
        bindAvatar()
    }

    override fun takeOffSuccess(feeType: Int) {
        ToastUtils.showText("摘下成功")
        // Reloading rebuilds selection and header from is_using, so the removed item is no longer
        // highlighted.
        loadData(true)
    }

    override fun takeOffFail(code: Int) {
        ToastUtils.showText("摘下失败")
    }

    override fun syviNexSuccess(title: SyviNexContentBean?, position: Int) {
        ToastUtils.showText("佩戴成功")
        //选中当前点击位置item
        mAdapter?.setSelectedPosition(position)
        title?.let { bindHeader(it) }
        loadData(true)
    }

    override fun syviNexFail(code: Int) {
        ToastUtils.showText("佩戴失败")
    }

    companion object {
        fun createInstance() = SyviNexCoolNameFragment()
    }
}

/*
 * Shows the user's dress-up items in a two-column grid and lets them wear or remove an item, with
 * their current avatar in a header above the list. The fragment acts as the view for a presenter
 * created in onCreate. Every load goes through loadData, and the presenter answers through
 * showContentList or showLoadFailed. A successful wear or removal shows a toast and then triggers
 * a full reload. Avatar-update events from the event bus redraw the header from the session's
 * member data.
 */
package com.cydanix.dress_up_mall.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common3.ToastUtils
import app.gift.SyviNexContentListener
import app.gift.SyviNexView
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import app.event.bus.EventBusProxy
import org.greenrobot.eventbus.Subscribe
import app.image2.ImageLoader
import app.gift.mount.SyviNexPresenter
import res.R
import app.gift.resource.GiftResUtil
import app.session.AuthSession
import com.cydanix.dress_up_mall.adapter.SyviNexTableGameCueAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexTableGameCueRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.ThreadMode

class SyviNexTableGameCueFragment : BaseFragment(), SyviNexView {
    private var mBinding: SyviNexTableGameCueRecyclerFragmentBinding? = null
    private var mAdapter: SyviNexTableGameCueAdapter? = null
    private var mPresenter: SyviNexContentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister in onDestroy, so events can arrive for the
        // whole fragment lifetime, not just while the view exists.
        EventBusProxy.register(this)
        mPresenter = SyviNexPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across onCreateView calls, so a recreated view reuses the same
        // inflated layout instead of inflating a new one.
        if (mBinding == null) {
            mBinding =
                SyviNexTableGameCueRecyclerFragmentBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvatar(event: EventUpdateAvatar) {
        bindAvatar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

     /**
      * buildHeader runs before setItems because it sets each item's selected flag, which the
      * adapter then receives already marked.
      */
     override fun showContentList(
        contentList: List<SyviNexContentBean>?,
        isSuccess: Boolean,
        retryCount: Int
    ) {
        buildHeader(contentList)
        mAdapter?.setItems(contentList, isSuccess)
        stopRefreshOrLoadMore()
        checkEmpty(contentList)
    }

    /** 加载数据失败, 重置列表数据. */
    override fun showLoadFailed(isSuccess: Boolean, retryCount: Int) {
        // A failed load resets the list to empty, but checkEmpty is not called here, so the
        // empty-state title keeps whatever visibility it last had.
        val emptyList = ArrayList<SyviNexContentBean>()
        buildHeader(emptyList)
        mAdapter?.setItems(emptyList, true)
        stopRefreshOrLoadMore()
    }

    override fun takeOffSuccess(position: Int) {
        ToastUtils.showText("摘下成功")
        loadData(true)
    }

    override fun takeOffFail(retryCount: Int) {
        ToastUtils.showText("摘下失败")
    }

    /**
     * The worn item is highlighted right away through its position, and the reload that follows
     * replaces the list with the server's state.
     */
    override fun syviNexSuccess(content: SyviNexContentBean?, position: Int) {
        ToastUtils.showText("佩戴成功")
        mAdapter?.setSelectedPosition(position)
        content?.let { bindHeader(it) }
        loadData(true)
    }

    override fun syviNexFail(position: Int) {
        ToastUtils.showText("佩戴失败")
    }

    // 刷新头部区域, 目前只重新绑定头像
    @SuppressLint("SetTextI18n")
    private fun bindHeader(content: SyviNexContentBean?) {
        // The content argument is not read; the header is rebuilt only from the session's avatar
        // data.
        mBinding?.run {
            header?.run {
                bindAvatar()
            }
        }
    }

    private fun bindAvatar() {
        mBinding?.run {
            header?.run {
                val context = avatar.context
                avatar.setPadding(0.dpToPx(), 0.dpToPx())
                val svgaFile =
                    GiftResUtil.getSvgaFilePath(context, AuthSession.store.member.brand?.svga_name)
                avatar.showAvatarWithPath(AuthSession.store.member.avatar, svgaFile)
            }
        }
    }

    private fun initView() {
        setImmersive(true)

        mBinding?.run {
            val constraint = ConstraintSet()
            constraint.clone(root)
            // With a ratio of 360:306, a header 360 units wide is 306 units tall.
            constraint.setDimensionRatio(R.id.headerView, "360:306")
            constraint.applyTo(root)
            ImageLoader.loadResource(icon, R.drawable.dress_up_icon)
            // 头部内容下移到状态栏之下
            val params = header.container.layoutParams as? ViewGroup.MarginLayoutParams
            // If the fragment has no context, the margins stay as they were, but the layout params
            // are still assigned back.
            params?.let {
                context?.let { ctx ->
                    it.setMargins(
                        0,
                        StatusBarUtils.getStatusBarHeight(ctx) + 98.dpToPx(),
                        0,
                        0
                    )
                }
                header.container.layoutParams = it
            }


            mAdapter = SyviNexTableGameCueAdapter()
            val gridLayoutManager = GridLayoutManager(context, 2)

            recyclerView.layoutManager = gridLayoutManager
            // The check stops the same decoration from being added twice when a reused binding
            // runs initView again. Each cell gets a 10dp gap above it and no other offset.
            if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = 0
                    outRect.right = 0
                    outRect.bottom = 0
                    outRect.top = 10.dpToPx()
                }
            })
            recyclerView.adapter = mAdapter

            // The second callback would load another page, but load-more is turned off on the next
            // line, so only pull-to-refresh fires.
            refreshLayout.setListener(
                { loadData(true) },
                { loadData(false) }
            )
            mBinding?.refreshLayout?.setLoadMoreEnable(false) //关闭上拉加载更多
            // 1: 佩戴, 2: 摘下, 3: 选中
            mAdapter?.setOnItemClickListener { action, position, svga ->
                when (action) {
                    1 -> {
                        mPresenter?.onSyviNex(svga, position)
                    }
                    2 -> {
                        mPresenter?.onTakeOff(svga, position)
                    }
                    3 -> {
                        bindHeader(svga)
                    }
                }
            }
        }

    }



    private fun loadData(isRefresh: Boolean) {
        // Refresh is passed through as given, along with a fixed value of 10.
        mPresenter?.onSelectChanged(isRefresh, 10)
    }

    /** 刷新或加载更多结束, 关闭下拉刷新, 或加载更多 */
    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    /** 无数据, 显示空数据页面 */
    private fun checkEmpty(contentList: List<SyviNexContentBean>?) {
        mBinding?.run {
            // Both a null list and an empty list show the title and hide the grid.
            if (contentList.isNullOrEmpty()) {
                title.makeVisible()
                recyclerView.gone()
            } else {
                title.gone()
                recyclerView.makeVisible()
            }
        }

    }

    // 将正在使用的装扮标记为选中, 并刷新头部
    private fun buildHeader(contentList: List<SyviNexContentBean>?) {
        // If no item is in use, the header is bound with a default-constructed bean.
        var lastUseContent = SyviNexContentBean()
        contentList?.forEach {
            // If several items have is_using set, all of them are marked selected, and the last
            // one in the list becomes the header content.
            if (it.is_using) {
                it.selected = true
                lastUseContent = it.copy()
            } else {
                it.selected = false
            }
        }
        bindHeader(lastUseContent)
    }

    companion object {
        fun newInstance(): SyviNexTableGameCueFragment {
            return SyviNexTableGameCueFragment()
        }

    }
}

/*
 * Shows the signed-in user's header (avatar, badge icon and nickname) above a three-column grid of
 * content items that a presenter loads, and lets the user put items on or take them off. Every
 * list request goes through loadData, which asks the presenter for category 11; the presenter
 * answers through the DressUpView callbacks. buildHeader marks the item whose is_using is true as
 * selected and shows its icon in the header. After a successful put-on or take-off the list is
 * reloaded, so the server's is_using flags decide the final selection.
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
import app.event.bus.EventBusProxy
import app.gift.SyviNexContentListener
import app.gift.SyviNexView as DressUpView
import app.gift.mount.SyviNexPresenter
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.session.AuthSession
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import com.cydanix.dress_up_mall.adapter.SyviNexPendantAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexPendantRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexPendantFragment : BaseFragment(), DressUpView {

    private var mAdapter: SyviNexPendantAdapter? = null

    private var mBinding: SyviNexPendantRecyclerFragmentBinding? = null

    /**
     * Created in onCreate. Every call goes through ?. so nothing is requested before then.
     */
    private var mPresenter: SyviNexContentListener? = null

    /**
     * Reads the current avatar URL and the brand's svga name from AuthSession on each call, so the
     * EventUpdateAvatar handler can refresh the header just by calling it again.
     */
    private fun bindAvatar() {
        mBinding?.header?.apply {

            val context = this.avatar.context

            avatar.setPadding(dpToPx(0), dpToPx(0))

            val svgFileName =
                GiftResUtil.getSvgaFilePath(context, AuthSession.store.userInfo.brand?.svga_name)

            val avatarUrl = AuthSession.store.userInfo.avatar
            this.avatar.showAvatarWithPath(avatarUrl, svgFileName)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(bean: SyviNexContentBean) {

        mBinding?.header?.apply {

            bindAvatar()

            // The old badge is cleared before the new URL loads, so an item without an icon never
            // keeps the previous one.
            badgeImage.setImageDrawable(null)

            ImageLoader.loadUrl(badgeImage, bean.icon_url)

            gradientText.text = AuthSession.store.userInfo.nickname ?: ""

        }
    }

    private fun buildHeader(list: List<SyviNexContentBean>?) {

        // When no item has is_using set, the header is bound to this freshly built bean instead.
        var selectBean = SyviNexContentBean()

        list?.forEach {

            // Every using item is marked selected, but only the last one reaches the header. For
            // example, if items 2 and 5 are both in use, both are selected and the header shows
            // item 5.
            if (it.is_using) {
                it.selected = true

                selectBean = it.copy()
            } else {
                it.selected = false
            }
        }

        bindHeader(selectBean)
    }

    private fun checkEmpty(list: List<SyviNexContentBean>?) {

        val binding = mBinding ?: return

        if (list == null || list.isEmpty()) {
            binding.emptyText.makeVisible()
            binding.recyclerView.gone()
        } else {
            binding.emptyText.gone()
            binding.recyclerView.makeVisible()
        }
    }

    /** 初始化 view */
    private fun initView() {
        setImmersive(true)

        // With no context the whole setup is skipped, including adapter creation, so later list
        // callbacks have no adapter to fill.
        val context = context ?: return

        mBinding?.apply {

            val constraintSet = ConstraintSet()
            constraintSet.clone(root)
            // The header height follows its width at 306/360. A 360dp-wide header is 306dp tall.
            constraintSet.setDimensionRatio(R.id.HEADER, "360:306")
            constraintSet.applyTo(root)

            // 背景图
            ImageLoader.loadResource(backgroundImage, R.drawable.background)

            // 头部
            (header.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The header content sits below the status bar plus 98dp. With a 24dp status bar
                // the top margin is 122dp.
                it.setMargins(0, StatusBarUtils.getStatusBarHeight(context) + dpToPx(98), 0, 0)
                header.contentLayout.layoutParams = it
            }

            mAdapter = SyviNexPendantAdapter()

            val layoutManager = GridLayoutManager(context, 3)
            recyclerView.layoutManager = layoutManager
            // The binding survives view recreation, as onCreateView shows, so this check stops a
            // second decoration from being stacked each time initView runs.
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
                    outRect.top = dpToPx(10)
                }
            })
            recyclerView.adapter = mAdapter

            // Both callbacks go through loadData, one with true and one with false. Load-more is
            // then turned off.
            refreshLayout.setListener({ loadData(true) }, { loadData(false) })
            refreshLayout.setLoadMoreEnable(false)

            // Action 1 takes the item off and action 2 puts it on, both through the presenter.
            // Action 3 only previews the item in the header, with no server call.
            mAdapter?.setClickListener { action, position, gift ->
                when (action) {
                    1 -> {
                        mPresenter?.onTakeOff(gift, position)
                    }
                    2 -> {
                        mPresenter?.onSyviNex(gift, position)
                    }
                    3 -> {
                        bindHeader(gift)
                    }
                }
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {

        mPresenter?.onSelectChanged(isRefresh, 11)
    }

    /** 停止刷新或者加载更多 */
    private fun stopRefreshOrLoadMore() {

        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    //region ***** DressUpView *****//

    override fun syviNexFail(code: Int) {

        ToastUtils.showText("佩戴失败")
    }

    /**
     * The row is updated at once, then the refresh rebuilds the selection and the header from the
     * reloaded list.
     */
    override fun syviNexSuccess(title: SyviNexContentBean?, position: Int) {

        ToastUtils.showText("佩戴成功")

        // 刷新 ItemView
        mAdapter?.selectItem(position)
        title?.let { bindHeader(it) }

        loadData(true)
    }

    override fun showContentList(
        list: List<SyviNexContentBean>?,
        isAppend: Boolean,
        categoryId: Int
    ) {

        // Selection flags are set before the adapter receives the list, so the rows draw with the
        // right selection.
        buildHeader(list)

        mAdapter?.addItems(list, isAppend)

        stopRefreshOrLoadMore()

        checkEmpty(list)
    }

    override fun showLoadFailed(isRefresh: Boolean, code: Int) {

        // Goes through the same steps as a successful load but with an empty list, so the empty
        // text shows and the refresh indicator stops.
        val list = arrayListOf<SyviNexContentBean>()
        buildHeader(list)
        mAdapter?.addItems(list, true)

        stopRefreshOrLoadMore()

        checkEmpty(list)
    }

    override fun takeOffFail(code: Int) {

        ToastUtils.showText("摘下失败")
    }

    override fun takeOffSuccess(position: Int) {

        ToastUtils.showText("摘下成功")
        loadData(true)
    }

    //endregion ***** DressUpView *****//

    //region ***** LifeCycle *****//

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays registered from onCreate to onDestroy, beyond the view's lifetime. bindAvatar
        // tolerates a null binding.
        EventBusProxy.register(this)

        mPresenter = SyviNexPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // An existing binding is reused rather than inflated again.
        if (mBinding == null) {
            mBinding = SyviNexPendantRecyclerFragmentBinding.inflate(inflater, container, false)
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

        // initView runs first so the adapter and the refresh listener exist before any results
        // arrive.
        initView()
        loadData(true)
    }

    //endregion ***** LifeCycle *****//

    companion object {

        fun createFragment(): SyviNexPendantFragment {
            return SyviNexPendantFragment()
        }
    }
}

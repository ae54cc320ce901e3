/*
 * Lists wearable items in a three-column grid and previews the worn one in a header with the
 * user's avatar and nickname, letting the user put items on or take them off. A presenter created
 * in onCreate does the work: loadData asks it for type 3 content, and it answers through
 * showContentList or showLoadFailed, which rebuild the header, feed the adapter and stop the
 * refresh indicator. Wear and take-off results return through the other view callbacks, and each
 * success reloads the list from the start. The event bus registration spans onCreate to onDestroy,
 * so avatar updates posted in that window redraw the header avatar.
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
import app.gift.SyviNexView
import app.gift.mount.SyviNexPresenter
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.session.AuthSession
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import com.cydanix.dress_up_mall.adapter.SyviNexTitleAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexTitleRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexTitleFragment : BaseFragment(), SyviNexView {

    /**
     * Set in onCreate; before that every ?. call on it does nothing.
     */
    private var mPresenter: SyviNexContentListener? = null
    private var mAdapter: SyviNexTitleAdapter? = null

    /**
     * Kept for the fragment's whole life, so when the view is recreated onCreateView reuses this
     * same root instead of inflating a new one.
     */
    private var mBinding: SyviNexTitleRecyclerFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
        mPresenter = SyviNexPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = SyviNexTitleRecyclerFragmentBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs on every view creation, so coming back to the fragment always reloads the first
        // page.
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate rather than the view lifecycle, so events can
        // arrive while no view is shown; bindAvatar then acts on the retained binding.
        EventBusProxy.unregister(this)
    }

    private fun initView() {
        setImmersive(true)
        val context = context ?: return
        mBinding?.apply {
            val cs = ConstraintSet()
            cs.clone(root)
            // Applied to a clone of the root's constraints, so this ratio replaces whatever ratio
            // the layout gives ratioView.
            cs.setDimensionRatio(R.id.ratioView, "360:306")
            cs.applyTo(root)
            ImageLoader.loadDrawable(icon, R.drawable.syvi_nex_icon)
            val params = header.container.layoutParams as? ViewGroup.MarginLayoutParams
            params?.let {
                // Puts the header below the status bar with 98dp of extra space, whatever the
                // device's status bar height.
                context?.let { c -> it.setMargins(0, StatusBarUtils.getStatusBarHeight(c) + dpToPx(98), 0, 0) }
                header.container.layoutParams = params
            }
            mAdapter = SyviNexTitleAdapter()
            val layoutManager = GridLayoutManager(context, 3)
            recyclerView.layoutManager = layoutManager
            // The count check stops a second decoration being added when initView runs again on
            // the reused binding; each cell gets only a 10dp top gap.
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
            // The first lambda handles pull-to-refresh and the second handles load-more, but
            // load-more is disabled just below, so only the refresh path fires.
            refreshLayout.setListener(
                {
                    loadData(true)
                },
                {
                    loadData(false)
                }
            )
            mBinding?.refreshLayout?.setLoadMoreEnable(false)
            // action: 1 takes the item off, 2 puts it on, 3 previews it in the header
            mAdapter?.setItemClickListener { action: Int, position: Int, gift: SyviNexContentBean ->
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
        // Type 3 is the category this screen shows; isRefresh is passed through and comes back in
        // the presenter's callback.
        mPresenter?.onSelectChanged(isRefresh, 3)
    }

    override fun showContentList(items: List<SyviNexContentBean>?, isRefresh: Boolean, type: Int) {
        buildHeader(items)
        mAdapter?.updateItems(items, isRefresh)
        stopRefreshOrLoadMore()
        checkEmpty(items)
    }

    /**
     * Any failure clears the list and resets the header, even for a load-more. checkEmpty is not
     * called, so the empty-state title keeps its previous visibility.
     */
    override fun showLoadFailed(isRefresh: Boolean, type: Int) {
        val items = mutableListOf<SyviNexContentBean>()
        buildHeader(items)
        mAdapter?.updateItems(items, true)
        stopRefreshOrLoadMore()
    }

    override fun takeOffSuccess(position: Int) {
        ToastUtils.showText("摘下成功")
        // The position is not used; the reload takes the worn state from the server's is_using
        // flags.
        loadData(true)
    }

    override fun takeOffFail(position: Int) {
        ToastUtils.showText("摘下失败")
    }

    override fun syviNexSuccess(title: SyviNexContentBean?, position: Int) {
        ToastUtils.showText("佩戴成功")
        // Highlights the item at once; the reload that follows resets selection from is_using.
        mAdapter?.selectItem(position)
        title?.let { bindHeader(it) }
        loadData(true)
    }

    override fun syviNexFail(position: Int) {
        ToastUtils.showText("佩戴失败")
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(userBadge: SyviNexContentBean) {
        mBinding?.header?.apply {
            bindAvatar()
            // Clearing first stops the previous item's icon from showing while the new URL loads.
            icon.setImageDrawable(null)
            ImageLoader.loadUrl(icon, userBadge.icon_url)
            // A null nickname shows as empty text.
            gradientText.text = "${AuthSession.getStore().getUser().nickname ?: ""}"
        }
    }

    /**
     * Sets selected to match is_using on every item before the adapter receives the list. If
     * several items are in use, the last one wins the header. If none is in use, a blank bean is
     * shown instead.
     */
    private fun buildHeader(items: List<SyviNexContentBean>?) {
        var item = SyviNexContentBean()
        items?.forEach {
            if (it.is_using) {
                it.selected = true
                item = it.copy()
            } else {
                it.selected = false
            }
        }
        bindHeader(item)
    }

    private fun bindAvatar() {
        mBinding?.header?.apply {
            val context = avatar.context
            // Resets any padding left on the avatar view so the avatar and its animation fill the
            // view.
            avatar.setPadding(dpToPx(0), dpToPx(0))
            val svgaName = GiftResUtil.getSvgaFilePath(context, AuthSession.getStore().getUser().brand?.svga_name)
            avatar.showAvatarWithPath(AuthSession.getStore().getUser().avatar, svgaName)
        }
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    private fun checkEmpty(items: List<SyviNexContentBean>?) {
        mBinding?.apply {
            // A null list and an empty list both show the title as the empty message in place of
            // the grid.
            if (items.isNullOrEmpty()) {
                title.makeVisible()
                recyclerView.gone()
            } else {
                title.gone()
                recyclerView.makeVisible()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvatar(event: EventUpdateAvatar) {
        bindAvatar()
    }

    companion object {
        fun createFragment(): SyviNexTitleFragment {
            return SyviNexTitleFragment()
        }
    }
}

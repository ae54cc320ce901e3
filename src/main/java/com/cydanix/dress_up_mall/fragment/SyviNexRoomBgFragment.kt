/*
 * Shows a three-column grid of items served by a presenter, under a header with the signed-in
 * user's avatar and a background picked by page type. onCreate registers for events, builds the
 * presenter with this fragment as its view and reads the page type from the arguments. The first
 * onCreateView inflates the binding, sets up the layout, adapter and refresh handling, then asks
 * the presenter for data. The presenter answers through the SyviNexView callbacks, which fill or
 * clear the adapter, switch the empty state and reload after a successful wear or take-off.
 */
package com.cydanix.dress_up_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import com.cydanix.dress_up_mall.adapter.SyviNexRoomBgAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 房间背景
class SyviNexRoomBgFragment : BaseFragment(), SyviNexView {

    /**
     * Built in onCreate with this fragment as its view; its results come back through the override
     * callbacks below.
     */
    private var mPresenter: SyviNexContentListener? = null
    /**
     * Kept for the fragment's whole life and never cleared, so a later onCreateView reuses the
     * same views, adapter and loaded items.
     */
    private var mBinding: SyviNexRecyclerFragmentBinding? = null
    private var mAdapter: SyviNexRoomBgAdapter? = null
    /**
     * -1 means no argument was given; any value other than PAGE_TYPE_MALL, including -1, takes the
     * non-mall branch in initView.
     */
    private var pageType: Int = -1
    /**
     * True only between onResume and onPause.
     */
    private var pageShowed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, not when the view is destroyed, so avatar events
        // are handled for the fragment's whole life.
        EventBusProxy.register(this)
        mPresenter = SyviNexPresenter(this)
        pageType = arguments?.getInt(PAGE_TYPE, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // First call inflates, builds and loads; later calls after view recreation only refresh
        // the avatar, since everything else lives on in the binding.
        if (mBinding == null) {
            mBinding = SyviNexRecyclerFragmentBinding.inflate(inflater, container, false)
            initView()
            bindAvatar()
            loadData(true)
        } else {
            bindAvatar()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    private fun bindAvatar() {
        mBinding?.let { binding ->
            binding.header.let {

                val context = it.avatarView.context
                it.avatarView.setPadding(0.dpToPx(), 0.dpToPx())

                val svgaName = AuthSession.store.user.brand?.svga_name
                val svgaPath = GiftResUtil.getSvgaFilePath(context, svgaName)

                val avatar = AuthSession.store.user.avatar
                it.avatarView.showAvatarWithPath(avatar, svgaPath)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvatar(event: EventUpdateAvatar) {
        bindAvatar()
    }

    private fun initView() {
        setImmersive(true)
        // setImmersive has already run; nothing else is set up while detached.
        context ?: return
        mBinding?.let { binding ->
            if (pageType == PAGE_TYPE_MALL) {
                // 商城页面
                val set = ConstraintSet()
                // Copies the current constraints, changes only the BACKGROUND ratio and applies
                // them back: mall uses 360:274, so 360 dp wide gives 274 dp tall, while other
                // types use 360:306.
                set.clone(binding.root)
                set.setDimensionRatio(R.id.BACKGROUND, "360:274")
                set.applyTo(binding.root)
                ImageLoader.loadResource(binding.backgroundImage, R.drawable.dress_up_mall_bg)
            } else {
                // 我的页面
                val set = ConstraintSet()
                set.clone(binding.root)
                set.setDimensionRatio(R.id.BACKGROUND, "360:306")
                set.applyTo(binding.root)
                ImageLoader.loadResource(binding.backgroundImage, R.drawable.dress_up_mine_bg)
            }
            // 头像区域放到状态栏下方
            val params = binding.header.innerLayout.layoutParams
            (params as? ViewGroup.MarginLayoutParams)?.let { mlp ->
                context?.let { context ->
                    mlp.setMargins(
                        0, StatusBarUtils.getStatusBarHeight(context) + 98.dpToPx(),
                        0, 0
                    )
                }
                // Reassigning the params makes the new margin take effect.
                binding.header.innerLayout.layoutParams = mlp
            }
            binding.header.nameText.visibility = View.GONE
            context?.let {
                mAdapter = SyviNexRoomBgAdapter(it)
                val layoutMgr = GridLayoutManager(context, 3)
                (binding.recyclerView.layoutParams as? FrameLayout.LayoutParams)?.let {
                    it.marginStart = 16.dpToPx()
                }
                (binding.recyclerView.layoutParams as? FrameLayout.LayoutParams)?.let {
                    it.marginEnd = 8.dpToPx()
                }
                binding.recyclerView.layoutManager = layoutMgr
                binding.recyclerView.adapter = mAdapter
                // Action 1 wears the item and action 2 takes it off, both via the presenter; any
                // other action is ignored.
                mAdapter?.itemClickListener = { action, position, data ->
                    when (action) {
                        1 -> {
                            mPresenter?.onSyviNex(data, position)
                        }

                        2 -> {
                            mPresenter?.onTakeOff(data, position)
                        }
                    }
                }
            }
            // Pull-to-refresh reloads from the start; load-more is off, so loadData is only ever
            // called with true.
            binding.refreshLayout.setListener({
                loadData(true)
            })
            binding.refreshLayout.setLoadMoreEnable(false)
        }
    }

    private fun loadData(isRefresh: Boolean) {
        mPresenter?.onSelectChanged(isRefresh, 8)
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.let {
            it.refreshLayout.stopRefreshAndLoadMore()
        }
    }

    // 展示请求道的数据
    override fun showContentList(list: List<SyviNexContentBean>?, isRefresh: Boolean, page: Int) {
        // The empty check looks only at this response, not at items already in the adapter.
        mAdapter?.setItems(list, isRefresh)
        stopRefreshOrLoadMore()
        checkEmpty(list)
    }

    // 请求失败，给空页面
    override fun showLoadFailed(isRefresh: Boolean, page: Int) {
        // A failure clears the adapter as a refresh and shows the empty state.
        mAdapter?.setItems(arrayListOf(), true)
        stopRefreshOrLoadMore()
        checkEmpty(null)
    }

    // 更新装扮
    override fun syviNexSuccess(title: SyviNexContentBean?, position: Int) {
        ToastUtils.showText("佩戴成功")
        // Marks the worn item at once, then reloads so the list reflects the server.
        mAdapter?.setSelectedPosition(position)
        loadData(true)
    }

    override fun syviNexFail(position: Int) {
        ToastUtils.showText("佩戴失败")
    }

    // 重新请求数据
    override fun takeOffSuccess(position: Int) {
        ToastUtils.showText("摘下成功")
        loadData(true)
    }

    // 摘下失败
    override fun takeOffFail(position: Int) {
        ToastUtils.showText("摘下失败")
    }

    private fun checkEmpty(list: List<SyviNexContentBean>?) {
        mBinding?.let {
            // Null and empty lists both show the empty text and hide the grid.
            if (list.isNullOrEmpty()) {
                it.emptyText.makeVisible()
                it.recyclerView.gone()
            } else {
                it.emptyText.gone()
                it.recyclerView.makeVisible()
            }
        }
    }

    companion object {

        const val PAGE_TYPE = "page_type"
        const val PAGE_TYPE_MALL = 0
        const val PAGE_TYPE_MINE = 1

        /**
         * The page type goes into the arguments, which onCreate reads back, also after the
         * fragment is recreated.
         */
        fun newInstance(pageType: Int): SyviNexRoomBgFragment {
            val fragment = SyviNexRoomBgFragment()
            val bundle = Bundle()
            bundle.putInt(PAGE_TYPE, pageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        pageShowed = true
    }

    override fun onPause() {
        super.onPause()
        pageShowed = false
    }
}

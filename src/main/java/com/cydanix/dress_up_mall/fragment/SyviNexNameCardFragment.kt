/*
 * Shows a two-column grid of wearable items under a header card that previews the current member's
 * avatar, the chosen item's badge image and its expiry time. Once the view exists, the grid and
 * header are set up and the presenter is asked for a refreshed list. The presenter answers through
 * the SyviNexView callbacks, which rebuild the header from the item in use, push the list into the
 * adapter, stop the refresh indicator and toggle the empty text. Grid clicks go to the presenter's
 * wear and take-off calls, and each success callback reloads the list.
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
import app.common.util.isNullish
import app.common3.ToastUtils
import org.greenrobot.eventbus.Subscribe
import app.event.bus.EventBusProxy
import app.gift.SyviNexContentListener
import app.gift.SyviNexView
import app.gift.mount.SyviNexPresenter
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.session.AuthSession as AppSession
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import app.util7.DateUtils
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.dress_up_mall.adapter.SyviNexTitleAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexNameCardRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.ThreadMode

class SyviNexNameCardFragment : BaseFragment(), SyviNexView {

    /**
     * Kept across view re-creation: onCreateView inflates only when this is null, so later views
     * reuse the same tree and initView runs on it again.
     */
    private var mBinding: SyviNexNameCardRecyclerFragmentBinding? = null
    /**
     * Created in onCreate, before any view exists; every use is a safe call, so a null presenter
     * just skips loading or wearing.
     */
    private var mPresenter: SyviNexContentListener? = null
    private var mAdapter: SyviNexTitleAdapter? = null

    companion object {
        fun newInstance(): SyviNexNameCardFragment {
            return SyviNexNameCardFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy, so avatar events arrive for the whole fragment
        // lifetime, even while the view is gone; bindAvatar's safe calls cover that case.
        EventBusProxy.register(this)
        mPresenter = SyviNexPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = SyviNexNameCardRecyclerFragmentBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    /**
     * 更新头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvatar(event: EventUpdateAvatar) {
        bindAvatar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

    private fun initView() {
        setImmersive(true)

        context ?: return

        val mBinding = this.mBinding ?: return

        mBinding.header.apply {
            // 按比例显示
            val constrainSet = ConstraintSet()
            constrainSet.clone(mBinding.root)
            // clone copies the root's current constraints first, so applyTo changes only the
            // header's width-to-height ratio.
            constrainSet.setDimensionRatio(R.id.header, "360:306")
            constrainSet.applyTo(mBinding.root)

            ImageLoader.load(mBinding.backgroundImage, R.drawable.name_card_bg)

            // 顶部外边距
            (contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                // 设置顶部边距，这里根据需要设置适当的状态栏高度
                context?.let {
                    // Top margin is the status bar height plus a fixed 98 dp, which pushes the
                    // content below the status bar.
                    setMargins(0, StatusBarUtils.getStatusBarHeight(it) + 98.dpToPx(), 0, 0)
                }
                // 重新应用布局参数
                contentLayout.layoutParams = this
            }

        }

        mAdapter = SyviNexTitleAdapter(2)
        val gridLayoutManager = GridLayoutManager(context, 2)
        mBinding.recyclerView.layoutManager = gridLayoutManager
        // The count check stops a second decoration being added when initView runs again on the
        // reused binding, which would double the 10 dp top gap.
        if (mBinding.recyclerView.itemDecorationCount == 0) mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 0
                outRect.right = 0
                outRect.bottom = 0
                outRect.top = 10.dpToPx()
            }
        })
        mBinding.recyclerView.adapter = mAdapter
        // The first lambda handles refresh and the second handles load more, but load more is
        // switched off just below, so only refresh fires.
        mBinding.refreshLayout.setListener(
            { loadData(true) },
            {
                loadData(false)
            })

        this.mBinding?.refreshLayout?.setLoadMoreEnable(false)

        // Style 3 only previews the clicked item in the header without contacting the presenter;
        // any other style value does nothing.
        mAdapter?.setItemClickListener { style, position, item ->
            when (style) {
                1 -> {
                    //穿戴 (the presenter's onTakeOff wears)
                    mPresenter?.onTakeOff(item, position)
                }

                2 -> {
                    //摘下 (the presenter's onSyviNex takes off)
                    mPresenter?.onSyviNex(item, position)
                }

                3 -> {
                    //选中
                    bindHeader(item)
                }
            }
        }
    }

    /**
     * The selected flags are set in place on the incoming list before the adapter receives it. If
     * several items are in use, the last one fills the header. A null or empty list binds a
     * default bean instead.
     */
    private fun buildHeader(gifts: List<SyviNexContentBean>?) {
        var headerBean = SyviNexContentBean()
        gifts?.forEach {
            if (it.is_using == true) {
                it.selected = true
                headerBean = it.copy()
            } else {
                it.selected = false
            }
        }
        bindHeader(headerBean)
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(headerBean: SyviNexContentBean) {
        mBinding?.header?.apply {
            bindAvatar()
            // A null or blank url clears the badge by setting resource 0.
            if (headerBean.icon_url.isNullish()) {
                badgeImage.setImageResource(0)
            } else {
                ImageLoader.loadUrl(badgeImage, headerBean.icon_url)
            }
            val expire = headerBean.package_gift_expire
            // The expiry is in seconds; the Long multiply turns it into milliseconds without Int
            // overflow, e.g. 1700000000 becomes 1700000000000. Zero or negative clears the text.
            if (expire > 0) {
                descText.text = "有效期: ${DateUtils.formatTimestamp(expire * 1000L)}"
            } else {
                descText.text = ""
            }
        }
    }

    private fun bindAvatar() {
        mBinding?.header?.apply {
            val ctx = avatar.context

            avatar.setPadding(0.dpToPx(), 0.dpToPx())

            // The SVGA path is looked up from the current member's brand name.
            val svgaPath = GiftResUtil.getSvgaFilePath(
                    ctx, AppSession.currentMember.brand?.svga_name
            )
            avatar.showAvatarWithPath(AppSession.currentMember.avatar, svgaPath)
        }
    }

    private fun loadData(isRefresh: Boolean) {
        mPresenter?.onSelectChanged(isRefresh, 6)
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    override fun showContentList(gifts: List<SyviNexContentBean>?, isRefresh: Boolean, page: Int) {
        buildHeader(gifts)
        mAdapter?.updateItems(gifts, isRefresh)
        stopRefreshOrLoadMore()
        checkEmpty(gifts)
    }

    private fun checkEmpty(gifts: List<SyviNexContentBean>?) {
        mBinding?.run {
            if (gifts.isNullOrEmpty()) {
                emptyText.makeVisible()
                recyclerView.gone()
            } else {
                emptyText.gone()
                recyclerView.makeVisible()
            }
        }
    }

    /**
     * Whatever isRefresh is, failure clears the grid: an empty list is bound as a refresh, the
     * header resets, and the empty text shows.
     */
    override fun showLoadFailed(isRefresh: Boolean, page: Int) {
        val gifts = ArrayList<SyviNexContentBean>()
        buildHeader(gifts)
        mAdapter?.updateItems(gifts, true)
        stopRefreshOrLoadMore()
        checkEmpty(gifts)
    }

    /**
     * The worn item is shown at once, then a full reload follows. When it returns, buildHeader
     * derives the selection again from is_using.
     */
    override fun syviNexSuccess(title: SyviNexContentBean?, position: Int) {
        ToastUtils.showMessage("佩戴成功")
        mAdapter?.selectItem(position)
        title?.let { bindHeader(it) }

        loadData(true)
    }

    /**
     * Failure only shows a toast; the adapter selection and header stay as they were.
     */
    override fun syviNexFail(position: Int) {
        ToastUtils.showMessage("佩戴失败")
    }

    override fun takeOffSuccess(position: Int) {
        ToastUtils.showMessage("摘下成功")
        // 刷新页面
        loadData(true)
    }

    override fun takeOffFail(position: Int) {
        ToastUtils.showMessage("摘下失败")
    }

}

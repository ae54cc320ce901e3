/*
 * Shows a three-column grid of member float effects, with the current member's avatar in a header
 * and a background chosen by page type. onCreate registers for events, creates the presenter and
 * reads the page type. The first onCreateView inflates and sets up the view, then asks the
 * presenter for a fresh list. The presenter answers through showContentList or showLoadFailed,
 * which fill the adapter, stop the refresh spinner and switch between grid and empty text. Grid
 * clicks go to the presenter, and each successful wear or take-off reloads the list.
 */
package com.cydanix.dress_up_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.dress_up_mall.adapter.SyviNexMemberFloatEffectAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseFragment
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.gift.SyviNexContentListener
import app.gift.SyviNexView as DressUpView
import app.image2.ImageLoader
import app.gift.mount.SyviNexPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.gift.resource.GiftResUtil
import app.session.AuthSession
import app.spine.StatusBarUtils
import com.cydanix.dpToPx

class SyviNexMemberFloatEffectFragment : BaseFragment(), DressUpView {
  private var mAdapter: SyviNexMemberFloatEffectAdapter? = null
  private var mBinding: SyviNexRecyclerFragmentBinding? = null
  private var mPresenter: SyviNexContentListener? = null

  private var pageShowed: Boolean = false
  /**
   * Stays -1 when no argument is given, which is neither page constant, so initView falls to the
   * non-mall branch.
   */
  private var pageType = -1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Registered here and unregistered in onDestroy, so events can arrive while no view exists;
    // bindAvatar copes through the nullable binding.
    EventBusProxy.register(this)

    mPresenter = SyviNexPresenter(this)

    arguments?.let {
      pageType = it.getInt(PAGE_TYPE, -1)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The binding outlives the view, so a returning fragment reuses the same root with no new
    // setup or reload and only refreshes the avatar.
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

  private fun bindAvatar() {
    mBinding?.header?.let {
      val context = it.avatarView.context
      it.avatarView.setPadding(0.dpToPx, 0.dpToPx)
      val svga = AuthSession.getInstance().member.brand?.svga_name
      // A member with no brand passes a null svga name through unchanged.
      val file = GiftResUtil.getSvgaFilePath(context, svga)
      it.avatarView.showAvatarWithPath(AuthSession.getInstance().member.avatar, file)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBusProxy.unregister(this)
  }

  override fun onPause() {
    super.onPause()
    pageShowed = false
  }

  override fun onResume() {
    super.onResume()
    pageShowed = true
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUpdateAvatar(event: EventUpdateAvatar) {
    bindAvatar()
  }

  private fun checkEmpty(list: List<SyviNexContentBean>?) {
    mBinding?.let {
      if (list.isNullOrEmpty()) {
        it.emptyText.makeVisible()
        it.recyclerView.gone()
      } else {
        it.emptyText.gone()
        it.recyclerView.makeVisible()
      }
    }
  }

  private fun initView() {
    setImmersive(true)
    // A detached fragment stops here, before any view setup.
    context ?: return
    mBinding?.let {
      // Mall pages use a 360:274 background ratio, all others 360:306.
      if (pageType == PAGE_TYPE_MALL) {
        ConstraintSet().apply {
          // The current constraints are cloned first, so applyTo changes only the ratio and keeps
          // every other constraint.
          clone(it.root)
          setDimensionRatio(R.id.backgroundImage, "360:274")
          applyTo(it.root)
        }
        ImageLoader.loadResource(it.backgroundImage, R.drawable.mall_background)
      } else {

        ConstraintSet().apply {
          clone(mBinding?.root)
          setDimensionRatio(R.id.backgroundImage, "360:306")
          applyTo(mBinding?.root)
        }
        ImageLoader.loadResource(it.backgroundImage, R.drawable.mine_background)
      }

      (it.header.innerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
        context?.let { c -> lp.setMargins(0, StatusBarUtils.getStatusBarHeight(c) + 98.dpToPx, 0, 0) }
        // Layout params are reassigned so the new top margin, status bar height plus 98dp, is laid
        // out.
        it.header.innerLayout.layoutParams = lp
      }
      it.header.nameText.setVisibility(View.GONE)
      context?.let { c ->
        mAdapter = SyviNexMemberFloatEffectAdapter(c)

        val layoutManager = GridLayoutManager(context, 3)
        (it.recyclerView.layoutParams as? FrameLayout.LayoutParams)?.setMarginStart(16.dpToPx)
        (it.recyclerView.layoutParams as? FrameLayout.LayoutParams)?.setMarginEnd(8.dpToPx)
        it.recyclerView.layoutManager = layoutManager
        it.recyclerView.adapter = mAdapter

        // Type 1 takes the item off and type 2 wears it; any other type is ignored.
        mAdapter?.setItemClickListener { type, position, data ->
          when (type) {
            1 -> mPresenter?.onTakeOff(data, position)
            2 -> mPresenter?.onSyviNex(data, position)
          }
        }
      }

      it.refreshLayout.setListener({
        loadData(true)
      })
      // With load-more off, every load comes from pull-to-refresh or a success, so the refresh
      // flag is always true.
      it.refreshLayout.setLoadMoreEnable(false)
    }
  }

  private fun loadData(refresh: Boolean) {
    // The refresh flag is passed on, and the tab argument is always the fixed 7.
    mPresenter?.onSelectChanged(refresh, 7)
  }

  override fun showLoadFailed(refresh: Boolean, tab: Int) {
    // On failure the adapter gets an empty list, which shows the empty text.
    val list: List<SyviNexContentBean> = ArrayList()
    mAdapter?.setContents(list, true)
    stopRefreshOrLoadMore()
    checkEmpty(list)
  }

  override fun showContentList(contentList: List<SyviNexContentBean>?, refresh: Boolean, tab: Int) {
    mAdapter?.setContents(contentList, refresh)
    stopRefreshOrLoadMore()
    // A null list counts as empty, just as a list with no items does.
    checkEmpty(contentList)
  }

  private fun stopRefreshOrLoadMore() {
    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
  }

  override fun syviNexSuccess(title: SyviNexContentBean?, position: Int) {
    ToastUtils.show("佩戴成功")
    // The item is marked at once, so the grid shows the choice before the reload arrives.
    mAdapter?.selectItem(position)
    loadData(true)
  }

  override fun syviNexFail(code: Int) {
    ToastUtils.show("佩戴失败")
  }

  override fun takeOffSuccess(position: Int) {
    ToastUtils.show("摘下成功")
    loadData(true)
  }

  override fun takeOffFail(code: Int) {
    ToastUtils.show("摘下失败")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }

  companion object {
    /**
     * The page type goes into arguments, so it survives fragment re-creation and is read back in
     * onCreate.
     */
    fun newInstance(pageType: Int) = SyviNexMemberFloatEffectFragment().apply {
      arguments = Bundle().apply {
        putInt(PAGE_TYPE, pageType)
      }
    }

    const val PAGE_TYPE = "page_type"
    const val PAGE_TYPE_MINE = 1
    const val PAGE_TYPE_MALL = 0
  }
}

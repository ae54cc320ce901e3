/*
 * Shows the member's chat bubbles in a three-column grid, under a header that previews the
 * selected bubble, the avatar and the expiry. The presenter is created in onCreate, before
 * onViewCreated triggers the first load. It answers through showContentList or showLoadFailed,
 * which both set the header, fill the adapter, stop the refresh spinner and switch to the empty
 * text when needed. Item clicks either go to the presenter to take off or wear a bubble, or only
 * preview it in the header; after either succeeds, the list reloads. The fragment subscribes to
 * the event bus from onCreate to onDestroy so it can rebind the avatar on EventUpdateAvatar.
 */
package com.cydanix.dress_up_mall.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import app.gift.SyviNexContentListener
import app.gift.SyviNexView
import app.gift.mount.SyviNexPresenter
import app.image2.ImageLoader
import app.pay.access.ChatBubbleManager
import app.session.AuthSession
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import app.common3.ToastUtils
import app.util7.DateUtils
import app.gift.resource.GiftResUtil
import com.cydanix.dress_up_mall.adapter.SyviNexTitleAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexChatBubbleRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.graphics.Rect

class SyviNexChatBubbleFragment : BaseFragment(), SyviNexView {

  private var mAdapter: SyviNexTitleAdapter? = null
  /**
   * This field is never cleared, so a later onCreateView returns the same root, and initView runs
   * again on it.
   */
  private var mBinding: SyviNexChatBubbleRecyclerFragmentBinding? = null
  private var mPresenter: SyviNexContentListener? = null

  companion object {
    fun createFragment(): SyviNexChatBubbleFragment {
      val fragment = SyviNexChatBubbleFragment()
      return fragment
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    if (mBinding == null) {
      mBinding = SyviNexChatBubbleRecyclerFragmentBinding.inflate(inflater, container, false)
    }
    return mBinding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    loadData(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // for the avatar update event
    EventBusProxy.register(this)
    // The presenter receives this fragment as its SyviNexView and reports results through the
    // override methods below.
    mPresenter = SyviNexPresenter(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBusProxy.unregister(this)
    ChatBubbleManager.clearResources()
  }

  /**
   * Delivered on the main thread because bindAvatar touches views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUpdateAvatar(event: EventUpdateAvatar) {
    bindAvatar()
  }

  private fun bindAvatar() {
    val binding = mBinding
    binding?.headerBinding?.let {
      val context = it.avatarView.context
      with(it.avatarView) {
        setPadding(0.dpToPx(),0.dpToPx())
        // The brand may be null, in which case a null svga name is passed on.
        val svgaPath = GiftResUtil.getSvgaFilePath(context, AuthSession.getInstance().currentMember.brand?.svga_name)
        showAvatarWithPath(AuthSession.getInstance().currentMember.avatar, svgaPath)
      }
    }
  }

  private fun initView() {
    setImmersive(true)
    val context = context ?: return
    val binding = mBinding ?: return
    val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
    // Copies the current constraints so that only the preview's ratio changes. At 360:306
    // (width:height), a 720px-wide preview becomes 612px tall.
    constraintSet.clone(binding.root)
    constraintSet.setDimensionRatio(R.id.bubblePreview, "360:306")
    constraintSet.applyTo(binding.root)
    ImageLoader.loadResource(binding.imageView, R.drawable.chat_bubble_bg)
    (binding.headerBinding.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)
      ?.apply {
        context.let {
          // The top margin is the status bar height plus 98dp. For example, with a 72px status bar
          // at density 3, the margin is 72 + 294 = 366px.
          setMargins(0, StatusBarUtils.getStatusBarHeight(it) + 98.dpToPx(), 0, 0)
        }
      }
      ?.let { binding.headerBinding.contentLayout.layoutParams = it }

    mAdapter = SyviNexTitleAdapter()
    val layoutManager = GridLayoutManager(context, 3)
    binding.recyclerView.layoutManager = layoutManager
    // This guard stops a second decoration from stacking up when initView reruns on the reused
    // binding. Each cell gets only a 10dp top gap.
    if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = 0
        outRect.right = 0
        outRect.bottom = 0
        outRect.top = 10.dpToPx()
      }
    })
    binding.recyclerView.adapter = mAdapter
    binding.refreshLayout.setListener({ loadData(true) }, { loadData(false) })
    // Load-more is turned off, so only pull-to-refresh (refresh = true) reaches loadData.
    mBinding?.refreshLayout?.setLoadMoreEnable(false)

    // The first argument picks the action: 1 takes the bubble off, 2 wears it, 3 only previews it
    // in the header without calling the presenter. Any other value is ignored.
    mAdapter?.setItemClickListener { i, position, gift ->
      when (i) {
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

  private fun loadData(refresh: Boolean) {
    // Always passes 5, together with the refresh flag, to the presenter.
    mPresenter?.onSelectChanged(refresh, 5)
  }

  private fun checkEmpty(data: List<SyviNexContentBean>?) {
    val binding = mBinding ?: return
    if (data.isNullOrEmpty()) {
      binding.textView.makeVisible()
      binding.recyclerView.gone()
    } else {
      binding.textView.gone()
      binding.recyclerView.makeVisible()
    }
  }

  override fun showContentList(list: List<SyviNexContentBean>?, refresh: Boolean, page: Int) {
    // bind header
    buildHeader(list)
    // buildHeader runs first because it sets each item's selected flag before the adapter receives
    // the list.
    mAdapter?.updateItems(list, refresh)
    stopRefreshOrLoadMore()
    checkEmpty(list)
  }

  private fun buildHeader(list: List<SyviNexContentBean>?) {
    var using = SyviNexContentBean()
    list?.forEach() {
      // If more than one item is in use, the last one wins. If none is, the header gets a
      // default-constructed bean.
      if (it.is_using) {
        it.selected = true
        //  save data
        using = it.copy()
      } else {
        it.selected = false
      }
    }
    bindHeader(using)
  }

  @SuppressLint("SetTextI18n")
  private fun bindHeader(bean: SyviNexContentBean) {
    val binding = mBinding ?: return
    binding.headerBinding?.let {
      bindAvatar()
      bindChatView(it.iconImage, bean)
      // 过期时间
      bean.package_gift_expire
        .takeIf { timestamp ->
          timestamp > 0
        }?.apply {
          // The expiry is in seconds, so it is scaled to milliseconds for formatting: 1000 becomes
          // 1000000. A value of zero or less clears the subtitle instead.
          it.subtitleText.text = "有效期: ${DateUtils.formatTimestamp(this * 1000)}"
        } ?: kotlin.run {
        it.subtitleText.text = ""
      }
    }
  }

  private fun bindChatView(view: ImageView, bean: SyviNexContentBean) {
    if (bean.icon_url.isNullish()) {
      // Resource 0 clears any previously shown icon.
      view.setImageResource(0)
    } else {
      ImageLoader.loadUrl(view, bean.icon_url)
    }
  }

  private fun stopRefreshOrLoadMore() {
    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
  }

  override fun showLoadFailed(refresh: Boolean, page: Int) {
    // On failure, the header is reset from an empty list, the grid is replaced with no items, and
    // the empty text is shown.
    buildHeader(mutableListOf())
    mAdapter?.updateItems(mutableListOf(), true)
    stopRefreshOrLoadMore()
    checkEmpty(null)
  }

  override fun takeOffSuccess(position: Int) {
    ToastUtils.showText("摘下成功")
    // Reloads so that the is_using flags and the header follow the new state.
    loadData(true)
  }

  override fun takeOffFail(code: Int) {
    ToastUtils.showText("摘下失败")
  }

  override fun syviNexSuccess(title: SyviNexContentBean?, position: Int) {
    ToastUtils.showText("佩戴成功")
    // Selects the item and binds the header right away, before the reload returns. A null title
    // skips the header update.
    mAdapter?.selectItem(position)
    title?.let { bindHeader(it) }
    loadData(true)
  }

  override fun syviNexFail(code: Int) {
    ToastUtils.showText("佩戴失败")
  }
}

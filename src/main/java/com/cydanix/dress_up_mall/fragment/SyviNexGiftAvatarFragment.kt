/*
 * Shows a three-column grid of avatar gifts under a header that previews one avatar with its svga
 * animation, on either a mall page or a mine page. The page type comes from the arguments and
 * picks the background, the header height, the presenter load call and whether an expiry line
 * appears. Grid clicks go to the presenter or straight to the header preview. The presenter
 * reports back through the listener methods, which show a toast, update the session member's brand
 * svga_name, adjust the adapter selection, rebind the header and post EventUpdateAvatar. The
 * binding and header gift are kept so a recreated view can reuse them.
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
import app.gift.GiftAvatarListener
import app.gift.QuadeLioListener
import app.gift.mount.QuadeLioPresenter
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.session.AuthSession as AppSession
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import tracking.SyviNexTracker
import app.util7.DateUtils
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.dress_up_mall.adapter.SyviNexGiftAvatarAdapter
import com.cydanix.dress_up_mall.databinding.SyviNexRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseFragment

class SyviNexGiftAvatarFragment : BaseFragment(), GiftAvatarListener {

    companion object {
        const val PAGE_TYPE = "page_type"
        const val PAGE_TYPE_MALL = 0
        const val PAGE_TYPE_MINE = 1

        /**
         * Stores pageType in the arguments bundle so onCreate can read it back under PAGE_TYPE.
         */
        fun newInstance(pageType: Int): SyviNexGiftAvatarFragment {
            return SyviNexGiftAvatarFragment().also {
                it.arguments = Bundle().apply {
                    putInt(PAGE_TYPE, pageType)
                }
            }
        }
    }

    /**
     * Stays -1 without arguments, which matches neither constant, so such a page takes the mine
     * branches in loadData and initView.
     */
    private var pageType = -1
    private var mBinding: SyviNexRecyclerFragmentBinding? = null
    private var mAdapter: SyviNexGiftAvatarAdapter? = null
    private var mPresenter: QuadeLioListener? = null
    /**
     * Last gift given to bindHeader, kept so onCreateView can redraw the header when it returns a
     * binding that already exists.
     */
    private var headData: Gift? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle gives -1; a bundle without the key gives 0 from getInt, which is the
        // mall page.
        pageType = arguments?.getInt(PAGE_TYPE) ?: -1
        mPresenter = QuadeLioPresenter(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating, wiring and the first load happen once per binding; afterwards only the
        // adapter and header are refreshed.
        if (mBinding == null) {
            mBinding = SyviNexRecyclerFragmentBinding.inflate(inflater, container, false)
            initView()
            loadData(true)
        } else {
            mAdapter?.notifyDataSetChanged()
            (headData as? Gift)?.let { data ->
                bindHeader(data)
            }
        }
        return mBinding?.root
    }

    override fun onBuyException() {
        ToastUtils.showText("购买过程出现异常，请检查是否购买成功")
    }

    override fun onBuyFailed() {
        ToastUtils.showText("购买失败")
    }

    override fun onBuySuccess(giftSend: GiftSend?, gift: Gift?, pricePosition: Int) {
        ToastUtils.showText("购买成功")
        // Prefers the gift inside giftSend, then the gift argument; with neither there is nothing
        // to apply, so the method ends after the toast.
        val data = giftSend?.gift ?: gift ?: return
        AppSession.store.member.brand?.svga_name = GiftResUtil.getAvatarGiftSvgaName(context, avatarSvgaGiftId(data))
        mAdapter?.selectGift(pricePosition)
        // The header is rebound only from the gift argument, not from the giftSend fallback.
        gift?.let { bindHeader(it) }
        EventBusProxy.post(EventUpdateAvatar())
    }

    override fun showGiftAvatarList(datas: List<Gift>?, isRefresh: Boolean) {
        // Runs before setGifts so the selected flags are already set on the items when the adapter
        // receives them.
        buildHeaderData(datas)
        mAdapter?.setGifts(datas, isRefresh)
        stopRefreshOrLoadMore()
        checkEmpty(datas)
    }

    override fun showLoadFailed(isRefresh: Boolean) {
        // Passing null makes the header fall back to an empty Gift, so it shows the session's
        // stored svga_name.
        buildHeaderData(null)
        mAdapter?.setGifts(arrayListOf(), true)
        stopRefreshOrLoadMore()
    }

    override fun syviNexSuccess(data: Gift?, position: Int) {
        if (data == null) return
        ToastUtils.showText("佩戴成功")
        AppSession.store.member.brand?.svga_name = GiftResUtil.getAvatarGiftSvgaName(context, avatarSvgaGiftId(data))
        mAdapter?.applyUsingSelection(position)
        bindHeader(data)
        EventBusProxy.post(EventUpdateAvatar())
        // Refreshes the list from the start so each item's is_using state matches the server after
        // wearing.
        loadData(true)
    }

    override fun syviNexFail(position: Int) {
        ToastUtils.showText("佩戴失败")
    }

    override fun takeOffSuccess(position: Int) {
        ToastUtils.showText("摘下成功")
        // Clears the stored svga name before the reload, so a list with no gift in use falls back
        // to no svga in the header.
        AppSession.store.member.brand?.svga_name = null
        loadData(true)
        EventBusProxy.post(EventUpdateAvatar())
    }

    override fun takeOffFail(position: Int) {
        ToastUtils.showText("摘下失败")
    }

    private fun checkEmpty(datas: List<Gift>?) {
        mBinding?.let {
            if (datas.isNullOrEmpty()) {
                it.emptyText.makeVisible()
                it.recyclerView.gone()
            } else {
                it.emptyText.gone()
                it.recyclerView.makeVisible()
            }
        }
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.apply {
            stopRefreshAndLoadMore()
        }
    }

    /**
     * Marks each gift selected exactly when is_using is set. If several are in use the last one
     * wins, and with none the header gets a blank Gift. A copy is passed, so later changes to list
     * items do not reach headData.
     */
    private fun buildHeaderData(datas: List<Gift>?) {
        var data: Gift = Gift()
        datas?.forEach {
            if (it.is_using) {
                it.selected = true
                data = it.copy()
            } else {
                it.selected = false
            }
        }
        bindHeader(data)
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(data: Gift) {
        headData = data
        mBinding?.header?.apply {
            if (pageType == PAGE_TYPE_MALL) {
                innerLayout.layoutParams = innerLayout.layoutParams.apply {
                    height = dpToPx(158)
                }
            }
            micAvatarView.stopSpeakSound()
            micAvatarView.gone()
            avatarView.makeVisible()
            avatarView.run {

                val context = context
                setPadding(dpToPx(0), dpToPx(0))

                var svgaName: String? = GiftResUtil.getAvatarGiftSvgaName(context, avatarSvgaGiftId(data))
                // A blank Gift has a null id, treated as 0, so the header shows what the session
                // has stored instead of a looked-up name.
                if ((data.id ?: 0) <= 0) {
                    svgaName = AppSession.store.member.brand?.svga_name
                }

                var url = svgaName
                // A null path means the file is not yet on the device; showAvatarWithPath still
                // receives it as is.
                val path = GiftResUtil.getSvgaFilePath(context, svgaName)
                var status = false
                // The svga file is not available locally yet, so request its download
                if (!svgaName.isNullOrEmpty() && path.isNullOrEmpty()) {
                    status = true
                    GiftResUtil.checkDownloadAvatarGiftSvga(svgaName)
                }

                val params = HashMap<String, String>()
                params["giftId"] = data.id.toString()
                params["svgaName"] = url.toString()
                params["svgaFilePath"] = path.toString()
                // Example: name "abc" with no local file gives needCheckDownload "true" and
                // svgaFilePath "null", because toString on a null gives the text "null".
                params["needCheckDownload"] = status.toString()
                SyviNexTracker.trackEvent("bindHeader", params)


                val avatar = AppSession.store.member.avatar
                svgaAvatarView?.setmEnableCacheKey(false)
                showAvatarWithPath(avatar, path)
            }
            val expire = if (data.category == Gift.packageCategory) data.package_gift_expire else data.package_gift_expire
            // The expiry line appears only on the mine page and only for a positive
            // package_gift_expire. The value is multiplied by 1000 before formatting, so 1500
            // becomes 1500000.
            if (pageType == PAGE_TYPE_MINE && expire > 0) {
                subText.text = "有效期至 ${DateUtils.formatTimestamp((data.package_gift_expire * 1000))}"
                subText.visibility = View.VISIBLE
            } else {
                subText.visibility = View.GONE
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Both pages pass the same refresh flag but use different presenter calls.
        if (pageType == PAGE_TYPE_MALL) {
            mPresenter?.onPanelVisible(isRefresh)
        } else {
            mPresenter?.onLoadingChanged(isRefresh)
        }
    }

    private fun initView() {
        // Without a context no view setup happens and mAdapter stays null, so the later adapter
        // calls in this class do nothing.
        if (context == null) {
            return
        }
        setImmersive(true)
        mBinding?.apply {
            if (pageType == PAGE_TYPE_MALL) {
                val cs= ConstraintSet()
                cs.clone(root)
                // The mall page uses a shorter background ratio of 360:274, against 360:306 on the
                // mine page.
                cs.setDimensionRatio(R.id.BACKGROUND_IMAGE, "360:274")
                cs.applyTo(root)
                ImageLoader.loadResource(
                    backgroundImage,
                    R.drawable.mall_background
                )
            } else {
                val cs= ConstraintSet()
                cs.clone(root)
                cs.setDimensionRatio(R.id.BACKGROUND_IMAGE, "360:306")
                cs.applyTo(root)
                ImageLoader.loadResource(
                    backgroundImage,
                    R.drawable.mine_background
                )
            }

            val layoutParams = header.innerLayout.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                context?.apply {
                    layoutParams.setMargins(
                        0,
                        StatusBarUtils.getStatusBarHeight(this) + dpToPx(98),
                        0,
                        0
                    )
                }
                header.innerLayout.layoutParams = layoutParams
            }

            mAdapter = SyviNexGiftAvatarAdapter(pageType == PAGE_TYPE_MALL)
            val layoutManager = GridLayoutManager(context, 3)
            recyclerView.layoutManager = layoutManager
            // Guards against stacking a second decoration, which would double the 12dp top gap.
            if (recyclerView.itemDecorationCount <= 0) {
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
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
                        outRect.top = dpToPx(12)
                    }
                })
            }
            recyclerView.adapter = mAdapter
            refreshLayout.setListener({
                loadData(true)
            }, {
                loadData(false)
            })
            // Load-more is turned off, so in practice only pull-to-refresh calls loadData, and
            // always with true.
            refreshLayout.setLoadMoreEnable(false)

            // Actions: 0 buy, 1 wear, 2 take off, 3 preview in the header only, with no server
            // call. The presenter's onGiftTakeOff buys, onGiftBuy wears and onGiftSyviNex takes off.
            mAdapter?.setItemClickListener { action, pricePosition, data ->
                when (action) {
                    0 -> mPresenter?.onGiftTakeOff(data, pricePosition)
                    1 -> mPresenter?.onGiftBuy(data, pricePosition)
                    2 -> mPresenter?.onGiftSyviNex(data, pricePosition)
                    3 -> bindHeader(data)
                }
            }
        }
    }

    /**
     * Uses display_id when it is positive, otherwise id, otherwise 0. For example display_id 0 and
     * id 57 gives 57, and display_id 9 gives 9 whatever the id.
     */
    private fun avatarSvgaGiftId(data: Gift) = data.display_id.let {
        if (it > 0) it else data.id ?: 0
    }
}

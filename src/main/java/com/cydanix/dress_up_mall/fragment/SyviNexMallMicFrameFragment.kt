/*
 * Shows the current member's mic-frame items in a three-column grid and previews one of them in a
 * header. Users can buy, wear or take off a frame from there. onCreate makes a QuadeLioPresenter
 * for the CATEGORY_MIC_FRAME category, and loadData asks it for items. The presenter answers
 * through the GiftAvatarListener callbacks, and each answer updates the adapter, the header and
 * the member's cached brand. headData remembers the last gift in the header, so a recreated view
 * or a resume can show it again. The speaking animation runs only while the fragment is resumed.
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
import com.cydanix.dress_up_mall.adapter.SyviNexGiftAvatarAdapter
import com.cydanix.dress_up_mall.databinding.SyviNexRecyclerFragmentBinding
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Brand
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseFragment
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import app.gift.GiftAvatarListener
import app.gift.QuadeLioListener
import app.gift.mount.QuadeLioPresenter
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.session.AuthSession
import app.common3.ToastUtils

class SyviNexMallMicFrameFragment : BaseFragment(), GiftAvatarListener {

    companion object {
        /**
         * This category key goes to the presenter and selects which items it loads and acts on.
         */
        const val CATEGORY_MIC_FRAME = "mic_live_wave"
        fun newInstance(): SyviNexMallMicFrameFragment = SyviNexMallMicFrameFragment()
    }

    /**
     * The shown code never clears this binding. onCreateView reuses it, so initView and the first
     * load run once per fragment instance.
     */
    private var mBinding: SyviNexRecyclerFragmentBinding? = null
    private var mAdapter: SyviNexGiftAvatarAdapter? = null
    private var mPresenter: QuadeLioListener? = null
    /**
     * This is the last gift shown in the header. It is rebound when a kept view returns and on
     * every resume.
     */
    private var headData: Gift? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before any view exists because loadData and the click handlers
        // call it. Until then those calls do nothing because of the safe-call operator.
        mPresenter = QuadeLioPresenter(this, CATEGORY_MIC_FRAME)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (mBinding == null) {
            mBinding = SyviNexRecyclerFragmentBinding.inflate(inflater, container, false)
            initView()
            loadData(true)
        } else {
            // A reused binding keeps its adapter, so only a full redraw and a header rebind are
            // needed here.
            mAdapter?.notifyDataSetChanged()
            headData?.let { bindHeader(it) }
        }
        return mBinding?.root
    }

    private fun initView() {
        val context = context ?: return
        setImmersive(true)
        mBinding?.let { binding ->
            val cs = ConstraintSet()
            cs.clone(binding.root)
            // The header background gets a width-to-height ratio of 360:274. For example, 360dp of
            // width gives 274dp of height.
            cs.setDimensionRatio(R.id.headerBackground, "360:274")
            cs.applyTo(binding.root)

            ImageLoader.loadDrawable(binding.backgroundImage, R.drawable.mic_frame_background)

            val lp = binding.header.innerLayout.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                // The top margin is the status bar height plus 98dp. For example, a 24dp status
                // bar gives 122dp, converted to pixels.
                val topMargin = StatusBarUtils.getStatusBarHeight(context) + dpToPx(98)
                lp.setMargins(0, topMargin, 0, 0)
                binding.header.innerLayout.layoutParams = lp
            }

            mAdapter = SyviNexGiftAvatarAdapter(true)
            binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            // This check keeps a second decoration from stacking on the same RecyclerView.
            if (binding.recyclerView.itemDecorationCount <= 0) {
                binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.left = 0
                        outRect.right = 0
                        outRect.bottom = 0
                        // Each cell gets 12dp above it and no side or bottom gap.
                        outRect.top = dpToPx(12)
                    }
                })
            }
            binding.recyclerView.adapter = mAdapter
            binding.refreshLayout.setListener({ loadData(true) }, { loadData(false) })
            // Both refresh and load-more are wired to loadData, but load-more is switched off
            // straight after.
            binding.refreshLayout.setLoadMoreEnable(false)
            // The first argument is the action code, the second the item position
            mAdapter?.setItemClickListener { type, index, data ->
                when (type) {
                    // Codes 0, 1 and 2 go to the presenter as take off, buy and onGiftSyviNex.
                    // Code 3 only previews the item in the header.
                    0 -> {
                        mPresenter?.onGiftTakeOff(data, index)
                    }

                    1 -> {
                        mPresenter?.onGiftBuy(data, index)
                    }

                    2 -> {
                        mPresenter?.onGiftSyviNex(data, index)
                    }

                    3 -> {
                        bindHeader(data)
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun bindHeader(gift: Gift) {
        headData = gift
        mBinding?.header?.let { header ->
            val headerLayoutParams = header.innerLayout.layoutParams
            // Showing a frame gives the header a fixed height of 158dp.
            headerLayoutParams.height = dpToPx(158)
            header.innerLayout.layoutParams = headerLayoutParams

            header.avatarView.visibility = View.INVISIBLE
            header.micAvatarView.makeVisible()
            header.subText.gone()
            val member = AuthSession.getStore().getCurrentMember()
            // An id above zero means a real item, whose frame name comes from micFrameGiftId. A
            // null or zero id falls back to the member's stored mic_frame. An example is the empty
            // Gift that buildHeaderData binds when nothing is in use.
            val frameSvga = if ((gift.id ?: 0) > 0) {
                GiftResUtil.getMicGiftSvgaName(context, micFrameGiftId(gift))
            } else {
                member.brand?.mic_frame
            }
            // The avatar image always uses the member's own svga_name, whatever frame is being
            // previewed.
            header.micAvatarView.showAvatarWithPath(
                member.avatar, GiftResUtil.getSvgaFilePath(
                    header.micAvatarView.context,
                    member.brand?.svga_name
                )
            )
            if (frameSvga.isNullOrEmpty()) {
                header.micAvatarView.setMember(null)
                header.micAvatarView.stopSpeakSound()
            } else {
                // This holder member only carries the frame name, so micAvatarView can draw that
                // frame.
                val fl = DranoLorMember()
                val brand = Brand()
                brand.mic_frame = frameSvga
                fl.brand = brand
                header.micAvatarView.setMember(fl)
                // bindHeader can also run from presenter callbacks while paused, so sound starts
                // only when resumed. onPause stops it again.
                if (isResumed) {
                    header.micAvatarView.startSpeakSound(false)
                } else {
                    header.micAvatarView.stopSpeakSound()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        headData?.let { bindHeader(it) }
    }

    override fun onPause() {
        mBinding?.header?.micAvatarView?.stopSpeakSound()
        super.onPause()
    }

    private fun loadData(isRefresh: Boolean) {
        mPresenter?.onPanelVisible(isRefresh)
    }

    // Prefer the display id when one is set
    private fun micFrameGiftId(gift: Gift): Int {
        // For example, display_id 12 gives 12. display_id 0 with id 57 gives 57, and both missing
        // gives 0.
        return if (gift.display_id > 0) gift.display_id else gift.id ?: 0
    }

    /**
     * Each item's selected flag is set to match is_using, changing the list before the adapter
     * gets it. A copy of the last in-use item becomes the header. Without one, an empty Gift is
     * bound.
     */
    private fun buildHeaderData(giftList: List<Gift>?) {
        var gift = Gift()
        giftList?.forEach {
            if (it.is_using) {
                it.selected = true
                gift = it.copy()
            } else {
                it.selected = false
            }
        }
        bindHeader(gift)
    }

    private fun checkEmpty(giftList: List<Gift>?) {
        mBinding?.let {
            if (giftList.isNullOrEmpty()) {
                it.emptyText.makeVisible()
                it.recyclerView.gone()
            } else {
                it.emptyText.gone()
                it.recyclerView.makeVisible()
            }
        }
    }

    override fun showGiftAvatarList(giftList: List<Gift>?, isFirstPage: Boolean) {
        // The header is built first so the selected flags are already set when the adapter
        // receives the list.
        buildHeaderData(giftList)
        mAdapter?.setGifts(giftList, isFirstPage)
        stopRefreshOrLoadMore()
        checkEmpty(giftList)
    }

    override fun showLoadFailed(isFirstPage: Boolean) {
        // On failure the list becomes an empty first page, and the empty text is shown.
        buildHeaderData(null)
        mAdapter?.setGifts(ArrayList(), true)
        stopRefreshOrLoadMore()
        checkEmpty(null)
    }

    override fun onBuySuccess(send: GiftSend?, gift: Gift?, index: Int) {
        ToastUtils.show("购买成功")
        // The gift from the send response wins over the one passed in. If both are null, only the
        // toast happens.
        val newGift = send?.gift ?: gift ?: return
        // Changing the cached member's frame means later header fallbacks show the new frame.
        AuthSession.getStore().getCurrentMember().brand?.mic_frame =
            GiftResUtil.getMicGiftSvgaName(context, micFrameGiftId(newGift))
        mAdapter?.selectGift(index)
        bindHeader(newGift)
    }

    override fun onBuyFailed() {
        ToastUtils.show("购买失败")
    }

    override fun onBuyException() {
        ToastUtils.show("购买过程出现异常，请检查是否购买成功")
    }

    override fun syviNexSuccess(gift: Gift?, index: Int) {
        if (gift == null) return
        ToastUtils.show("佩戴成功")
        AuthSession.getStore().getCurrentMember().brand?.mic_frame = GiftResUtil.getMicGiftSvgaName(
            context,
            micFrameGiftId(gift)
        )
        mAdapter?.applyUsingSelection(index)
        bindHeader(gift)
        // Reloading the first page refreshes the is_using flags from the presenter.
        loadData(true)
    }

    override fun syviNexFail(index: Int) {
        ToastUtils.show("佩戴失败")
    }

    override fun takeOffSuccess(index: Int) {
        ToastUtils.show("摘下成功")
        // With the stored frame cleared, the reload finds no in-use item, so the header falls back
        // to no frame.
        AuthSession.getStore().getCurrentMember().brand?.mic_frame = null
        loadData(true)
    }

    override fun takeOffFail(index: Int) {
        ToastUtils.show("摘下失败")
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }
}

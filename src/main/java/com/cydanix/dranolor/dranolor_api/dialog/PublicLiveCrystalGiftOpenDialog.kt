/*
 * Shows up to four gifts in a horizontal list and closes itself after a three-second countdown.
 * bindData must run before the view is first created, because initView reads mData only then.
 * initView keeps gifts that GiftType recognizes and orders them by GiftType's display order. It
 * then builds the adapter and sizes the list from the screen width, then again from the list's
 * measured width. A main-looper Handler drives the countdown, and onDestroy clears it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.dialog.NavigatorHolder
import app.display.dpToPx as dp2px
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dranolor.dranolor_api.DranoLorStyles
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCrystalGiftOpenViewBinding
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseDialogFragment
import kotlin.math.max
import kotlin.math.min

class PublicLiveCrystalGiftOpenDialog : BaseDialogFragment() {

    companion object {
        private const val NORMAL_ICON_SIZE_DP = 80
        private const val NORMAL_ITEM_WIDTH_DP = NORMAL_ICON_SIZE_DP
        private const val NORMAL_SPACING_DP = 16
        private const val COMPACT_SPACING_DP = 4
        private const val COMPACT_HORIZONTAL_INSET_DP = 6
        /**
         * Also the item count at which the list switches to the compact spacing and width.
         */
        private const val MAX_GIFT_COUNT = 4
    }

    private var mBinding: PublicLiveCrystalGiftOpenViewBinding? = null
    private var mAdapter: CrystalGiftAdapter? = null
    private var mData: List<Gift>? = null
    /**
     * updateGiftListLayout derives all sizes from this list's size, so it must be set before any
     * layout pass.
     */
    private var mItems: List<CrystalGiftItem> = emptyList()

    // 3秒倒计时相关
    private var mCountDownSeconds = 3
    private var mCountDownHandler: Handler = Handler(Looper.getMainLooper())
    private var countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Starting from 3, the ticks at 1s and 2s show 2 and 1; the tick at 3s reaches 0 and
            // dismisses.
            mCountDownSeconds--
            if (mCountDownSeconds <= 0) {
                // 倒计时结束，关闭弹窗
                dismissAllowingStateLoss()
            } else {
                // 更新UI显示剩余时间
                mBinding?.messageText?.setText("${mCountDownSeconds}s后自动关闭")
                // Reposts itself, so one postDelayed in startCountDown drives every later tick.
                mCountDownHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NORMAL, DranoLorStyles.dialogStyle)
        this.isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (mBinding == null) {
            mBinding = PublicLiveCrystalGiftOpenViewBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    /**
     * Later calls do not refresh an already created view, because the list is built once in
     * initView.
     */
    fun bindData(data: List<Gift>?) {
        this.mData = data
    }

    private fun initView() {
        // Gifts for which fromGift returns null are dropped.
        val activeGifts = (mData ?: emptyList()).mapNotNull { gift ->
            GiftType.fromGift(gift)?.let { type -> CrystalGiftItem(gift, type) }
        }

        // 按定义顺序排列，最多展示 MAX_GIFT_COUNT 个
        val orderedItems = GiftType.getDisplayOrder().mapNotNull { type ->
            activeGifts.firstOrNull { it.type == type }
        }
        // Only the first gift of each type survives, and types missing from getDisplayOrder are
        // never shown.
        val limitedItems = orderedItems.take(MAX_GIFT_COUNT)

        mItems = limitedItems
        mAdapter = CrystalGiftAdapter(mItems) {
            NavigatorHolder.instance.showDialog(CollectCardExplainDialog.newInstance())
        }

        mBinding?.apply {
            recyclerView.makeVisible()
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            // Before layout the RecyclerView width is 0, so the screen width gives a first guess;
            // the posted call re-measures with the real width.
            updateGiftListLayout(recyclerView.resources.displayMetrics.widthPixels)
            recyclerView.adapter = mAdapter
            recyclerView.post { updateGiftListLayout(recyclerView.width) }
        }

        // 启动3秒倒计时
        startCountDown()
    }


    override fun onDestroy() {
        super.onDestroy()
        stopCountDown()
    }

    private fun startCountDown() {
        // 取消之前的倒计时
        mCountDownHandler.removeCallbacks(countDownRunnable)
        // 重置倒计时
        mCountDownSeconds = 3
        // 更新UI显示
        mBinding?.messageText?.setText("${mCountDownSeconds}s后自动关闭")
        // 开始倒计时
        mCountDownHandler.postDelayed(countDownRunnable, 1000)
    }

    /**
     * Passing null clears every pending runnable on this handler, not only the countdown.
     */
    private fun stopCountDown() {
        // 停止所有倒计时相关的回调
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Example at density 3 with 4 items and width 1080: inset 18, spacing 12, item width
     * (1044-36)/4=252, content 1044, padding 18, icon min(252,240)=240. With 2 items: width 240,
     * spacing 48, content 528, padding 276.
     */
    private fun updateGiftListLayout(containerWidth: Int) {
        val itemCount = mItems.size
        val spacing = dp2px(if (itemCount >= MAX_GIFT_COUNT) COMPACT_SPACING_DP else NORMAL_SPACING_DP)
        val itemWidth = if (itemCount >= MAX_GIFT_COUNT) {
            val inset = dp2px(COMPACT_HORIZONTAL_INSET_DP)
            val total = containerWidth - inset * 2
            val spacingTotal =
                spacing * (MAX_GIFT_COUNT - 1)
            val width = (total - spacingTotal) / MAX_GIFT_COUNT
            // Keeps the width at least 1px when insets and spacing exceed the container.
            max(width, 1)
        } else {
            dp2px(NORMAL_ITEM_WIDTH_DP)
        }
        val contentWidth = itemWidth * itemCount + spacing * max(itemCount - 1, 0)
        // Clamped at 0 so content wider than the container gets no negative padding.
        val horizontalPadding = max((containerWidth - contentWidth) / 2, 0)
        mBinding?.recyclerView?.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        // Icons never exceed 80dp, even when compact items are wider.
        mAdapter?.updateSizes(itemWidth, min(itemWidth, dp2px(NORMAL_ICON_SIZE_DP)), spacing)
    }
}

/*
 * Shows a full-screen, cancelable dialog with the current user's avatar and the red packet amount
 * and source taken from its arguments. newInstance stores the bean, dataBean reads it back lazily,
 * and initView fills the views once on first inflation. A tap on the root flies a gold-number view
 * in the host fragment and then dismisses. The close button only dismisses, and both go through a
 * dismiss override that ignores detached state.
 */
package com.velneto.game.mining.dialog

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import app.dranolor.dialog.NavigatorHolder
import app.garden.ui2.FlyAnimator
import app.image2.ImageLoader
import app.session.AuthSession
import app.spine.ViewLocationUtil
import location.convertPointForView
import com.cydanix.PriceFormatter
import com.cydanix.dpToPxInt
import com.velneto.game.mining.bean.GardenGetRedPacketMessageBean
import com.velneto.game.mining.databinding.GardenGameReceiveRedPacketDialogBinding
import com.velneto.game.mining.databinding.ViewGardenGameFlyGoldAnimBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class GardenGameReceiveRedPacketDialog : BaseDialogFragment() {

    /**
     * Null when arguments are absent or hold another type; the amount shown then falls back to 0.
     */
    private val dataBean: GardenGetRedPacketMessageBean? by lazy {
        arguments?.getSerializable(KEY_DATA) as? GardenGetRedPacketMessageBean
    }

    private var mBinding: GardenGameReceiveRedPacketDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so initView and its listeners run only on
        // the first inflation.
        if (mBinding == null) {
            mBinding = GardenGameReceiveRedPacketDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // The window exists by onStart, so the full-screen size is applied here.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
    }


    private fun initView() {
        mBinding?.let {
            bindAvatar(it.avatar, AuthSession.getStore().getCurrentUser().avatar)
            it.textViewThird.text = PriceFormatter.formatMoneyWithUnit((dataBean?.red_packet_info?.adding?:0))
            it.textViewSecond.text = dataBean?.red_packet_info?.source
            it.root.setOnNoDoubleClickListener { onClickReceive(this) }
            it.ivClose.setOnNoDoubleClickListener { dismissAllowingStateLoss() }
        }
    }

    private fun bindAvatar(imageView: ImageView, avatarUrl: String?) {
        ImageLoader.loadImage(imageView, avatarUrl, isCircle = true)
    }

    private fun onClickReceive(view: View) {
        runCatching {
            // The animation starts before dismissal because it is drawn in the host fragment's
            // view, not in the dialog; runCatching discards any exception from either call.
            showAnim(PriceFormatter.formatMoneyWithUnit((dataBean?.red_packet_info?.adding?:0)))
            dismissAllowingStateLoss()
        }
    }

    private fun showAnim(goldValue: String) {
        // Returns quietly when there is no current fragment view or when that view isn't a
        // ViewGroup.
        val view = NavigatorHolder.getCurrentFragment()?.view as? ViewGroup
        if (view == null || mBinding == null) {
            return
        }

        val binding = mBinding?.textViewFirst ?: return
        
        // 创建飞金币动画视图
        val goldBinding = ViewGardenGameFlyGoldAnimBinding.inflate(
            LayoutInflater.from(context), 
            view, 
            false
        )
        
        // 设置金额
    goldBinding.goldNumber.setNumberText(goldValue)

        // 获取目标浮标的位置
        val rect = ViewLocationUtil.getScreenRect(binding)
        val startPos = PointF(rect.left.toFloat(), rect.top.toFloat())
        // The end point is 62dp straight above the start; for example, a top of 500px at density 3
        // gives 500 − 186 = 314px.
        val endPos = PointF(startPos.x, startPos.y - 62.dpToPxInt())
        
        val flyAnimator = FlyAnimator()
        flyAnimator.startFlight(
            container = view,
            animationView = goldBinding.root,
            starPosition = startPos.convertPointForView(view),
            endPosition = endPos.convertPointForView(view),
        ) {}

    }

    override fun dismissAllowingStateLoss() {
        // Does nothing when the fragment is detached or has no fragment manager, so a late click
        // has no effect.
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_DATA = "key_data"

        fun newInstance(bean: GardenGetRedPacketMessageBean?): GardenGameReceiveRedPacketDialog {
            return GardenGameReceiveRedPacketDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, bean)
                }
            }
        }
    }
}

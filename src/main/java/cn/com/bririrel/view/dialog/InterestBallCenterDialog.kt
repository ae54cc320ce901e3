/*
 * Shows a centered confirmation dialog that cannot be cancelled, sized to 80% of the screen width
 * and filled from an optional InterestBallDialogData in its arguments. newInstance stores the data
 * under "bundle_data" and keeps the listener in a field. onViewCreated sizes the root, then
 * initView fills the texts and initListener wires the two buttons. Either button dismisses the
 * dialog first and then calls the matching listener method.
 */
package cn.com.bririrel.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.bririrel.databinding.InterestBallDialogCenterBinding
import cn.com.bririrel.view.dialog.bean.InterestBallDialogData
import com.daltavia.core.uikit.containers.BaseDialogFragment
import audio.main.ui.dialog.interestball.listener.InterestBallCenterListener
import app.util.StringUtils
import app.util7.ScreenUtils as ScreenMetrics
import app.view.click.DebouncedClickListener
class InterestBallCenterDialog : BaseDialogFragment() {

    private var binding: InterestBallDialogCenterBinding? = null
    private var listener: InterestBallCenterListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bindingNew = InterestBallDialogCenterBinding.inflateFrom(inflater, container, false)
        binding = bindingNew
        return bindingNew?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.apply {
            layoutParams?.apply {
                // On a screen 1080 px wide this gives 864 px. If the root has no layout params
                // yet, the width is left unchanged.
                width = (ScreenMetrics.screenWidth * 0.80).toInt()
            }
        }
        // Back presses and outside taps do not close it, so it ends only through a button.
        isCancelable = false
        initView()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun isShowing(): Boolean {
        // Counts as showing from the moment the fragment is added until it is hidden or removed.
        return isAdded && !isHidden
    }

    private fun initView() {
        binding?.apply {
            // 传入参数
            val arguments = arguments
            if (arguments != null) {
                // With no arguments, or a value of another type, the layout's default texts stay.
                arguments.getSerializable("bundle_data").let {
                    val data = it as? InterestBallDialogData
                    if (data != null) {
                        // 标题
                        titleTv.apply {
                            // An empty title or description hides its view so no blank row is
                            // left. Button texts below are replaced only when given, otherwise the
                            // layout text stays.
                            if (StringUtils.isEmpty(data.title)) {
                                visibility = View.GONE
                            } else {
                                text = data.title
                                visibility = View.VISIBLE
                            }
                        }
                        // 内容
                        descTv.apply {
                            if (StringUtils.isEmpty(data.desc)) {
                                visibility = View.GONE
                            } else {
                                text = data.desc
                                visibility = View.VISIBLE
                            }
                        }
                        // 按钮
                        if (!StringUtils.isEmpty(data.negative)) {
                            negativeBt.text = data.negative
                        }
                        if (!StringUtils.isEmpty(data.positive)) {
                            positiveBt.text = data.positive
                        }
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding?.apply {
            negativeBt.setOnClickListener(object : DebouncedClickListener(){
                override fun onDebouncedClick(view: View?) {
                    // dismissAllowingStateLoss lets the dismiss go through even after the host has
                    // saved its state. The listener runs after the dismiss call and is skipped if
                    // none was set.
                    dismissAllowingStateLoss()
                    listener?.onNegativeClick()
                }
            })
            positiveBt.setOnClickListener(object : DebouncedClickListener(){
                override fun onDebouncedClick(view: View?) {
                    dismissAllowingStateLoss()
                    listener?.onPositiveClick()
                }
            })
        }
    }

    companion object {
        fun newInstance(
            data: InterestBallDialogData?,
            listener: InterestBallCenterListener?
        ): InterestBallCenterDialog {
            val dialog = InterestBallCenterDialog().apply {
                data?.let{
                    arguments = Bundle().apply { putSerializable("bundle_data", data) }
                }
            }
            dialog.setListener(listener)
            return dialog
        }
    }

    /**
     * Kept only in a field, so it is not part of the saved arguments.
     */
    private fun setListener(listener: InterestBallCenterListener?) {
        this.listener = listener
    }
}

/*
 * Non-cancelable dialog showing a label's name and asking whether to accept it. Confirm calls
 * click with 1 and cancel with 2, each followed by the label's label_id and theme_id, and then
 * dismisses. The label and callback come from the constructor. onViewCreated sizes the dialog to
 * 80% of screen width before initView fills the text and wires the buttons.
 */
package cn.com.elradex.live.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.live.common.bean.LabelInfoBean
import cn.com.elradex.live.common.databinding.LiveReceiveLabelDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
/**
 * The callback's id parameters are nullable, so its handler has to cope with null ids.
 */
class LiveReceiveLabelDialog(val topicLabel: LabelInfoBean, val click: (Int, Int?, Int?) -> Unit) : BaseDialogFragment() {

    private var _binding: LiveReceiveLabelDialogLayoutBinding? = null
    /**
     * Throws if read while _binding is null, that is, outside the view's lifetime.
     */
    private val binding get() = _binding!!

    fun initView() {
        binding.tvLabel.text = topicLabel.label_name
        binding.tvCancel.setOnClickListener {
            // The ids are read from topicLabel at click time, not when the dialog was built.
            click.invoke(2, topicLabel.label_id, topicLabel.theme_id)
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.setOnClickListener {
            click.invoke(1, topicLabel.label_id, topicLabel.theme_id)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LiveReceiveLabelDialogLayoutBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, a 1080 px wide screen gives 1080 * 0.8 = 864 px.
        binding.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        this.isCancelable = false
        initView()
    }

}

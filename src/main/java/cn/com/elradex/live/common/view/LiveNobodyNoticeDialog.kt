/*
 * Non-cancelable notice with a single action: tapping tvLiving runs the constructor's click
 * lambda, then dismisses. onViewCreated sizes the root to 91% of screen width and full screen
 * height before the listener is attached.
 */
package cn.com.elradex.live.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.live.common.databinding.LiveNobodyNoticeDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
class LiveNobodyNoticeDialog(val click: ()->Unit) : BaseDialogFragment() {

    private var _binding: LiveNobodyNoticeDialogLayoutBinding? = null
    /**
     * Throws if read outside onCreateView to onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    fun initView() {
        binding.tvLiving.setOnClickListener {
            click.invoke()
            // dismissAllowingStateLoss still dismisses if the host state is already saved, where
            // dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LiveNobodyNoticeDialogLayoutBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, a 1080 px wide screen gives 1080 * 0.91 = 982.8, truncated to 982 px.
        binding.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.91).toInt()
        binding.root.layoutParams.height = ScreenMetrics.getScreenHeight()
        // Back presses and outside taps do not close it, so the action tap is the only way out.
        isCancelable = false
        initView()
    }

}

/*
 * Bottom-sheet dialog that inflates its own view binding, closes itself when tvSetTopic is tapped,
 * and drops the binding once its view is destroyed.
 */
package cn.com.elradex.live.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.live.common.databinding.LiveRoomSetLabelHelpDialogBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

//设置标签教程dialog
class LiveRoomSetLabelHelpDialog : BaseBottomDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; the ?. calls elsewhere do nothing
     * while it is null.
     */
    private var binding: LiveRoomSetLabelHelpDialogBinding? = null

    fun initListener() {
        binding?.tvSetTopic?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            LiveRoomSetLabelHelpDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView has set binding, or the listener is never attached.
        initListener()
    }

}

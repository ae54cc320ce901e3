/*
 * Bottom dialog offering a choice between video and audio. The layout is inflated in onCreateView
 * and click handlers are attached in onViewCreated. A tap on either option sends a Boolean to the
 * listener from setModeSelectListener. Choosing a mode does not close the dialog; only the close
 * view calls dismiss.
 */
package cn.com.elradex.live.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.live.common.databinding.LiveVideoMicModeDialogBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class InviteMicModeDialog : BaseBottomDialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView, which clears it.
     */
    private var binding: LiveVideoMicModeDialogBinding? = null
    private var listener: ModeSelectListener? = null

    /**
     * Must run after binding is set; if called earlier, the safe calls attach nothing.
     */
    fun initListener() {
        binding?.layoutVideo?.setOnClickListener {
            // true stands for the video option, false for audio.
            listener?.onModeSelected(true)
        }
        binding?.layoutAudio?.setOnClickListener {
            listener?.onModeSelected(false)
        }
        binding?.micClose?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LiveVideoMicModeDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * The handlers read this field when clicked, so whichever listener was set last receives the
     * choice.
     */
    fun setModeSelectListener(listener: ModeSelectListener?) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    interface ModeSelectListener {
        fun onModeSelected(mode: Boolean)
    }
}

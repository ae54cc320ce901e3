/*
 * Dialog offering the two avatars on the mic, the user's and the partner's. Tapping one reports a
 * fixed number through clickAvatar and closes the dialog. onViewCreated sets the width to 80% of
 * the screen, loads both images with a shared placeholder, and attaches the two listeners.
 */
package cn.com.elradex.live.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.live.common.R
import cn.com.elradex.live.common.databinding.LiveSelectAvatarDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.image2.ImageLoader
/**
 * 选择麦上用户头像dialog
 */
class SelectUserAvatarDialog(
    private var avatarUrl: String?,
    private var partnerAvatarUrl: String?,
    var clickAvatar: (index: Int) -> Unit
) : BaseDialogFragment() {

    private var binding: LiveSelectAvatarDialogLayoutBinding? = null

    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    val viewBinding: LiveSelectAvatarDialogLayoutBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveSelectAvatarDialogLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        isCancelable = true
        // avatarUrl may be null; what is shown then depends on ImageLoader, with
        // live_call_icon_live_avatar_bg passed as the placeholder.
        ImageLoader.loadImage(viewBinding.ivAvatarOne, avatarUrl, R.drawable.live_call_icon_live_avatar_bg, true)
        ImageLoader.loadImage(viewBinding.ivAvatarTwo, partnerAvatarUrl, R.drawable.live_call_icon_live_avatar_bg, true)
        viewBinding.ivAvatarOne.setOnClickListener {
            // The numbers are 1-based: 1 means avatarUrl and 2 means partnerAvatarUrl.
            clickAvatar(1)
            dismissAllowingStateLoss()
        }

        viewBinding.ivAvatarTwo.setOnClickListener {
            clickAvatar(2)
            dismissAllowingStateLoss()
        }
    }
}

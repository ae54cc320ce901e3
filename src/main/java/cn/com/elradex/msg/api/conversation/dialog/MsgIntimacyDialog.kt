/*
 * Shows a fixed-size dialog with two circle-cropped avatars, a fixed multi-line description and a
 * button that dismisses it. The layout is inflated in onCreateView and filled in onViewCreated.
 */
package cn.com.elradex.msg.api.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.msg.api.databinding.MsgDialogIntimacyBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.util7.ScreenUtils as DensityUtils
class MsgIntimacyDialog(private val leftAvatarUrl: String, private val rightAvatarUrl: String) :
    BaseDialogFragment() {

    private var binding: MsgDialogIntimacyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused, so a repeated call returns the same root view instead of
        // inflating again.
        binding = binding ?: MsgDialogIntimacyBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The safe call means nothing is resized when the root has no layout params; otherwise
            // it becomes 290 by 496 dp, converted to pixels.
            root.layoutParams?.width=DensityUtils.dp2px(290)
            root.layoutParams?.height=DensityUtils.dp2px(496)
            this.descText.text = "再有趣的灵魂\n都不如一个真心的恋人\n坚持聊3个月\n可以申请和对方锁CP\nCP将展示在彼此资料卡上"
            ImageLoader.loadImage(targetAvatar, leftAvatarUrl, circleCrop = true)
            ImageLoader.loadImage(myAvatar, rightAvatarUrl, circleCrop = true)
            button.setOnClickListener {
                dismiss()
            }
        }
    }
}

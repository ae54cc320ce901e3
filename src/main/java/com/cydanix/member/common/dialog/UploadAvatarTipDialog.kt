/*
 * A bottom dialog shows five example avatar images and one button that hands control to the
 * caller's next step. onCreateView inflates the binding and initView loads each image by index and
 * wires the button. The button runs the listener set with setOnNextStepListener, then dismisses
 * the dialog.
 */
package com.cydanix.member.common.dialog

import app.image2.ImageLoader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.member.common.databinding.DialogUploadAvatarTipBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class UploadAvatarTipDialog: BaseBottomDialogFragment() {
    companion object {
        fun createDialog(): UploadAvatarTipDialog {
            return UploadAvatarTipDialog()
        }
    }
    /**
     * In initView, entry i goes to imageView(i + 1), so this list must hold at least five entries.
     */
    private val imgArray: ArrayList<String> = arrayListOf(
        "https://img.assets.example/upload/files/202311/2023112118382369380370.png",
        "https://img.assets.example/upload/files/202311/2023112118370982368390.png",
        "https://img.assets.example/upload/files/202311/2023112118372714780093.png",
        "https://img.assets.example/upload/files/202311/202311211837444756052.png",
        "https://img.assets.example/upload/files/202311/2023112118380443622060.png"
    )
    private var binding: DialogUploadAvatarTipBinding? = null
    private var nextStepListener : (() -> Unit)?= null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created once per instance and reused if onCreateView runs again.
        if (binding == null){
            binding = DialogUploadAvatarTipBinding.inflate(inflater, container, false)
        }
        initView()
        return binding?.root
    }

    private fun initView(){
        binding?.apply {
            ImageLoader.load(imageView1, imgArray[0])
            ImageLoader.load(imageView2, imgArray[1])
            ImageLoader.load(imageView3, imgArray[2])
            ImageLoader.load(imageView4, imgArray[3])
            ImageLoader.load(imageView5, imgArray[4])
            textView1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // The callback runs before dismissal, so the caller acts while this dialog is
                    // still added.
                    nextStepListener?.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun dismissAllowingStateLoss() {
        // Dismissal is skipped when the fragment is not added or has no fragment manager, so a
        // second call, or a call after the dialog is gone, does nothing.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    fun setOnNextStepListener(listener:() -> Unit){
        nextStepListener = listener
    }
}

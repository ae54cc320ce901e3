/*
 * Shows one image, loaded from the bg_url of a CommonImgDialogInfo, centred on a full-screen
 * backdrop. newInstance stores the info in the arguments, and onCreate reads it back. onCreateView
 * builds the views in code, and onStart stretches the window over the whole screen. A tap on the
 * backdrop dismisses the dialog.
 */
package com.cydanix.startup

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import app.image2.ImageLoader
import com.cydanix.startup.bean.CommonImgDialogInfo
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 通用图片弹窗：铺满屏幕中央显示 bg_url 图片，点击图片外区域关闭
 */
class CommonImgPopupDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_DATA = "key_data"

        /**
         * The info travels in the arguments Bundle, so a fragment recreated by the system reads
         * the same info again in onCreate.
         */
        fun newInstance(data: CommonImgDialogInfo): CommonImgPopupDialog {
            return CommonImgPopupDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
            }
        }
    }

    private var data: CommonImgDialogInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the value is missing or of another type, data stays null and a null url is handed to
        // the loader.
        data = arguments?.getSerializable(KEY_DATA) as? CommonImgDialogInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        val root = FrameLayout(context)
        root.setBackgroundColor(0x99000000.toInt())
        val image = ImageView(context)
        image.adjustViewBounds = true
        // Because the image is clickable, it consumes its own taps, so they never reach the root's
        // dismiss listener.
        image.isClickable = true
        // The image is 80% of the screen width, for example 864 px on a 1080 px wide screen. With
        // adjustViewBounds set, the height follows the picture's aspect ratio.
        val size = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()
        root.addView(image, FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        ImageLoader.loadUrl(image, data?.bg_url)
        root.setOnClickListener { dismissAllowingStateLoss() }
        return root
    }

    override fun onStart() {
        super.onStart()
        // The window loses its background and decor padding, and its size is set to MATCH_PARENT,
        // so the root's backdrop covers the screen instead of a default dialog frame.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}

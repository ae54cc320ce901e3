/*
 * Shows a light gray rounded card that a back press or an outside tap cannot close, so only its
 * button dismisses it. Every onCreateView inflates a new binding and calls initView, which paints
 * the card, turns off cancelation and wires the button.
 */
package cn.com.elradex.login.captcha.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.captcha.databinding.LoginDialogRemindUploadAvatarBinding
import app.util7.ScreenUtils as DensityUtils
import com.daltavia.core.uikit.containers.BaseDialogFragment

class LoginRemindUploadAvatarDialog : BaseDialogFragment() {


    private var _binding: LoginDialogRemindUploadAvatarBinding? = null

    fun initView() {
        applyCornerBackground()

        // Blocks dismissal by back press and by touches outside the dialog.
        isCancelable = false

        binding.button.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Unlike the no-face dialog, this replaces any earlier binding on every call.
        _binding = LoginDialogRemindUploadAvatarBinding.inflate(inflater, container, false)
        initView()

        return _binding?.root
    }

    /**
     * Throws if read before onCreateView has run.
     */
    val binding: LoginDialogRemindUploadAvatarBinding get() = _binding!!

    fun applyCornerBackground() {
        val drawable = GradientDrawable()
        drawable.cornerRadii = floatArrayOf(
                DensityUtils.dp2px(10).toFloat(), DensityUtils.dp2px(10).toFloat(),
                DensityUtils.dp2px(10).toFloat(), DensityUtils.dp2px(10).toFloat(),
                DensityUtils.dp2px(10).toFloat(), DensityUtils.dp2px(10).toFloat(),
                DensityUtils.dp2px(10).toFloat(), DensityUtils.dp2px(10).toFloat())
        drawable.setColor(Color.parseColor("#F6F6F6"))

        binding.rootLayout.background = drawable
    }
}

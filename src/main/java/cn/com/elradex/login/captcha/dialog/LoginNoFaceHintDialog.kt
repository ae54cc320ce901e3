/*
 * Shows a dialog with a given title on a light gray card with rounded corners, closed by its
 * button. onCreateView inflates the binding only when none exists, then runs initView, which
 * paints the card and wires the button. onDestroyView drops the binding, so binding works only
 * between those two calls.
 */
package cn.com.elradex.login.captcha.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.captcha.databinding.LoginDialogNoFaceHintBinding
import app.util7.ScreenUtils as DensityUtils
import com.daltavia.core.uikit.containers.BaseDialogFragment

class LoginNoFaceHintDialog : BaseDialogFragment {

    private var _binding: LoginDialogNoFaceHintBinding? = null
    private val title: String?

    constructor(title: String?) : super() {
        this.title = title
    }

    fun initView() {
        applyCornerBackground()

        // A null title shows as empty text.
        binding.titleText.text = title ?: ""

        binding.button.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Skips inflating and rewiring while a binding is still held.
        if (_binding == null) {
            _binding = LoginDialogNoFaceHintBinding.inflate(inflater, container, false)
            initView()
        }

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: LoginDialogNoFaceHintBinding get() = _binding!!

    fun applyCornerBackground() {
        val drawable = GradientDrawable()
        // The eight values are the x and y radii for the four corners, all 10 dp.
        drawable.cornerRadii = floatArrayOf(
                DensityUtils.dp2px(10).toFloat(), DensityUtils.dp2px(10).toFloat(),
                DensityUtils.dp2px(10).toFloat(), DensityUtils.dp2px(10).toFloat(),
                DensityUtils.dp2px(10).toFloat(), DensityUtils.dp2px(10).toFloat(),
                DensityUtils.dp2px(10).toFloat(), DensityUtils.dp2px(10).toFloat())
        drawable.setColor(Color.parseColor("#F6F6F6"))

        binding.rootLayout.background = drawable
    }
}

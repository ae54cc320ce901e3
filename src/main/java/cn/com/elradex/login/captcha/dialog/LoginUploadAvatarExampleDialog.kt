/*
 * Shows a bottom sheet dialog with avatar example pictures. The picture set, male or female, is
 * picked from the sex stored in RegisterFlow's user info. The dialog picks no photo itself: its
 * two action buttons post an ActionEvent on the event bus and close, so whichever subscriber
 * handles "event_select_photo" or "event_take_photo" does the work. The close button only
 * dismisses.
 */
package cn.com.elradex.login.captcha.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.databinding.LoginDialogUploadAvatarExampleBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import feature.account.login.flow.common.event.ActionEvent
import cn.com.elradex.login.captcha.storage.RegisterFlow
import app.util7.ScreenUtils as ScreenMetrics
import app.util7.dp
import app.event.bus.EventBusProxy as EventBusHelper
class LoginUploadAvatarExampleDialog : BaseBottomDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: LoginDialogUploadAvatarExampleBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!

    private fun initListener() {
        binding.imageClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.button.setOnClickListener {
            // The event name tells the subscriber to pick from existing photos. Posting comes
            // before dismissing so the request goes out even as the sheet closes.
            EventBusHelper.post(ActionEvent("event_select_photo"))
            dismissAllowingStateLoss()
        }
        binding.takePhotoText.setOnClickListener {
            // Same flow as the main button, but asks the subscriber to open the camera instead.
            EventBusHelper.post(ActionEvent("event_take_photo"))
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        initRootBackground()
        initListener()
        updateExampleImages()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates and wires a fresh binding on every call, with no reuse check.
        _binding = LoginDialogUploadAvatarExampleBinding.inflate(inflater, container, false)
        initView()
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as? View)?.let { v ->
            runCatching {
                // Full-height peek opens the sheet completely. runCatching ignores a parent with
                // no bottom sheet behavior.
                BottomSheetBehavior.from(v).setPeekHeight(ScreenMetrics.getScreenHeight())
            }
        }
    }

    // Sex "0" shows the male examples, anything else the female ones
    private fun updateExampleImages() {
        // Read each time the view is built, so a sex change in RegisterFlow shows up the next time
        // the dialog opens. A null sex falls to the female pictures.
        val sex = RegisterFlow.getUserInfo().sex
        if (sex != null && sex.toInt() == 0) {
            binding.imageModel.setImageResource(R.drawable.login_ic_upload_avatar_male_model)
            binding.imageMultiExample.setImageResource(R.drawable.login_ic_upload_avatar_male_multi_example)
        } else {
            binding.imageModel.setImageResource(R.drawable.login_ic_upload_avatar_female_model)
            binding.imageMultiExample.setImageResource(R.drawable.login_ic_upload_avatar_female_multi_example)
        }
    }

    // Rounded top corners only
    private fun initRootBackground() {
        val drawable1 = GradientDrawable().apply {
            // Radius pairs go top-left, top-right, bottom-right, bottom-left. Only the top two are
            // 20dp.
            cornerRadii = floatArrayOf(20.dp.toFloat(), 20.dp.toFloat(), 20.dp.toFloat(), 20.dp.toFloat(), 0f, 0f, 0f, 0f)
            setColor(Color.parseColor("#F6F6F6"))
        }
        binding.rootLayout.background = drawable1
    }

}

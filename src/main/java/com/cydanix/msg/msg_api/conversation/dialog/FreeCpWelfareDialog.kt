/*
 * Shows a dialog with a struck-through price string and an image loaded from a URL, both taken
 * from fields that bindData fills before the view exists. onViewCreated sets up the window first
 * and then binds those fields and the click handlers. Two views dismiss the dialog and run the
 * receive callback, two dismiss it and run the close callback, and one only records the click.
 * Call bindData before the fragment creates its view, because initView reads the fields just once.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.databinding.DialogFreeCpWelfareBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader

class FreeCpWelfareDialog(private val onReceiveClick: (() -> Unit)? = null, private val onCloseClick: (() -> Unit)? = null) : BaseDialogFragment() {
    /**
     * Cleared in onDestroyView, so a view created again inflates a fresh binding instead of
     * reusing a detached one.
     */
    private var binding: DialogFreeCpWelfareBinding? = null
    private var mOriginalPriceStr: String? = null
    private var mGiftIconUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DialogFreeCpWelfareBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWindow()
        initView()
    }

    private fun initView() {
        binding?.let { binding ->
            binding.dayText.run {
                // OR-ing keeps the flags the text view already has and adds only the
                // strikethrough.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = mOriginalPriceStr
            }

            // mGiftIconUrl is still null here if bindData was never called.
            ImageLoader.loadImage(binding.badgeIcon, mGiftIconUrl)

            // The dialog is dismissed before the callback runs, so the callback can open other UI
            // without this dialog in front of it.
            binding.coinIcon.setOnClickListener { view ->
                dismissAllowingStateLoss()
                onReceiveClick?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding.timeText.setOnClickListener { view ->
                dismissAllowingStateLoss()
                onReceiveClick?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // giftIcon and rewardLayout both go to the close callback, while coinIcon and timeText
            // go to the receive callback.
            binding.giftIcon.setOnClickListener { view ->
                dismissAllowingStateLoss()
                onCloseClick?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding.rewardLayout.setOnClickListener { view ->
                dismissAllowingStateLoss()
                onCloseClick?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // Only tracks the click, no other action
            binding.heartIcon.setOnClickListener { view ->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * Only stores the values; calling it after the view is built changes nothing on screen until
     * the view is created again.
     */
    fun bindData(originalPriceStr: String, giftIconUrl: String) {
        mOriginalPriceStr = originalPriceStr
        mGiftIconUrl = giftIconUrl
    }

    private fun initWindow() {
        // If the dialog or its window is not there yet, the layout settings are skipped without
        // error.
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setDimAmount(0.5f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}

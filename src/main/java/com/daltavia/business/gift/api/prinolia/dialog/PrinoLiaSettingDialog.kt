/*
 * Shows a centered dialog where the user picks how long the gift wall is shown: no limit, 7 days
 * or 30 days. Tapping outside the dialog does not close it. bindSetting stores the current setting
 * and paints it through updateView, unless the user has already tapped something, which hasOp
 * tracks. Tapping a row calls selectSetting, which records the choice and repaints the three
 * icons. Save passes the choice to the listener set by setOnSaveSettingClickListener only when it
 * differs from the bound value, then dismisses. Cancel just dismisses.
 */
package com.daltavia.business.gift.api.prinolia.dialog


import com.daltavia.business.moment.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import threads.runOnMainThread
import com.daltavia.business.gift.api.databinding.DialogPrinoLiaSettingBinding
import com.daltavia.business.gift.api.prinolia.bean.PrinoLiaSettingBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * Description:礼物墙设置
 *
 */
class PrinoLiaSettingDialog : BaseDialogFragment() {
    private var binding: DialogPrinoLiaSettingBinding? = null
    /**
     * Set by any tap. Once it is true, bindSetting still updates prinoLiaSetting but no longer
     * repaints, so a setting that arrives late cannot overwrite the choice the user sees.
     */
    private var hasOp = false
    private var prinoLiaSetting: PrinoLiaSettingBean? = null
    /**
     * Stays null until a row is tapped.
     */
    private var selectedShowPrinoLiaDays: Int? = null
    private var saveSettingListener: ((Int) -> Unit)? = null

    companion object {
        private const val TAG = "PrinoLiaSettingDialog"
        const val SETTING_DAY_WITHOUT_LIMIT = 0
        const val SETTING_DAY_7 = 7
        const val SETTING_DAY_30 = 30

        fun newInstance() = PrinoLiaSettingDialog()
    }

    private fun initView() {
        // Paints the setting if bindSetting ran before the view existed, because that earlier
        // repaint did nothing while binding was null.
        prinoLiaSetting?.apply {
            updateView(show_gift_wall_days)
        }

        binding?.firstText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hasOp = true
                // 取消
                dismissAllowingStateLoss()
            }
        })

        binding?.secondText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hasOp = true
                // 保存
                if (selectedShowPrinoLiaDays != prinoLiaSetting?.show_gift_wall_days) {
                    // With no row tapped the value is null and apply is skipped, even though null
                    // differs from the bound days.
                    selectedShowPrinoLiaDays?.apply {
                        saveSettingListener?.invoke(this)
                    }
                }
                dismissAllowingStateLoss()
            }
        })

        // Rows do not match icons by position: thirdLayout selects 7 days, secondLayout 30 days
        // and fourthLayout no limit. Change updateView together with these handlers.
        binding?.thirdLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hasOp = true
                selectSetting(SETTING_DAY_7)
            }
        })
        binding?.secondLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hasOp = true
                selectSetting(SETTING_DAY_30)
            }
        })
        binding?.fourthLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hasOp = true
                selectSetting(SETTING_DAY_WITHOUT_LIMIT)
            }
        })
    }

    private fun selectSetting(day: Int) {
        selectedShowPrinoLiaDays = day
        updateView(day)
    }

    private fun updateView(show_gift_wall_days: Int?) {
        binding?.also {
            val normalResId = R.id.normalIcon
            val selectResId = R.id.selectedIcon
            // Exactly one icon gets the selected resource: secondImage for 7, firstImage for 30
            // and thirdImage for no limit. Null or any other value clears all three.
            when (show_gift_wall_days) {
                SETTING_DAY_7 -> {
                    it.secondImage.setImageResource(selectResId)
                    it.firstImage.setImageResource(normalResId)
                    it.thirdImage.setImageResource(normalResId)
                }
                SETTING_DAY_30 -> {
                    it.firstImage.setImageResource(selectResId)
                    it.secondImage.setImageResource(normalResId)
                    it.thirdImage.setImageResource(normalResId)
                }
                SETTING_DAY_WITHOUT_LIMIT -> {
                    it.thirdImage.setImageResource(selectResId)
                    it.secondImage.setImageResource(normalResId)
                    it.firstImage.setImageResource(normalResId)
                }
                else -> {
                    it.thirdImage.setImageResource(normalResId)
                    it.secondImage.setImageResource(normalResId)
                    it.firstImage.setImageResource(normalResId)
                }
            }
        }
    }


    /**
     * Can be called before or after the view exists. The repaint is posted with runOnMainThread
     * because it touches views.
     */
    fun bindSetting(setting: PrinoLiaSettingBean?) {
        prinoLiaSetting = setting
        if (hasOp) {
            return
        }
        runOnMainThread {
            updateView(setting?.show_gift_wall_days)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so the listeners are wired only once per
        // dialog instance.
        if (binding == null) {
            binding = DialogPrinoLiaSettingBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * Window attributes are set before super.onStart.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }


    fun setOnSaveSettingClickListener(saveSettingListener: (setting: Int) -> Unit) {
        this.saveSettingListener = saveSettingListener
    }
}

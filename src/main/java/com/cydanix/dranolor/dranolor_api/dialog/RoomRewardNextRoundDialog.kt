/*
 * Shows a centered, 360dp-wide reward dialog whose body lines come from the app configuration's
 * garden_online_reward_config and whose earnings line comes from a RoomRewardInfoBean passed in
 * serialized arguments. onCreateView inflates the binding once and fills it through initView,
 * which rebuilds the text rows, sets the earnings text and makes both buttons just dismiss.
 * onStart sizes and positions the window before calling the base implementation. newInstance and
 * show build the same argument bundle and differ only in which NavigatorHolder call they make.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardInfoBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomRewardNextRoundBinding
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomRewardTextItemBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.display.dpToPx as dp2px

class RoomRewardNextRoundDialog : BaseDialogFragment() {

    /**
     * Kept across view recreation: onCreateView inflates and runs initView only while this is
     * null, so a later onCreateView returns the same root unchanged.
     */
    private var mBinding: DialogRoomRewardNextRoundBinding? = null

    /**
     * Null when arguments are missing or hold something other than a RoomRewardInfoBean; initView
     * then leaves the earnings text as inflated.
     */
    private val mInfoBean by lazy {
        val info = arguments?.getSerializable(BUNDLE_KEY_INFO)
        (info as? RoomRewardInfoBean)
    }


    companion object {

        private const val BUNDLE_KEY_INFO = "bundle_key_info"

        fun newInstance(infoBean: RoomRewardInfoBean): RoomRewardNextRoundDialog {
            val dialog = RoomRewardNextRoundDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_INFO, infoBean)
            dialog.arguments = bundle
            NavigatorHolder.setEntryPoint(dialog)
            return dialog
        }

        /** Opens the next-round dialog for this reward info. */
        fun show(infoBean: RoomRewardInfoBean): RoomRewardNextRoundDialog {
            val dialog = RoomRewardNextRoundDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_INFO, infoBean)
            dialog.arguments = bundle
            NavigatorHolder.showDialog(dialog)
            return dialog
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.register(this)
        if (mBinding == null) {
            mBinding = DialogRoomRewardNextRoundBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.let {
            val appConfiguration = ConfigManager.getConfigReference().get() as AppConfiguration?
            val configBean = appConfiguration?.garden_online_reward_config
            //样式调整处理
            val strArray = configBean?.textArray
            // Both the config and its text array must be present; otherwise the container is not
            // cleared and keeps the children it was inflated with.
            if (configBean != null && strArray != null) {
                // Cleared first so each configured string yields exactly one row, e.g. a
                // three-entry textArray gives three rows.
                it.linearLayout.removeAllViews()
                strArray.forEach { str ->
                    DialogRoomRewardTextItemBinding.inflate(LayoutInflater.from(context), it.linearLayout, true).let { v ->
                        val textView = v.root as? TextView
                        // A row whose root is not a TextView is still attached but gets no text.
                        textView?.text = KeywordHighlighter.highlight(str, configBean.highlight_words)
                    }
                }
            }
            it.button.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
            }
            it.closeButton.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
            }

            val earningBean = mInfoBean?.earnings
            // addRate is treated as a fraction and truncated, e.g. goldVal 500 with addRate 0.155
            // shows "500+15%".
            earningBean?.let { earnings ->
                it.fifthTextView.text = "${earnings.goldVal}+${(earnings.addRate * 100).toInt()}%"
            }
        }
    }

    override fun onStart() {
        // The width of 360 dp is converted to pixels and the height wraps the content; all of this
        // is set before super.onStart runs.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = dp2px(360)
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}

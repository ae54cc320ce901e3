/*
 * Asks the user to confirm giving a captain card to another member, showing the target's avatar,
 * nickname, age text and a sex badge along with the remaining card count. create puts the member
 * and count into arguments and keeps callbacks in plain fields; onCreateView reads the arguments
 * back, then inflates and wires the view once. The count drives the enabled state, opacity and
 * label of cancelButton, and updateCaptainCardCount can change it while the dialog is open. Every
 * click handler dismisses first and then runs a callback: cancelButton leads to the confirm
 * callback, and iconView, confirmButton and dividerView lead to the cancel callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogSendCaptainCardBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader

/**
 * 发送队长卡确认弹窗
 * 支持传递用户信息和队长卡数量，根据数量动态调整UI
 */
class SendCaptainCardDialog : BaseDialogFragment() {

    companion object {
        const val BUNDLE_KEY_TARGET_MEMBER = "bundle_key_target_member"
        const val BUNDLE_KEY_CARD_COUNT = "bundle_key_card_count"

        /**
         * 创建SendCaptainCardDialog的实例
         * @param targetMember 目标用户信息
         * @param cardCount 队长卡数量，默认为0
         * @param confirmCallback 确认按钮点击回调，默认为null
         * @param cancelCallback 取消按钮点击回调，默认为null
         * @param getCardCallback 获取队长卡按钮点击回调，默认为null
         * @return SendCaptainCardDialog实例
         */
        fun create(
            targetMember: DranoLorMember?,
            cardCount: Int = 0,
            confirmCallback: (() -> Unit)? = null,
            cancelCallback: (() -> Unit)? = null,
            getCardCallback: (() -> Unit)? = null
        ): SendCaptainCardDialog {
            val dialog = SendCaptainCardDialog()
            val bundle = Bundle()
            // The member may be null; it is read back as null, which leaves nickname and age blank
            // and shows the male badge.
            bundle.putSerializable(BUNDLE_KEY_TARGET_MEMBER, targetMember)
            bundle.putInt(BUNDLE_KEY_CARD_COUNT, cardCount)
            dialog.arguments = bundle
            // Callbacks live only in fields, not in the bundle, so they exist only on this
            // instance.
            dialog.setConfirmListener(confirmCallback)
            dialog.setCancelListener(cancelCallback)
            dialog.setGetCardListener(getCardCallback)
            return dialog
        }
    }

    private var mBinding: DialogSendCaptainCardBinding? = null
    private var mTargetMember: DranoLorMember? = null
    /**
     * Initial value only; onCreateView overwrites it from the arguments.
     */
    private var mCaptainCardCount: Int = 0
    private var mConfirmCallback: (() -> Unit)? = null
    private var mCancelCallback: (() -> Unit)? = null
    private var mGetCardCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On Android 13 and later the typed getSerializable overload is used; older versions cast,
        // which gives null for a value of another type.
        mTargetMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(BUNDLE_KEY_TARGET_MEMBER, DranoLorMember::class.java)
        } else {
            arguments?.getSerializable(BUNDLE_KEY_TARGET_MEMBER) as? DranoLorMember
        }
        // Runs on every onCreateView; the fallback 1 applies only when arguments are null or lack
        // the key, and create always writes the key, so its default 0 is what normally arrives.
        mCaptainCardCount = arguments?.getInt(BUNDLE_KEY_CARD_COUNT, 1) ?: 1

        // Inflation, initView and initListener happen once per instance; later calls reuse the
        // same root.
        if (mBinding == null) {
            mBinding = DialogSendCaptainCardBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // MATCH_PARENT on both axes makes the window cover the screen, applied after
        // super.onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 初始化UI
     */
    private fun initView() {
        mBinding?.let { binding ->
            // 加载用户头像
            ImageLoader.loadUrlDefault(binding.avatarImage, mTargetMember?.avatar_url, isCircle = true)

            // 设置昵称
            binding.valueText.text = mTargetMember?.nickname ?: ""

            // 设置用户年龄与性别
            if (mTargetMember?.sex == 0) {
                binding.badgeIcon.setImageResource(R.drawable.ic_female)
            } else {
                // Reached for any sex other than 0, including a null member or a null sex.
                binding.badgeIcon.setImageResource(R.drawable.ic_male)
            }
            // Only the age text is shown here; a null member or age_str gives an empty title.
            binding.titleText.text =
                "${mTargetMember?.age_str ?: ""}"

            // 根据队长卡数量更新UI
            updateCardCountDisplay()
        }
    }

    /**
     * 根据队长卡数量更新显示
     */
    private fun updateCardCountDisplay() {
        mBinding?.let { binding ->
            binding.subtitleText.text = "剩余队长卡数量：$mCaptainCardCount"
            // Zero or negative counts disable the button, e.g. count 0 gives a disabled button at
            // half opacity with the shortage label, and touches on it then do nothing.
            binding.cancelButton.isEnabled = mCaptainCardCount > 0

            if (mCaptainCardCount <= 0) {
                binding.cancelButton.alpha = 0.5f
                binding.cancelButton.text = "队长卡不足"
            } else {
                binding.cancelButton.alpha = 1f
                binding.cancelButton.text = "确认赠送"
            }
        }
    }

    /**
     * 初始化点击监听器
     */
    private fun initListener() {
        mBinding?.let { binding ->
            binding.iconView.setOnClickListener {
                dismissAllowingStateLoss()
                mCancelCallback?.invoke()
            }

            binding.confirmButton.setOnClickListener {
                dismissAllowingStateLoss()
                mCancelCallback?.invoke()
            }

            // This is the only view that runs the confirm callback, and it responds only while the
            // count is above zero.
            binding.cancelButton.setOnClickListener {
                dismissAllowingStateLoss()
                mConfirmCallback?.invoke()
            }

            binding.dividerView.setOnClickListener {
                dismissAllowingStateLoss()
                mCancelCallback?.invoke()
            }
        }
    }

    /**
     * 设置确认按钮回调
     */
    fun setConfirmListener(callback: (() -> Unit)?): SendCaptainCardDialog {
        // Returns this for chaining; click handlers read the field when clicked, so a callback
        // replaced after display is the one that runs.
        mConfirmCallback = callback
        return this
    }

    /**
     * 设置取消按钮回调
     */
    fun setCancelListener(callback: (() -> Unit)?): SendCaptainCardDialog {
        mCancelCallback = callback
        return this
    }

    /**
     * 设置获取队长卡按钮回调
     */
    fun setGetCardListener(callback: (() -> Unit)?): SendCaptainCardDialog {
        mGetCardCallback = callback
        return this
    }

    /**
     * 更新队长卡数量（用于动态更新已打开的对话框）
     */
    fun updateCaptainCardCount(count: Int) {
        // Before the view exists the value is only stored, and onCreateView then replaces it with
        // the argument value; once bound, the button and subtitle are refreshed at once.
        mCaptainCardCount = count
        if (mBinding != null) {
            updateCardCountDisplay()
        }
    }
}

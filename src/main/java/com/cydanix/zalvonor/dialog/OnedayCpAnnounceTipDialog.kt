/*
 * Full-screen confirmation dialog that shows a discount coin prompt and reports one Boolean to a
 * listener. The third image reports true; the second image, or any other way the view goes away,
 * reports false. The coin amount travels in the fragment arguments, and resultDelivered makes sure
 * the listener hears only once.
 */
package com.cydanix.zalvonor.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.zalvonor.databinding.DialogOnedayCpAnnounceTipBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class OnedayCpAnnounceTipDialog : BaseDialogFragment() {

    private var binding: DialogOnedayCpAnnounceTipBinding? = null
    private var resultListener: ((Boolean) -> Unit)? = null
    private var resultDelivered = false
    private var discountCoin: Long = DEFAULT_DISCOUNT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument and any value of zero or less both fall back to 199, so
        // newInstance(0) shows 199 while newInstance(50) shows 50.
        discountCoin = arguments?.getLong(ARG_DISCOUNT, DEFAULT_DISCOUNT) ?: DEFAULT_DISCOUNT
        if (discountCoin <= 0L) {
            discountCoin = DEFAULT_DISCOUNT
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DialogOnedayCpAnnounceTipBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        // Window settings are applied before super.onStart runs: the dialog fills the screen with
        // no background or padding and ignores outside taps.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }

    override fun onDestroyView() {
        // A back press or a close by the host reports false here; after a button tap the flag is
        // already set and this does nothing.
        if (!resultDelivered) {
            deliverResult(false)
        }
        // Dropping the binding means a later onCreateView inflates again and reruns initView.
        binding = null
        super.onDestroyView()
    }

    /**
     * The listener is a plain field and is not kept in the arguments, so a recreated dialog has
     * none until this is called again.
     */
    fun setOnResultListener(listener: ((Boolean) -> Unit)?) {
        resultListener = listener
    }

    private fun initView() {
        val bindingRef = binding ?: return
        CoinHintFormatter.showDiscountHint(bindingRef.titleText, discountCoin)
        bindingRef.secondImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The result is reported before dismissing so that onDestroyView finds it
                // delivered and does not send false.
                deliverResult(false)
                dismissAllowingStateLoss()
            }
        })
        bindingRef.thirdImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                deliverResult(true)
                dismissAllowingStateLoss()
            }
        })
    }

    private fun deliverResult(accepted: Boolean) {
        if (resultDelivered) return
        resultDelivered = true
        resultListener?.invoke(accepted)
    }

    companion object {
        private const val DEFAULT_DISCOUNT = 199L
        private const val ARG_DISCOUNT = "discount_coin"

        fun newInstance(discountCoin: Long): OnedayCpAnnounceTipDialog {
            return OnedayCpAnnounceTipDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_DISCOUNT, discountCoin)
                }
            }
        }
    }
}

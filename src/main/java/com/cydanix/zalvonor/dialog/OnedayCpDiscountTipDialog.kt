/*
 * Full-screen confirmation dialog built like OnedayCpAnnounceTipDialog, but its prompt shows the
 * coin amount already gifted. It takes two amounts through the fragment arguments and reports one
 * Boolean to the listener. The third image reports true; the second image, or destroying the view
 * without a tap, reports false.
 */
package com.cydanix.zalvonor.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.zalvonor.databinding.DialogOnedayCpDiscountTipBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class OnedayCpDiscountTipDialog : BaseDialogFragment() {

    private var binding: DialogOnedayCpDiscountTipBinding? = null
    private var resultListener: ((Boolean) -> Unit)? = null
    private var resultDelivered = false
    private var giftedCoin: Long = DEFAULT_GIFTED
    private var discountCoin: Long = DEFAULT_DISCOUNT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        giftedCoin = arguments?.getLong(ARG_GIFTED, DEFAULT_GIFTED) ?: DEFAULT_GIFTED
        discountCoin = arguments?.getLong(ARG_DISCOUNT, DEFAULT_DISCOUNT) ?: DEFAULT_DISCOUNT
        // Each amount falls back to 199 when missing or not positive, so newInstance(-1, 80) ends
        // with giftedCoin 199 and discountCoin 80.
        if (giftedCoin <= 0L) {
            giftedCoin = DEFAULT_GIFTED
        }
        if (discountCoin <= 0L) {
            discountCoin = DEFAULT_DISCOUNT
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DialogOnedayCpDiscountTipBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * Settings go to the window before super.onStart: centered, full size, no background or decor
     * padding, and outside taps do not cancel.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }

    override fun onDestroyView() {
        // Any close that skipped the buttons, such as a back press, reports false once.
        if (!resultDelivered) {
            deliverResult(false)
        }
        binding = null
        super.onDestroyView()
    }

    /**
     * As a plain field, the listener is lost when the fragment is recreated and must be set again.
     */
    fun setOnResultListener(listener: ((Boolean) -> Unit)?) {
        resultListener = listener
    }

    private fun initView() {
        val bindingRef = binding ?: return
        // The prompt reads the amount already clamped in onCreate, so it never shows zero or a
        // negative number.
        CoinHintFormatter.showGiftedHint(bindingRef.titleText, giftedCoin)
        bindingRef.secondImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                deliverResult(false)
                dismissAllowingStateLoss()
            }
        })
        bindingRef.thirdImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Reporting before dismissing lets onDestroyView see the flag and skip its false
                // result.
                deliverResult(true)
                dismissAllowingStateLoss()
            }
        })
    }

    private fun deliverResult(accepted: Boolean) {
        // The first call wins; later ones, from a second tap or from onDestroyView, are ignored.
        if (resultDelivered) return
        resultDelivered = true
        resultListener?.invoke(accepted)
    }

    companion object {
        private const val DEFAULT_GIFTED = 199L
        private const val DEFAULT_DISCOUNT = 199L
        private const val ARG_GIFTED = "gifted_coin"
        private const val ARG_DISCOUNT = "discount_coin"

        /**
         * The amounts are stored in arguments so that onCreate reads them back, including after
         * the fragment is recreated.
         */
        fun newInstance(giftedCoin: Long, discountCoin: Long): OnedayCpDiscountTipDialog {
            return OnedayCpDiscountTipDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_GIFTED, giftedCoin)
                    putLong(ARG_DISCOUNT, discountCoin)
                }
            }
        }
    }
}

/*
 * Shows a confirmation dialog for redeeming one goods item with points and reports a successful
 * redemption to the parent fragment manager. newInstance puts a MelnoVikExchangeDialogData into
 * the arguments. onCreateView inflates the binding, and bindData reads that data back to fill the
 * texts, load the icon and wire two clickable images: one dismisses the dialog and the other calls
 * exchange. exchange locks the dialog while MelnoVikRepository.exchangePoints runs, then unlocks
 * it in the callback. On success it posts a fragment result and dismisses.
 */
package com.cydanix.feature.member.member_wallet.brasano.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.melnovik.model.MelnoVikExchangeDialogData
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletDialogMelnoVikSimpleBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import brasano.MelnoVikRepository

/**
 * 积分商城单品兑换确认弹窗。
 */
class MelnoVikSimpleExchangeDialog : BaseDialogFragment() {
    /**
     * Holds a binding only between onCreateView and onDestroyView; every later access goes through
     * a safe call.
     */
    private var mBinding: MemberWalletDialogMelnoVikSimpleBinding? = null
    /**
     * Blocks a second request while one is in flight; only the repository callback clears it.
     */
    private var exchanging = false

    companion object {
        private const val KEY_DATA = "data"

        fun newInstance(data: MelnoVikExchangeDialogData): MelnoVikSimpleExchangeDialog {
            return MelnoVikSimpleExchangeDialog().apply {
                // bindData reads this entry with getSerializable, so the data must arrive under
                // this same key.
                arguments = bundleOf(KEY_DATA to data)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MemberWalletDialogMelnoVikSimpleBinding.inflate(inflater, container, false)
        mBinding = binding
        // Runs after mBinding is assigned, because bindData returns early when the binding is
        // null.
        bindData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.CENTER)
            // The window is full width and wraps its content height, centered over a 70% dim.
            setDimAmount(0.7f)
            val params = attributes
            params?.width = MATCH_PARENT
            params?.height = WRAP_CONTENT
            attributes = params
        }
    }

    private fun bindData() {
        // If the argument is missing or of another type, the views stay unfilled and neither image
        // gets a listener.
        val data = arguments?.getSerializable(KEY_DATA) as? MelnoVikExchangeDialogData ?: return
        val binding = mBinding ?: return

        binding.priceText.text = data.goodsName
        binding.nameText.text = data.pointsCost.toString()
        binding.descText.text = "当前积分：${data.currentPoints}"

        if (data.goodsIconUrl.isNotEmpty()) {
            ImageLoader.loadUrlWithOptions(binding.secondImage, data.goodsIconUrl)
        }

        binding.iconImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
        binding.badgeImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                exchange(data)
            }
        })
    }

    private fun exchange(data: MelnoVikExchangeDialogData) {
        if (exchanging) return
        exchanging = true
        // Turns off back and outside-touch dismissal and disables both images until the callback
        // runs.
        isCancelable = false
        mBinding?.iconImage?.isEnabled = false
        mBinding?.badgeImage?.isEnabled = false

        MelnoVikRepository.exchangePoints(data.goodsId, 0L) { resp, err ->
            if (!isAdded) return@exchangePoints
            // Unlocks before the result is checked, so a failed request leaves the dialog open for
            // a retry.
            exchanging = false
            isCancelable = true
            mBinding?.iconImage?.isEnabled = true
            mBinding?.badgeImage?.isEnabled = true

            if (resp == null) {
                // Shows the error text if one came back, otherwise a default failure message.
                ToastUtils.showToast(err ?: "兑换失败")
                return@exchangePoints
            }

            ToastUtils.showToast("购买成功")
            // Listeners for this key receive goods_id, item_id, category_type and, when the
            // response carries one, score.
            parentFragmentManager.setFragmentResult(
                "brasano_exchange_success",
                Bundle().apply {
                    putLong("goods_id", data.goodsId)
                    putLong("item_id", 0L)
                    putInt("category_type", data.categoryType)
                    // Clamp to the non-negative Int range before storing
                    resp.score?.let { putInt("score", it.coerceIn(0L, 2147483647L).toInt()) }
                }
            )
            dismissAllowingStateLoss()
        }
    }
}

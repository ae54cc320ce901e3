/*
 * Shows a points-exchange dialog for a random-reward good: it shows the goods details, its cost
 * and a horizontal preview list, and redeems without picking an item. Data arrives through the
 * fragment arguments and is bound in bindData after inflation. Tapping fourthImage calls
 * exchangePoints with item id 0, locking the dialog until the callback runs. On success it posts
 * the same "brasano_exchange_success" fragment result as the grid dialog, with item_id 0, and then
 * dismisses.
 */
package com.cydanix.feature.member.member_wallet.brasano.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletDialogMelnoVikRandomBinding
import com.cydanix.feature.member.member_wallet.brasano.adapter.MelnoVikPreviewAdapter
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import brasano.MelnoVikRepository
import app.melnovik.model.MelnoVikExchangeDialogData
import app.common3.ToastUtils

class MelnoVikRandomExchangeDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        fun newInstance(data: MelnoVikExchangeDialogData): MelnoVikRandomExchangeDialog {
            return MelnoVikRandomExchangeDialog().apply {
                arguments = bundleOf(KEY_DATA to data)
            }
        }
    }

    private var mBinding: MemberWalletDialogMelnoVikRandomBinding? = null
    private var previewAdapter: MelnoVikPreviewAdapter? = null
    /**
     * This flag stays true from sending a request until its callback runs, and it blocks repeat
     * taps.
     */
    private var exchanging = false

    private fun bindData() {
        // If the arguments are missing or of another type, nothing is bound and no click handlers
        // are set.
        val data = arguments?.getSerializable(KEY_DATA) as? MelnoVikExchangeDialogData ?: return
        val binding = mBinding ?: return

        binding.valueText.text = data.title
        binding.labelText.text = data.subtitle
        binding.priceText.text = data.durationTag
        // The duration tag is hidden when empty. The icon is loaded only for a non-empty URL, so
        // the layout's default image stays otherwise.
        binding.priceText.isVisible = data.durationTag.isNotEmpty()
        if (data.goodsIconUrl.isNotEmpty()) {
            ImageLoader.load(binding.secondImage, data.goodsIconUrl)
        }
        // The centre text shows the cost in points, and subtitleText shows the user's current
        // balance.
        binding.titleText.text = data.pointsCost.toString()
        binding.subtitleText.text = "当前积分：${data.currentPoints}"

        previewAdapter = MelnoVikPreviewAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = previewAdapter
        binding.recyclerView.itemAnimator = null
        // The preview list is display-only. No selection is read from it, which is why exchange
        // sends item id 0.
        previewAdapter?.setItems(data.previewItems)

        binding.thirdImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
        // In this layout thirdImage closes the dialog and fourthImage starts the exchange.
        binding.fourthImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                exchange(data)
            }
        })
    }

    /**
     * No selection check is needed here. The method goes straight to locking the controls and
     * making the dialog non-cancelable, so only one request can be in flight.
     */
    private fun exchange(data: MelnoVikExchangeDialogData) {
        if (exchanging) return
        exchanging = true
        isCancelable = false
        mBinding?.thirdImage?.isEnabled = false
        mBinding?.fourthImage?.isEnabled = false

        MelnoVikRepository.exchangePoints(data.goodsId, 0L) { response, error ->
            if (!isAdded) return@exchangePoints
            // The lock is lifted before the outcome is checked, so a failed exchange leaves the
            // dialog usable for a retry.
            exchanging = false
            isCancelable = true
            mBinding?.thirdImage?.isEnabled = true
            mBinding?.fourthImage?.isEnabled = true

            if (response == null) {
                ToastUtils.show(error ?: "兑换失败")
                return@exchangePoints
            }
            ToastUtils.show("购买成功")
            val bundle = Bundle()
            bundle.putLong("goods_id", data.goodsId)
            bundle.putLong("item_id", 0L)
            bundle.putInt("category_type", data.categoryType)
            // The score is clamped into 0..Int.MAX_VALUE before it is stored as an Int. For
            // example, 2^32 becomes 2,147,483,647.
            response.score?.let { score ->
                bundle.putInt("score", score.toLong().coerceIn(0L, Int.MAX_VALUE.toLong()).toInt())
            }
            // This is the same result key the grid dialog uses, so one parent listener can handle
            // both kinds of exchange.
            parentFragmentManager.setFragmentResult("brasano_exchange_success", bundle)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = MemberWalletDialogMelnoVikRandomBinding.inflate(inflater, container, false)
        bindData()
        // The assertion holds because the binding was just inflated. bindData needs it set before
        // it runs.
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding and adapter are released with the view. Null-safe calls in a late callback
        // then skip the buttons.
        mBinding = null
        previewAdapter = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Unlike the grid dialog, this window only removes its padding and background and
            // keeps the default clipping.
            window.decorView.setPadding(0, 0, 0, 0)
            window.setGravity(Gravity.CENTER)
            window.setDimAmount(0.7f)
            val attributes = window.attributes
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
    }
}

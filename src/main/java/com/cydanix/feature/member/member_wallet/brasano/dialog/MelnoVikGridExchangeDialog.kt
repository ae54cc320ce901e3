/*
 * Shows a points-exchange dialog in which the user picks one option from a three-column grid and
 * then redeems points for it. The dialog data travels in the fragment arguments, and bindData
 * reads it once the view binding is inflated. The exchange button sends the selected item to
 * MelnoVikRepository.exchangePoints. While that request runs, the exchanging flag and the disabled
 * controls block repeat requests. On success it posts a "brasano_exchange_success" fragment result
 * to the parent fragment manager and dismisses itself. onStart then makes the window transparent,
 * centred, full-width and unclipped.
 */
package com.cydanix.feature.member.member_wallet.brasano.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletDialogMelnoVikGridBinding
import com.cydanix.feature.member.member_wallet.brasano.adapter.MelnoVikGridOptionAdapter
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.cydanix.dpToPx
import brasano.MelnoVikRepository
import app.melnovik.model.MelnoVikExchangeDialogData
import app.common3.ToastUtils

class MelnoVikGridExchangeDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        /**
         * The data goes in the arguments bundle rather than a field, so bindData can still read it
         * after the fragment is recreated.
         */
        fun newInstance(data: MelnoVikExchangeDialogData): MelnoVikGridExchangeDialog {
            return MelnoVikGridExchangeDialog().apply {
                arguments = bundleOf(KEY_DATA to data)
            }
        }
    }

    private var mBinding: MemberWalletDialogMelnoVikGridBinding? = null
    private var optionAdapter: MelnoVikGridOptionAdapter? = null
    /**
     * This flag is true from the moment a request is sent until its callback runs, so a second tap
     * cannot start another exchange.
     */
    private var exchanging = false

    private fun bindData() {
        // If the arguments are missing or hold another type, binding stops here and the dialog
        // shows an unbound layout with no click handlers.
        val data = arguments?.getSerializable(KEY_DATA) as? MelnoVikExchangeDialogData ?: return
        val binding = mBinding ?: return

        binding.priceText.text = data.title
        binding.titleText.text = "当前积分：${data.currentPoints}"

        // The adapter gets an empty click callback because exchange reads the selection later
        // through getSelectedItem.
        optionAdapter = MelnoVikGridOptionAdapter { }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = optionAdapter
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false

        // Clipping is turned off at every level, from the grid up to the root, so item views can
        // draw past their cell bounds without being cut off.
        binding.frameContainer.clipChildren = false
        binding.frameContainer.clipToPadding = false
        binding.recyclerView.clipChildren = false
        binding.recyclerView.clipToPadding = false
        (binding.root as? ViewGroup)?.let {
            it.clipChildren = false
            it.clipToPadding = false
        }
        (binding.recyclerView.parent as? ViewGroup)?.clipChildren = false

        // The decoration is added only when none is attached, so binding the same RecyclerView
        // again does not stack the offsets.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val spacing = 4.dpToPx()
            // Spacing between the three columns and between rows
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position == RecyclerView.NO_POSITION) return

                    // For example, position 4 gives column 1 and gets spacing/2 on both sides plus
                    // spacing on top. Position 0 gets no left offset and no top offset.
                    val column = position % 3
                    outRect.left = if (column == 0) 0 else spacing / 2
                    outRect.right = if (column == 2) 0 else spacing / 2
                    if (position >= 3) {
                        outRect.top = spacing
                    }
                }
            })
        }

        // Items are submitted only after the layout manager, adapter and decoration are set, so
        // the first layout already uses the grid spacing.
        optionAdapter?.submitItems(data.gridOptions)

        // In this layout thirdImage dismisses the dialog and closeImage triggers the exchange.
        binding.thirdImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
        binding.closeImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                exchange(data)
            }
        })
    }

    private fun exchange(data: MelnoVikExchangeDialogData) {
        if (exchanging) return
        // With no selected option, the method shows a toast and returns before any state changes,
        // so the controls stay enabled.
        val option = optionAdapter?.getSelectedItem() ?: run {
            ToastUtils.show("请选择要兑换的款式")
            return
        }
        exchanging = true
        // The dialog is made non-cancelable and both buttons are disabled until the repository
        // callback runs.
        isCancelable = false
        mBinding?.thirdImage?.isEnabled = false
        mBinding?.closeImage?.isEnabled = false

        MelnoVikRepository.exchangePoints(data.goodsId, option.itemId) { response, error ->
            if (!isAdded) return@exchangePoints
            exchanging = false
            isCancelable = true
            mBinding?.thirdImage?.isEnabled = true
            mBinding?.closeImage?.isEnabled = true

            // A null response counts as failure. The toast uses the repository's error text when
            // it has one, otherwise a default message.
            if (response == null) {
                ToastUtils.show(error ?: "兑换失败")
                return@exchangePoints
            }
            ToastUtils.show("购买成功")
            val bundle = Bundle()
            bundle.putLong("goods_id", data.goodsId)
            bundle.putLong("item_id", option.itemId)
            bundle.putInt("category_type", data.categoryType)
            // The score is clamped to the Int range. For example, -5 becomes 0 and 3,000,000,000
            // becomes 2,147,483,647.
            response.score?.let { score ->
                bundle.putInt("score", score.toLong().coerceIn(0L, Int.MAX_VALUE.toLong()).toInt())
            }
            // The result is posted to the parent fragment manager, so a listener there registered
            // under this key receives the goods, item, category and score.
            parentFragmentManager.setFragmentResult("brasano_exchange_success", bundle)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = MemberWalletDialogMelnoVikGridBinding.inflate(inflater, container, false)
        bindData()
        // The non-null assertion holds because mBinding was assigned two lines above.
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are released with the view. Later calls to bindData or exchange then
        // find null and do nothing.
        mBinding = null
        optionAdapter = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.decorView.setPadding(0, 0, 0, 0)
            (window.decorView as? ViewGroup)?.let {
                it.clipChildren = false
                it.clipToPadding = false
                (it.getChildAt(0) as? ViewGroup)?.run {
                    clipChildren = false
                    clipToPadding = false
                }
            }
            window.setGravity(Gravity.CENTER)
            window.setDimAmount(0.7f)
            val attributes = window.attributes
            // The width matches the screen and the height wraps the content. The attributes must
            // be assigned back to the window for these changes to apply.
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
    }
}

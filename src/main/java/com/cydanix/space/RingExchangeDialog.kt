/*
 * Confirmation dialog for trading a number of rings for rewards. It shows the required count and
 * reward icons chosen by the user's gender, and on confirm asks the view model to run the
 * exchange. onCreate reads the exchange data from arguments, and onViewCreated builds the view and
 * then creates the view model and its observer. A true value from the sending live data runs the
 * optional success listener and closes the dialog.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.config.bean.RingExchangeBean
import com.cydanix.zalvonor.databinding.DialogRingExchangeBinding
import com.cydanix.zalvonor.viewmodel.ZalvonorViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.session.AuthSession
import com.cydanix.dp2px

open class RingExchangeDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(data: RingExchangeBean): RingExchangeDialog {
            val dialog = RingExchangeDialog()
            dialog.arguments = Bundle().also {
                it.putSerializable(KEY_EXTRA_DATA, data)
            }
            return dialog
        }

        const val KEY_EXTRA_DATA = "key_extra_data"
    }

    private var mBinding: DialogRingExchangeBinding? = null
    private var zalvonorViewModel: ZalvonorViewModel? = null
    /**
     * Kept only in memory, not in arguments, so a dialog rebuilt by the fragment manager has no
     * listener until setOnExchangeSuccessListener is called again.
     */
    private var exchangeSuccessListener: (() -> Unit)? = null

    var exchangeData: RingExchangeBean?= null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val it = context ?: return

        mBinding?.apply {
            // A null need_ring_count puts a single space where the number would go.
            firstText.text = "是否用${exchangeData?.need_ring_count ?: " "}个戒指兑换以下奖励？"
            // Clears earlier icons so that a repeated initView on the reused binding does not
            // stack duplicates.
            contentLayout.removeAllViews()

            // Male users get awards and all others get awards_female. A null list adds no icons.
            val giftList = if (AuthSession.current.user.isMale)
                exchangeData?.awards
            else
                exchangeData?.awards_female

            giftList?.forEachIndexed { index, gift: Gift? ->
                // Show at most four reward icons
                if (index > 3) return@forEachIndexed

                // Each icon is 46dp square with a 6dp end margin. With six awards, indices 0 to 3
                // are drawn and 4 and 5 are skipped.
                val icon = ImageView(it).also {
                    it.layoutParams = LinearLayout.LayoutParams(
                        46.dp2px, 46.dp2px
                    ).also {
                        it.marginEnd = 6.dp2px
                    }
                    ImageLoader.applyRequest(it, gift?.icon_url)
                }

                contentLayout.addView(icon)
            }

            secondText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Does nothing until initViewModelObserver has created the view model. The
                    // outcome arrives through that observer, not here.
                    val viewModel = zalvonorViewModel ?: return
                    viewModel.exchangeRing(exchangeData)
                }
            })

            secondImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun initViewModelObserver() {
        // Created once per dialog instance, so later onViewCreated calls skip both the lookup and
        // the observer registration.
        if (zalvonorViewModel == null) {
            zalvonorViewModel = ViewModelProvider(this).get(ZalvonorViewModel::class.java)

            zalvonorViewModel?.getSendingLiveData()?.observeSelectively(false, viewLifecycleOwner) {
                if (it) {
                    // The listener runs before dismissal, so the caller is notified while the
                    // dialog is still attached.
                    exchangeSuccessListener?.invoke()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exchangeData = arguments?.getSerializable(KEY_EXTRA_DATA) as? RingExchangeBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogRingExchangeBinding.inflate(inflater, container, false)
            // Stretches the window to full width, with height wrapping the content. This is done
            // only on the first inflate.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModelObserver()
    }

    fun setOnExchangeSuccessListener(listener: () -> Unit) {
        exchangeSuccessListener = listener
    }

    override fun dismissAllowingStateLoss() {
        // These checks make a dismiss from a late callback a no-op once the dialog is detached or
        // has no fragment manager.
        if (!isAdded) return
        if (fragmentManager == null) return

        super.dismissAllowingStateLoss()
    }

}

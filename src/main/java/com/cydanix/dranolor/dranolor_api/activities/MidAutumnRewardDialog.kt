/*
 * Shows the reward inside a MidAutumnInfoBean as a dialog. newInstance stores the bean in the
 * arguments under KEY_DATA, onCreate reads it back, onCreateView inflates the binding, and
 * onViewCreated fills the images and labels from it, so data is set before initView runs. The
 * reward's gift_type picks the icon and the label text, and tapping imageTwo dismisses the dialog.
 */
package com.cydanix.dranolor.dranolor_api.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogMidAutumnRewardBinding
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

open class MidAutumnRewardDialog : BaseDialogFragment() {

    private var mBinding: DialogMidAutumnRewardBinding? = null
    private var data: MidAutumnInfoBean? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.apply {
            imageTwo.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: android.view.View?) {
                    dismissAllowingStateLoss()
                }
            })

            // 上下图片
            mBinding?.imageOne?.setImageResource(ResourceIds.defaultTopImageRes)
            // Level 1 gets its own bottom image; any other or missing level uses the default.
            if (data?.level == 1) {
                mBinding?.imageFive?.setImageResource(ResourceIds.level1BottomImageRes)
            } else {
                mBinding?.imageFive?.setImageResource(ResourceIds.defaultBottomImageRes)
            }

            // 奖励物品
            data?.reward?.let { aGetGift ->
                when (aGetGift.gift_type) {
                    // Coupons and coins use a local icon and hide the price; a null num shows as
                    // 0, so coins with num 5 read "金币×5".
                    6 -> {
                        // 小猪券
                        mBinding?.imageFour?.setImageResource(ResourceIds.piggyCouponImageRes)
                        mBinding?.imageThree?.visibility = android.view.View.GONE
                        mBinding?.labelTwo?.visibility = android.view.View.GONE
                        mBinding?.labelOne?.setText("小猪券" + "×" + (aGetGift.num ?: 0L))
                    }
                    1 -> {
                        // 金币
                        mBinding?.imageFour?.setImageResource(ResourceIds.coinImageRes)
                        mBinding?.imageThree?.visibility = android.view.View.GONE
                        mBinding?.labelTwo?.visibility = android.view.View.GONE
                        mBinding?.labelOne?.setText("金币" + "×" + (aGetGift.num ?: 0L))
                    }
                    else -> {
                        // 其它礼物
                        if ((aGetGift.price ?: 0L) <= 0) {
                            mBinding?.imageThree?.visibility = android.view.View.GONE
                            mBinding?.labelTwo?.visibility = android.view.View.GONE
                        } else {
                            mBinding?.imageThree?.visibility = android.view.View.VISIBLE
                            mBinding?.labelTwo?.visibility = android.view.View.VISIBLE
                            mBinding?.labelTwo?.setText(aGetGift.price.toString())
                        }

                        // Types 3 and 4 add a day suffix, so name A with num 7 reads "A×7天".
                        if (aGetGift.gift_type == 3 || aGetGift.gift_type == 4) {
                            mBinding?.labelOne?.setText((aGetGift.name ?: "") + "×" + (aGetGift.num ?: 0L) + "天")
                        } else {
                            // 其它
                            mBinding?.labelOne?.setText((aGetGift.name ?: "") + "×" + (aGetGift.num ?: 0L))
                        }

                        // Only this branch loads the icon from the reward's avatar URL.
                        ImageLoader.loadUrl(mBinding?.imageFour, aGetGift.avatar)
                    }
                }
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Without a fragment manager the dismiss does nothing.
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a value of another type leave data null, so initView sets only the
        // top image and the default bottom image.
        data = arguments?.getSerializable(KEY_DATA) as? MidAutumnInfoBean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // The binding is kept once created, so a later call reuses it and skips the window layout
        // call.
        if (mBinding == null) {
            mBinding = DialogMidAutumnRewardBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        const val KEY_DATA = "key_data"

        /**
         * Passing the bean through arguments lets onCreate read it again when the fragment is
         * recreated.
         */
        fun newInstance(data: MidAutumnInfoBean): MidAutumnRewardDialog {
            val dialog = MidAutumnRewardDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATA, data)
            dialog.arguments = bundle
            return dialog
        }
    }
}

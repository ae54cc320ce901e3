/*
 * Shows a centred dialog with the avatars and nicknames of the member and the target of a
 * ReceiveRelationBean, plus its title text. Tapping the fourth text dismisses it. The bean travels
 * in the arguments under "data" and is read back in onCreate. initView fills the binding only
 * once, on the first onCreateView. onStart widens the window to full width and lets a tap outside
 * cancel it.
 */
package com.cydanix.zalvonor.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.zalvonor.ReceiveRelationBean
import com.cydanix.zalvonor.databinding.DialogRelationReachFailBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader

/**
 * 关系绑定失败弹窗: the two members of a refused relation request, with the reason; the fourth
 * text closes it.
 */
class ReachRelationFailDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(data: ReceiveRelationBean?): ReachRelationFailDialog {
            val dialog = ReachRelationFailDialog()
            val argument = Bundle()
            // Because the bean is kept in the arguments, a fragment recreated by the system reads
            // the same bean again in onCreate.
            argument.putSerializable("data", data)
            dialog.arguments = argument
            return dialog
        }
    }

    private var mBinding: DialogRelationReachFailBinding? = null
    private var mData: ReceiveRelationBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bean is missing or of another type, mData stays null. The title then falls back
        // to an empty string, while the images and names receive null.
        mData = arguments?.getSerializable("data") as? ReceiveRelationBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept, so a later onCreateView returns the same root without filling the
        // views again.
        if (mBinding == null) {
            mBinding = DialogRelationReachFailBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        val binding = mBinding ?: return
        ImageLoader.loadUrl(binding.firstImage, mData?.member?.avatar)
        ImageLoader.loadUrl(binding.secondImage, mData?.target?.avatar)
        binding.firstText.text = mData?.member?.nickname
        binding.secondText.text = mData?.target?.nickname
        binding.thirdText.text = mData?.title ?: ""
        binding.fourthText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onStart() {
        // The gravity and width go into the window's attribute object taken here. Together with
        // the removed background and decor padding, they let the layout span the full screen
        // width.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}

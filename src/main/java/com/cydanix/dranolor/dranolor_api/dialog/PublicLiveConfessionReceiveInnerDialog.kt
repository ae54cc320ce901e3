/*
 * Shows the full confession: the receiver's avatar and nickname, the sender's avatar and nickname,
 * and the content, all taken from data set with bindData. The dialog cannot be cancelled, so the
 * only way to close it is tapping avatarImage.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogConfessionReceiveInnerBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader

/**
 * 收到告白彈窗
 */
class PublicLiveConfessionReceiveInnerDialog : BaseDialogFragment() {

    private var mBinding: DialogConfessionReceiveInnerBinding? = null
    private var mData: ConfessionReceiveData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogConfessionReceiveInnerBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // Turns off back-press and outside-tap dismissal, which leaves the avatarImage click below
        // as the only exit.
        isCancelable = false
        mBinding?.run {
            avatarImage?.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // The receiver's avatar goes into badgeImage and the sender's into iconImage. The text
            // views also take fields by this mapping, not by their names.
            badgeImage.let {
                ImageLoader.loadUrl(it, mData?.receiver?.realAvatar)
            }
            messageText?.text = mData?.receiver?.nickname
            iconImage.let {
                ImageLoader.loadUrl(it, mData?.sender?.realAvatar)
            }
            timeText?.text = mData?.sender?.nickname
            // Shows the confession content. A null mData leaves all three texts null.
            countText?.text = mData?.content
        }
    }

    /**
     * Must be called before the view is created, because initView reads mData only once.
     */
    fun bindData(data: ConfessionReceiveData?) {
        mData = data
    }
}

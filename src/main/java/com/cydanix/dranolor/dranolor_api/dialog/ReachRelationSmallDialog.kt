/*
 * Shows a centered dialog with two avatars and nicknames (the wrapper's member and target), a gift
 * icon and a title, all taken from a DataWrapper, and closes itself five seconds after its view is
 * first built. newInstance stores the wrapper in the argument bundle under "data", and onCreate
 * reads it back. onCreateView inflates the binding once, fills the views and posts the
 * auto-dismiss runnable on a main-thread handler. onDestroy removes that runnable.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.dranolor.dranolor_api.databinding.DialogReachRelationSmallBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import router.Router

class ReachRelationSmallDialog : BaseDialogFragment() {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so views are
     * filled and the timer is posted once per fragment instance.
     */
    private var mBinding: DialogReachRelationSmallBinding? = null

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * dismissAllowingStateLoss lets the timed close run even after the host's state has been
     * saved.
     */
    private val mRunnable = Runnable { dismissAllowingStateLoss() }

    private var mData: DataWrapper? = null

    private val TAG = "ReachRelationSmallDialog"

    @SuppressLint("SetTextI18n")
    private fun initView() {
        ImageLoader.loadAvatar(mBinding?.imageOne, mData?.member?.avatar)
        mBinding?.textTwo?.text = mData?.member?.nickname

        ImageLoader.loadAvatar(mBinding?.imageTwo, mData?.target?.avatar)
        mBinding?.textThree?.text = mData?.target?.nickname

        ImageLoader.loadImage(mBinding?.imageThree, mData?.gift?.icon_url)

        mBinding?.textOne?.text = mData?.title ?: ""
    }

    private fun initListeners() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? leaves mData null when the argument is missing or of another type; initView then
        // gets null values and an empty title.
        mData = arguments?.getSerializable("data") as? DataWrapper
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogReachRelationSmallBinding.inflate(inflater, container, false)
            initView()
            initListeners()
            // Auto-dismiss fires 5000 ms after the first inflation, not after each display.
            mHandler.postDelayed(mRunnable, 5000)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending auto-dismiss so it cannot run against a destroyed fragment.
        mHandler.removeCallbacks(mRunnable)
    }

    override fun onStart() {
        // Centers the window at full width with no background or padding, and a tap outside the
        // dialog cancels it.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    companion object {

        fun newInstance(data: DataWrapper?): ReachRelationSmallDialog {
            val args = Bundle()
            args.putSerializable("data", data)
            val fragment = ReachRelationSmallDialog()
            fragment.arguments = args
            return fragment
        }
    }

}

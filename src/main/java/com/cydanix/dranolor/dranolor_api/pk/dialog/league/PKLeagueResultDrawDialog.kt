/*
 * Shows a dialog for a drawn PK league result: a circular image and a text for the left and right
 * sides, plus a view that closes it. Callers must call bindData before the view is created, since
 * initView reads mData only during the first onCreateView and later bindData calls do not update
 * the views.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkLeagueResultDrawBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PKLeagueResultDrawDialog : BaseDialogFragment() {

    /**
     * Kept across onCreateView calls so inflation and view setup run only once per instance.
     */
    private var mBinding: DialogPkLeagueResultDrawBinding? = null

    class PKLeagueResultDrawData {
        var leftImageUrl: String? = null
        var rightImageUrl: String? = null
        var leftText: String? = null
        var rightText: String? = null
    }

    private var mData: PKLeagueResultDrawData? = null

    private fun initView() {
        // -1 is MATCH_PARENT, so the dialog fills the width and wraps its height.
        dialog?.window?.setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT)
        mBinding?.apply {
            imageView3?.setOnClickListener {
                // The state-loss variant dismisses without throwing even if the host's state was
                // already saved.
                dismissAllowingStateLoss()
            }
            ImageLoader.loadImage(imageView1, mData?.leftImageUrl, isCircle = true)
            textView1?.text = mData?.leftText
            ImageLoader.loadImage(imageView2, mData?.rightImageUrl, isCircle = true)
            textView2?.text = mData?.rightText
        }
    }

    fun bindData(data: PKLeagueResultDrawData?) {
        mData = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuses an existing binding, so setup is not repeated.
        if (mBinding == null) {
            mBinding = DialogPkLeagueResultDrawBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}

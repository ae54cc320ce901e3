/*
 * Shows a full-screen reward detail dialog filled from four strings passed to bindData: a preview
 * image URL, a reward name, a mission end time and remarks. The values live only in fields and are
 * read once by initView at first inflation, so bindData must run before the view is created. A tap
 * anywhere on the root closes the dialog.
 */
package com.daltavia.business.moment.publish.ui.publish.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.business.moment.publish.databinding.DialogPublishMomentRewardGuideBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.util7.ScreenUtils as DpConverter
import app.moment.publish.AppResIdsStyles
import app.router.config.Router
class PublishMomentRewardDetailDialog : BaseDialogFragment() {

    private var mPreviewUrl: String? = null
    private var mRewardName: String? = null
    private var mRewardTime: String? = null
    private var mRewardDesc: String? = null

    private var mBinding: DialogPublishMomentRewardGuideBinding? = null

    private fun initView() {
        ImageLoader.loadUrl(mBinding?.secondImageView, mPreviewUrl)
        mBinding?.secondTextView?.text = mRewardName
        mBinding?.thirdTextView?.text = mRewardTime
        mBinding?.firstTextView?.text = mRewardDesc
        mBinding?.root?.setOnClickListener { dismiss() }
    }


    /**
     * Remarks go to the first text view, the name to the second and the end time to the third. The
     * style set here takes effect only if this runs before the Dialog is created.
     */
    fun bindData(rewardPreview: String?, rewardName: String?, missionEndTime: String?, mindRremarks: String?) {
        mPreviewUrl = rewardPreview
        mRewardName = rewardName
        mRewardTime = missionEndTime
        mRewardDesc = mindRremarks
        setStyle(STYLE_NORMAL, AppResIdsStyles.dialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.autowired(this)
        if (mBinding == null) {
            mBinding = DialogPublishMomentRewardGuideBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    override fun onStart() {
        // Window attributes are edited before super.onStart, which shows the dialog. This way the
        // center gravity, full-screen size and removed background are in place when the window
        // appears.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

}

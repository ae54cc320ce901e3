/*
 * Shows a non-cancelable dialog in which one member (recomend_member) recommends another
 * (member_recommended) as a close friend, with both read from the extra Bundle. The view is
 * inflated in onCreateView, then initView looks up views and attaches listeners before bindData
 * fills the avatars and text, so initView must run first. The match button sends the apply-friend
 * request and hands the result to ApplyBeFriendCallback, which reads this dialog's member fields.
 * Through canShow, getPriority, getUniqueName, doShow and doDismiss it takes part in a dialog
 * queue: it shows a fresh copy through NavigatorHolder and reports its dismissal from onDestroy.
 */
package com.daltavia.feature.moment.friend.ui.dialog

import com.daltavia.feature.moment.friend.R

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import api2.ApiService
import app.api4.RetrofitProvider
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import com.cydanix.core.common.data.member.Member
import com.cydanix.glide.GlideUtils
import com.daltavia.core.uikit.DialogController.DialogQueueManager
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView
import network.transform.ResultTransformer as ResponseTransformer

class ReceiveRecommendApplyDialog(var extra: Bundle? = null) : BaseDialogFragment() {

    private var mView: View? = null

    private var mSmallAvatar: ImageView? = null
    private var mBigAvatar: ImageView? = null
    private var mBigAvatarCircleView: AvatarCircleView? = null
    private var mSmallAvatarCircleView: AvatarCircleView? = null
    private var mCancelBtn: View? = null
    private var mRecommendTipTv: TextView? = null
    private var mMatchBtn: View? = null

    private var mFromPage: String? = null
    /**
     * Public so ApplyBeFriendCallback can read the ids; set only by bindData, and null before that
     * or when extra lacks the key.
     */
    var mMemberRecommended: Member? = null
    var mRecommendMember: Member? = null
    var TAG = ReceiveRecommendApplyDialog::class.java.simpleName

    private fun bindData() {
        extra?.let {
            // Missing keys or values of another type become null through the safe cast, leaving
            // the avatars unloaded and the tip text showing "null".
            mRecommendMember = it.getSerializable("recomend_member") as? Member
            mMemberRecommended = it.getSerializable("member_recommended") as? Member
            mFromPage = it.getString("from_page")
            GlideUtils.loadImageResized(context, mRecommendMember?.avatar_url, mSmallAvatar)
            GlideUtils.loadImageResized(context, mMemberRecommended?.avatar_url, mBigAvatar)

            mSmallAvatarCircleView?.setColor(Color.parseColor("#CCE7FF"))?.setWidth(8f)?.refresh()
            mBigAvatarCircleView?.setColor(Color.parseColor("#CCE7FF"))?.setWidth(10f)?.refresh()
            mRecommendTipTv?.text = "${mRecommendMember?.nickname}向你推荐密友\r\n${mMemberRecommended?.nickname}"
        }
    }

    private fun initView() {
        mView?.let {
            mCancelBtn = it.findViewById(R.id.cancelBtn)
            mBigAvatar = it.findViewById(R.id.bigAvatar)
            mSmallAvatar = it.findViewById(R.id.smallAvatar)
            mSmallAvatarCircleView = it.findViewById(R.id.smallAvatarCircle)
            mBigAvatarCircleView = it.findViewById(R.id.bigAvatarCircle)
            mRecommendTipTv = it.findViewById(R.id.recommendTip)
            mMatchBtn = it.findViewById(R.id.matchBtn)

            mBigAvatar?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The queue is suspended before dismissing, then the profile route is built
                    // with the recommended member's id and the source page.
                    DialogQueueManager.instance.suspendQueue()
                    dismiss()
                    Router.buildRoute("/member/info")
                        .addParameter("id", mMemberRecommended?.id)
                        .addParameter("from", mFromPage)
                        .build()
                }
            })

            mCancelBtn?.setOnClickListener {
                dismiss()
            }

            mMatchBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Missing ids are sent as empty strings; the second argument is always the
                    // fixed string "1".
                    RetrofitProvider.ApiHolder.getInstanceForClass(ApiService::class.java)
                        .applyFriend(
                            mMemberRecommended?.id.orEmpty(),
                            "1",
                            mRecommendMember?.id.orEmpty()
                        ).compose(ResponseTransformer())
                        .subscribe(ApplyBeFriendCallback(this@ReceiveRecommendApplyDialog))
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates receive_recommend_apply only when the base class returns no view.
        mView = super.onCreateView(inflater, container, savedInstanceState)
        if (mView == null) {
            mView = inflater.inflate(R.layout.receive_recommend_apply, container, false)
        }
        return mView
    }

    override fun canShow(): Boolean {
        return true
    }

    override fun doDismiss() {
        NavigatorHolder.instance.popBack()
    }

    override fun doShow() {
        // Shows a new instance carrying the same extra, not this one.
        NavigatorHolder.instance.navigate(
            ReceiveRecommendApplyDialog(extra)
        )
    }


    override fun getPriority(): Int {
        return 6
    }

    override fun getUniqueName(): String {
        return ReceiveRecommendApplyDialog::class.java.name
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissal is reported from onDestroy, so it fires however the fragment is closed.
        notifyDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot close it; the shown ways out are cancel, the big
        // avatar, or a successful apply.
        setCancelable(false)
        initView()
        bindData()
    }
}

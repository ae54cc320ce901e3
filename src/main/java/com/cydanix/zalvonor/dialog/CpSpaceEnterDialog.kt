/*
 * A full-screen dialog fragment shows two members' avatars, a mode-dependent headline and a label
 * that counts down until the dialog closes itself. Callers set data through bindData before the
 * view is built, because onCreateView inflates the binding once and initView reads the members and
 * mode flag then. A main-thread Handler reposts one Runnable each second to drive the countdown,
 * and onDismiss clears that Handler. Showing, destroying and the two button taps each report a
 * BigRecomReporter event with scene 12 and its own operation code.
 */
package com.cydanix.zalvonor.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image2.ImageLoader
import app.recom.BigRecomReporter
import app.router.config.Router
import com.cydanix.gone
import com.cydanix.zalvonor.databinding.DialogCpSpaceEnterBinding
import com.cydanix.makeVisible
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment

class CpSpaceEnterDialog : BaseDialogFragment() {

    private var isAppStartUse: Boolean = false
    private var mBinding: DialogCpSpaceEnterBinding? = null
    private var mClickCallback: (() -> Unit)? = null
    private var mMember1: Member? = null
    private var mMember2: Member? = null
    private var mCountDownSeconds: Long = 5
    /**
     * Bound to the main looper so the countdown runnable can update views directly.
     */
    private val mCountDownHandler = Handler(Looper.getMainLooper())

    /**
     * Decrements before displaying, so a start of 5 shows 4 on the first tick; the tick that drops
     * the count below zero dismisses instead of reposting, about five seconds after the first
     * tick.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            mCountDownSeconds--
            mBinding?.textView1?.text = "${mCountDownSeconds}s后自动关闭"
            if (mCountDownSeconds >= 0) {
                // 继续下一次倒计时
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                // 倒计时结束
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initView() {
        // Uses avatar_url only when avatar is null; a null member gives a null URL.
        ImageLoader.loadUrlDefault(
            mBinding?.imageView1, mMember1?.avatar ?: mMember1?.avatar_url, isCircle = true
        )
        ImageLoader.loadUrlDefault(
            mBinding?.imageView2, mMember2?.avatar ?: mMember2?.avatar_url, isCircle = true
        )

        // The mode flag picks the headline and hides or shows textView3.
        if (isAppStartUse) {
            mBinding?.textView2?.text = "爱需要大胆表白，签到表达爱意！"
            mBinding?.textView3?.gone()
        } else {
            mBinding?.textView2?.text = "已开启情侣空间 • 7日打卡挑战"
            mBinding?.textView3?.makeVisible()
        }

        // imageView4 closes the dialog and reports operation 6.
        mBinding?.imageView4?.setOnClickListener {
            dismissAllowingStateLoss()
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 12
                operation = 6
            })
        }
        // The callback runs before routing; the route passes member 2 as target_id and member 1 as
        // member_id.
        mBinding?.stateTextView1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mClickCallback?.invoke()
                Router.buildRoute("/open/dialog/cp/space")
                    .addParameter("target_id", mMember2?.id)
                    .addParameter("member_id", mMember1?.id)
                    .build()
                dismissAllowingStateLoss()
                BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                    scene = 12
                    operation = 4
                })
            }

        })
        startCountDown()
    }

    private fun startCountDown() {
        // 开始计时
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    // 停止计时器的方法
    private fun stopCountDown() {
        // A null token clears every pending callback and message on this Handler.
        mCountDownHandler.removeCallbacksAndMessages(null) // 移除所有回调
    }

    // 供外部设置数据
    fun bindData(mMember1: Member?,mMember2: Member?,isAppStartUse:Boolean = false,mCountDownSeconds:Long = 5,mClickCallback: (() -> Unit)? = null) {
        this.isAppStartUse = isAppStartUse
        this.mMember1 = mMember1
        this.mMember2 = mMember2
        this.mCountDownSeconds = mCountDownSeconds
        this.mClickCallback = mClickCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Reusing an existing binding means inflation, initView and the show event happen only
        // once per fragment instance.
        if (mBinding == null) {
            mBinding = DialogCpSpaceEnterBinding.inflate(inflater, container, false)
            initView()
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 12
                operation = 2
            })
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        BigRecomReporter.reportBigRecom(BigRecomBody().apply {
            scene = 12
            operation = 3
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopCountDown()
    }

    override fun onStart() {
        // Window attributes are set before super.onStart so the dialog shows centred, full-screen
        // and without a background.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}

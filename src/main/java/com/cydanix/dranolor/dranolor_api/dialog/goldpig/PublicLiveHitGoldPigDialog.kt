/*
 * A full-screen dialog that cannot be cancelled by back or outside taps, showing one gold pig
 * round from a PublicLiveHitGoldPigMsgData: level, price range, gold cost, piglet count and
 * watchers, with a countdown to the pig's deadline. Data is stored by bindData, and initView later
 * reads mData to pick the level-zero or higher-level layout, wire listeners and start the
 * countdown. Tapping the hit button disables it, pauses the countdown and calls hitGoldPig with 1.
 * On success it stores the reply, rebuilds the view and opens a result dialog; on failure it
 * re-enables the button and resumes. onDismiss clears the shared handler, animations and
 * countdown, then sends hitGoldPig with 2.
 */
package com.cydanix.dranolor.dranolor_api.dialog.goldpig

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveAudienceAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitGoldPigBinding
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.api.room.DranoLorApi
import app.dranolor.mic.AudioPlayer
import app.common3.AppGlobals
import http.enqueue
import http.enqueueResponse
import app.image2.ImageLoader
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.span3.BitmapSpan
import app.time.ServerClock
import app.util7.ScreenUtils

class PublicLiveHitGoldPigDialog : BaseDialogFragment() {

    val TAG = PublicLiveHitGoldPigDialog::class.java.simpleName
    var mData: PublicLiveHitGoldPigMsgData? = null

    private var mBinding: PublicLiveDialogHitGoldPigBinding? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds left on screen. startCountDown overwrites it and each countdownRunnable tick lowers
     * it by one.
     */
    private var mCountDownSeconds: Long = 60
    private var scaleAnimatorSet: AnimatorSet? = null
    /**
     * Levels below 4 get the normal pig image and the first hit animation; 4 and above get the
     * high variants.
     */
    val HIGHT_LEVEL = 4
    /**
     * Level 0 selects the layout that has only the top close image. It is also the fallback level
     * in the hint text.
     */
    private var FIRST_LEVEL = 0
    private var mPublicLiveAudienceAdapter: PublicLiveAudienceAdapter? = null

    /**
     * Runs on the main looper. While the count is zero or more it shows the count and reposts
     * itself one second later; once the count goes negative it dismisses. Example: starting at 2
     * it shows 2, 1 and 0, then dismisses on the fourth run, about three seconds in.
     */
    private val countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mCountDownSeconds >= 0) {
                // stopCountDown hides the title, so the first tick after a restart has to show it
                // again.
                if (mBinding?.titleText?.isVisible == false) {
                    mBinding?.titleText?.makeVisible()
                }
                mBinding?.titleText?.text = "${mCountDownSeconds}s后金猪消失"
                mCountDownSeconds -= 1
                mHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only stores the data. The view reflects it only if this runs before onCreateView, or before
     * a later initView call.
     */
    fun bindData(mData: PublicLiveHitGoldPigMsgData?) {
        this.mData = mData
    }

    fun getData(): PublicLiveHitGoldPigMsgData? = mData

    override fun dismissAllowingStateLoss() {
        // Skips the super call when the fragment has no manager. The countdown and confirm
        // callbacks can reach this method after the fragment is detached.
        if (fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is built once and reused, but initView runs on every onCreateView.
        if (mBinding == null) {
            this.mBinding = PublicLiveDialogHitGoldPigBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }


    /**
     * Window attributes are set before super.onStart. The dialog then fills the screen with a 0.7
     * dim, no background and no decor padding.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes?.dimAmount = 0.7f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        LogFacade.info(TAG,"initView")
        // Back and outside taps do nothing. The dialog ends only through the close flows, the
        // countdown or the result dialog.
        setCancelable(false)
        // 初始状态就隐藏
        mBinding?.frameLayout?.gone()
        // A null mData or null golden_pig gives null here, which is not 0. That case takes the
        // else branch with level 0 and the normal image.
        val isFirstLevel = mData?.golden_pig?.level == FIRST_LEVEL
        if (isFirstLevel) {
            mBinding?.topImage?.makeVisible()
            mBinding?.footerLayout?.makeInvisible()
            mBinding?.cancelButton?.makeInvisible()
            mBinding?.submitButton?.makeInvisible()
        } else {
            val level = mData?.golden_pig?.level ?: 0
            if (level < HIGHT_LEVEL) {
                mBinding?.rightImage?.setImageResource(ResourceIds.goldPigNormal)
            } else {
                mBinding?.rightImage?.setImageResource(ResourceIds.goldPigHigh)
            }
            mBinding?.topImage?.makeInvisible()
            mBinding?.footerLayout?.makeVisible()
            mBinding?.cancelButton?.makeVisible()
            mBinding?.submitButton?.makeVisible()

            // The label is followed by a 15dp ticket icon span from drawImg, then the piglet
            // count.
            mBinding?.cancelButton?.text = SpannableStringBuilder("已得")
                .append(drawImg(BitmapFactory.decodeResource(context?.resources, ResourceIds.pigletTicketIcon)))
                .append("${mData?.golden_pig?.piglet}")
            // The adapter is built only once. Later initView calls after a hit skip this block and
            // rely on onAudienceChanged below. asReversed puts the last watcher first.
            if (context != null && mPublicLiveAudienceAdapter == null) {
                mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)
                mPublicLiveAudienceAdapter = PublicLiveAudienceAdapter(
                    context!!,
                    mData?.watchers?.map { DranoLorMember.fromMember(it) }?.asReversed()?.toMutableList()
                )
                mBinding?.recyclerView?.adapter = mPublicLiveAudienceAdapter
                mBinding?.confirmButton?.text = "${mData?.watchers?.size ?: 0}人围观"
            }
        }
        // 观众列表
        onAudienceChanged(mData)
        mBinding?.hintText?.text = "Lv.${mData?.golden_pig?.level ?: FIRST_LEVEL}"
        mBinding?.priceText?.text = "${mData?.golden_pig?.next_min_value}-${mData?.golden_pig?.next_max_value}"
        mBinding?.goldText?.text = SpannableStringBuilder("砸金猪")
            .append("(")
            .append(drawImg(BitmapFactory.decodeResource(context?.resources, ResourceIds.goldCoinIcon)))
            .append("${mData?.golden_pig?.gold_cost ?: 0})")
        // With -1 loops the light effect repeats until stopEffect in onDismiss.
        mBinding?.svgaEffect?.setmLoops(-1)
        mBinding?.svgaEffect?.showEffect("public_live_pig_light.svga", null)

        initListeners()

        // Remaining seconds are the deadline in seconds minus server time converted from
        // milliseconds. Example: a deadline of 1000 and 940500 ms give 1000 - 940 = 60. A past or
        // missing deadline gives a negative value, so the first tick dismisses.
        startCountDown((mData?.golden_pig?.deadline_timestamp ?: 0L) - (ServerClock.currentTimeMillis() / 1000))
    }

    /**
     * mData is replaced only when the reply carries golden_pig. Otherwise the old round stays, and
     * the result dialog's confirm then closes this dialog.
     */
    internal fun onHitResult(data: PublicLiveHitGoldPigMsgData?) {
        if (data?.golden_pig != null) {
            mData = data
        }
        // initView restarts the countdown from the new deadline but leaves the hit button disabled
        // until the result dialog closes.
        initView()
        showHitResultDialog(data)
    }

    private fun initListeners() {
        // 中间的关闭按钮
        mBinding?.topImage?.setOnClickListener {
            NavigatorHolder.navigateTo(PublicLiveHitGoldPigLeaveDialog().apply {
                setTitle("是否放弃砸金猪，领取小猪券？")
                // Dismissing here runs onDismiss, which sends the close request.
                setPositiveBtn("确定") { this@PublicLiveHitGoldPigDialog.dismissAllowingStateLoss() }
                setNegaiveBtn("取消") { }
            })
        }
        mBinding?.leftImage?.makeInvisible()
        mBinding?.leftImage?.setOnClickListener {
        }
        // 关闭按钮
        mBinding?.submitButton?.setOnClickListener {
            NavigatorHolder.navigateTo(PublicLiveHitGoldPigLeaveDialog().apply {
                setTitle("是否放弃砸金猪，领取小猪券？")
                setPositiveBtn("确定") { this@PublicLiveHitGoldPigDialog.dismissAllowingStateLoss() }
                setNegaiveBtn("取消") { dismiss() }
            })
        }
        // 砸金猪按钮
        mBinding?.goldText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The button is disabled and the countdown stopped while the request is in flight.
                // On failure the button is re-enabled and the countdown resumes.
                setHitButtonEnable(false)
                stopCountDown()
                // The result arrives through apiHitGoldPig's callback.
                apiHitGoldPig { success, data ->
                    if (success) {
                        onHitResult(data)
                    } else {
                        setHitButtonEnable(true)
                        startCountDown((mData?.golden_pig?.deadline_timestamp ?: 0L) - (ServerClock.currentTimeMillis() / 1000))
                    }
                }
            }
        })
    }

    /**
     * Sends the pig's unique_id with 1 and passes enqueue's success flag and parsed data straight
     * to the callback.
     */
    private fun apiHitGoldPig(callback: (Boolean, PublicLiveHitGoldPigMsgData?) -> Unit) {
        RetrofitProvider.getApi(DranoLorApi::class.java).hitGoldPig(mData?.golden_pig?.unique_id, 1)
            .enqueue { success, data -> callback(success, data) }
    }

    /**
     * A disabled button is drawn at 0.8 alpha.
     */
    internal fun setHitButtonEnable(enable: Boolean) {
        mBinding?.goldText?.let {
            it.isEnabled = enable
            it.alpha = if (enable) 1.0f else 0.8f
        }
    }

    /**
     * 金猪升级动画
     */
    internal fun showBigPigEffect(onEnd: (() -> Unit)?) {
        LogFacade.info(TAG,"showBigPigEffect:: start")
        // Each call replaces the stored set, so onDismiss cancels only the latest one.
        scaleAnimatorSet = AnimatorSet()
        val frameLayout = mBinding?.frameLayout
        // With three values the scale grows from 0.2 to 1.0 over roughly the first 500 ms of the
        // 1000 ms duration, then holds at 1.0.
        val animatorX = ObjectAnimator.ofFloat(frameLayout, "scaleX", 0.2f, 1.0f, 1.0f)
        val animatorY = ObjectAnimator.ofFloat(frameLayout, "scaleY", 0.2f, 1.0f, 1.0f)
        scaleAnimatorSet?.playTogether(animatorX, animatorY)
        scaleAnimatorSet?.duration = 1000
        scaleAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // frameLayout was hidden by initView, so its images are loaded and it is shown
                // only when scaling starts.
                mBinding?.let {
                    ImageLoader.loadResource(it.closeImage, ResourceIds.bigPigClose)
                    ImageLoader.loadResource(it.pigImage, ResourceIds.bigPig)
                }
                frameLayout?.makeVisible()
            }

            override fun onAnimationEnd(animation: Animator) {
                LogFacade.info(TAG,"showBigPigEffect:: onEnd")
                // Android's Animator also calls onAnimationEnd after a cancel, so the cancel in
                // onDismiss still invokes onEnd.
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        scaleAnimatorSet?.start()
        // 金猪升级音效
        AudioPlayer.play("public_live_hit_pig_level_upgrade.m4a")
    }

    /**
     * 砸金猪动画
     */
    internal fun showHitPigEffect(callback: (() -> Unit)?) {
        // Uses the same level threshold as the pig image in initView.
        val path = if ((mData?.golden_pig?.level ?: 0) < HIGHT_LEVEL) "public_live_hit_pig.svga" else "public_live_hit_pig2.svga"
        mBinding?.svgaAnimation?.showEffect(path, null)
        // The callback is attached after showEffect starts. onFinished hands control to the
        // caller's callback.
        mBinding?.svgaAnimation?.setCallback(object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                callback?.invoke()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
        AudioPlayer.play("public_live_hit_pig.mp3")
    }

    /**
     * 砸金猪结果
     */
    private fun showHitResultDialog(data: PublicLiveHitGoldPigMsgData?) {
        LogFacade.info(TAG,"showHitResultDialog::${data?.golden_pig?.level}")
        // The confirm button and the 5-second countdown act the same way. If the reply had no
        // golden_pig this dialog closes; otherwise the hit button is re-enabled.
        NavigatorHolder.navigateTo(PublicLiveHitGoldPigResultDialog().apply {
            setTitle("成功砸开Lv.${data?.golden_pig?.level ?: 1}金猪")
            setSubTitle("${data?.golden_pig?.piglet ?: 0}小猪券")
            setPositiveBtn("确定") {
                if (data?.golden_pig == null) {
                    this@PublicLiveHitGoldPigDialog.dismissAllowingStateLoss()
                } else {
                    setHitButtonEnable(true)
                }
            }
            setCountDown(5, true) {
                if (data?.golden_pig == null) {
                    this@PublicLiveHitGoldPigDialog.dismissAllowingStateLoss()
                } else {
                    setHitButtonEnable(true)
                }
            }
        })
    }

    /**
     * 观众进出房间变更
     */
    fun onAudienceChanged(data: PublicLiveHitGoldPigMsgData?) {
        // If mData is null nothing is stored and the adapter receives null. If data is null the
        // watchers are cleared and the count shows 0.
        mData?.watchers = data?.watchers
        LogFacade.info(TAG,"onAudienceChanged:: mData?.watchers:${mData?.watchers?.size},data?.watchers:${data?.watchers?.size} ")
        mPublicLiveAudienceAdapter?.setData(mData?.watchers?.map { DranoLorMember.fromMember(it) }?.asReversed())
        mBinding?.confirmButton?.text = "${mData?.watchers?.size ?: 0}人围观"
    }

    /**
     * 倒计时
     */
    private fun startCountDown(mCountDownSeconds: Long = 60) {
        // Stopping first keeps only one chain of countdownRunnable posts. post runs the first tick
        // right away.
        stopCountDown()
        this.mCountDownSeconds = mCountDownSeconds
        mHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mBinding?.titleText?.makeInvisible()
        mHandler.removeCallbacks(countDownRunnable)
    }

    /**
     * Draws the bitmap into a 15dp square canvas and returns a placeholder tag plus a space, with
     * a BitmapSpan over the tag. A null bitmap gives a blank square; a zero pixel width gives an
     * empty builder.
     */
    private fun drawImg(giftBitmap: Bitmap?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val scale = 15
        val height = ScreenUtils.dp2px(scale.toFloat())
        val width = ScreenUtils.dp2px(scale.toFloat())
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            giftBitmap?.let {
                val drawable = BitmapDrawable(context?.resources, giftBitmap)
                drawable.bounds = Rect(0, 0, width, height)
                drawable.draw(canvas)
            }
            val span = BitmapSpan(AppGlobals.appContext, bitmap)
            builder.append("<img>").append(" ")
            builder.setSpan(span, 0, "<img>".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 清理掉所有的消息
        mHandler.removeCallbacksAndMessages(null)
        mBinding?.svgaEffect?.stopEffect()
        mBinding?.svgaAnimation?.stopEffect()
        scaleAnimatorSet?.cancel()
        stopCountDown()
        // 通知关闭砸金猪
        RetrofitProvider.getApi(DranoLorApi::class.java).hitGoldPig(mData?.golden_pig?.unique_id, 2)
            .enqueueResponse(false) { }
    }
}

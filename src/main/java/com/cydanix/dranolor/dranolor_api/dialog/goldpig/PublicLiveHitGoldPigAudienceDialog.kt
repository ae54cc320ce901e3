/*
 * Shows a full-screen, non-cancelable dialog for audience members of a live gold-pig event. It
 * renders the level, next reward, piglet count, owner avatar and a horizontal watcher list from
 * one PublicLiveHitGoldPigMsgData, which callers store with bindData before the view is created.
 * initView fills the views and starts a once-per-second countdown on the main-thread handler that
 * closes the dialog after the server deadline. A level update chains three steps: the hit SVGA
 * animation, then a scale-up of frameContainer, then a fresh initView and countdown. Dismissal
 * stops animations and the countdown and sends a hitGoldPig request.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.mic.AudioPlayer
import clock.ServerClock
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveAudienceAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitGoldPigAudienceBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common3.AppGlobals
import app.common.request.HttpLauncher
import app.image2.ImageLoader
import app.api.room.DranoLorApi
import app.log6.LogFacade
import app.api4.RetrofitProvider
import app.util7.ScreenUtils
import app.span3.BitmapSpan

class PublicLiveHitGoldPigAudienceDialog : BaseDialogFragment() {
    private val TAG = PublicLiveHitGoldPigAudienceDialog::class.java.simpleName
    private var mBinding: PublicLiveDialogHitGoldPigAudienceBinding? = null
    private var scaleAnimatorSet: AnimatorSet? = null
    private var mData: PublicLiveHitGoldPigMsgData? = null
    private var mPublicLiveAudienceAdapter: PublicLiveAudienceAdapter? = null

    /**
     * Remaining seconds. startCountDown overwrites it, so the 60 only holds until initView runs.
     */
    private var mCountDownSeconds = 60L
    private val mHandler = Handler(Looper.getMainLooper())
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Runs once immediately and then every 1000 ms, and closes the dialog on the tick
            // after the value drops below zero. A start of 2 gives 2→1, 1→0 and 0→-1, then
            // dismisses on the fourth tick, about 3 seconds in. Any negative start dismisses on
            // the first tick.
            if (mCountDownSeconds >= 0) {
                --mCountDownSeconds
                mHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    @Override
    override fun dismissAllowingStateLoss() {
        // The countdown and onFinish can call this when the fragment is not attached; in that case
        // the base dismissal is skipped.
        if (fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    private val FIRST_LEVEL = 0
    /**
     * Levels below 4 use the low-level pig image and hit animation, and levels of 4 and above use
     * the high-level ones, so level 3 is low and level 4 is high.
     */
    val HIGHT_LEVEL = 4

    override fun onStart() {
        // These window attributes are applied before the base onStart runs, giving a centered,
        // dimmed, full-size window.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes?.dimAmount = 0.7f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        super.onStart()
    }

    fun bindData(data: PublicLiveHitGoldPigMsgData?) {
        mData = data;
    }

    fun getData() : PublicLiveHitGoldPigMsgData? {
        return mData;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding =
                PublicLiveDialogHitGoldPigAudienceBinding.inflate(inflater, container, false)
        }

        initView()
        return mBinding?.root
    }

    internal fun initView() {
        // Back presses and outside touches cannot close the dialog. Only the close button, the
        // countdown, onFinish or an outside dismiss can.
        isCancelable = false

        // showBigPigEffect makes the container visible at animation start. Because initView runs
        // again after each upgrade, the container is hidden again afterwards.
        mBinding?.frameContainer?.gone()

        var hitLevel = mData?.golden_pig?.level ?: 0
        mBinding?.fourthImage?.setImageResource(if(hitLevel<HIGHT_LEVEL) ResourceIds.gold_pig_low_level else ResourceIds.gold_pig_high_level)
        mBinding?.secondStateText?.let {
            val secondStateText = SpannableStringBuilder()
                    .append("已得")
                    .append(drawImg(BitmapFactory.decodeResource(context?.resources, ResourceIds.icon_piglet)))
                    .append(mData?.golden_pig?.piglet?.toString())
            it.text = secondStateText
        }

        // The adapter is built only on the first initView. Later runs leave the list to
        // onAudienceChanged, which refreshes it through setData.
        if (context != null && mPublicLiveAudienceAdapter == null) {
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mPublicLiveAudienceAdapter = PublicLiveAudienceAdapter(context!!,  mData?.watchers?.map{m-> DranoLorMember.fromMember(m)}?.toMutableList())
            mBinding?.recyclerView?.adapter = mPublicLiveAudienceAdapter
            mBinding?.firstStateText?.let {
                it.text = "${mData?.watchers?.size?:0}人围观"
            }
        }
        // Passing mData itself makes the watchers assignment a no-op, so this only re-applies the
        // current list and count.
        onAudienceChanged(mData)

        // avatar_url is used when present; avatar is used only when avatar_url is null.
        ImageLoader.loadUrl(
            mBinding?.thirdImage,
            if (mData?.member?.avatar_url != null) mData?.member?.avatar_url else mData?.member?.avatar,
            isCircle = true
        )

        mBinding?.thirdText?.let {
            it.text = "Lv.${mData?.golden_pig?.level ?: FIRST_LEVEL}"
        }
        mBinding?.secondText?.let {
            // With hasNext, the next reward shows as a range, so min 100 and max 200 give
            // "100-200". Otherwise only the minimum is shown.
            it.text = if (mData?.hasNext == true) "${mData?.golden_pig?.next_min_value}-${mData?.golden_pig?.next_max_value}" else "${mData?.golden_pig?.next_min_value}"
        }

            mBinding?.secondSvgaView?.setmLoops(-1);
            mBinding?.secondSvgaView?.showEffect("public_live_pig_light.svga", null);
        initListeners();

        // The delay is deadline_timestamp minus the server clock divided by 1000. A deadline of
        // 1000 and a now/1000 of 970 give 30. A missing deadline gives a negative value, so the
        // first tick dismisses.
        startCountDown((mData?.golden_pig?.deadline_timestamp ?: 0) - ServerClock.now() / 1000)
    }

    /**
     * 把图标画成 15dp 的图片 span，拼进文字里
     */
    private fun drawImg(bitmap: Bitmap?):SpannableStringBuilder {
        val bitmapSpannable = SpannableStringBuilder()

        val iconHeight = ScreenUtils.dpToPxInt(15f)
        val iconWidth = ScreenUtils.dpToPxInt(15f)
        // If the 15dp size rounds to 0 or less, the builder is returned empty and no icon appears
        // in the text.
        if (iconWidth > 0) {
            val newBitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
            val canvas=Canvas(newBitmap)
            // The source is scaled into the new 15dp square. A null source leaves it blank, but
            // the span still takes up icon space.
            bitmap?.apply {
                BitmapDrawable(
                    context?.resources,
                    this)
                        .apply {
                            bounds = Rect(0, 0, iconWidth, iconHeight)
                        }.run {
                            draw(canvas)
                        }
            }
            val span = BitmapSpan(AppGlobals.appContext, newBitmap)
            // The span covers the 5 characters of "<img>", and the trailing space separates the
            // icon from the count that follows.
            bitmapSpannable.append("<img>")
            bitmapSpannable.append(" ")

            bitmapSpannable.setSpan(
                span,
                0,
                "<img>".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        return bitmapSpannable
    }
    private fun initListeners() {
        mBinding?.firstImage?.setImageResource(ResourceIds.icon_close)
        mBinding?.firstImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    fun onLevelUpdate(data: PublicLiveHitGoldPigMsgData?) {
        mData = data
        // The countdown is stopped so it cannot dismiss during the hit and upgrade animations.
        // PublicLiveHitPigUpgradeCallback restarts it once they finish.
        stopCountDown()
        showHitPigEffect(callback = PublicLiveHitPigLevelUpdateCallback(data))
    }

    fun onAudienceChanged(data: PublicLiveHitGoldPigMsgData?) {
        // Only the watcher list is taken from the update, and it is written into the existing
        // mData. With no bound data nothing is stored and the count shows 0.
        mData?.watchers = data?.watchers
        mPublicLiveAudienceAdapter?.let {
            val list = mData?.watchers?.map { m-> DranoLorMember.fromMember(m) }?.toMutableList()
            it.setData(list)
        }
        mBinding?.firstStateText?.let {
            it.text = "${mData?.watchers?.size?:0}人围观"
        }
    }
    fun onFinish(data: PublicLiveHitGoldPigMsgData?) {
        dismissAllowingStateLoss()
    }

    private fun showHitPigEffect(callback: () -> Unit) {
        val level = mData?.golden_pig?.level ?: 0
        // This reads mData, which onLevelUpdate has just replaced, so the animation matches the
        // new level.
        var svgaFilePath = if (level < HIGHT_LEVEL) "public_live_hit_pig.svga" else "public_live_hit_pig2.svga"

        mBinding?.firstSvgaView?.showEffect(svgaFilePath, null)
        mBinding?.firstSvgaView?.setCallback(PublicLiveHitPigSvgaCallback(callback))
        AudioPlayer.play("public_live_hit_pig.mp3")
    }

    internal fun showBigPigEffect(callback: (() -> Unit)?) {
        LogFacade.info(TAG, "showBigPigEffect:: start")
        scaleAnimatorSet = AnimatorSet().apply {
            // The keyframes 0.2, 1, 1 grow the container during the first half of the animation's
            // progress and hold it at full size for the second half.
            val scaleXAnimator = ObjectAnimator.ofFloat(mBinding?.frameContainer, "scaleX", 0.2f, 1f, 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(mBinding?.frameContainer, "scaleY", 0.2f, 1f, 1f)
            playTogether(scaleXAnimator, scaleYAnimator)
        }
        scaleAnimatorSet?.duration = 1000
        scaleAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                mBinding?.frameContainer?.makeVisible()
            }

            override fun onAnimationEnd(animation: Animator) {
                LogFacade.info(TAG, "showBigPigEffect:: onEnd")

                // For level updates this is PublicLiveHitPigUpgradeCallback, which redraws the
                // views and restarts the countdown.
                callback?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        scaleAnimatorSet?.start()

        AudioPlayer.play("public_live_hit_pig_level_upgrade.m4a")
    }

    private fun startCountDown(delay: Long = 60L) {
        // Removing any pending tick first keeps a single runnable chain, so repeated calls never
        // speed up the countdown.
        stopCountDown()
        mCountDownSeconds = delay
        mHandler.post(countDownRunnable)

    }

    private fun stopCountDown() {
        mHandler.removeCallbacks(countDownRunnable)
    }





    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mBinding?.secondSvgaView?.stopEffect()
        mBinding?.firstSvgaView?.stopEffect()//停止动画
        scaleAnimatorSet?.cancel()

        // Removing pending ticks stops the runnable from re-posting itself after the dialog is
        // gone.
        stopCountDown()

        // Sends hitGoldPig with the pig's unique_id and the fixed argument 4. The response handler
        // is empty, so the result is ignored.
        HttpLauncher.enqueueResponse(
            RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
                .hitGoldPig(mData?.golden_pig?.unique_id, 4),
            false
        ) {}
    }


    /**
     * An inner class so it can call showBigPigEffect. It carries the update's data on to the
     * upgrade step.
     */
    private inner class PublicLiveHitPigLevelUpdateCallback(data: PublicLiveHitGoldPigMsgData?) : () -> Unit {
        private val _data = data

        override fun invoke() {
            showBigPigEffect(PublicLiveHitPigUpgradeCallback(data = _data))
        }
    }

    private inner class PublicLiveHitPigUpgradeCallback(data: PublicLiveHitGoldPigMsgData?) : () -> Unit {
        private val _data = data

        override fun invoke() {
            // initView already starts a countdown from mData. The next line recomputes it from the
            // captured data and replaces it, since startCountDown clears pending ticks first.
            initView()
            startCountDown((_data?.golden_pig?.deadline_timestamp ?: 0) - ServerClock.now() / 1000)
        }
    }

    /**
     * Adapts a plain function to SVGACallback. Only onFinished forwards; the other events do
     * nothing.
     */
    private class PublicLiveHitPigSvgaCallback(callback: () -> Unit) : SVGACallback {
        private val callback: () -> Unit

        init {
            this.callback = callback
        }

        override fun onFinished() {
            callback.invoke()
        }

        override fun onRepeat() {

        }

        override fun onPause() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }
    }
}

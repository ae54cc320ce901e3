/*
 * A RelativeLayout banner that announces a member entering a public live room. bindData fills in
 * the nickname, wealth level, optional background image and honor-star icon, and picks one of
 * three layouts: a looping mount video with shifted margins, the default bubble when that video
 * cannot play, or a wealth-based bubble when mount effects are off. startEnterAnimation plays the
 * enter animation on the container and then chains into startExitAnimation. The exit animation
 * waits 5 seconds, hides the view and calls the caller's callback. onDestroy stops and releases
 * the video player.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.visible
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.AnimRes
import com.cydanix.dranolor.dranolor_api.AttrRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveEnterViewBinding
import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean
import com.daltavia.core.common.kotlin_ext.launchSafe
import app.common3.AppGlobals
import app.gift.effect.GiftMp4Resolver
import app.gift.download2.GiftDownloadManager
import app.image2.ImageLoader.loadImage
import app.log6.LogFacade
import app.storage2.StorageManager
import app.common.util.isNullish
import wealth.WealthLevelMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class PublicLiveEnterView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveEnterView"

    /**
     * Set once in init and never cleared here; every member still reads it through safe calls, so
     * a null binding turns each step into a no-op.
     */
    private var mBinding: PublicLiveEnterViewBinding? = null

    init {
        mBinding = PublicLiveEnterViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Uses the host's lifecycle scope when the context is a LifecycleOwner, so work is tied to
     * that lifecycle; otherwise each call creates a new Main-dispatcher scope that no owner holds.
     */
    private fun getViewScope(): CoroutineScope = (context as? LifecycleOwner)?.lifecycleScope
            ?: CoroutineScope(Dispatchers.Main + SupervisorJob())


    /**
     * Returns false for a null mount or when no local video path exists yet, so bindData falls
     * back to the default bubble; returns true once playback has been scheduled.
     */
    private fun playMountBackgroundEffect(mountData: Gift?): Boolean {
        if (mountData == null) return false

        try {
            mBinding?.let { binding ->
                val mp4EffectPath= GiftMp4Resolver.getMountFloatPath(mountData.id.toString())?:
                    return false.also {
                        requestDownloadResource(mountData.id.toString())
                    }

                binding.giftVideo.visibility = View.VISIBLE

                // Defaults to sound on when the preference has never been stored.
                val isMountVoiceOpen = StorageManager.defaultStorage.getBoolean("PREF_KEY_PUBLIC_LIVE_IS_MOUNT_VOICE_ON", true)
                LogFacade.info(TAG, "playMount  mp4EffectPath:$mp4EffectPath,id:${mountData.id},isMountVoiceOpen:$isMountVoiceOpen")
                // Both scope choices dispatch on the main thread, so the player is configured
                // there rather than during this call.
                getViewScope().launchSafe {
                    binding.giftVideo.setVideoFromUri(AppGlobals.appContext, Uri.parse(mp4EffectPath))
                    // 坐骑音效设置
                    if (isMountVoiceOpen) {
                        binding.giftVideo.resumeVolume()
                    } else {
                        binding.giftVideo.mute()
                    }
                    // Looping keeps the mount video running behind the banner until onDestroy
                    // stops it.
                    binding.giftVideo.setLooping(true)
                    binding.giftVideo.setOnVideoEndedListener {
                    }
                }
            }
        } catch (e: Throwable) {
        }
        return true
    }

    /**
     * 下载当前礼物对应的资源
     */
    private fun requestDownloadResource(id: String) {
        // Both calls build the same bean with only the id filled in; the download starts only when
        // the resource is not already present, and its completion callback is empty.
        if (!GiftDownloadManager.downloaderRef.isResDownloaded(GiftResCompatDownloadBean(id, "", "", null, null, null, null, 0))) {
            GiftDownloadManager.downloaderRef.downSingleGiftRes(GiftResCompatDownloadBean(id, "", "", null, null, null, null, 0), true){

            }
        }
    }

    /**
     * Changes the margin only when the layout params support margins; reassigning layoutParams is
     * what makes the parent lay the view out again.
     */
    private fun setContentViewMarginStart(start:Int){
        val params = mBinding?.infoLayout?.layoutParams as? ViewGroup.MarginLayoutParams
        if(params!=null){
            params.marginStart=start
            mBinding?.infoLayout?.layoutParams=params
        }
    }
    private fun setMountViewMarginStart(start:Int){
        val params = mBinding?.giftVideo?.layoutParams as? ViewGroup.MarginLayoutParams
        if(params!=null){
            params.marginStart=start
            mBinding?.giftVideo?.layoutParams=params
        }
    }


    fun bindData(member: DranoLorMember?, bg_icon: String?, open_mountEffect : Boolean, mountData: Gift?) {
        mBinding?.nicknameText?.text = member?.nickname
        // 是否有坐骑依赖特效
        if(open_mountEffect){
            val mountPlayResult=playMountBackgroundEffect(mountData)
            // Example: with a playable video, the mount view shifts left by 23dp, the info text
            // starts 27dp in, and the bubble background is removed so the video shows behind it.
            if(!mountPlayResult){ // 如果没有坐骑特效播放结果，走默认样式
                setMountViewMarginStart(0)
                setContentViewMarginStart(0)
                mBinding?.giftVideo?.makeInvisible()
                mBinding?.infoLayout?.setBackgroundResource(AttrRes2.bubbleDefault)
            }
            else{
                setMountViewMarginStart((-23).dpToPxInt())
                setContentViewMarginStart(27.dpToPxInt())
                mBinding?.infoLayout?.setBackgroundResource(0)
            }
        }
        else{
            setMountViewMarginStart(0)
            setContentViewMarginStart(0.dpToPxInt())
            mBinding?.giftVideo?.makeInvisible()
            // A missing wealth class counts as 0, so it gets the low bubble; class 5 or above gets
            // the high bubble.
            if ((member?.wealth_info?.wealth_class ?: 0) >= 5)
                mBinding?.infoLayout?.setBackgroundResource(AttrRes2.bubbleHigh) else mBinding?.infoLayout?.setBackgroundResource(AttrRes2.bubbleLow)
        }

        mBinding?.wealthIcon?.setImageResource(WealthLevelMapper.getLevelIcon(member?.wealth_info?.wealth_class))
        mBinding?.wealthLevelText?.text = "Lv." + member?.wealth_info?.wealth_lv
        if (bg_icon.isNullish()) {
            mBinding?.bgImage?.gone()
        } else {
            mBinding?.bgImage?.visible()
            loadImage(mBinding?.bgImage, bg_icon)
        }
        // The == true check lets member be used as non-null inside this branch.
        if (member?.isHonorStar() == true) {
            mBinding?.honorStarIcon?.visible()
            mBinding?.honorStarIcon?.setImageResource(if (member.isMale()) AttrRes2.maleIcon else AttrRes2.femaleIcon)
        } else {
            mBinding?.honorStarIcon?.gone()
        }
    }

    fun onDestroy() {
        // Returns early when there is no binding; runCatching swallows any failure from stopping
        // or releasing the player.
        mBinding ?: return
        runCatching {
            visibility = View.GONE
            mBinding?.giftVideo?.stop()
            mBinding?.giftVideo?.release()
        }
    }

    /**
     * The caller's end callback runs only after both the enter and the exit animation have
     * finished, because onAnimationEnd hands it on to startExitAnimation.
     */
    fun startEnterAnimation(end: () -> Unit) {
        visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, AnimRes.enterAnim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // 初始动画结束，延迟5s一个退场动画
                startExitAnimation(end)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
                mBinding?.container?.visibility = View.VISIBLE
                mBinding?.infoLayout?.visibility = View.VISIBLE
            }

        })
        // fillAfter keeps the container in its final entered state until the exit animation
        // replaces it.
        animation.fillAfter = true
        mBinding?.container?.startAnimation(animation)
    }

    fun startExitAnimation(end: () -> Unit) {
        // 初始动画结束，延迟5s一个退场动画
        val animation = AnimationUtils.loadAnimation(context, AnimRes.exitAnim)
        // These two values override the offset and duration in the animation resource: the exit
        // starts about 5000ms after the enter ends and lasts 300ms.
        animation.startOffset = 5000
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::")
                // The view is hidden before end is invoked, so the caller receives an
                // already-hidden banner.
                mBinding?.infoLayout?.visibility = View.GONE
                visibility = View.GONE
                end.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::")
            }

        })
        mBinding?.container?.startAnimation(animation)
    }
}

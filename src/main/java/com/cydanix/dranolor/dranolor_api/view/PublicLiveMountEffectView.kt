/*
 * Plays a one-off mount entrance effect for a room-join message: an MP4 effect in a video view,
 * with two member avatars and an icon over it. playEffect posts to the main-thread handler. The
 * handler checks the message, clears any earlier run and places the avatars as fractions of this
 * view's measured size, then passes the mount gift to playMount. playMount finds the local effect
 * file, or asks for a download and stops. Otherwise it starts playback, applies the stored sound
 * setting and schedules an avatar fade-in after 1 s and a forced teardown after 10 s.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMountEffectViewBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import app.common.util.isNullish
import app.common3.AppGlobals
import app.gift.download2.GiftDownloadManager
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader.loadImage
import app.log6.LogFacade
import app.storage2.StorageManager
import live.room.model.StatusConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class PublicLiveMountEffectView  @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
     companion object{
         fun log(msg:String){
         }
         const val TAG = "PLMountEffectView"
    }
    /**
     * Every effect step and timer runs through this main-looper handler, so clearing it drops all
     * pending callbacks of a previous effect.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mBinding: PublicLiveMountEffectViewBinding?
    init {
        mBinding = PublicLiveMountEffectViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * With a LifecycleOwner context, launches are cancelled with that lifecycle. Otherwise a fresh
     * main-thread scope with its own Job is built on each call, and nothing here cancels it.
     */
    private fun getViewScope(): CoroutineScope {
        val owner = this.context as? LifecycleOwner
        return owner?.lifecycleScope ?: CoroutineScope(Dispatchers.Main + Job())
    }
     /**
      * Runs at the start of each new effect, on video end and at the 10 s timeout, so it can run
      * more than once per effect. Animations are cancelled before the avatars are hidden.
      */
     private fun onVideoPlayEnd(){
        val binding = mBinding ?: return
        try{
            log("onVideoPlayEnd")
            stopAvatarAnim()
            binding.videoView.visibility = View.GONE
            binding.thirdImage.visibility = View.GONE
            binding.firstImage.visibility = View.GONE
            binding.secondImage.visibility = View.GONE
            this@PublicLiveMountEffectView.visibility = View.GONE
            // An IllegalStateException from stop or the view updates is swallowed, and the
            // remaining steps are skipped.
            binding.videoView.stop()
        }catch (e :IllegalStateException){

        }

    }

    private fun playEffectImpl(msg: DranoLorRoomMsg?){
        if(msg?.msgType != StatusConstants.defaultInstance.JOIN_ROOM_MOUNT_MSG){
            log("msg?.msgType != JOIN_ROOM_MOUNT_MSG")
            return
        }
        val mountData = msg.mount_data
        if(mountData?.mount == null){
            log("mount == null")
            return
        }
        // Removes the earlier effect's 1 s fade-in and 10 s teardown, so they cannot act on the
        // new effect.
        mHandler.removeCallbacksAndMessages(null)
        onVideoPlayEnd()
        val binding = mBinding?:return
        loadImage(binding.firstImage, mountData.left_member?.avatar_url, isCircle = true)
        loadImage(binding.secondImage, mountData.right_member?.avatar_url, isCircle = true)
        loadImage(binding.thirdImage, mountData.icon_url)
        // The icon is loaded but kept hidden. Nothing in this class shows it again.
        binding.thirdImage.visibility = View.GONE
        val mount = mountData.mount
        // Missing percentages fall back to 31% and 48% of the width and 0% of the height. For
        // example, with a measured width of 1000 and no x value, the left avatar goes to x = 310.
        val firstX = mount?.first_avatar_x_percent?:0.31f
        val firstY = mountData.mount?.first_avatar_y_percent?:0.0f

        val secondX = mountData.mount?.second_avatar_x_percent?:0.48f
        val secondY = mountData.mount?.second_avatar_y_percent?:0.0f
        // measuredWidth and measuredHeight are 0 before the first layout, which puts both avatars
        // at 0,0.
        val dx = measuredWidth * firstX
        val dy = measuredHeight * firstY
        val dx2 = measuredWidth * secondX
        val dy2 = measuredHeight * secondY
        binding.firstImage.x = dx
        binding.firstImage.y = dy
        binding.secondImage.x = dx2
        binding.secondImage.y = dy2
        playMount(mountData)
    }

    private fun playMount(gift:Gift){
        val binding = mBinding?:return
        visibility = View.VISIBLE
        var giftId = gift.display_id
        // A display_id of zero or less falls back to id. A null id falls back to 0.
        if(giftId <= 0){
            giftId = gift.id ?: 0
        }
        val downloader = GiftDownloadManager.downloader
        val resPath = downloader.getResPath(giftId.toString())
        val giftEffectPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, resPath)
        // With no local file, the video is hidden and a download is requested by id. It returns
        // before any listener or timer is set.
        if (giftEffectPath.isNullish()) {
            log(" playMount 资源未下载")
            binding.videoView.visibility = View.GONE
            binding.thirdImage.visibility = View.GONE
            downloader.downSingleGiftResById(giftId.toString(), true)
            return
        }
        binding.videoView.visibility = View.VISIBLE
        // The video source is set inside a coroutine on the scope chosen by getViewScope.
        getViewScope().launchSafe {
            binding.videoView.setVideoFromUri(AppGlobals.appContext, Uri.parse(giftEffectPath))
        }
        // Sound is on unless the stored preference says otherwise.
        val isMountVoiceOpen = StorageManager.defaultStorage.getBoolean("PREF_KEY_PUBLIC_LIVE_IS_MOUNT_VOICE_ON",true)
        if (isMountVoiceOpen) {
            binding.videoView.resumeVolume()
        } else {
            binding.videoView.mute()
        }
        LogFacade.info(
            TAG,
            "playMount " +
            " mp4EffectPath:$giftEffectPath," +
            "id:${gift.id}," +
            "display_id:${gift.display_id}," +
            "effectId:${giftId}," +
            "isMountVoiceOpen:$isMountVoiceOpen"
        )
        // The end callback is posted to the handler, so teardown runs on the main thread in order
        // with the timers.
        binding.videoView.setOnVideoEndedListener {
            mHandler.post {
                onVideoPlayEnd()
                log("onVideoPlayEnd  end")
            }
        }
        mHandler.postDelayed({
            startShowAvatarAnim()
        }, 1000)
        // Ends the effect after 10 s whatever the video length. A video that ends sooner triggers
        // a second teardown, which only hides views again.
        mHandler.postDelayed({
            onVideoPlayEnd()
            log("onVideoPlayEnd 10")
        }, 10 * 1000L)
    }

    /**
     * Kept so stopAvatarAnim can cancel a fade still running when a new effect starts.
     */
    private var memberLeftAnim: ObjectAnimator? = null
    private var memberRightAnim: ObjectAnimator? = null

    /**
     * Both avatars fade in from alpha 0 to 1 together over 1000 ms.
     */
    private fun startShowAvatarAnim() {
        mBinding?.let {
            it.firstImage.visibility = View.VISIBLE
            it.secondImage.visibility = View.VISIBLE
            memberLeftAnim = ObjectAnimator.ofFloat(it.firstImage, "alpha", 0f, 1f)
            memberLeftAnim?.duration = 1000L
            memberRightAnim = ObjectAnimator.ofFloat(it.secondImage, "alpha", 0f, 1f)
            memberRightAnim?.duration = 1000L

            memberLeftAnim?.start()
            memberRightAnim?.start()
        }

    }

    private fun stopAvatarAnim() {
        memberLeftAnim?.cancel()
        memberRightAnim?.cancel()
        memberLeftAnim = null
        memberRightAnim = null
    }

    /**
     * Posting to the main handler lets callers on any thread queue effects, which then run in
     * order with the pending timers.
     */
    fun playEffect(msg: DranoLorRoomMsg?) {
        mHandler.post {
            playEffectImpl(msg)
        }
    }

}

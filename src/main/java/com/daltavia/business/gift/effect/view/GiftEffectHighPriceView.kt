/*
 * Shows a full-screen effect for a high-priced gift, filling the icon and decoration images, then
 * running an enter animation, a spin-and-scale on the icon, decoration animations and a repeating
 * burst of hearts. A sound may also play, depending on price and the effect's music flag.
 * Everything is timed through mHandler: the exit animation starts at 4600 ms and stopRunnable is
 * queued at 5000 ms. stopEffect stops and releases the MediaPlayer that playAudio stored in
 * soundPlayer.
 */
package com.daltavia.business.gift.effect.view


import com.daltavia.business.moment.R
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import animation.Rotate3dAnimation
import app.common.util.isNullish
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.log6.LogFacade
import com.daltavia.business.gift.effect.databinding.GiftSuperEffect1314Binding
import java.util.concurrent.TimeUnit

/**
 * 送超级礼物全屏特效
 */
class GiftEffectHighPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    private val TAG = "GiftEffect1314"

    private var _binding: GiftSuperEffect1314Binding? = null
    /**
     * Set once in init, so every later access finds a non-null binding.
     */
    private val binding get() = _binding!!

    /**
     * Created by playAudio; stopEffect stops it, releases it and sets it back to null.
     */
    private var soundPlayer: MediaPlayer? = null

    init {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        _binding = GiftSuperEffect1314Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun createMediaPlayer(musicName: String): MediaPlayer? {
        // Looks the sound up under svga_res and returns null when no path is found or MediaPlayer
        // creation throws, so callers must handle a null player.
        val songPath = GiftResUtil.getExistingFilePath(context, "svga_res/$musicName")
        var player: MediaPlayer? = null
        if (!songPath.isNullish()) {
            try {
                val uri = Uri.parse(songPath)
                player = MediaPlayer.create(context, uri)
            } catch (e: Exception) {
                // 创建失败时不播放音效
            }
        }
        return player
    }

    private fun playAudio() {
        LogFacade.info(
            TAG,
            "start :: forbidEffectMusic = ${mData?.effect?.forbidEffectMusic}"
        )
        // A missing gift or price counts as 0, which never reaches the sound threshold.
        val giftPrice = mData?.gift?.price ?: 0
        // For example, price 4999 can play the sound while 4998 stays silent.
        if (giftPrice >= 4999) {
            // The music flag must be exactly false, so a null flag also keeps the effect silent.
            if (null != mData && null != mData?.effect && mData?.effect?.forbidEffectMusic == false) {
                val musicName = "super_music_than_4999.mp3"
                soundPlayer = createMediaPlayer(musicName)
                soundPlayer?.let {
                    it.start()
                }
            }
        }
    }

    private fun setImage() {
        // A nullish icon URL falls back to the bundled default gift image.
        if (!mData?.gift?.icon_url.isNullish()) {
            ImageLoader.loadUrl(
                binding.giftW0,
                mData?.gift?.icon_url,
                R.drawable.moment_gift_placeholder
            )
        } else {
            binding.giftW0.setImageResource(R.drawable.moment_high_price_gift_default)
        }
        // Decoration images 4 to 6 are set from drawables only when there is no gift; otherwise
        // they keep what the layout provides.
        if (mData?.gift == null) {
            binding.effectImage4.setImageResource(R.drawable.moment_high_price_effect4)
            binding.effectImage5.setImageResource(R.drawable.moment_high_price_effect5)
            binding.effectImage6.setImageResource(R.drawable.moment_high_price_effect6)
        }
    }

    private fun startAnimal() {
        val start_rotate_baozha = AnimationUtils.loadAnimation(context, R.anim.moment_high_price_enter)
        binding.periscopeLayout.visibility = View.VISIBLE
        binding.root.startAnimation(start_rotate_baozha)

        startRotateWithScaleAnimation(binding.giftW0)

        // This runnable posts itself again every 1500 ms and adds 20 hearts each round, so it
        // keeps running while it stays queued on mHandler.
        mHandler.post(object : Runnable {
            override fun run() {
                for (i in 0..19) {
                    binding.periscopeLayout.addHeart(
                        getDrawable(R.drawable.moment_high_price_heart)
                    )
                }
                mHandler.postDelayed(this, 1500)
            }
        })

        val start_animal_2_ret = AnimationUtils.loadAnimation(context, R.anim.moment_start_animal2)
        binding.effectImage2.startAnimation(start_animal_2_ret)

        val start_animal_3_ret = AnimationUtils.loadAnimation(context, R.anim.moment_start_animal3)
        binding.effectImage3.startAnimation(start_animal_3_ret)

        val start_animal_5_ret = AnimationUtils.loadAnimation(context, R.anim.moment_start_animal5)
        binding.effectImage5.startAnimation(start_animal_5_ret)

        val start_animal_6_ret = AnimationUtils.loadAnimation(context, R.anim.moment_start_animal6)
        binding.effectImage6.startAnimation(start_animal_6_ret)
    }

    private fun startRotateWithScaleAnimation(view: ImageView) {
        // The pivot is half the declared layout width on both axes, so a width of 200 gives a
        // pivot at (100, 100).
        val imageWidth = view.layoutParams.width
        // Turns 0 to 720 degrees around the Y axis, which is two full turns in 800 ms.
        val scale = Rotate3dAnimation(
            0f, 720f, imageWidth / 2.0f, imageWidth / 2.0f, 0f, Rotate3dAnimation.AXIS_Y, true
        )
        scale.duration = 800
        scale.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            // Once the spin ends, the view's animation is cleared and the camera released before
            // the follow-up animation starts.
            override fun onAnimationEnd(animation: Animation) {
                view.clearAnimation()
                scale.releaseCamera()
                view.startAnimation(
                    AnimationUtils.loadAnimation(view.context, R.anim.moment_after_rotate)
                )
            }
        })

        // With false, each child animation keeps its own interpolator while the spin and the scale
        // run together.
        val animationSet = AnimationSet(false)
        val scale2 = AnimationUtils.loadAnimation(view.context, R.anim.moment_gift_scale)
        animationSet.addAnimation(scale)
        animationSet.addAnimation(scale2)
        view.startAnimation(animationSet)
    }

    override fun showEffect() {
        LogFacade.info(TAG, "showEffect:: ")
        // Without data nothing is shown and no stop is scheduled.
        if (mData == null) {
            return
        }
        super.showEffect()

        setImage()

        startAnimal()

        // 播放音效
        playAudio()

        // The exit animation starts 400 ms before the stop, at 5000 − 400 = 4600 ms, so it can
        // play before stopRunnable runs.
        mHandler.postDelayed({
            binding.root.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.moment_high_price_exit)
            )
        }, TimeUnit.SECONDS.toMillis(5) - 400)
        mHandler.postDelayed(stopRunnable, TimeUnit.SECONDS.toMillis(5))
    }

    override fun stopEffect() {
        super.stopEffect()
        // Nulling the player afterwards means a second stopEffect call skips this block.
        if (soundPlayer != null) {
            soundPlayer?.let {
                it.stop()
            }

            soundPlayer?.let {
                it.release()
            }

            soundPlayer = null
        }
    }
}

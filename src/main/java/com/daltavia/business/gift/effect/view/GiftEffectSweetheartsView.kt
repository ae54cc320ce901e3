/*
 * Plays the standard sweetheart gift effect. setData keeps the payload as an EffectSweetheartBean.
 * showEffect needs both nicknames, then fills the two avatars and starts the enter animation on
 * rightLayout and the sound. When that scale-in ends, flowerView starts. stopEffect, posted on
 * mHandler after mDuration, clears the rightLayout animation, stops flowerView and releases the
 * MediaPlayer.
 */
package com.daltavia.business.gift.effect.view


import com.daltavia.business.moment.R
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.common.bean.EffectFlowerBean
import com.daltavia.business.gift.common.bean.EffectSweetheartBean
import com.daltavia.business.gift.effect.databinding.GiftSweetheartsEffectBinding
import app.common.util.isNullish
import app.gift.resource.GiftResUtil
import app.gift.util.GiftImageUtil
import java.util.concurrent.TimeUnit

/**
 * 甜心礼物特效视图
 */
class GiftEffectSweetheartsView : GiftBaseEffect {

    private var _binding: GiftSweetheartsEffectBinding? = null
    private val binding get() = _binding!!

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        _binding = GiftSweetheartsEffectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var mSoundPlayer: MediaPlayer? = null
    /**
     * 18 000 ms, the wait before the stopEffect that showEffect posts.
     */
    private val mDuration = TimeUnit.SECONDS.toMillis(18)
    /**
     * Views setImage has already filled; a view is never filled twice per instance.
     */
    private val viewMap = HashMap<View, Boolean>()
    private var mSweetData: EffectSweetheartBean? = null

    private fun playAudio() {
        val audioPath = mSweetData?.audioFilePath
        // Plays only when an existing file is found for the svga_res-prefixed audio path.
        val filePath = GiftResUtil.getExistingFilePath(context, "svga_res" + audioPath)
        if (!isNullish(filePath)) {
            try {
                // create may return null, hence the safe call; any exception leaves the effect
                // silent.
                mSoundPlayer = MediaPlayer.create(context, Uri.parse(filePath))
                mSoundPlayer?.start()
            } catch (e: Exception) {
                // 播放失败时忽略
            }
        }
    }

    private fun setImage(v: View?, id: Int) {
        if (v == null || id <= 0) return
        if (viewMap[v] == true) return

        if (v is ImageView) {
            v.setImageResource(id)
        } else {
            (v as? ViewGroup)?.setBackgroundResource(id)
        }
        // Marked even when the view was neither an ImageView nor a ViewGroup and got no resource.
        viewMap[v] = true
    }

    // 展示头像
    private fun showAvastar() {
        // member's avatar goes to avatarView1 and target's to avatarView2, each resized to its
        // image's layout width and height.
        binding.avatarView1.setAvatarBackground(R.drawable.moment_avatar_background)
            .setAvatar(
                GiftImageUtil.getResizedImageUrl(
                    mSweetData?.member?.avatar,
                    binding.avatarView1.binding.avatarImage.layoutParams.width,
                    binding.avatarView1.binding.avatarImage.layoutParams.height
                )
            )
            .setGuardIcon(R.drawable.moment_guard_icon)

        binding.avatarView2.setAvatarBackground(R.drawable.moment_avatar_background)
            .setAvatar(
                GiftImageUtil.getResizedImageUrl(
                    mSweetData?.target?.avatar,
                    binding.avatarView2.binding.avatarImage.layoutParams.width,
                    binding.avatarView2.binding.avatarImage.layoutParams.height
                )
            )
            .setGuardIcon(R.drawable.moment_guard_icon)
    }

    private fun startEnterAnimation() {
        setImage(binding.effectImage1, R.drawable.moment_sweethearts_image1)
        setImage(binding.effectImage4, R.drawable.moment_sweethearts_image4)

        // If effectLayout is a ViewGroup rather than an ImageView, setImage sets this drawable as
        // its background.
        setImage(binding.effectLayout, R.drawable.moment_sweethearts_layout_background)
        setImage(binding.effectImage5, R.drawable.moment_sweethearts_image5)

        setImage(binding.effectImage2, R.drawable.moment_sweethearts_image2)
        setImage(binding.effectImage3, R.drawable.moment_sweethearts_image3)

        val scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.moment_enter_anim)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.rightLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // Flowers start only after the scale-in ends: a 3000 ms run with a new item every
                // 50 ms at a 0.8 size ratio, without a drawableArr.
                binding.flowerView.setData(
                    EffectFlowerBean().apply {
                        durationMillis = 3000L
                        rateMillis = 50L
                        sizeRatio = 0.8f
                    }
                )
                binding.flowerView.showEffect()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.rightLayout.startAnimation(scaleAnimation)
    }

    override fun <T : GiftSend?> setData(data: T) {
        super.setData(data)
        // Any other payload type leaves mSweetData null, and showEffect then returns early.
        mSweetData = data as? EffectSweetheartBean
    }

    override fun showEffect() {
        // Without both nicknames nothing starts and no stop callback is posted.
        if (isNullish(mSweetData?.member?.nickname)
            || isNullish(mSweetData?.target?.nickname)
        ) return

        super.showEffect()

        showAvastar()

        // 启动入口动画
        startEnterAnimation()

        // 播放声音
        playAudio()

        // 一段时间后结束特效
        mHandler.postDelayed({
            stopEffect()
        }, mDuration)
    }

    override fun stopEffect() {
        super.stopEffect()

        binding?.apply {
            binding.rightLayout.clearAnimation()
            binding.flowerView.stopEffect()
        }

        mSoundPlayer?.let {
            it.stop()
            it.release()
            // Nulling after release makes a repeated stopEffect call skip the player.
            mSoundPlayer = null
        }
    }
}

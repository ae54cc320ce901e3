/*
 * Plays the upgraded sweetheart gift effect. setData keeps the payload as an EffectSweetheartBean.
 * showEffect needs both member and target nicknames, then fills the two avatars and the HTML
 * content text and starts the enter animation and the sound. When the container's scale-in ends,
 * the seven star views animate one by one in random order through mHandler, and the top and bottom
 * flower views start. A callback posted on mHandler calls stopEffect after 36 seconds; it clears
 * the animations, stops both flower views and releases the MediaPlayer.
 */
package com.daltavia.business.gift.effect.view


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.drawable.Drawable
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
import com.daltavia.business.gift.effect.databinding.GiftSweetheartsSuperEffectBinding
import app.common.util.isNullish
import app.gift.resource.GiftResUtil
import app.gift.util.GiftDataUtil
import app.gift.util.GiftImageUtil
import app.log6.LogFacade
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * 甜心礼物特效视图（加强版）
 */
class GiftEffectSweetheartsSuperView : GiftBaseEffect {

    private val TAG: String = GiftEffectSweetheartsSuperView::class.java.simpleName
    private var _binding: GiftSweetheartsSuperEffectBinding? = null
    /**
     * Throws if read while _binding is null; _binding is only assigned, in the constructor.
     */
    private val binding get() = _binding!!

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        _binding = GiftSweetheartsSuperEffectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var soundPlayer: MediaPlayer? = null
    private var mSweetData: EffectSweetheartBean? = null
    /**
     * Marks views whose drawable setImage has applied; entries are never removed, so each view is
     * filled once per instance, even across repeated showEffect calls.
     */
    private val viewMap = HashMap<View, Boolean>()
    /**
     * Pool of star views not yet animated: showEffect refills it with seven views and each star
     * step removes one.
     */
    private val imageViews = ArrayList<ImageView>()

    // 需要执行动画的集合
    private val imageViewWithAnim = ArrayList<ImageView>()
    private val animIds = intArrayOf(R.anim.moment_star_anim, R.anim.moment_star_alt_anim)
    private val random = Random()

    private fun playAudio() {
        val audioPath = mSweetData?.audioFilePath
        // Nothing plays unless an existing file path comes back for the svga_res-prefixed audio
        // path.
        val filePath = GiftResUtil.getExistingFilePath(context, "svga_res" + audioPath)
        if (!isNullish(filePath)) {
            try {
                // MediaPlayer.create returns null when it cannot prepare the media, hence the safe
                // call; any exception leaves the effect running silently.
                soundPlayer = MediaPlayer.create(context, Uri.parse(filePath))
                soundPlayer?.start()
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
        // A view that is neither an ImageView nor a ViewGroup gets no resource but is still marked
        // as done.
        viewMap[v] = true
    }

    // 展示头像
    private fun showAvastar() {
        // Each avatar URL is resized to its avatar image's layout width and height; member fills
        // avatarView and target fills partnerAvatarView.
        binding.avatarView.setAvatarBackground(R.drawable.moment_avatar_background)
            .setAvatar(
                GiftImageUtil.getResizedImageUrl(
                    mSweetData?.member?.avatar,
                    binding.avatarView.binding.avatarImage.layoutParams.width,
                    binding.avatarView.binding.avatarImage.layoutParams.height
                )
            )
            .setGuardIcon(R.drawable.moment_guard_icon)

        binding.partnerAvatarView.setAvatarBackground(R.drawable.moment_avatar_background)
            .setAvatar(
                GiftImageUtil.getResizedImageUrl(
                    mSweetData?.target?.avatar,
                    binding.partnerAvatarView.binding.avatarImage.layoutParams.width,
                    binding.partnerAvatarView.binding.avatarImage.layoutParams.height
                )
            )
            .setGuardIcon(R.drawable.moment_guard_icon)
    }

    private fun startEnterAnimation() {
        // Because setImage skips views already filled, these drawables load on the first
        // showEffect only.
        setImage(binding.frameImage, R.drawable.moment_super_frame)
        setImage(binding.haloImage, R.drawable.moment_super_halo)

        setImage(binding.sparkleImage, R.drawable.moment_super_sparkle)
        setImage(binding.sealImage, R.drawable.moment_super_seal)

        setImage(binding.giftTopStar, R.drawable.moment_gift_star)
        setImage(binding.giftLeftStar1, R.drawable.moment_gift_star)
        setImage(binding.giftLeftStar2, R.drawable.moment_gift_star)
        setImage(binding.giftLeftStar3, R.drawable.moment_gift_star)
        setImage(binding.giftRightStar1, R.drawable.moment_gift_star)
        setImage(binding.giftRightStar2, R.drawable.moment_gift_star)
        setImage(binding.bottomStar, R.drawable.moment_gift_star)

        val scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.moment_enter_anim)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The container is made visible when the scale-in begins.
                binding.container.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // 动态星星展示
                startRandomStarAnimation(0, 0)

                // 加载元素图片
                val drawableArr = arrayOfNulls<Drawable?>(resIds.size)
                // One Drawable per particle id, in resIds order, goes to the top flower view; the
                // bottom flower view gets no drawableArr.
                for (i in resIds.indices) {
                    drawableArr[i] = resources.getDrawable(resIds[i], context.theme)
                }

                binding.flowerView.setData(
                    EffectFlowerBean().apply {
                        this.drawableArr = drawableArr
                        // Top flowers run 5000 ms with a new item every 40 ms at a 0.4 size ratio;
                        // the bottom view uses 80 ms and 0.8.
                        durationMillis = 5000L
                        rateMillis = 40L
                        sizeRatio = 0.4f
                    }
                )
                binding.flowerView.showEffect()

                // 底部
                binding.bottomFlowerView.setData(
                    EffectFlowerBean().apply {
                        durationMillis = 5000L
                        rateMillis = 80L
                        sizeRatio = 0.8f
                    }
                )
                binding.bottomFlowerView.showEffect()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.container.startAnimation(scaleAnimation)
    }

    // 数据集合
    private val resIds = intArrayOf(
        R.drawable.moment_super_particle1,
        R.drawable.moment_super_particle2,
        R.drawable.moment_super_particle3,
        R.drawable.moment_super_particle4,
        R.drawable.moment_super_particle5,
        R.drawable.moment_super_particle6,
        R.drawable.moment_super_particle7,
        R.drawable.moment_super_particle8,
        R.drawable.moment_super_particle9,
        R.drawable.moment_super_particle10,
        R.drawable.moment_super_particle11,
    )

    /**
     * Each step with count below 7 removes a random view from imageViews, starts a random
     * animation from animIds on it, records it for stopEffect and posts the next step with 100 ms
     * more delay. Each post is made from inside the previous step, so the waits add up: stars
     * start about 0, 100, 300, 600, 1000, 1500 and 2100 ms after the enter animation ends. The
     * step with count 7 does nothing. imageViews must hold at least seven views, since nextInt
     * needs a positive bound.
     */
    private fun startRandomStarAnimation(count: Int, delayMilli: Long) {
        if (mHandler == null) {
            return
        }

        mHandler.postDelayed({
            if (count < 7) {
                // 随机取出View集合中的一个View
                val index = random.nextInt(imageViews.size)
                LogFacade.error(TAG, "index =$index")
                val view: ImageView = imageViews.removeAt(index)

                // 随机出一个动画
                val anim = animIds[random.nextInt(animIds.size)]
                view.startAnimation(AnimationUtils.loadAnimation(context, anim))

                imageViewWithAnim.add(view)

                // 继续
                startRandomStarAnimation(count + 1, delayMilli + 100)
            }
        }, delayMilli)
    }

    override fun <T : GiftSend?> setData(data: T) {
        super.setData(data)
        // A payload of another type leaves mSweetData null, so showEffect returns without showing
        // anything.
        mSweetData = data as? EffectSweetheartBean
    }

    override fun showEffect() {
        if (isNullish(mSweetData?.member?.nickname)
            || isNullish(mSweetData?.target?.nickname)
        ) return

        super.showEffect()

        showAvastar()

        binding.nameText.text = GiftDataUtil.toHtmlText(mSweetData?.content)

        // 动画集合
        imageViewWithAnim.clear()

        // 清理过后重新添加
        imageViews.clear()
        // Refilled on every show so the star chain starts from all seven views; the random picks
        // set the actual order.
        imageViews.add(binding.giftTopStar)
        imageViews.add(binding.giftLeftStar1)
        imageViews.add(binding.giftLeftStar2)
        imageViews.add(binding.giftLeftStar3)
        imageViews.add(binding.giftRightStar1)
        imageViews.add(binding.giftRightStar2)
        imageViews.add(binding.bottomStar)

        // 启动入口动画
        startEnterAnimation()

        // 播放声音
        playAudio()

        // 36秒后结束特效
        mHandler.postDelayed({
            stopEffect()
        }, TimeUnit.SECONDS.toMillis(36))
    }

    override fun stopEffect() {
        super.stopEffect()

        // Only stars the chain has reached are in this list, so stars not yet started are left
        // alone.
        for (imageView in imageViewWithAnim) {
            imageView.clearAnimation()
        }

        binding?.apply {
            binding.container.clearAnimation()
            binding.flowerView.stopEffect()
            binding.bottomFlowerView.stopEffect()
        }

        // Nulling after release means a second stopEffect call skips the player.
        soundPlayer?.let {
            it.stop()
            it.release()
            soundPlayer = null
        }
    }
}

/*
 * Shows a live-room mic seat avatar as either a circular static image in avatarImage or a looping
 * SVGA in svgaViewThird, with the avatar image injected under the "avatar" key. It also layers
 * speaking-wave animations in svgaViewFirst and svgaViewSecond, and a looping skill buff video in
 * frameLayout. The public show methods choose static or animated by whether the svga path is
 * empty. Each animated variant remembers its last image/svga pair so that a repeat call does not
 * restart an animation that is already playing. Every avatar state except showGuardAvatarWithPath
 * clears pathData, so only that state is replayed in onAttachedToWindow after a detach. setMember
 * stores the member whose brand.mic_frame selects the wave effect, and startSpeakSound and
 * stopSpeakSound drive that wave.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common3.AppGlobals
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicAvatarBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.display.dpToPx as dp2px
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.log6.LogFacade
import dranolor.room.SvgaDownloadChecker
import skill.util.SkillLogUtil
import app.skill.cache.SkillResourceCache
import app.common.util.isNullish

class PublicLiveMicAvatarView : ConstraintLayout {
    private var isDetached: Boolean = false

    /**
     * Assigned once in the constructor; every later access still goes through binding?.
     */
    private var binding: PublicLiveMicAvatarBinding?

    private var playingWaveKey: String? = null
    private var waveRadius: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Passing true attaches the inflated children directly to this ConstraintLayout.
        binding = PublicLiveMicAvatarBinding.inflate(LayoutInflater.from(context), this, true)
        waveRadius = dp2px(21)
    }

    /**
     * Downloads the member's mic frame only when it has a name and neither an exact nor a legacy
     * local file resolves. The downloader is picked by substring, so "mic_gift_id_12.svga" goes to
     * downloadMicFrameSvga. A name containing neither marker is not downloaded.
     */
    private fun checkDownloadMicFrameRes() {
        val micFrame = mDranoLorMember?.brand?.mic_frame
        if (!(micFrame == null || micFrame.length == 0)) {
            val existPath = getExistMicFramePath()
            if (existPath == null || existPath.length == 0) {
                // The mic_gift_id_ branch is tested first, so a name containing both markers uses
                // the mic frame downloader.
                when {
                    micFrame.contains("mic_gift_id_") ->
                        SvgaDownloadChecker.downloadMicFrameSvga(micFrame)
                    micFrame.contains("avatar_gift_id_") ->
                        SvgaDownloadChecker.downloadAvatarSvga(micFrame)
                }
            }
        }
    }

    /**
     * 旧格式 mic_gift_id_xxx.svga 按礼物 id 查找对应的特效名
     */
    private fun fallbackLegacyMicFrameName(micFrame: String): String? {
        if (!micFrame.contains("mic_gift_id_")) {
            return null
        }
        // For "mic_gift_id_12.svga", substringAfter gives "12.svga" and substringBefore gives
        // "12". Without ".svga" the whole remainder is kept, and a non-numeric id reaches
        // getAvatarGiftSvgaName as null.
        val rawId = micFrame.substringAfter("mic_gift_id_").substringBefore(".svga")
        // Empty when nothing follows the marker, as in "mic_gift_id_.svga".
        if (rawId.length == 0) {
            return null
        }
        return GiftResUtil.getAvatarGiftSvgaName(getContext(), rawId.toIntOrNull())
    }

    /**
     * Resolves the local file for the current mic frame: the exact name first, then the legacy
     * gift-id name. Returns null when there is no member or frame, or when neither lookup yields a
     * non-empty path.
     */
    private fun getExistMicFramePath(): String? {
        val micFrame = mDranoLorMember?.brand?.mic_frame
        if (micFrame == null || micFrame.length == 0) {
            return null
        }
        val exactPath = GiftResUtil.getSvgaFilePath(getContext(), micFrame)
        if (!(exactPath == null || exactPath.length == 0)) {
            return exactPath
        }
        val fallbackName = fallbackLegacyMicFrameName(micFrame) ?: return null
        return GiftResUtil.getSvgaFilePath(getContext(), fallbackName)
    }

    /**
     * Uses the host's lifecycleScope when the context is a LifecycleOwner, so work is cancelled
     * with that lifecycle. Otherwise each call builds a new Main scope whose Job nothing here
     * cancels.
     */
    private fun getViewScope(): CoroutineScope =
        (context as? LifecycleOwner)?.lifecycleScope
            ?: CoroutineScope(Dispatchers.Main + Job())

    private fun checkDataChanged(
        first: String,
        second: String,
        data: Pair<String, String>
    ): Boolean {
        // True when either component differs; for example, ("a","b") against ("a","c") gives true.
        return data.first != first || data.second != second
    }

    private fun showGuardAvatarWithAssert(imagePath: String, svgaPath: String) {
        // Clearing pathData keeps onAttachedToWindow from replaying an older path-based avatar
        // over this one.
        pathData = Pair("", "")
        binding?.apply {
            // 8 and 0 are View.GONE and View.VISIBLE.
            avatarImage.setVisibility(8)
            svgaViewThird.setVisibility(0)
            val animating = svgaViewThird.isAnimating()
            // An unchanged pair while the animation runs is a no-op, so repeated binds leave the
            // running animation untouched.
            if (!animating || checkDataChanged(
                    imagePath,
                    svgaPath,
                    assertData
                )
            ) {
                assertData = Pair(imagePath, svgaPath)
                svgaViewThird.setmLoops(-1)
                svgaViewThird.showEffectTo(
                    svgaPath,
                    arrayOf(dynamicImageKey),
                    arrayOf(imagePath),
                    true,
                    intArrayOf(UiKitSVGAImageView.getSetupImageType()),
                    null
                )
            }
        }
    }

    /**
     * A null or empty key plays the bundled default wave. Otherwise the file path is played, and a
     * load error falls back to the default.
     */
    private fun showMicWave(playingWaveKey: String?) {
        binding?.apply {
            if (playingWaveKey == null || playingWaveKey.isEmpty()) {
                this@PublicLiveMicAvatarView.playingWaveKey = "public_live_mic_wave_svga.svga"
                svgaViewSecond.showEffect("public_live_mic_wave_svga.svga")
                return
            }
            this@PublicLiveMicAvatarView.playingWaveKey = playingWaveKey
            svgaViewSecond.showEffectWithPath(
                playingWaveKey,
                null,
                null,
                object : UiKitSVGAImageView.EffectCallback {
                    override fun onSuccess(view: UiKitSVGAImageView) {
                    }

                    override fun onError() {
                        // The fallback runs only while the failed path is still the recorded key,
                        // so it does not restart the default if the key has already switched to
                        // it.
                        if (this@PublicLiveMicAvatarView.playingWaveKey != "public_live_mic_wave_svga.svga") {
                            this@PublicLiveMicAvatarView.showMicWave(null)
                        }
                    }
                })
        }
    }

    /**
     * Last pair played by showGuardAvatarWithAssert; the empty pair means none yet.
     */
    private var assertData: Pair<String, String> = Pair("", "")

    /**
     * Last pair played by showGuardAvatarWithPath, and the pair onAttachedToWindow replays; other
     * states reset it to empty.
     */
    private var pathData: Pair<String, String> = Pair("", "")

    /**
     * Last pair played by showGuardAvatar from a URL.
     */
    private var urlData: Pair<String, String> = Pair("", "")

    private var mDranoLorMember: DranoLorMember? = null

    /**
     * Created lazily by addGtvView and set back to null by hiddenBuff and releaseGtv.
     */
    private var mGtvBuffView: GiftTransparentVideoViewV2? = null

    /**
     * Buff whose video is loaded. showBuff compares its effect_id to skip reloading, and
     * hiddenBuff acts only while it is set.
     */
    private var playingBuff: SkillBuffBean? = null

    private val dynamicImageKey: String = "avatar"

    /**
     * 添加 GTV 特效渲染view
     */
    private fun addGtvView() {
        val context = getContext() ?: return
        // The view is created once. frameLayout is emptied first, so it then holds only this video
        // view.
        if (mGtvBuffView == null) {
            binding?.apply {
                frameLayout.removeAllViews()
                mGtvBuffView = GiftTransparentVideoViewV2(context)
                val params = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                frameLayout.addView(mGtvBuffView, params)
            }
            SkillLogUtil.logDebug("addGtvView -->")
        }
    }

    /**
     * Acts only while a buff is recorded: it stops and releases the video, empties and hides
     * frameLayout, and clears state so the next showBuff rebuilds the view. Exceptions are caught
     * and logged with their stack trace.
     */
    fun hiddenBuff() {
        runCatching {
            if (playingBuff != null) {
                mGtvBuffView?.apply {
                    stop()
                    release()
                }
                binding?.apply {
                    frameLayout.removeAllViews()
                    frameLayout.setVisibility(8)
                }
                mGtvBuffView = null
                SkillLogUtil.logEvent(
                    "[avatar] hiddenBuff " + SkillLogUtil.describeBuff(
                        playingBuff
                    ), mDranoLorMember?.id ?: ""
                )
                // Cleared last so the log above can still describe the buff. If an earlier step
                // throws, it stays set for the failure log.
                playingBuff = null
            }
        }.onFailure { e ->
            SkillLogUtil.logEvent(
                "[avatar] hiddenBuff " + SkillLogUtil.describeBuff(
                    playingBuff
                ) + ",\n " + Log.getStackTraceString(e),
                mDranoLorMember?.id ?: ""
            )
        }
    }

    /**
     * Shows the lock drawable and clears both pathData and the image tag, so a later
     * showStaticAvatar reloads.
     */
    fun lockAvatar() {
        pathData = Pair("", "")
        binding?.apply {
            avatarImage.setVisibility(0)
            svgaViewThird.setVisibility(8)
            avatarImage.setImageResource(ResourceIds.lockAvatarDrawable)
            avatarImage.setTag("")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val imagePath = pathData.first
        val svgaPath = pathData.second
        // Detaching stops svgaViewThird, so the last guard avatar is replayed on reattach.
        // pathData is reset by every other avatar state, so those states are not
        // overwritten here.
        if (!isNullish(imagePath) && !isNullish(svgaPath)) {
            showAvatarWithPath(imagePath, svgaPath)
            LogFacade.info("PublicLiveMicAvatarView", "onAttachedToWindow::showAvatarWithPath")
        }
    }

    /**
     * Also releases the buff video and clears playingBuff, so a buff must be shown again with
     * showBuff after reattaching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.apply {
            svgaViewThird.stopEffect()
        }
        releaseGtv()
    }

    /**
     * 释放gtv特效view(销毁gtv特效)
     */
    fun releaseGtv() {
        runCatching {
            mGtvBuffView?.apply {
                stop()
                release()
                SkillLogUtil.logEvent(
                    "[avatar] releaseGtv -> ",
                    mDranoLorMember?.id ?: ""
                )
            }
            binding?.frameLayout?.removeAllViews()
            mGtvBuffView = null
            playingBuff = null
        }.onFailure { e ->
            SkillLogUtil.logEvent(
                "[avatar] releaseGtv,\n " + Log.getStackTraceString(e),
                mDranoLorMember?.id ?: ""
            )
        }
    }

    /**
     * Requires each child's layout params to be MarginLayoutParams, which ConstraintLayout's
     * params are. The margins are changed in place and apply on the next layout.
     */
    fun setAvatarMargin(avatar: Int, svga: Int) {
        binding?.apply {
            (avatarImage.getLayoutParams() as MarginLayoutParams).apply {
                topMargin = avatar
                bottomMargin = avatar
                leftMargin = avatar
                rightMargin = avatar
            }
            (svgaViewThird.getLayoutParams() as MarginLayoutParams).apply {
                topMargin = svga
                bottomMargin = svga
                leftMargin = svga
                rightMargin = svga
            }
        }
    }

    /**
     * 设置麦位成员, 麦位框变化时重置正在播放的声波
     */
    fun setMember(member: DranoLorMember?) {
        // A different frame string, including a change to or from null, clears the wave key. The
        // next startSpeakSound then restarts the wave even if svgaViewSecond is still animating.
        if (member?.brand?.mic_frame != mDranoLorMember?.brand?.mic_frame) {
            playingWaveKey = null
        }
        mDranoLorMember = member
        // Runs after the member is stored, because the check reads mDranoLorMember.
        checkDownloadMicFrameRes()
    }

    fun setMicEffectPadding(width: Int, height: Int) {
        binding?.apply {
            (svgaViewFirst.getLayoutParams() as MarginLayoutParams).apply {
                bottomMargin = height
                rightMargin = width
            }
        }
    }

    fun setMicEffectSize(width: Int) {
        binding?.apply {
            // Uses width for both sides, making the small wave square.
            svgaViewFirst.layoutParams?.apply {
                this.width = width
                height = width
            }
        }
    }

    /**
     * A two-argument overload, separate from View's four-argument setPadding; it pads each child
     * evenly on all sides.
     */
    fun setPadding(avatar: Int, svga: Int) {
        binding?.apply {
            avatarImage.setPadding(avatar, avatar, avatar, avatar)
        }
        binding?.apply {
            svgaViewThird.setPadding(svga, svga, svga, svga)
        }
    }

    fun setWaveRadius(radius: Int) {
        waveRadius = radius
    }

    /**
     * An empty svga path means a static image. Otherwise the svga path is handed to showEffectTo
     * as a string.
     */
    fun showAvatarWithAssert(imagePath: String?, svgaPath: String?) {
        if (svgaPath == null || svgaPath.length == 0) {
            showStaticAvatar(imagePath)
        } else {
            showGuardAvatarWithAssert(imagePath ?: "", svgaPath)
        }
    }

    /**
     * 加载Svga
     */
    private fun showGuardAvatarWithPath(
        imagePath: String,
        svgaPath: String,
        forceRefresh: Boolean = false
    ) {
        binding?.apply {
            avatarImage.setVisibility(8)
            svgaViewThird.setVisibility(0)
            val animating = svgaViewThird.isAnimating()
            // forceRefresh restarts even when the same pair is already animating.
            if (!animating || checkDataChanged(imagePath, svgaPath, pathData) || forceRefresh) {
                // Stores the unresized image path, so a later width change alone does not count as
                // new data.
                pathData = Pair(imagePath, svgaPath)
                svgaViewThird.setmLoops(-1)
                var newImagePath = imagePath
                // 网络图片按控件宽度请求缩放后的版本
                val width = getLayoutParams().width
                if (width > 0 && (newImagePath.startsWith("https://") || newImagePath.startsWith("http://"))) {
                    newImagePath = if (newImagePath.contains("?")) {
                        "$newImagePath&x-oss-process=image/resize,w_$width"
                    } else {
                        "$newImagePath?x-oss-process=image/resize,w_$width"
                    }
                }
                svgaViewThird.showEffectWithPathTo(
                    svgaPath,
                    arrayOf(dynamicImageKey),
                    arrayOf(newImagePath),
                    intArrayOf(UiKitSVGAImageView.getSetupImageType()),
                    true,
                    null
                )
            }
        }
    }

    fun showAvatarWithPath(imagePath: String?, svgaPath: String?, forceRefresh: Boolean = false) {
        if (svgaPath == null || svgaPath.length == 0) {
            showStaticAvatar(imagePath)
        } else {
            showGuardAvatarWithPath(imagePath ?: "", svgaPath, forceRefresh)
        }
    }

    /**
     * Same dispatch as showAvatarWithPath, but the svga is loaded from a URL.
     */
    fun showAvatarWithUrl(imagePath: String?, svgaPath: String?) {
        if (svgaPath == null || svgaPath.length == 0) {
            showStaticAvatar(imagePath)
        } else {
            showGuardAvatar(imagePath ?: "", svgaPath)
        }
    }

    /**
     * Ignores a null buff or one without an effect_id, and does nothing when that effect_id is
     * already playing. A missing local video hides frameLayout and returns, leaving playingBuff
     * unchanged.
     */
    fun showBuff(buff: SkillBuffBean?) {
        runCatching {
            if (buff != null && buff.effect_id != null) {
                if (playingBuff?.effect_id != buff.effect_id) {
                    val videoPath = SkillResourceCache.getSkillBuffVideoPath(buff.effect_id)
                    if (isNullish(videoPath)) {
                        binding?.frameLayout?.setVisibility(8)
                        SkillLogUtil.logEvent(
                            "[avatar] showBuff return.-> mp4EffectAbsPath is empty,  " + SkillLogUtil.describeBuff(
                                buff
                            ), mDranoLorMember?.id ?: ""
                        )
                        // runCatching is inline, so this returns from showBuff itself.
                        return
                    }
                    playingBuff = buff
                    addGtvView()
                    mGtvBuffView?.apply {
                        stop()
                        // The video source is set in a coroutine, so it loads after showBuff
                        // returns and after the log below.
                        getViewScope().launchSafe(
                            block = {
                                val appContext = AppGlobals.appContext
                                setVideoFromUri(appContext, Uri.parse(videoPath))
                                setLooping(true)
                                setOnVideoEndedListener { }
                            })
                        SkillLogUtil.logEvent(
                            "[avatar] showBuff " + SkillLogUtil.describeBuff(
                                buff
                            ) + " buffPlayingEffectId:" + playingBuff?.effect_id,
                            mDranoLorMember?.id ?: ""
                        )
                    }
                    binding?.apply {
                        frameLayout.setVisibility(0)
                    }
                }
            }
        }.onFailure { e ->
            SkillLogUtil.logEvent(
                "[avatar] showBuff " + SkillLogUtil.describeBuff(
                    buff
                ) + ",\n " + Log.getStackTraceString(e),
                mDranoLorMember?.id ?: ""
            )
        }
    }

    /**
     * A resource of 0 selects the default avatar drawable.
     */
    fun showDefault(resource: Int = 0) {
        pathData = Pair("", "")
        binding?.apply {
            avatarImage.setVisibility(0)
            svgaViewThird.setVisibility(8)
            avatarImage.setImageResource(if (resource == 0) ResourceIds.defaultAvatarDrawable else resource)
            // Clearing the tag makes showStaticAvatar reload any non-empty path after a resource
            // has been shown.
            avatarImage.setTag("")
        }
    }

    fun showEmpty(iconRes: Int) {
        pathData = Pair("", "")
        binding?.apply {
            avatarImage.setVisibility(0)
            svgaViewThird.setVisibility(8)
            avatarImage.setImageResource(iconRes)
            avatarImage.setTag("")
        }
    }

    /**
     * duration controls only whether the small wave in svgaViewFirst is started. With false, that
     * view is just made visible.
     */
    fun startSpeakSound(duration: Boolean = true) {
        binding?.apply {
            if (svgaViewSecond.getVisibility() != 0) {
                svgaViewSecond.setVisibility(0)
            }
            val micFramePath = getExistMicFramePath()
            if (micFramePath == null || micFramePath.length == 0) {
                checkDownloadMicFrameRes()
            }
            // With no local frame file, the key is the default name; this matches what showMicWave
            // records for a null path.
            val svgaKey =
                if (micFramePath == null || micFramePath.length == 0) "public_live_mic_wave_svga.svga" else micFramePath
            val secondAnimating = svgaViewSecond.isAnimating()
            // Restarts the wave only when it has stopped or the expected key differs from the one
            // last started.
            if (!secondAnimating || playingWaveKey != svgaKey) {
                showMicWave(micFramePath)
            }
            if (svgaViewFirst.getVisibility() != 0) {
                svgaViewFirst.setVisibility(0)
            }
            val animating = svgaViewFirst.isAnimating()
            if (!animating && duration) {
                svgaViewFirst.showEffect("public_live_mic_wave_small.svga")
            }
        }
    }

    /**
     * Clearing the key makes the next startSpeakSound restart the wave; the views' visibility is
     * left unchanged.
     */
    fun stopSpeakSound() {
        playingWaveKey = null
        binding?.apply {
            svgaViewSecond.stopEffect()
            svgaViewFirst.stopEffect()
        }
    }

    private fun showGuardAvatar(imagePath: String, svgaPath: String) {
        pathData = Pair("", "")
        binding?.apply {
            avatarImage.setVisibility(8)
            svgaViewThird.setVisibility(0)
            val animating = svgaViewThird.isAnimating()
            if (!animating || checkDataChanged(imagePath, svgaPath, urlData)) {
                urlData = Pair(imagePath, svgaPath)
                svgaViewThird.setmLoops(-1)
                // URL(svgaPath) throws MalformedURLException for a string that is not a URL, and
                // this method does not catch it.
                svgaViewThird.showEffectTo(
                    URL(svgaPath),
                    arrayOf(dynamicImageKey),
                    arrayOf(imagePath),
                    intArrayOf(UiKitSVGAImageView.getSetupImageType()),
                    true,
                    null
                )
            }
        }
    }

    private fun showStaticAvatar(imagePath: String?) {
        pathData = Pair("", "")
        binding?.apply {
            avatarImage.setVisibility(0)
            svgaViewThird.setVisibility(8)
            val tag = avatarImage.getTag()
            // The tag holds the last loaded path. Showing "a.jpg" twice loads it once, while a
            // null path against a non-null tag triggers a load.
            if (tag != imagePath) {
                ImageLoader.loadImage(
                    avatarImage,
                    imagePath,
                    isCircle = true,
                    width = getLayoutParams().width
                )
                avatarImage.setTag(imagePath)
            }
        }
    }
}

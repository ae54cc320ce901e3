/*
 * Shows a floating banner that announces two members' relation binding. bindData must run before
 * show: it loads both avatars, sizes and skins the background by intimacy level, and builds the
 * congratulation text. When the config enables effects and a local video file exists for that
 * level, a transparent video replaces the background; if the file is missing, a download is
 * requested instead. show slides the banner in, and the marquee starts when the slide-in ends. A
 * delayed hide slides it out, hides it and detaches it. showToken makes only the latest show's
 * timer take effect.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.AnimIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveNewRelationBindFloatViewBinding
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.view.UikitDynamicAddView
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.common3.AppGlobals
import app.common.util.isNullish
import app.config6.ConfigManager
import app.gift.download2.GiftDownloadManager
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.log6.LogFacade
import login.span.ColorClickableSpan
import app.display.dpToPx
import app.task3.Threads
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 新的关系绑定动效
 */
class PublicLiveNewRelationBindFloatView : UikitDynamicAddView {

    private val TAG = "PublicLiveNewRelationBi"

    /**
     * Set only by bindData; bindBg, bindText and getLevelName all read this field rather than
     * taking the data as a parameter.
     */
    private var mData: RelationBindViewData? = null

    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null

    private var binding: PublicLiveNewRelationBindFloatViewBinding? = null

    /**
     * 延时隐藏
     */
    private var hideRunnable: Runnable? = null

    /**
     * Bumped by each show call; a pending hide fires only if the token is still the value it
     * captured.
     */
    private var showToken = 0

    /**
     * intimacyLevel drives the background, the effect lookup and the level name; relationType
     * picks the relation name.
     */
    class RelationBindViewData : BaseBean() {
        var member1: Member? = null
        var member2: Member? = null
        var relationType: Int? = null
        /**
         * A null level is treated as 0 in bindBg and bindText, which gives the smallest default
         * background and the verb " 组成".
         */
        var intimacyLevel: Int? = 0
        var gift_id: Int? = null
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        binding = PublicLiveNewRelationBindFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        slideInAnim = AnimationUtils.loadAnimation(context, AnimIds.slideIn)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimIds.slideOut)
        // The slide-in makes the view visible as it starts, so the view can stay GONE until show
        // runs.
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                //开始走马灯
                startMarquee()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // After the slide-out the view is set GONE and detachParent is called, so each shown
            // instance is removed once its hide completes.
            override fun onAnimationEnd(animation: Animation?) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })

        // clearAnimation stops a slide-in that is still running; slide-out only plays if the view
        // is visible.
        hideRunnable = Runnable {
            clearAnimation()
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        visibility = GONE
    }

    /**
     * 绑定头像信息
     */
    fun bindData(mData: RelationBindViewData?) {
        // Must be assigned before bindBg and bindText, since both read the field.
        this.mData = mData
        ImageLoader.loadImage(binding?.firstImage, mData?.member1?.avatar_url, ResourceIds.defaultAvatar, true)
        ImageLoader.loadImage(binding?.secondImage, this.mData?.member2?.avatar_url, ResourceIds.defaultAvatar, true)

        bindBg()
        bindText(binding?.marqueeView)
    }

    private fun bindBg() {
        binding?.run {
            val level = mData?.intimacyLevel ?: 0

            //设置默认大小
            cakeLayout.layoutParams.width = dpToPx(360)
            cakeLayout.layoutParams.height = dpToPx(98)
            cakeLayout.setPadding(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(0))

            // Examples: level 6 or 7 keeps 360x98 dp with bgLevel6To7; level 9 keeps 360x98 with
            // bgLevel8To9; level 10 or higher keeps 360x98 with bgLevel10Plus.
            if (level in 6..7) {
                cakeLayout.setBackgroundResource(ResourceIds.bgLevel6To7)
            } else if (level in 8..9) {
                // Level 8 alone gets a smaller 336x57 dp box with 6 dp top padding and its own
                // background.
                if (8 == level) {
                    cakeLayout.layoutParams.width = dpToPx(336)
                    cakeLayout.layoutParams.height = dpToPx(57)
                    cakeLayout.setPadding(dpToPx(0), dpToPx(6), dpToPx(0), dpToPx(0))
                    cakeLayout.setBackgroundResource(ResourceIds.bgLevel8Special)
                } else {
                    cakeLayout.setBackgroundResource(ResourceIds.bgLevel8To9)
                }
            } else if (level >= 10) {
                cakeLayout.setBackgroundResource(ResourceIds.bgLevel10Plus)
            } else {
                // Any level up to 5, including 0 and negatives, falls here: 330x56 dp with 6 dp
                // top padding.
                cakeLayout.layoutParams.width = dpToPx(330)
                cakeLayout.layoutParams.height = dpToPx(56)
                cakeLayout.setPadding(dpToPx(0), dpToPx(6), dpToPx(0), dpToPx(0))
                cakeLayout.setBackgroundResource(ResourceIds.bgLevelDefault)
            }
            val config = (ConfigManager.getConfigProvider().get() as AppConfiguration?)?.float_effect_config
            if (config?.enableEffect == true) {
                // The effect map is keyed by the level as a string, for example "7". A missing
                // entry gives an empty id.
                val gift_id = config.effectMap?.get(level.toString())?.toString() ?: ""
                val resPath = GiftDownloadManager.getDownloader().getResPath(gift_id)
                val existingPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, resPath)
                // A file for this level is already on the device, so the video is used in place of
                // the static background.
                if (existingPath.isNullish().not()) {
                    //播放动效
                    val giftTransparentVideoViewV2 = GiftTransparentVideoViewV2(context)
                    // Earlier video views in firstFrame are released and removed first, so
                    // repeated binds leave only one player.
                    firstFrame?.let { frame ->
                        frame.children.filterIsInstance<GiftTransparentVideoViewV2>().toList().forEach {
                            it.release()
                            frame.removeView(it)
                        }
                    }
                    firstFrame?.addView(giftTransparentVideoViewV2, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    try {
                        val localFile = File(existingPath)
                        // Opening and closing a stream checks that the file can be read; on
                        // failure the exception is logged and no video is started.
                        localFile.inputStream().close()
                        // Runs in the owner's lifecycleScope when the context has one, otherwise
                        // in a new main-thread scope.
                        getViewScope().launchSafe(block = {
                            giftTransparentVideoViewV2.setVideoFromUri(context, android.net.Uri.fromFile(localFile))
                        })
                    } catch (e: Exception) {
                        LogFacade.info(TAG, "effect play error  $e")
                    }
                    // The padding and background are cleared even if the file check above failed.
                    cakeLayout.setPadding(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(0))
                    cakeLayout.setBackgroundResource(0)
                } else {
                    // No local file yet: the download is requested only when an id exists, so a
                    // later bind can play it.
                    if (gift_id.isNullish().not()) {
                        //本地没有动效资源时下载
                        GiftDownloadManager.getDownloader().downSingleGiftResById(gift_id, true)
                    }
                }
            }
        }
    }

    /**
     * 绑定文案
     */
    private fun bindText(textView: TextView?) {

        //获取ss
        var ss = SpannableStringBuilder()
        ss.append("恭喜 ")

        val member1 = SpannableString(mData?.member1?.nickname ?: "")
        member1.setSpan(Member1ClickSpan(),
                0, member1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.append(member1)

        ss.append(" 和 ")

        val member2 = SpannableString(mData?.member2?.nickname ?: "")
        member2.setSpan(Member2ClickSpan(),
                0, member2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.append(member2)

        // Levels 0 and 1 read as "formed" (" 组成"); higher levels read as "reached" (" 达到").
        if ((mData?.intimacyLevel ?: 0) <= 1) {
            ss.append(" 组成")
        } else {
            ss.append(" 达到")
        }

        // Example: level 3 with type 2 appends "白银闺蜜~"; level 1 with type 1 appends just "CP~",
        // since getLevelName returns "" below level 2.
        ss.append(getLevelName() + getRelationName(mData?.relationType) + "~")

        // LinkMovementMethod is what sends taps on the nickname spans to their onClick.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.setText(ss, TextView.BufferType.SPANNABLE)
    }

    private fun getLevelName(): String {
        return when (mData?.intimacyLevel) {
            2 -> "初遇"
            3 -> "白银"
            4 -> "黄金"
            5 -> "铂金"
            6 -> "钻石"
            7 -> "星耀"
            8 -> "王者"
            9 -> "传奇"
            // At level 10 the name depends on the relation: type 1 gets "倾城之恋", and every other
            // type gets "最佳拍档".
            10 -> {
                if (mData?.relationType == 1) {
                    "倾城之恋"
                } else {
                    "最佳拍档"
                }
            }
            else -> ""
        }
    }

    private fun getRelationName(relationType: Int?): String {
        return when (relationType) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else -> ""
        }
    }

    private fun getViewScope(): CoroutineScope {
        // Each call without a LifecycleOwner context builds a separate scope tied to no lifecycle.
        return if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycleScope
        } else {
            CoroutineScope(Dispatchers.Main + SupervisorJob())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Video players are released here but stay in firstFrame; bindBg removes them on the next
        // bind.
        binding?.firstFrame?.children?.forEach {
            if (it is GiftTransparentVideoViewV2) {
                it.release()
            }
        }
    }

    private fun startMarquee() {
        binding?.marqueeView?.run {
            // A TextView's marquee scrolls only while it is selected or focused; the repeat limit
            // of 1 scrolls the text once.
            isSelected = true
            isFocusable = true
            isFocusableInTouchMode = true
            setMarqueeRepeatLimit(1)
        }
    }

    /**
     * A separate span type for each nickname keeps both white through ColorClickableSpan and makes
     * them tappable.
     */
    class Member1ClickSpan: ColorClickableSpan(Color.WHITE){
        override fun onClick(widget: View) {
        }
    }

    class Member2ClickSpan: ColorClickableSpan(Color.WHITE){
        override fun onClick(widget: View) {
        }
    }

    /**
     * 显示
     */
    fun show(showSeconds: Long) {
        // Resetting both animations lets a reused view replay the slide-in from the start, even
        // mid-animation.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        hideRunnable?.let {
            // Example: show at t0 captures token 1; a second show bumps it to 2, so the first
            // timer sees 1 ≠ 2 and does nothing.
            val token = ++showToken
            Threads.runDelayed(showSeconds, Runnable { if (token == showToken) it.run() })
        }
    }
}

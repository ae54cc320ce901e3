/*
 * A video player with touch gestures, the title and the back button turned off, set up through
 * setView with a looping, cached source tagged by position and play tag. It also records whether
 * the playing UI has been shown again after its first appearance.
 */
package com.daltavia.feature.moment.common.view

import com.daltavia.feature.moment.common.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class MomentEmptyControlVideoView : MultiSampleVideoView {

    private val TAG = MomentEmptyControlVideoView::class.java.simpleName

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var mVideoPlayStateListener:VideoPlayStateListener? = null

    /**
     * The first call to changeUiToPlayingShow only clears isFirstCome; any later one sets
     * isPlayOver, and nothing here resets it.
     */
    private var isFirstCome = true
    var isPlayOver = false

    private val videoBuilder = GSYVideoOptionBuilder()

    override fun getLayoutId(): Int {
        return R.layout.empty_control_video
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (!isFirstCome &&!isPlayOver) {
            isPlayOver = true
        }
        isFirstCome = false
    }

    /**
     * Left empty, so a double tap does nothing.
     */
    override fun touchDoubleUp() {
    }

     fun setView(videoUrl:String?, keyInt:Int, tag:String) {
         // The builder is a single field, so each call reuses it and overwrites the previous
         // options before build applies them to this view.
         videoBuilder
             .setLooping(true)
             .setIsTouchWiget(false)
             .setUrl(videoUrl ?: "")
             .setVideoTitle("")
             .setCacheWithPlay(true)
             .setRotateViewAuto(false)
             .setPlayTag(tag)
             .setShowFullAnimation(false)
             .setShowPauseCover(false)
             .setPlayPosition(keyInt)
             .build(this)


        // The title and back button are hidden after build.
        titleTextView?.visibility = View.GONE
         backButton?.visibility = View.GONE
    }

     fun getSurfaceContainer():ViewGroup {
       return   findViewById<ViewGroup>(R.id.surfaceContainer)
    }

    override fun getTAG(): String {
        return TAG
    }

    /**
     * The base logic runs first; then the flags are cleared so a swipe never seeks, changes the
     * volume or changes the brightness.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    fun setVideoStateListener(videoPlayStateListener: VideoPlayStateListener) {
    }


    interface VideoPlayStateListener
}

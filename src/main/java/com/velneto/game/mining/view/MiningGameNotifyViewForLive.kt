/*
 * Switches a live-room entry view between a static image and a Lottie animation according to the
 * mine car's full state, and shows the remaining production time as mm:ss. The child views are
 * looked up in init from the inflated layout, so that layout must contain imageView, animationView
 * and textView.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.cydanix.dranolor.dranolor_api.R
import com.velneto.game.mining.dialog.GardenGameDialog
import garden.event.MineCarEvent

/**
 * 语音房内的家园游戏入口：矿车满载时播放动画，其余时间显示产矿倒计时；点击打开家园游戏弹窗。
 */
class MiningGameNotifyViewForLive @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val animationView: LottieAnimationView
    private val textView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mining_game_notify_for_live, this, true)
        imageView = findViewById(R.id.imageView)
        animationView = findViewById(R.id.animationView)
        textView = findViewById(R.id.textView)
    }

    /**
     * 矿车满载状态变化
     */
    fun update(event: MineCarEvent.MineCarFullEvent, fragmentManager: FragmentManager, owner: LifecycleOwner) {
        // Only one of the two views is visible at a time; the animation is cancelled before it is
        // hidden, so it stops playing when the car is not full.
        if (event.isFull) {
            imageView.visibility = View.GONE
            animationView.visibility = View.VISIBLE
            animationView.playAnimation()
        } else {
            animationView.cancelAnimation()
            animationView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
        }
        // Each call replaces the click listener, so clicks open the dialog with the fragment
        // manager passed to the latest update.
        setOnClickListener {
            GardenGameDialog.show(fragmentManager)
        }
    }

    /**
     * 产矿剩余时间（秒）
     */
    fun updateCountDown(remainSeconds: Long) {
        if (remainSeconds <= 0L) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        // Minutes and seconds are padded to two digits: 125 gives "02:05" and 59 gives "00:59".
        // Past 99 minutes the minutes just grow, so 6000 gives "100:00".
        textView.text = String.format("%02d:%02d", remainSeconds / 60, remainSeconds % 60)
    }
}

/*
 * Slides a member invite card in from the left edge and hides it again. show loads the avatar,
 * sets the click callback, and animates x from minus the dialog width to a 4dp margin. It also
 * schedules an automatic hide after four seconds. hideWithAnimation runs the reverse slide and
 * sets the view GONE when the animation ends. hideRunnable holds the pending auto-hide, so each
 * path that hides or reschedules first removes it from handler.
 */
package cn.com.elradex.live.businiss.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.elradex.live.businiss.R
import cn.com.elradex.member.bean.Member

import app.image2.ImageLoader
import app.util7.ScreenUtils as DensityUtils
import java.util.concurrent.TimeUnit

class LiveInviteVoiceView(
        context: Context,
        attr: AttributeSet?
) : ConstraintLayout(context, attr) {
    private val handler = Handler()
    private var hideRunnable: Runnable? = null
    private val animDuration = 300L
    /**
     * Resting x position in pixels once the card has slid in.
     */
    private val margin = DensityUtils.dp2px(4)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_live_invite_voice_dialog, this, true)
    }

    /**
     * Any pending auto-hide is cancelled first, so a manual hide can't be followed by a second
     * hide. fastHide skips the slide entirely.
     */
    fun hideWithAnimation(fastHide: Boolean) {
        hideRunnable?.let {
            handler.removeCallbacks(it)
            hideRunnable = null
        }
        if (fastHide) {
            visibility = View.GONE
            return
        }
        // Moves the card from the margin to minus the dialog width, which puts it fully off-screen
        // to the left before it is made GONE.
        val animator = ObjectAnimator.ofFloat(this, "x", margin.toFloat(), -resources.getDimension(R.dimen.live_invite_dialog_width))
        animator.duration = animDuration
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
    }

    fun show(member: Member?, onclick: (String?) -> Unit) {

        // A call while the card is already visible is ignored, so the first member's avatar, click
        // target and timer stay in place.
        if (visibility == View.VISIBLE) {
            return
        }
        val imageAvatar = findViewById<ImageView>(R.id.image_avatar)
        ImageLoader.load(imageAvatar, member?.avatar, R.drawable.live_call_icon_live_avatar_bg, true)
        scheduleAutoHide()
        // The callback receives the member id, or null when no member was given.
        setOnClickListener { onclick(member?.id) }
        this.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(this, "x", -resources.getDimension(R.dimen.live_invite_dialog_width), margin.toFloat())
        animator.duration = animDuration
        animator.start()
    }

    private fun scheduleAutoHide() {
        hideRunnable?.let {
            handler.removeCallbacks(hideRunnable)
        }
        // The runnable clears its own reference before hiding, so hideWithAnimation finds nothing
        // left to remove.
        hideRunnable = Runnable {
            hideRunnable = null
            hideWithAnimation(false)
        }
        // Four seconds after each show, the card slides out unless it was hidden or rescheduled
        // first.
        handler.postDelayed(hideRunnable, TimeUnit.SECONDS.toMillis(4))
        // On a system UI visibility change, a hide still pending for a card that is already GONE
        // is dropped.
        setOnSystemUiVisibilityChangeListener {
            if (visibility == View.GONE && hideRunnable != null) {
                handler.removeCallbacks(hideRunnable)
                hideRunnable = null
            }
        }
    }
}

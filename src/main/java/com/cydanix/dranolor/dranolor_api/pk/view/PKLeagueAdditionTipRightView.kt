/*
 * Displays a right-side tip with a per-second countdown toward an end time, and hides itself once
 * the count runs out. bindData fills in the message and the seconds left, then either starts a
 * Handler loop on the main looper or hides the view; the runnable reposts itself each second.
 * Attaching to a window registers a lifecycle observer that cancels the loop on destroy, and
 * detaching removes it.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveAdditionTipRightViewBinding

class PKLeagueAdditionTipRightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private var mBinding: PublicLiveAdditionTipRightViewBinding? = null
    /**
     * Holds the next value to display; the runnable hides the view once this falls below zero.
     */
    private var mCountDownSeconds = 0L
    private var mLifecycleObserver: DefaultLifecycleObserver? = null
    /**
     * The Lifecycle the observer was added to, kept so that removal targets that same lifecycle
     * after the view leaves the tree.
     */
    private var mObservedLifecycle: Lifecycle? = null
    private val mCountDownHandler = Handler(Looper.getMainLooper())
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Shows the value before decrementing it, so 2 seconds left yields 2s, 1s and 0s
            // before the view hides.
            mBinding?.firstTipText?.text = "${mCountDownSeconds}s"
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                release()
            }
        }
    }

    init {
        mBinding = PublicLiveAdditionTipRightViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun release() {
        stopCountDown()
        gone()
    }

    private fun addLifecycleListener(){
        ViewTreeLifecycleOwner.get(this)?.run {
            // An earlier observer is removed only when an owner is found; with no owner, this
            // block does not run.
            removeLifecycleListener()
            mObservedLifecycle = lifecycle
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // Stops further ticks once the owner is destroyed.
                    stopCountDown()
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }
            }.also { mLifecycleObserver = it })
        }
    }

    private fun removeLifecycleListener() {
        mLifecycleObserver?.let { mObservedLifecycle?.removeObserver(it) }
        mLifecycleObserver = null
        mObservedLifecycle = null
    }

    private fun startCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }

    fun bindData(text: String, endTime: Long) {
        mBinding?.secondTipText?.text = text
        // Remaining seconds are endTime in epoch seconds minus the current epoch second; for
        // example, now plus 5 gives 5.
        mCountDownSeconds = endTime - System.currentTimeMillis() / 1000L

        // A result of zero or less skips the countdown and hides the view.
        if (mCountDownSeconds > 0) {
            startCountDown()
            makeVisible()
        } else {
            release()
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addLifecycleListener()
    }

    override fun onDetachedFromWindow() {
        // Unregisters the observer before the superclass detach runs.
        removeLifecycleListener()
        super.onDetachedFromWindow()
    }
}

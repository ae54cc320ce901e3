/*
 * Runs a ten-second countdown in a dialog title and then dismisses the dialog. The countdown
 * starts once, on the first onCreateView, by posting a runnable to a main-thread handler. Each
 * tick decrements mCountDownTime, updates the title and reposts itself one second later until the
 * count reaches zero. onCreate registers with the event bus, and onDestroy unregisters and removes
 * any pending tick. updateMembers only sets a horizontal layout manager on the players list while
 * that list has no adapter.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.dialog

import app.event.bus.EventBusProxy as EventBus
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.databinding.DialogShakePeopleWaitingBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class GmShakePeopleWaitingDialog : BaseDialogFragment() {

    private var mBinding: DialogShakePeopleWaitingBinding? = null
    private var mCloseableCallback: (() -> Unit)? = null

    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds left. The title first shows 10s, then 9s after one second, and reaches 0s on the
     * tenth tick, which dismisses the dialog.
     */
    private var mCountDownTime = 10
    private val mCountDownRunnable = object : Runnable {
        override fun run() {
            mCountDownTime--
            mBinding?.titleText?.text = "摇人中..." + mCountDownTime + "s"
            if (mCountDownTime <= 0) {
                // dismissAllowingStateLoss lets the dismiss go through even if the host state has
                // already been saved, since a tick can fire at any time.
                dismissAllowingStateLoss()
            } else {
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    private fun initView() {
        mBinding?.titleText?.text = "摇人中..." + mCountDownTime + "s"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The null check stops a recreated view from inflating again or posting a second
        // countdown. The existing binding is reused instead.
        if (mBinding == null) {
            mBinding = DialogShakePeopleWaitingBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            initView()
            mHandler.postDelayed(mCountDownRunnable, 1000)
        }

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        // Without this, a pending tick would still run and call dismiss after the fragment is
        // destroyed.
        mHandler.removeCallbacks(mCountDownRunnable)
    }

    override fun onStart() {
        // These window settings run before super.onStart and center the dialog full-screen with no
        // decor padding. They override the WRAP_CONTENT height set in onCreateView.
        dialog?.window?.attributes?.gravity = Gravity.CENTER

        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        super.onStart()
    }

    fun updateMembers() {
        // No adapter is assigned here, so while the list has none, each call installs a new layout
        // manager.
        mBinding?.gamePlayersList?.adapter ?: kotlin.run {
            mBinding?.gamePlayersList?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    companion object {
    }
}

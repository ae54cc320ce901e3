/*
 * Shows a result dialog with a title, a subtitle, one action button and an optional countdown that
 * closes it. The caller sets a seconds count through setCountDown. If that count is positive and
 * autoStart is true, initView shows titleText and posts a runnable on a main-thread Handler. The
 * runnable updates the label every second, and once the count drops below zero it dismisses the
 * dialog and runs the finish action. The dialog cannot be cancelled, and onDismiss removes every
 * pending callback, so the countdown stops however the dialog closes.
 */
package com.cydanix.dranolor.dranolor_api.dialog.goldpig

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitPigResultBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveHitGoldPigResultDialog : BaseDialogFragment() {

  private var mPositiveAction: (() -> Unit)? = null
  private var mPositiveText: String? = null
  private var mSubTitle: String? = null
  private var mTitle: String? = null
  private var mBinding: PublicLiveDialogHitPigResultBinding? = null
  /**
   * Uses the main looper so the runnable can update views directly.
   */
  private var mHandler: Handler = Handler(Looper.getMainLooper())
  private var mCountDownSeconds = 0
  private var mCountDownFinishAction: (() -> Unit)? = null
  private var mAutoStartCountDown = false // 是否自动开始倒计时

  private fun startCountDown() {
    // Removing any queued tick before posting keeps a repeated start from running two chains that
    // count down twice per second.
    mHandler.removeCallbacks(countDownRunnable)
    mHandler.post(countDownRunnable)
  }

  private var countDownRunnable = object : Runnable {
    override fun run() {
      // Example: with 3 seconds, the label shows 3, 2, 1 and 0 at 0, 1, 2 and 3 seconds. At 4
      // seconds the count is -1, so this branch dismisses.
      if (mCountDownSeconds >= 0) {
        mBinding?.run {
          titleText.text = mCountDownSeconds.toString() + "s" + "后自动关闭"
        }
        mCountDownSeconds --
        mHandler.postDelayed(this, 1000)
      } else {
        // 倒计时结束
        dismissAllowingStateLoss()
        // The finish action runs after the dismiss request, not instead of it.
        mCountDownFinishAction?.invoke()
      }
    }
  }

  fun initView() {
    // Back presses and outside touches do not close the dialog; only the button or the countdown
    // does.
    isCancelable = false
    dialog?.window?.setLayout(  RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.WRAP_CONTENT)
    mBinding?.run {
      descText.text = mTitle
      scoreText.text = mSubTitle
      actionButton.text = mPositiveText
      actionButton.setOnClickListener { _ ->
        mPositiveAction?.invoke()
        dismissAllowingStateLoss()
      }
    }

    // A count of 0 or autoStart set to false hides the label, and nothing closes the dialog
    // automatically.
    if (mCountDownSeconds > 0 && mAutoStartCountDown) {
      mBinding?.titleText?.visibility = View.VISIBLE
      startCountDown() // 展示倒计时
    } else {
      mBinding?.titleText?.visibility = View.GONE
    }
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?,
  ): View? {
    if (mBinding == null) {
      mBinding = PublicLiveDialogHitPigResultBinding.inflate(
              inflater,
              container,
              false,
      )
      initView()
    }
    return mBinding?.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // A null token clears every pending post on this handler, so a dialog closed by its button
    // stops ticking.
    mHandler.removeCallbacksAndMessages(null)
  }

  // 倒计时相关
  fun setCountDown(countDown: Int, autoStart: Boolean = false, action: (() -> Unit)?) {
    // The values are read only in initView, so this must be called before the view is created.
    mAutoStartCountDown = autoStart
    mCountDownSeconds = countDown
    mCountDownFinishAction = action
  }

  // 显示主按钮及回调
  fun setPositiveBtn(text: String?, action: (() -> Unit)?) {
    mPositiveText = text
    mPositiveAction = action
  }

  // 显示次级标题
  fun setSubTitle(text: String?) {
    mSubTitle = text
  }

  // 显示标题
  fun setTitle(title: String?) {
    mTitle = title
  }
}

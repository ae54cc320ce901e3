/*
 * Shows a game-lobby prompt that either routes the user to the game hall or closes, and reports
 * the outcome to GameApi.reportMatchPush with scene 1. bindData sets the game type and auto-sit
 * flag that both the route and the report use. onCreateView inflates once, wires the two buttons,
 * starts a ten-second auto-dismiss and sends an expose analytics event. Button clicks set
 * isCloseManually and report 2 (enter) or 1 (close). Any other dismissal, such as the timeout,
 * reaches onDismiss with the flag unset and reports 0.
 */
package com.daltavia.business.moment.welvelor.dialog

import app.common.request.enqueue

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.game.api.GameApi
import app.router.config.Router
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.daltavia.business.moment.databinding.DialogGuideToGameHallBinding
import com.daltavia.business.moment.view.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

class GameGuideToHall : BaseDialogFragment() {

  private var mBinding: DialogGuideToGameHallBinding? = null

  private var mGameType = 0
  private var mAutoSit = false
  private val mHandler = android.os.Handler(Looper.getMainLooper())
  private val mDismissRunnable = Runnable {
    dismissAllowingStateLoss()
  }

  private fun initView() {
    mBinding?.apply {

      firstImage.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
          sensorsCommonPopupClick("enter")
          // Set before dismissing so that onDismiss, which reads it, skips the operation-0 report.
          isCloseManually = true
          dismissAllowingStateLoss()
          Router.buildRoute("/game_hall/main_page")
            .addParameter("game_ty", mGameType)
            .addParameter("auto_sit", mAutoSit)
            .build()
          reportPushOperation(2)
        }
      })
      thirdImage.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
          sensorsCommonPopupClick("close")
          isCloseManually = true
          dismissAllowingStateLoss()
          reportPushOperation(1)
        }
      })
    }
  }

  private fun reportPushOperation(operation: Int) {
    // A game type of 0, the default when bindData was never called, sends no report at all.
    if (mGameType == 0) return
    RetrofitProvider.instance.getInstanceForClass(GameApi::class.java)
      .reportMatchPush(
        game_ty = mGameType,
        partition = 1,
        scene = 1,
        operation = operation
      ).enqueue {}
  }

  private fun sensorsCommonPopupClick(content: String) {
    val event = AnalyticsEvent(
      "common_popup_click"
    ).put("popup_type", "game_lobby")
      .put("popup_button_content", content).put("\$title", "")
    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
  }

  private fun sensorsCommonPopupExpose() {
    val event = AnalyticsEvent(
      "common_popup_expose"
    ).put("popup_type", "game_lobby").put("\$title", "")
    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
  }

  fun bindData(gameType: Int, autoSit: Boolean) {
    mGameType = gameType
    mAutoSit = autoSit
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    if (mBinding == null) {
      mBinding = DialogGuideToGameHallBinding.inflate(inflater, container, false)
      initView()
      // 10 * 1000 = 10000 ms; when it runs, the dismissal goes through onDismiss with
      // isCloseManually still false and so reports 0.
      mHandler.postDelayed(mDismissRunnable, 10 * 1000)

      sensorsCommonPopupExpose()
    }
    return mBinding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops the pending auto-dismiss so it cannot fire after the fragment is destroyed.
    mHandler.removeCallbacks(mDismissRunnable)
  }

  private var isCloseManually = false

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    if (!isCloseManually) {
      reportPushOperation(0)
    }
  }

  override fun onStart() {
    super.onStart()
    // Centers the window, makes its background transparent, removes decor padding and sizes it to
    // full width and content height; this is done in onStart because the dialog window exists by
    // then.
    dialog?.window?.attributes?.gravity = Gravity.CENTER
    dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }
}

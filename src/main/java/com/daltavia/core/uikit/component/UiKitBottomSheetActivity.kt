/*
 * Base class for activities shown as a bottom sheet whose sliding view the subclass supplies
 * through getBaseLayout. startEnterAnimation slides that view up from its own height, or from the
 * screen height, to its resting place. The first finish or back press is held back while the exit
 * slide plays. The slide's end listener then calls the same method again, and the
 * startedExitAnimation flag routes that second call to the superclass. Subclasses call
 * startEnterAnimation and setBaseLayoutParams themselves, and can turn off the exit slide with
 * setNeedExitAnimation(false).
 */
package com.daltavia.core.uikit.component

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import app.refresh.LoggerProvider
import app.util7.ScreenUtils

abstract class UiKitBottomSheetActivity : AppCompatActivity() {

  private val TAG: String = UiKitBottomSheetActivity::class.java.simpleName
  /**
   * When false, finish and back go straight to the superclass with no slide.
   */
  private var needExitAnimation: Boolean = true
  /**
   * Becomes true once the exit slide starts and is never reset. The re-entrant call from
   * onAnimationEnd, and any finish or back during the slide, therefore reach the superclass.
   */
  private var startedExitAnimation: Boolean = false

  override fun finish() {
    LoggerProvider.logger.i(TAG, "finish :: startedExitAnimation = $startedExitAnimation")
    // Mode 0 tells the listener to call finish again after the slide ends.
    if (needExitAnimation && !startedExitAnimation) {
      startedExitAnimation = startExitAnimation(0)
    } else {
      super.finish()
    }
  }

  override fun onBackPressed() {
    LoggerProvider.logger.i(TAG, "onBackPressed :: startedExitAnimation = $startedExitAnimation")
    if (needExitAnimation && !startedExitAnimation) {
      startedExitAnimation = startExitAnimation(1)
    } else {
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Must come before super.onCreate, while the window is still open to feature requests.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    super.onCreate(savedInstanceState)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops any slide still running on the base layout.
    getBaseLayout()?.clearAnimation()
  }

  /**
   * Stretches the window to fill the screen so the sheet can slide across its whole height.
   */
  fun setBaseLayoutParams() {
    window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
  }

  fun setNeedExitAnimation(needExitAnimation: Boolean) {
    this.needExitAnimation = needExitAnimation
  }

  fun startEnterAnimation() {
    val baseLayout = getBaseLayout() ?: return
    baseLayout.visibility = View.VISIBLE
    // Height is 0 before the first layout pass, so the screen height is used instead. For example,
    // a height of 800 starts the view 800 px below its place and slides it to 0 over 200 ms.
    val fromValue = baseLayout.height.takeIf { it > 0 } ?: ScreenUtils.getScreenHeight()
    LoggerProvider.logger.i(TAG, "startEnterAnimation :: fromYDelta = $fromValue")
    val animation = TranslateAnimation(
      /* fromXDelta = */
      0F,
      /* toXDelta = */
      0F,
      /* fromYDelta = */
      fromValue * 1F,
      /* toYDelta = */
      0F
    ).apply {
      duration = 200
    }
    baseLayout.startAnimation(animation)
  }

  // exitMode 1: started from onBackPressed(), otherwise from finish()
  private fun startExitAnimation(exitMode: Int): Boolean {
    val baseLayout = getBaseLayout() ?: return true
    // Same fallback as the enter slide. With a height of 800, the view moves from 0 down to 800
    // px.
    val toValue = baseLayout.height.takeIf { it > 0 } ?: ScreenUtils.getScreenHeight()
    LoggerProvider.logger.i(TAG, "startExitAnimation :: toYDelta = $toValue")
    val animation = TranslateAnimation(
      /* fromXDelta = */
      0F,
      /* toXDelta = */
      0F,
      /* fromYDelta = */
      0F,
      /* toYDelta = */
      toValue * 1F
    ).apply {
      duration = 200
    }
    animation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationEnd(animation: Animation?) {
        LoggerProvider.logger.i(TAG, "startExitAnimation :: AnimationListener -> onAnimationEnd ::")
        // Hiding the view stops it from reappearing at its original position once the translation
        // ends.
        baseLayout.visibility = View.GONE
        if (exitMode == 1) {
          // startedExitAnimation is already true, so this call goes to super.onBackPressed.
          onBackPressed()
        } else {
          finish()
        }
      }

      override fun onAnimationStart(animation: Animation?) {
        LoggerProvider.logger.i(TAG, "startExitAnimation :: AnimationListener -> onAnimationStart ::")
      }

      override fun onAnimationRepeat(animation: Animation?) {
        LoggerProvider.logger.i(TAG, "startExitAnimation :: AnimationListener -> onAnimationRepeat ::")
      }
    })
    baseLayout.startAnimation(animation)
    return true
  }

  /**
   * Returns the view that slides. Null turns off the enter slide.
   */
  abstract fun getBaseLayout(): View?
}

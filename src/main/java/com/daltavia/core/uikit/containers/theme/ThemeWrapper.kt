/*
 * Styles a fragment's host activity window: it sets system bar colors, translucency, light bar
 * icons, the immersive fit and the no-limits layout. It keeps a ThemeState in sync with those
 * settings. attach must run first: it stores the starting state, holds the fragment weakly and
 * registers for lifecycle events, so every ON_START reapplies the stored state through
 * restoreState and loadState. Embedded instances skip the window colors and flags and only change
 * the light-icon flags and raw systemUiVisibility. Every setter goes through inWindow, so calls
 * made while no window is reachable only log.
 */
package com.daltavia.core.uikit.containers.theme

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.refresh.RefreshManager
import java.lang.ref.WeakReference
import ui.statusbar.SystemBarStyler
import ui.statusbar.ThemeState

class ThemeWrapper(private val embedded: Boolean) : SystemBarStyler, LifecycleObserver {
  override var state: ThemeState = ThemeState()

  /**
   * Weak so this wrapper does not keep the fragment alive; it starts empty, so inWindow only logs
   * until attach stores a fragment.
   */
  private var fragmentRef: WeakReference<Fragment> = WeakReference(null)
  private var fragmentName: String? = null
  private val tag = ThemeWrapper::class.java.simpleName

  // Runs the block on the host activity's window, or logs when the window is gone
  fun inWindow(op: String, block: Window.() -> Unit) {
    // The chain yields null when the fragment was collected, is detached (activity null) or has no
    // window; otherwise the block runs with the Window as receiver.
    fragmentRef.get()?.activity?.window?.run(block) ?: RefreshManager.logger.e(tag, "$fragmentName.inWindow :: window not exist, op = $op")
  }

  // Return the new flag set together with a description of what changed
  private infix fun Int.disableFlag(flag: Int): Pair<Int, String> = if (this and flag == flag) (this xor flag) to "disabled" else this to "already disabled"
  /**
   * Mirror of disableFlag: 0x2000 enableFlag 0x10 gives 0x2010 "enabled", and an already-set flag
   * returns the value unchanged.
   */
  private infix fun Int.enableFlag(flag: Int): Pair<Int, String> = if (this and flag == flag) this to "already enabled" else (this or flag) to "enabled"

  fun loadState(theme: ThemeState) = inWindow("loadState") {
    RefreshManager.logger.i(tag, "$fragmentName.loadState :: state = $theme")

    // A value of zero or below leaves the current decor visibility as it is; a positive value
    // replaces it wholesale.
    if (theme.systemUiVisibility > 0) decorView.systemUiVisibility = theme.systemUiVisibility
    if (!embedded) {
      setNavbarColor(theme.navigationBarColor)
      setTranslucentNavbar(theme.isTranslucentNavigation)

      setStatusColor(theme.statusBarColor)
      setTranslucentStatus(theme.isTranslucentStatus)

      setImmersive(theme.enableImmersive)
      setLayoutNoLimit(theme.layoutNoLimit)
    }

    // The light flags are applied last because they read and modify decorView.systemUiVisibility;
    // applied before the raw assignment above, they would be overwritten.
    setLightNavbar(theme.isLightNavigation)
    setLightStatus(theme.isLightStatus)
  }

  /**
   * State is the caller's object itself, so setters that assign its fields change what rootTheme
   * sees, while the translucent setters swap in a copy.
   */
  override fun attach(fragment: Fragment, rootTheme: ThemeState) {
    state = rootTheme
    fragmentName = fragment::class.java.simpleName
    RefreshManager.logger.v(tag, "$fragmentName.attach ::")
    fragmentRef = WeakReference(fragment)
    // Adding the observer when the fragment is already started still delivers ON_START, so the
    // theme is applied right away in that case.
    fragment.lifecycle.addObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    if (!embedded) {
      RefreshManager.logger.d(tag, "$fragmentName.onStart ::")
      // Shared by every instance through the companion, so it holds the name of the last
      // non-embedded fragment that started.
      currentTag = fragmentName
      restoreState()
    } else {
      RefreshManager.logger.v(tag, "$fragmentName.onStart :: embedded host no need restore")
    }
  }

  override fun restoreState() {
    RefreshManager.logger.d(tag, "$fragmentName.restoreDefault ::")
    loadState(state)
  }

  /**
   * The state is written before the embedded and null-view checks, so a later restore can still
   * apply the requested value.
   */
  override fun setImmersive(enable: Boolean) = inWindow("setImmersive") {
    state.enableImmersive = enable
    if (!embedded) {
      fragmentRef.get()?.view?.let {
        // Immersive means the view must not fit system windows; e.g. enable = true with
        // fitsSystemWindows true sets it to false, and if it is already false nothing changes.
        if (it.fitsSystemWindows == enable) {
          RefreshManager.logger.v(tag, "$fragmentName.setImmersive :: enable = $enable")
          it.fitsSystemWindows = !enable
        } else {
          RefreshManager.logger.v(tag, "$fragmentName.setImmersive :: enable = $enable : state no need change")
        }
      } ?: kotlin.run {
        RefreshManager.logger.e(tag, "$fragmentName.setImmersive :: enable = $enable : failed, view is null, save has been saved for load")
      }
    } else {
      RefreshManager.logger.w(tag, "$fragmentName.setImmersive :: enable = $enable, embedded host can't perform this operation")
    }
  }

  override fun setLayoutNoLimit(enable: Boolean) = inWindow("setLayoutNoLimit") {
    // Unlike setImmersive, the state is only updated when not embedded.
    if (!embedded) {
      state.layoutNoLimit = enable
      RefreshManager.logger.v(tag, "$fragmentName.setLayoutNoLimit :: enable = $enable")

      if (enable) addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
      else clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    } else {
      RefreshManager.logger.w(tag, "$fragmentName.setLayoutNoLimit :: enable = $enable, embedded host can't perform this operation")
    }
  }

  override fun setLightNavbar(enable: Boolean) = inWindow("setLightNavbar") {
    // The state is kept even on systems below O, so restoring on those systems skips the flag
    // again.
    state.isLightNavigation = enable
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val (systemVisibilityNew, result) =
          if (enable) decorView.systemUiVisibility enableFlag View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
          else decorView.systemUiVisibility disableFlag View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
      decorView.systemUiVisibility = systemVisibilityNew
      RefreshManager.logger.v(tag, "$fragmentName.setLightNavigation :: enable = $enable : result = $result")
    } else {
      RefreshManager.logger.w(tag, "$fragmentName.setLightNavigation :: enable = $enable, system not support, skipped")
    }
  }

  override fun setLightStatus(enable: Boolean) = inWindow("setLightStatus") {
    state.isLightStatus = enable
    // The light status bar flag needs API 23 (M); the light navigation flag above needs API 26
    // (O).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val (systemVisibilityNew, result) =
          if (enable) decorView.systemUiVisibility enableFlag View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
          else decorView.systemUiVisibility disableFlag View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      decorView.systemUiVisibility = systemVisibilityNew
      // The formatted value is read back after the assignment, so the log shows the flags now on
      // the decor view.
      RefreshManager.logger.v(tag, String.format("$fragmentName.setLightStatus :: enable = $enable, visibility = 0x%08x, result = $result", decorView.systemUiVisibility))
    } else {
      RefreshManager.logger.w(tag, "$fragmentName.setLightStatus :: enable = $enable, system not support, skipped")
    }
  }

  override fun setNavbarColor(@ColorInt color: Int) = inWindow("setNavbarColor") {
    if (!embedded) {
      state.navigationBarColor = color
      // Sets Window.navigationBarColor on the receiver, not the field of the same name in state.
      navigationBarColor = color
      RefreshManager.logger.v(tag, String.format("$fragmentName.setNavbarColor :: color = 0x%08x", color))
    } else {
      RefreshManager.logger.w(tag, String.format("$fragmentName.setNavbarColor :: color = 0x%08x, embedded host can't perform this operation", color))
    }
  }

  override fun setStatusColor(@ColorInt color: Int) = inWindow("setStatusColor") {
    if (!embedded) {
      state.statusBarColor = color
      statusBarColor = color
      RefreshManager.logger.v(tag, String.format("$fragmentName.setStatusColor :: color = 0x%08x", color))
    } else {
      RefreshManager.logger.w(tag, String.format("$fragmentName.setStatusColor :: color = 0x%08x, embedded host can't perform this operation", color))
    }
  }

  override fun setTranslucentNavbar(enable: Boolean) = inWindow("setTranslucentNavbar") {
    if (!embedded) {
      // Replaces state with a copy instead of assigning a field, so the object passed to attach
      // keeps its old translucent value.
      state = state.copy(isTranslucentNavigation = enable)
      RefreshManager.logger.v(tag, "$fragmentName.setTranslucentNavbar :: enable = $enable")

      if (enable) addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
      else clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    } else {
      RefreshManager.logger.w(tag, "$fragmentName.setTranslucentNavbar :: enable = $enable, embedded host can't perform this operation")
    }
  }

  override fun setTranslucentStatus(enable: Boolean) = inWindow("setTranslucentStatus") {
    if (!embedded) {
      state = state.copy(isTranslucentStatus = enable)
      RefreshManager.logger.v(tag, "$fragmentName.setTranslucentStatus :: enable = $enable")

      if (enable) addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      else clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    } else {
      RefreshManager.logger.w(tag, "$fragmentName.setTranslucentStatus :: enable = $enable, embedded host can't perform this operation")
    }
  }

  companion object {
    /**
     * Written in onStart only; this class never reads it.
     */
    var currentTag: String? = null
  }
}

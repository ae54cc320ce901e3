/*
 * Activity base class that switches fragments inside one container through a Navigator. setNavRoot
 * must run before getNavigator is called, because reading the lateinit mNavigator before that
 * throws.
 */
package com.daltavia.core.navigation.container

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import navigation.impl.SingleContainerNavigator
import app.dranolor.dialog.Navigator

/**
 * 通过 Navigator 进行容器内的 Fragment 切换的 Activity
 */
open class NavHostActivity : AppCompatActivity() {

  private lateinit var mNavigator: Navigator

  fun getNavigator(): Navigator = mNavigator

  /**
   * 设置导航容器的 ID
   */
  fun setNavRoot(@IdRes frameId: Int) {
    val fragmentManager = this.supportFragmentManager
    // Calling this again replaces the navigator with one bound to the new frame.
    mNavigator = SingleContainerNavigator(frameId, fragmentManager)
  }
}

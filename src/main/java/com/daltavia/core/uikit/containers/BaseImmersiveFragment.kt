/*
 * Fragment base that turns on immersive mode right after BaseFragment.onCreate has attached this
 * page's theme copy.
 */
package com.daltavia.core.uikit.containers

import android.os.Bundle
import androidx.annotation.CallSuper
import app.refresh.RefreshManager

/**
 * 沉浸状态的Fragment基类。
 */
abstract class BaseImmersiveFragment : BaseFragment() {

    private val TAG = "BaseImmersiveFragment[${javaClass.simpleName}]"

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setImmersive(true)
        RefreshManager.logger.v(TAG, "onCreate :: save theme")
    }
}

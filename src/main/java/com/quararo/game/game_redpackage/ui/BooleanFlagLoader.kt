/*
 * Collects the view model's withdrawSuccessFlow through an anonymous collector and shows a toast
 * for each true value it emits.
 */
package com.quararo.game.game_redpackage.ui

import app.common3.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * MyRedPackageFragment.initData —— 兑换结果开关 Flow 的收集（Boolean 版本）。
 */
class BooleanFlagLoader(private val fragment: MyRedPackageFragment) {
    /**
     * 当 withdrawSuccessFlow 返回 true 时显示 Toast。
     */
    suspend fun eval() {
        object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // False emissions are ignored, so only true triggers the toast.
                if (value) {
                    ToastUtils.showText("兑换成功")
                }
            }
        }.let { fragment.mViewModel.withdrawSuccessFlow.collect(it) }
    }
}

/*
 * Collects withdrawResultFlow with an anonymous collector whose emit only reads the success flag
 * of each pair.
 */
package com.quararo.game.game_redpackage.ui

import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * MyRedPackageFragment.initData —— 提现结果 Flow 的收集（Pair 版本）。
 */
class WithdrawPairLoader(private val fragment: MyRedPackageFragment) {
    /**
     * 仅读取结果标志，不做其他处理。
     */
    suspend fun eval() {
        // Collecting suspends the caller until the flow completes or the coroutine is cancelled.
        object : FlowCollector<Pair<Boolean, GameRedPackageWithdrawBean?>> {
            override suspend fun emit(value: Pair<Boolean, GameRedPackageWithdrawBean?>) {
                value.first
            }
        }.let { fragment.mViewModel.withdrawResultFlow.collect(it) }
    }
}

/*
 * Collects firstPayStatusFlow and forwards each activation state to the withdraw list adapter.
 */
package com.quararo.game.game_redpackage.ui

import com.quararo.game.game_redpackage.ui.adapter.RedPackageWithdrawListAdapter

/**
 * MyRedPackageFragment.initData —— firstPayStatusFlow 收集。
 */
class FirstPayStatusLoader(private val fragment: MyRedPackageFragment) {
    /**
     * 若红包适配器已经存在，则同步首充激活状态。
     */
    suspend fun eval() {
        // A null bean or a non-true activate flag means inactive; without a binding or a matching
        // adapter the value is dropped.
        fragment.mViewModel.firstPayStatusFlow.collect { bean ->
            (fragment.mBinding?.recordList?.adapter as? RedPackageWithdrawListAdapter)?.markFirstPayActive(bean?.activate == true)
        }
    }
}

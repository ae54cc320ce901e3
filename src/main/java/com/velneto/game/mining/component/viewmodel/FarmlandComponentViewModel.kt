/*
 * Sorts farmland plots so unlocked ones come before locked ones, doing the work on the IO
 * dispatcher.
 */
package com.velneto.game.mining.component.viewmodel

import androidx.lifecycle.ViewModel
import com.velneto.game.mining.bean.GardenGameInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FarmlandComponentViewModel : ViewModel() {

    private class LockedStateComparator : Comparator<GardenGameInfoBean.GardenLand> {
        override fun compare(o1: GardenGameInfoBean.GardenLand, o2: GardenGameInfoBean.GardenLand): Int {
            // compareValues puts false before true, so plots with isLocked false sort first;
            // sortedWith is stable, so each group keeps its incoming order.
            return compareValues(o1.isLocked, o2.isLocked)
        }
    }

    /**
     * 可用地块排列在前，锁定地块排列在后
     */
    suspend fun sortFarmlands(lands: List<GardenGameInfoBean.GardenLand>): List<GardenGameInfoBean.GardenLand> {
        return withContext(Dispatchers.IO) {
            lands.sortedWith(LockedStateComparator())
        }
    }
}

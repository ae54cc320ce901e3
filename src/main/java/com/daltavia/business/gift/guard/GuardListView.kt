/*
 * View callback that receives a page of guard wall entries plus paging flags.
 */
package com.daltavia.business.gift.guard

import com.cydanix.core.common.data.guard.GuardWallBean
import java.util.ArrayList

interface GuardListView {
    fun showGuardList(list: ArrayList<GuardWallBean>?, hasnext: Boolean, isFirst: Boolean)
}

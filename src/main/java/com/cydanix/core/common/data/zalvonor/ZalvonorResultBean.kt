/*
 * Bundles a relation with several gift lists and a mounts gift; each field is nullable or
 * defaulted, so a no-argument instance is valid, and ringCount is stored apart from rings.
 */
package com.cydanix.core.common.data.zalvonor

import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

data class ZalvonorResultBean(
    var relation: RalrirelFriendBean? = null,
    var gifts: List<Gift>? = null,
    var owned_gifts: List<Gift>? = null,
    var rings: ArrayList<Gift>? = null,
    var ringCount:Long = 0,
    var mounts:Gift?=null // 坐骑礼物
): BaseBean()

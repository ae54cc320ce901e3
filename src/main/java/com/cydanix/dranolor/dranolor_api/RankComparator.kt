/*
 * Orders categories ascending by rank via compareValues, so a null rank sorts before any non-null
 * rank.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.feature.config.bean.PublicLiveCategoryBean

import java.util.Comparator

class RankComparator : Comparator<PublicLiveCategoryBean> {
    override fun compare(o1: PublicLiveCategoryBean, o2: PublicLiveCategoryBean): Int {
        val rank1 = o1.rank
        val rank2 = o2.rank
        return compareValues(rank1, rank2)
    }
}

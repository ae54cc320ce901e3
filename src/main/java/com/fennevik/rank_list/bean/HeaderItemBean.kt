package com.fennevik.rank_list.bean

/** The top three pairs of the CP rank, shown in the header row; a missing place stays null. */
class HeaderItemBean(
    val rank1: RankItemBean?,
    val rank2: RankItemBean?,
    val rank3: RankItemBean?
)

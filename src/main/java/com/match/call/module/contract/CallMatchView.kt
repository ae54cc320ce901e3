package com.match.call.module.contract

/** The 1:1 call-match page, as its presenter sees it. */
interface CallMatchView {
    fun clearViewCache()
}

package com.cydanix.home

import app.tab.config.TabConfig

interface HomeTabView {

    fun addTabs(tabs: List<TabConfig>)

    fun updateTab(index: Int, tab: TabConfig)


    /**
     * The guest home shows no such dialog, so it keeps this empty default.
     */
    fun showRecommendChatUnReadTooMoreDialog() {}
}

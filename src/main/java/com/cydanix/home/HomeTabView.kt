package com.cydanix.home

import app.tab.config.TabConfig

interface HomeTabView {

    fun addTabs(tabs: List<TabConfig>)

    /**
     * tab is nullable, so implementations must handle a null config.
     */
    fun updateTab(index: Int, tab: TabConfig?)


    fun showRecommendChatUnReadTooMoreDialog()
}

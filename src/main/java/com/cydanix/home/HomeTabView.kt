package com.cydanix.home

import app.tab.config.TabConfig

interface HomeTabView {

    fun addTabs(tabs: List<TabConfig>)

    fun updateTab(index: Int, tab: TabConfig)


    /**
     * Empty by default; the member home (MainFragment) shows the dialog.
     */
    fun showRecommendChatUnReadTooMoreDialog() {}
}

/*
 * Receives tab configurations: the whole list once, then single replacements found by id.
 */
package app.home.tabs

import app.tab.config.TabConfig

interface TabsView {
    fun addTabs(tabs: List<TabConfig>)

    fun updateTab(id: Int, tab:TabConfig)
}

/*
 * Event carrying a required main tab index and an optional sub-tab index that may be null.
 */
package app.event2

import app.event.bus.BaseEvent

class TabSelection(private var mainTabIndex: Int, private var subTabIndex: Int?) : BaseEvent() {

    fun getMainTabIndex(): Int {
        return this.mainTabIndex
    }

    fun getSubTabIndex(): Int? {
        return this.subTabIndex
    }
}

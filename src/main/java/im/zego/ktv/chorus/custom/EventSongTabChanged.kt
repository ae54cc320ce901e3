/*
 * Event model that only carries the index of the chosen tab.
 */
package im.zego.ktv.chorus.custom

import app.common.model.ModelBase

/**
 * 歌单 Tab 切换
 */
class EventSongTabChanged(tabIndex:Int) : ModelBase() {

    var tabIndex=tabIndex
}

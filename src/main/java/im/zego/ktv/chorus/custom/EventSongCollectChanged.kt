/*
 * Posted by KtvCollectRecordUtil after a collect toggle succeeds, holding the new state.
 */
package im.zego.ktv.chorus.custom

import app.common.model.ModelBase

/**
 * 歌单收藏或取消歌曲
 */
class EventSongCollectChanged(songId: String,isCollect:Boolean) : ModelBase() {
    var songId = songId
    var isCollect=isCollect
}

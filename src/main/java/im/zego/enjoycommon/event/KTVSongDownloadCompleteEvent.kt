/*
 * Event model that only carries a mutable song id.
 */
package im.zego.enjoycommon.event

import app.common.model.ModelBase

class KTVSongDownloadCompleteEvent(songId:String) : ModelBase(){
    var songId = songId
}

/*
 * Carries Song or KtvSong lists, either of which may be null, and a total.
 */
package cn.com.elradex.live.businiss.ktv.bean

import com.daltavia.core.common.bean.BaseBean
class SongsList : BaseBean() {

    var songs: ArrayList<Song>? = null
    var list: ArrayList<KtvSong>? = null
    var total: Int = 0
}

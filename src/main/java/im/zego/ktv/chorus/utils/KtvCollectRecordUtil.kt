/*
 * Tracks which songs are collected in a shared in-memory HashMap and toggles collects through
 * KTVSongApi. updateAllCollectState rebuilds the map from page 1 of the type-1 list and marks
 * every returned song collected. collectSong reads the map to choose collect (1) or cancel (2),
 * and on success updates the map, runs the callback, then posts EventSongCollectChanged.
 */
package im.zego.ktv.chorus.utils

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.router.config.Router
import app.common.model.EventBus

import im.zego.ktv.chorus.custom.EventSongCollectChanged
import im.zego.ktv.chorus.protocol.KTVSongApi

object KtvCollectRecordUtil {

    val mSongCollectStateMap = HashMap<String,Boolean>()

    fun clear() {
        mSongCollectStateMap.clear()
    }

    // Toggles the collect state: 1 collects, 2 cancels an existing collect
    fun collectSong(songId: String?, callback:(songId:String?,isCollect:Boolean)->Unit){
        val roomId = Router.navigate("/get/room_id") as? Int
        // Example: a true entry sends 2 and then stores false, while a missing or false entry
        // sends 1 and then stores true.
        val nType = if (mSongCollectStateMap[songId] == true) 2 else 1
        val call = RetrofitProvider.instance
            .getInstanceForClass(KTVSongApi::class.java)
            .collectSong(roomId, songId, nType)

        // Only success is handled here, so on error or failure nothing changes and the callback
        // never runs.
        HttpLauncher.enqueue(call, false) {
            onSuccess { call, data ->
                update(songId?:"",nType==1)
                callback(songId,nType==1)
                EventBus.post( EventSongCollectChanged(songId?:"",nType==1))
            }
        }
    }

    fun update(songId: String, isCollect: Boolean) {
        mSongCollectStateMap[songId] = isCollect
    }

    /**
     * 更新所有歌曲的收藏状态
     */
    fun updateAllCollectState(finishCallback:()->Unit){
        val call = RetrofitProvider.instance
            .getInstanceForClass(KTVSongApi::class.java)
            .getCollectOrSingedList(1, 1)

        HttpLauncher.enqueue(call,false){
            onSuccess{ call, info->
                mSongCollectStateMap.clear()
                info?.songs?.forEach {
                    val songId = it?.songId ?: ""
                    update(songId,true)
                }
                finishCallback()
            }
            // Error and failure still call finishCallback, but the map keeps its old entries.
            onError { call, result ->
                finishCallback()
            }
            onFailure { call, t ->
                finishCallback()
            }
        }
    }

}

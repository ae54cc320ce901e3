/*
 * Keeps the room's ordered-song queue as a single shared list and runs the server requests that
 * read or change it. requestOrderList replaces the whole queue, can start the head song, and then
 * calls loadSongDetails. loadSongDetails asks for missing names and covers in batches of ten, and
 * applySongInfo writes the answers into the player's song cache and back into the queue items
 * before notifying listeners. After a successful top or delete, the queue is fetched again. Each
 * room-scoped call first reads the room id from Router and stops there if it is missing.
 * getStandardPitch2 finds a resource id from the player cache, then downloadedSongs, then a
 * shared-resource request.
 */
package ktv.order

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.ktv.api.KtvService
import app.ktv.model.SizedBuffer
import app.log6.LogFacade
import app.router.config.Router
import com.fennevik.bean.KtvSingerInfo
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.enjoycommon.util.T
import im.zego.ktv.chorus.download.FileDownloadManager
import im.zego.ktv.chorus.model.OrderedSongInfo
import im.zego.ktv.chorus.model.ktv.SongInfoInfo
import im.zego.ktv.chorus.protocol.KTVRequestAPI
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedMusicManager
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedSong
import im.zego.ktv.chorus.rtc.ZGKTVLyricManager
import im.zego.ktv.chorus.rtc.ZGKTVPlayerManager
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVRequestMusicCallback
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetStandardPitchCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * KTV 点歌管理器（单例）
 *
 * 功能：
 * - 管理已点歌曲队列
 * - 点歌/切歌/置顶/删除操作
 * - 歌曲详情加载
 * - 观察者通知
 */
object KtvOrderManager {

    /**
     * Exposed to Java as a static field that points at the object itself, so Java callers can
     * write KtvOrderManager.instance.
     */
    @JvmField
    val instance: KtvOrderManager = this
    
    /**
     * The queue is a single list instance: orderedSongQueue returns this same object and
     * notifyListeners passes it, so callers see later clears and refills in place.
     */
    private val orderedSongs = ArrayList<OrderedSongInfo.OrderedSongItemInfo>()
    /**
     * Because this is copy-on-write, notifyListeners iterates a snapshot, so a listener that
     * removes itself during a notification does not throw ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<(ArrayList<OrderedSongInfo.OrderedSongItemInfo>) -> Unit>()
    
    // 推荐歌手缓存
    private val singers = mutableListOf<KtvSingerInfo>()
    /**
     * Maps songId to a song returned by getSharedResource, stored only when that song carried a
     * resource id; clear() leaves this map intact.
     */
    private val downloadedSongs = ConcurrentHashMap<String, ZGKTVCopyrightedSong>()

    /**
     * 获取当前正在播放的歌曲
     */
    @JvmStatic
    fun getCurrentSong(): OrderedSongInfo.OrderedSongItemInfo? {
        // A non-empty queue is not enough: the head counts as playing only when its status is 1.
        // nextSong, by contrast, returns index 1 whatever the head's status is.
        return if (orderedSongs.isNotEmpty() && 
            orderedSongs[0].getSongStatus() == 1) {
            orderedSongs[0]
        } else null
    }

    /**
     * 获取下一首待播放的歌曲
     */
    val nextSong: OrderedSongInfo.OrderedSongItemInfo?
        get() = if (orderedSongs.size >= 2) orderedSongs[1] else null

    /**
     * 获取已点歌曲队列（完整列表）
     */
    val orderedSongQueue: ArrayList<OrderedSongInfo.OrderedSongItemInfo>
        get() = orderedSongs

    /**
     * 从服务器刷新点歌列表
     * @param isAutoPlay 是否自动播放第一首
     */
    fun requestOrderList(isAutoPlay: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        // A router result that is not an Int, or a room id of 0, ends the call before any request
        // is made, and the callback is never invoked.
        val currentRoomID = Router.navigate("/get/room_id") as? Int ?: return
        if (currentRoomID == 0) return

        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(KtvService::class.java)
                .getOrderList(currentRoomID)
        ) {
            // On success the queue is replaced wholesale; a null response or a null list leaves it
            // empty.
            setOnSuccess { call, response ->
                orderedSongs.clear()
                response?.list?.let { orderedSongs.addAll(it) }
                
                // The callback fires before autoplay and detail loading, so callers may see items
                // that still lack names or covers.
                callback?.invoke(true)
                
                // 自动播放第一首
                if (isAutoPlay && orderedSongs.isNotEmpty()) {
                    // The head is sent to playSong, which issues a cut request carrying the head's
                    // ids and the current player progress.
                    playSong(orderedSongs[0])
                }
                
                // Listeners hear about the new list only through applySongInfo, which runs only
                // when some item lacks a name or a cover; the size event below is posted on every
                // successful refresh.
                loadSongDetails()
                LogFacade.info("requestSongList", "success:${true}:orderList.size=${orderedSongs.size}")
                EventBusProxy.post(SizedBuffer(orderedSongs.size))
            }
            
            setOnError { call, response ->
                callback?.invoke(false)
                LogFacade.info("requestSongList", "success:${false}:onError")
            }
            
            setOnFailure { call, t ->
                callback?.invoke(false)
                ApiErrorHandler.handleException(AppGlobals.appContext, t)
                LogFacade.info("requestSongList", "success:${false}:onFailure")
            }
        }
    }

    /**
     * 为点歌项加载完整详情
     * 包括：歌曲名、封面，并同步 KRC Token、预加载歌词
     */
    fun loadSongDetails() {
        // Each queue item is checked on every call: missing metadata marks it for a batch request,
        // a cached player song gets its token and names refreshed, and a song with no loaded lyric
        // has its KRC lyric requested.
        val songIdList = mutableListOf<String>()
        
        for (orderedSong in orderedSongs) {
            // 标记需要加载详情的歌曲
            if (orderedSong.getSongName() == null || orderedSong.getAlbumImageUri() == null) {
                songIdList.add(orderedSong.getSongId())
            }
            
            // 同步更新播放器缓存
            val song = ZGKTVPlayerManager.getInstance().getSong(orderedSong.getSongId())
            song?.run {
                setKrcToken(orderedSong.getKrcToken())
                setSongName(orderedSong.getSongName())
                setSingerName(orderedSong.getSingerName())
            }
            
            // 预加载 KRC 歌词
            if (ZGKTVLyricManager.getInstance().getLyric(orderedSong.getSongId()) == null) {
                ZGKTVCopyrightedMusicManager.getInstance()
                    .getKrcLyricForSongID(orderedSong.getSongId(), null)
            }
        }

        // When every item already has a name and a cover, no batch is sent and applySongInfo does
        // not run.
        if (songIdList.size == 0) {
            return
        }
        
        val singleSongIdList = arrayListOf<String>()
        var i = 0
        // i counts the ids in the current batch, and a batch is sent when it reaches 10 ids or the
        // last id is reached. For example, 23 ids go out as 10, 10 and 3: at index 9, ++i makes
        // 10; at index 22, index + 1 equals 23.
        for (index in 0 until songIdList.size) {
            // 每次加载 10 首歌的详情
            singleSongIdList.add(songIdList[index])
            if (++i < 10 && index + 1 < songIdList.size) {
                continue
            }

            // @songIdList : 歌曲 id 列表，最多一次性支持遍历 10 首（及 10 首）歌以内
            KTVRequestAPI.songInfo(singleSongIdList) { errorCode, result ->
                applySongInfo(errorCode, result)
            }
            // Resetting the counter and the batch list starts the next group of up to ten ids.
            i = 0
            singleSongIdList.clear()
        }
    }

    /**
     * 请求推荐歌手列表
     */
    fun fetchSingers(callback: (List<KtvSingerInfo>?) -> Unit) {
        // A non-empty cache answers at once without a request. An empty server result leaves the
        // cache empty, so every later call asks the server again.
        if (singers.isNotEmpty()) {
            callback(singers)
            return
        }
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(KtvService::class.java)
                .getQuickSingerList(1)
        ) {
            setOnSuccess { req, res ->
                singers.clear()
                res ?.singer_list
                    ?.let {
                        singers.addAll(it)
                    }
                // The callback receives the raw server list, which may be null even though the
                // call succeeded.
                callback(res?.singer_list)
            }
            setOnError { req, res ->
                callback(null)
            }
            setOnFailure { req, err ->
                callback(null)
            }
        }
    }

    /**
     * 按歌手推荐歌曲
     */
    fun requestSingerSongs(singerName: String) {
        // Unlike requestOrderList, a room id of 0 is not rejected here.
        val roomId = Router.navigate("/get/room_id") as? Int ?: return

        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(KtvService::class.java)
                .recSong(roomId, singerName)
        ) {
            // A non-nullish song id starts a download meant for ordering; the queue itself is not
            // refreshed here.
            setOnSuccess { req, res ->
                if (!isNullish(res ?.song_id)) {
                    FileDownloadManager.getInstance()
                        .downloadFileForOrder(AppGlobals.appContext, res?.song_id)
                }
            }
            setOnError { call, response ->
                
            }
            setOnFailure { call, t ->
                ApiErrorHandler.handleException(AppGlobals.appContext, t)
            }
        }
    }

    /**
     * 点歌
     * @param songId 歌曲 ID
     * @param lrcToken 歌词 Token
     */
    fun orderSong(songId: String, lrcToken: String) {
        // Success only shows a toast; the local queue changes only when requestOrderList runs
        // again.
        val roomId = Router.navigate("/get/room_id") as? Int ?: return

        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(KtvService::class.java)
                .orderSong(roomId, songId, lrcToken)
        ) {
            setOnSuccess { req, res ->
                orderedSongs.size
                ToastUtils.showText("点歌成功，已加入队列")
            }
            setOnError { req, res ->
            }
            setOnFailure { req, err ->
                ApiErrorHandler.handleException(AppGlobals.appContext, err)
            }
        }
    }

    /**
     * 置顶歌曲
     * @param songId 歌曲 ID
     * @param uniqueId 点歌唯一 ID
     */
    fun topSong(songId: String, uniqueId: String) {
        // On success the queue is fetched again without autoplay, so the new order reaches the
        // local list only after that second request returns.
        val roomId = Router.navigate("/get/room_id") as? Int ?: return
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(KtvService::class.java)
                .setTop(roomId, songId, uniqueId)
        ) {
            setOnSuccess { req, res ->
                requestOrderList()
            }
            setOnError { req, res ->
                ToastUtils.showText("置顶失败")
            }
            setOnFailure { req, err ->
                ApiErrorHandler.handleException(AppGlobals.appContext, err)
            }
        }
    }

    /**
     * 删除歌曲
     * @param songId 歌曲 ID
     * @param uniqueId 点歌唯一 ID
     */
    fun deleteSong(songId: String, uniqueId: String) {
        // Works like topSong: the deleted item leaves the local queue only once the follow-up
        // requestOrderList succeeds.
        val roomId = Router.navigate("/get/room_id") as? Int ?: return

        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(KtvService::class.java)
                .deleteSong(roomId, songId, uniqueId)
        ) {
            setOnSuccess { req, res ->
                requestOrderList()
            }
            setOnError { req, res ->
                ToastUtils.showText("删除失败")
            }
            setOnFailure { req, err ->
                ApiErrorHandler.handleException(AppGlobals.appContext, err)
            }
        }
    }

    /**
     * 播放指定歌曲
     * @param songInfo 待播放的歌曲信息
     */
    private fun playSong(songInfo: OrderedSongInfo.OrderedSongItemInfo) {
        // Called only from requestOrderList when autoplay is on; the current player progress is
        // sent along with the target song's ids.
        val roomId = Router.navigate("/get/room_id") as? Int ?: return

        val playbackPosition = ZGKTVPlayerManager.getInstance().currentProgress
        
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(KtvService::class.java)
                .cutSong(roomId, songInfo.getSongId(), songInfo.getUniqueId(), playbackPosition)
        ) {
            setOnSuccess { req, res ->
                ToastUtils.showText("准备播放")
            }
            setOnError { req, res ->
                ToastUtils.showText("切歌服务异常")
            }
            setOnFailure { req, err ->
                ApiErrorHandler.handleException(AppGlobals.appContext, err)
            }
        }
    }

    /**
     * 播放下一首
     * @param callback 结果回调
     */
    fun playNext(callback: (OrderedSongInfo.OrderedSongItemInfo?) -> Unit) {
        // Unlike the other room-scoped calls, a missing room id here still invokes the callback
        // with null and shows a toast; a room id of 0 is accepted.
        val roomId = Router.navigate("/get/room_id") as? Int
        if (roomId == null) {
            callback(null)
            ToastUtils.showText("切歌失败，未获取到房间信息")
            return
        }
        
        if (orderedSongs.size <= 0) {
            callback(null)
            ToastUtils.showText("没有歌曲了，请点歌")
            return
        }

        // currentSong is the head before the cut, and it is this song, not the new one, that the
        // callback receives on success.
        var currentSong: OrderedSongInfo.OrderedSongItemInfo? = orderedSongs[0]
        var nextSong: OrderedSongInfo.OrderedSongItemInfo? = null
        
        // With exactly one song, nextSong stays null, so the cut request
        // carries empty id strings.
        if (orderedSongs.size > 1) {
            currentSong = orderedSongs[0]
            nextSong = orderedSongs[1]
        }
        
        // The progress of the song being left is sent with the cut request.
        val playbackPosition = ZGKTVPlayerManager.getInstance().getCurrentProgress()
        
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(KtvService::class.java)
                .cutSong(
                    roomId,
                    nextSong?.getSongId() ?: "",
                    nextSong?.getUniqueId() ?: "",
                    playbackPosition
                )
        ) {
            // The callback runs with the old head, and then the queue is refetched without
            // autoplay.
            setOnSuccess { req, res ->
                callback(currentSong)
                requestOrderList()
                ToastUtils.showText("切歌成功")
            }
            setOnError { req, res ->
                callback(null)
                ToastUtils.showText("切歌失败，服务异常")
            }
            setOnFailure { req, err ->
                callback(null)
                ApiErrorHandler.handleException(AppGlobals.appContext, err)
            }
        }
    }

    /**
     * 清空监听器、点歌和歌手缓存
     */
    fun clear() {
        // Listeners are dropped too, so screens must register again afterwards; nobody is
        // notified, and downloadedSongs is kept.
        listeners.clear()
        orderedSongs.clear()
        singers.clear()
    }

    /**
     * 添加列表变化监听器
     */
    fun addListener(listener: (ArrayList<OrderedSongInfo.OrderedSongItemInfo>) -> Unit) {
        listeners.add(listener)
    }

    /**
     * 移除列表变化监听器
     */
    fun removeListener(listener: (ArrayList<OrderedSongInfo.OrderedSongItemInfo>) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * 通知所有监听器列表已变化
     */
    fun notifyListeners(list: ArrayList<OrderedSongInfo.OrderedSongItemInfo>) {
        // Each listener receives the live list object rather than a copy.
        listeners.forEach { it(list) }
    }

    /**
     * 获取歌曲的标准音高，优先使用已缓存的资源 ID
     * @param songId 歌曲 ID
     * @param callback 结果回调
     */
    fun getStandardPitch2(
        songId: String,
        callback: IZegoCopyrightedMusicGetStandardPitchCallback
    ) {
        // run and let are inline, so the return inside them exits getStandardPitch2 as a whole. A
        // cached song with a null resource id falls through to the next source.
        ZGKTVPlayerManager.getInstance().getSong(songId)?.run {
            val resourceId = getResourceID()

            LogFacade.info("KtvOrderManager",
                "getStandardPitchBySongId::ZGKTVPlayerManager-cached::" +
                        "songId=${songId},resourceId=${resourceId}")
            
            resourceId?.let {
                ZGKTVCopyrightedMusicManager
                    .getInstance()
                    .getStandardPitch(it, callback)
                return
            }
        }
        
        // Only songs stored by an earlier successful shared-resource request appear here.
        if (downloadedSongs.containsKey(songId)) {
            val resourceId = downloadedSongs[songId]?.getResourceID()

            LogFacade.info("KtvOrderManager",
                "getStandardPitchBySongId::ZGKTVPlayerManager-cached::" +
                        "songId=${songId},resourceId=${resourceId}")
            
            resourceId?.let {
                ZGKTVCopyrightedMusicManager
                    .getInstance()
                    .getStandardPitch(it, callback)
                return
            }

            // Reached only when a stored song has a null resource id; the code then goes on to
            // request the shared resource again.
            LogFacade.info("KtvOrderManager",
                "getStandardPitchBySongId::downloadedSongMap-cached::" +
                        "songId=${songId},resourceId=${resourceId}")
        }

        ZGKTVCopyrightedMusicManager
            .getInstance()
            .getSharedResource(songId, object : IZGKTVRequestMusicCallback {
                override fun onRequestMusicCallback(
                    errorCode: Int,
                    desc: String?,
                    song: ZGKTVCopyrightedSong?
                )
                {
                    LogFacade.info("KtvOrderManager",
                        "getStandardPitchBySongId::not cache::" +
                                "songId=${songId},errorCode=${errorCode}," +
                                "resourceID=${song?.getResourceID()},message=${desc}")
                    // Success with a song and a resource id caches the song and asks for the
                    // pitch. Success without them reports -1, and any other code is passed through
                    // with its description.
                    if (errorCode == 0) {
                        val resourceId = song?.getResourceID()
                        if (song != null && resourceId != null) {
                            downloadedSongs[songId] = song
                            ZGKTVCopyrightedMusicManager
                                .getInstance()
                                .getStandardPitch(resourceId, callback)
                        } else {
                            callback.onGetStandardPitchCallback(-1, "resourceId is null")
                        }
                    } else {
                        callback.onGetStandardPitchCallback(errorCode, desc)
                    }
                }
            })
    }

    /**
     * 处理歌曲信息查询结果
     * @param errorCode 错误码
     * @param result 歌曲信息结果
     */
    private fun applySongInfo(errorCode: Int, result: SongInfoInfo) {
        // On failure, a toast appears only for codes recognised as music-SDK errors. Nothing is
        // updated and listeners are not notified.
        if (errorCode != 0) {
            if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)) {
                T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode))
            }
            return
        }
        
        result.songs.forEach { songItemInfo ->
            songItemInfo.run {
                // A song missing from the player cache is created and put there first, so the
                // setters below always act on the cached instance.
                val song = ZGKTVPlayerManager.getInstance().getSong(songId)
                    ?: ZGKTVCopyrightedSong().also {
                        ZegoAppLog.i("songId", "putSong222 :  : : ${it.getLoadState()}")
                        ZGKTVPlayerManager.getInstance().putSong(songId, it)
                    }
                song.setSongID(songId)
                song.setSongName(songName)
                song.setSingerName(singerName)
                song.setAlbumImageUri(albumImgMini)
                song.setAlbumID(albumId)
                song.setAlbumName(albumName)
                // A duration already held by the cached song is kept. For example, a cached 200000
                // stays even if the result reports 180000, while a cached 0 takes the reported
                // value.
                if (duration != 0L && song.getDuration() == 0L) {
                    song.setDuration(duration.toLong())
                }
            }
        }

        // Only items still missing a name or a cover are filled in, and they are filled from the
        // player cache rather than straight from the result.
        orderedSongs.forEach {
            // 已加载详情
            if (it.getSongName() != null && it.getAlbumImageUri() != null) return@forEach

            ZGKTVPlayerManager.getInstance().getSong(it.getSongId())?.run {
                it.setSongName(getSongName())
                it.setAlbumImageUri(getAlbumImageUri())
            }
        }
        // This runs once per successful batch, so 23 missing ids can lead to three notifications.
        notifyListeners(orderedSongs)
    }

    /**
     * 清空点歌列表（本地）
     */
    fun clearOrderedSongs() {
        // Unlike clear(), this keeps listeners and singers and notifies listeners with the
        // now-empty list.
        orderedSongs.clear()
        notifyListeners(orderedSongs)
    }
}

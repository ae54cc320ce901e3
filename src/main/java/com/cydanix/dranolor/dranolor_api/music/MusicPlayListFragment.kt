/*
 * Shows the current room's song list and a now-playing header with playback controls, and keeps
 * both in step with the room's player. The list is fetched when the view is first inflated, again
 * on AutoPlayEvent, and after clearAllSongs succeeds; each response goes through initViewByData,
 * which picks either the empty layout or the header plus a new adapter. initMusicView fills the
 * header and wires play, next, previous and volume controls only for a user who passes
 * canManageMember, and when a song is loaded only if that user is also its player. EventBus
 * handlers for play, select and playback time run on the main thread and update the header, the
 * row flags and the progress bar. A single ObjectAnimator spins the uploader avatar while a song
 * plays.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMusicPlayListBinding
import com.cydanix.dranolor.dranolor_api.dialog.music.PublicLiveHandleMenuDialog
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicPlayListAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dranolor.state.DranoLorState
import app.live.mic.MicPermission
import app.event4.MillisecondEvent
import app.event4.SongSelectEvent
import app.event4.SongEvent
import app.event4.EmptyEvent
import app.event4.IndexEvent
import app.event.model.AutoPlayEvent
import app.api.room.MusicApi
import app.dranolor.mic.LiveTrackReporter
import app.common.util.isNullish
import app.storage2.StorageManager
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.event.bus.EventBusProxy
import app.common3.ToastUtils
import app.common3.NullableIntParser
import app.session.AuthSession
import router.Router
import app.util7.DateUtils
import app.spine.dp as dp2px
import app.image2.ImageLoader
import app.log6.LogFacade
import app.permission.PermissionModule

class MusicPlayListFragment : BaseImmersiveFragment() {
    private val TAG = "MusicPlayListFragment"

    /**
     * Kept across onDestroyView; onCreateView inflates only while this is null, so a recreated
     * view gets the same view tree and list state back.
     */
    private var mBinding: FragmentMusicPlayListBinding? = null
    private var mListAdapter: PublicLiveMusicPlayListAdapter? = null
    /**
     * Read in onCreateView and re-read on each empty result; it decides whether the empty message
     * gets a clickable span.
     */
    private var mIsRoomOwner: Boolean? = false
    /**
     * Created once, for the first song shown, and bound to imageView3; setPlaying drives it and
     * onDestroyView may cancel it.
     */
    private var animator: ObjectAnimator? = null


    /**
     * 获取房间歌曲列表
     */
    private fun getRoomMusicList(isAutoPlayFirst: Boolean = false, song: SongInfo? = null) {
        // Every outcome ends in initViewByData. HTTP errors and transport failures pass null, so
        // the empty layout shows.
        val musicApi = RetrofitProvider.getInstanceForClass(MusicApi::class.java)
        val room = DranoLorState.getCurrentRoom()
        // The room id is converted to Int; with no current room, null is sent.
        val roomId = room?.id?.toInt()
        HttpLauncher.request(musicApi.roomSongList(roomId)) {
            // With isAutoPlayFirst, the header uses the passed song. It is null when called from
            // refreshRoomSongList, so initViewByData falls back to the first entry of the new
            // list. Otherwise the room's current song is used.
            onSuccess { _, result ->
                val playSong = if(isAutoPlayFirst) song else DranoLorState.getCurrentRoom()?.songInfo
                initViewByData(result?.list,playSong)

                // 更新SDK歌单
                val sdkSongs = result?.list
                // The player store gets the same list before any auto-play, so the entry played
                // below is part of its list.
                DranoLorState.getMicController()?.roomStore?.updateSongList(sdkSongs as? MutableList<SongInfo>)
                // 自动播放列表第一首
                if(isAutoPlayFirst){
                    // Plays the first entry, or passes null when the list is empty.
                    DranoLorState.getMicController()?.roomStore?.playSong(
                            result?.list?.firstOrNull()
                    )
                }
                // 歌单为空时清空当前播放歌曲
                if(result?.list.isNullOrEmpty()) {
                    // This runs after initViewByData has already shown the empty layout; clearing
                    // the room's song and posting EmptyEvent tells other listeners that nothing is
                    // loaded.
                    DranoLorState.getCurrentRoom()?.songInfo = null
                    EventBusProxy.post(EmptyEvent())
                }
            }
            onError { type, response ->
                initViewByData(null,null)
            }
            onFailure { throwable, isNetworkError ->
                initViewByData(null, null)
            }

        }
    }

    /**
     * 打开权限设置界面
     */
    private fun gotoOpenPermission(context: Context) {
        // Opens the system app-details screen for this package so the user can grant the
        // microphone permission; any exception from starting it is caught and ignored.
        try {
            val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
            )
            intent.data = Uri.fromParts(
                    "package",
                    context.packageName,
                    null,
            )
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Subscribes the @Subscribe methods below; they keep receiving events until onDestroy
        // unregisters.
        EventBusProxy.register(this)
        mIsRoomOwner = DranoLorState.getCurrentRoom()?.checkIsOwner(AuthSession.getUserId())
        if (mBinding == null) {
            mBinding = FragmentMusicPlayListBinding.inflate(inflater, container, false)
            // The root view's tag holds the fragment_type argument, or -1 when it is missing.
            mBinding?.root?.tag = arguments?.getInt("fragment_type", -1) ?: -1

            //房间打开后就要获取歌曲列表
            val room = DranoLorState.getCurrentRoom()
            // Only the first inflation loads the list; a reused binding keeps whatever the last
            // load produced.
            getRoomMusicList(song = room?.songInfo)
        }
        return mBinding?.root
    }

    /**
     * Chooses between the empty layout and the header-plus-list layout; the two add-song click
     * listeners at the end are set in both cases.
     */
    private fun initViewByData(roomSongs: List<SongInfo>?, playingSong: SongInfo?) {
        // 房间没有可播放歌单时
        if (roomSongs.isNullOrEmpty()) {
            val room = DranoLorState.getCurrentRoom()
            // Ownership is re-read from the current room so the message matches it.
            mIsRoomOwner = room?.checkIsOwner(AuthSession.getUserId())

            mBinding?.stateConstraintLayout?.isVisible = false
            mBinding?.recyclerView?.isVisible = false
            mBinding?.linearLayout?.isVisible = true
            mBinding?.stateTextView?.isVisible = false

            // Owners get a message with a tap target that posts IndexEvent through
            // ListeningTipSpan; everyone else gets plain text.
            if (mIsRoomOwner == true) {
                setEmptyTipClickSpan(mBinding?.textView2, "当前没有歌曲哦，去看看TA们在听什么~", "TA们在听")
            } else {
                mBinding?.textView2?.text = "当前没有歌曲哦，快上麦添加音乐吧~"
            }
        }else{
            mBinding?.stateConstraintLayout?.isVisible = true
            // initMusicView runs before the new adapter is built below, so when playingSong is
            // null the first entry of the new list is passed to it directly.
            initMusicView(playingSong ?: roomSongs.firstOrNull())
            mBinding?.recyclerView?.isVisible = true
            mBinding?.linearLayout?.isVisible = false
            mBinding?.stateTextView?.isVisible = true
            // A new layout manager and adapter are built on each non-empty load, but only while
            // the fragment has a context; otherwise mListAdapter keeps the previous list.
            context?.let {
                mBinding?.recyclerView?.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)

                mListAdapter = PublicLiveMusicPlayListAdapter(
                    it, roomSongs as? MutableList<SongInfo>
                )
                mListAdapter?.setSongActionListener(object : PublicLiveMusicPlayListAdapter.SongActionListener {
                    override fun onPlayClick(song: SongInfo?) {
                        // The play button opens the handle menu dialog for that song, with the
                        // flag set to true, for any user.
                        PublicLiveHandleMenuDialog
                                .newInstance(song, true)
                                .show(childFragmentManager, "PublicLiveHandleMenuDialog")
                    }

                    override fun onItemClick(song: SongInfo?) {
                        // Only users passing canManageMember can start a song. They must grant
                        // RECORD_AUDIO, and checkCanUpMic must return false, before playSong is
                        // called. Others get a toast whose text depends on whether the room is a
                        // family room.
                        if (MicPermission.canManageMember(AuthSession.getUserId() ?: "")) {
                            requestAudioPermission( callback = {granted ->
                                if(granted && MicPermission.checkCanUpMic().not()){
                                    DranoLorState.getMicController()?.roomStore?.playSong(song)
                                }
                            })
                        } else {
                            val isInFamilyRoom = DranoLorState.getCurrentRoom()?.isFamilyRoom() == true
                            ToastUtils.show(if (isInFamilyRoom) "仅家族长、副家族长和主持人可以播放音乐哦，快去提醒ta吧" else "仅限房主可以播放音乐哦，快去提醒ta吧")
                        }
                    }
                })
                mBinding?.recyclerView?.adapter = mListAdapter
            }

            // Marks the playing row once the new adapter is in place.
            notifySongList(playingSong)
        }
        // 跳转到我的音乐库
        mBinding?.stateTextView?.setOnClickListener {
            // Both add-song entries report the same click and open the music menu route only when
            // checkCanUpMic returns false.
            LiveTrackReporter.trackAppClick("public_audio", "add_song")
            if(!MicPermission.checkCanUpMic())
                Router.buildRoute("/public/my/musicMenu").build()
        }

        mBinding?.stateTextView2?.setOnClickListener {
            LiveTrackReporter.trackAppClick("public_audio", "add_song")
            if(!MicPermission.checkCanUpMic())
                Router.buildRoute("/public/my/musicMenu").build()
        }
    }

    /**
     * 刷新列表数据 播放状态
     */
    private fun notifySongList(playingSong: SongInfo?) {
        // Each entry whose song_id equals the playing song's takes that song's isPlaying value,
        // and every other entry is set to false. Example: entries A and B with a playing B whose
        // isPlaying is true leave A false and B true. With a null playingSong, an entry matches
        // only when its own song_id is null.
        mListAdapter?.songList?.forEach {
            if (it.song_id == playingSong?.song_id) {
                it.isPlaying = playingSong?.isPlaying
            } else {
                it.isPlaying = false
            }
        }
        // Redraws every row, because any row's flag may have changed.
        mListAdapter?.notifyDataSetChanged()
    }

    private fun setEmptyTipClickSpan(textView: TextView?, content: String?, spanContent: String?) {
        // Empty content or empty span text leaves the view blank.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(spanContent)) {
            textView?.text = ""
            return
        }
        val spannableString = SpannableString(content)
        // The span covers the first occurrence of spanContent; for content abcXYZ and span XYZ,
        // start is 3 and end is 6.
        val start = content?.indexOf(spanContent.toString()) ?: 0
        val end = start + (spanContent?.length ?: 0)
        if (start == end) {
            textView?.text = content ?: ""
            return
        }
        // 设置点击事件
        spannableString.setSpan(ListeningTipSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView?.text = spannableString
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        textView?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Tap target inside the owner's empty-list message. It overrides ClickableSpan's default link
     * styling for color, underline and shadow.
     */
    class ListeningTipSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            EventBusProxy.post(IndexEvent(1))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // 设置文字颜色
            ds.color = Color.parseColor("#FFFFFF")
            // 设置是否有下划线
            ds.isUnderlineText = false
            // 清除阴影
            ds.clearShadowLayer();
        }
    }

    /**
     * Fills the now-playing header for info, or for the adapter's first song when info is null.
     * With no song, placeholders show; managers still see controls, but only the previous button
     * does anything. With a song, full controls appear only when the viewer passes canManageMember
     * and is the song's player. Other viewers get the text and avatar but no progress row.
     */
    private fun initMusicView(info: SongInfo?) {
        val isOpener = MicPermission.canManageMember(AuthSession.getUserId() ?: "")
        // 未指定歌曲时取列表第一首
        val song = info ?: mListAdapter?.songList?.firstOrNull()
        if (song == null) { // 没有歌曲（没有播放），看是不是主播，是主播展示控制界面，否则隐藏歌曲情况
            mBinding?.textView4?.text = "播放歌曲"
            mBinding?.textView3?.text = "来自"
            mBinding?.textView5?.text = "歌手:"
            mBinding?.textView7?.text = ""
            mBinding?.imageView3?.setPadding(0, 0, 0, 0)
            mBinding?.imageView3?.setImageResource(R.drawable.dranolor_ic_emptysong)
            // Pauses the avatar rotation if the animator exists.
            setPlaying(false)
            if (isOpener) {
                mBinding?.imageView?.isVisible = true
                mBinding?.imageView2?.isVisible = true
                mBinding?.imageView4?.isVisible = true
                mBinding?.stateLinearLayout?.isVisible = true
                mBinding?.stateLinearLayout?.setNormalBackgroundColor(0)
                mBinding?.seekBar2?.isVisible = false
                mBinding?.textView8?.isVisible = false
                mBinding?.stateConstraintLayout?.setPadding(0,0,0,0)
                // An empty listener replaces any one set for an earlier song, so the volume toggle
                // does nothing while no song is loaded.
                mBinding?.imageView4?.setOnClickListener{
                    
                }

                // 主持人的控制页面( state )
                // 主持人操作状态条
                mBinding?.seekBar2?.setOnSeekBarChangeListener(null)
                // The listener was removed just before, so resetting to 0 does not store or apply
                // a volume of 0.
                mBinding?.seekBar2?.progress = 0
                //主播一直显示进度条
                mBinding?.linearLayout3?.isVisible = true
                mBinding?.textView6?.text = "00:00"
                mBinding?.textView?.text = "00:00"
                // Consuming every touch stops the user from dragging the progress bar; it moves
                // only through refreshSongTime.
                mBinding?.seekBar?.setOnTouchListener { v, event -> true }
                mBinding?.imageView2?.setImageResource(R.drawable.dranolor_mic_play)
                mBinding?.imageView2?.setOnClickListener {
                    //点上一首
                    DranoLorState.getMicController()?.roomStore?.playLast()
                }
                // Replaces the next button's earlier listener so it does nothing without a song.
                mBinding?.imageView?.setOnClickListener {
                }
            } else {
                mBinding?.imageView?.isVisible = false
                mBinding?.imageView2?.isVisible = false
                mBinding?.stateLinearLayout?.isVisible = false
                //听众没有进度条
                mBinding?.linearLayout3?.isVisible = false
                // Viewers lose the controls and get 16 dp of bottom padding instead.
                mBinding?.stateConstraintLayout?.setPadding(0,0,0,16.dp2px())
            }
        } else {
            mBinding?.textView4?.text = song.name
            mBinding?.textView3?.text = song.source ?: ""
            mBinding?.textView5?.text = "歌手:"
            mBinding?.textView7?.text = song.uploader?.name
            // The uploader's name and avatar both open that user's member page, but only when the
            // uploader id is not nullish.
            mBinding?.textView7?.setOnClickListener {
                if (!song.uploader?.id.isNullish()) {
                    Router.buildRoute("/member/info").addParameter("id", song.uploader?.id).build()
                }
            }
            mBinding?.imageView3?.setPadding(0, 0, 0, 0)
            mBinding?.imageView3?.setOnClickListener {
                if (!song.uploader?.id.isNullish()) {
                    Router.buildRoute("/member/info").addParameter("id", song.uploader?.id).build()
                }
            }
            // The avatar loads as a circle; this is the view the rotation below turns.
            ImageLoader.loadUrl(mBinding?.imageView3, song.uploader?.avatar, circle = true)
            // 图片旋转动画

            mBinding?.imageView3?.let { rotate ->
                if (animator == null) {
                    // Built only once, for the first view it sees: one full turn every 10 seconds,
                    // linear, repeating forever. Later calls reuse it and only start, resume or
                    // pause it.
                    animator = ObjectAnimator.ofFloat(rotate, "rotation", 0f, 360f)
                    animator?.duration = 10000
                    animator?.interpolator = LinearInterpolator()
                    animator?.repeatCount = ObjectAnimator.INFINITE
                    animator?.repeatMode = ObjectAnimator.RESTART
                }
                // Spins only when the song's isPlaying is true; null counts as not playing.
                setPlaying(song.isPlaying == true)
            }

            if (isOpener && song.player?.id == AuthSession.getUserId()) { // 还有权限时可以管理歌曲情况
                mBinding?.imageView?.isVisible = true
                mBinding?.imageView2?.isVisible = true
                mBinding?.imageView4?.isVisible = true
                mBinding?.stateLinearLayout?.isVisible = true
                mBinding?.stateLinearLayout?.setNormalBackgroundColor(0)
                mBinding?.seekBar2?.isVisible = false
                mBinding?.textView8?.isVisible = false
                mBinding?.stateConstraintLayout?.setPadding(0,0,0,0)
                // 音量调节面板开关
                mBinding?.imageView4?.setOnClickListener( object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Toggles the volume panel: seekBar2 and its percentage label appear
                        // together with a background color set, and hide together with the
                        // background cleared.
                        if(mBinding?.seekBar2?.isVisible == true){
                            mBinding?.stateLinearLayout?.setNormalBackgroundColor(0)
                            mBinding?.seekBar2?.isVisible = false
                            mBinding?.textView8?.isVisible = false
                        }else{
                            mBinding?.stateLinearLayout?.setNormalBackgroundColor(Color.parseColor("#26ffffff"))
                            mBinding?.seekBar2?.isVisible = true
                            mBinding?.textView8?.isVisible = true
                        }

                    }
                }
                )

                // 主持人操作状态条
                mBinding?.seekBar2?.progress = StorageManager.notClearStorage
                        .getInt("play_song_volume", 15)
                // The stored volume defaults to 15 when nothing has been saved, and the label
                // shows it as a percentage.
                mBinding?.textView8?.text = "${StorageManager.notClearStorage.getInt("play_song_volume", 15)}%"
                mBinding?.seekBar2?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Every change, from the user or from code, is saved, sent to the player
                        // and shown; with progress 60, the label reads 60%.
                        StorageManager.notClearStorage.putInt("play_song_volume", progress)
                        DranoLorState.getMicController()?.roomStore
                                ?.setVolume(progress)
                        mBinding?.textView8?.text = "$progress%"
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }

                })
                //主播一直显示进度条
                mBinding?.linearLayout3?.isVisible = true
                //进度条限制拖动
                mBinding?.seekBar?.setOnTouchListener { v, event -> true }
                // The button icon and the rotation follow the song's own isPlaying flag.
                if (song.isPlaying != true) {
                    mBinding?.imageView2?.setImageResource(R.drawable.dranolor_mic_play)
                    setPlaying(false)
                } else {
                    mBinding?.imageView2?.setImageResource(R.drawable.dranolor_mic_pause)
                    setPlaying(true)
                }
                mBinding?.imageView2?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        val currentRoom = DranoLorState.getCurrentRoom()
                        // With no song set on the room, a press starts this song through playSong,
                        // but only when checkCanUpMic returns false. Otherwise each press toggles
                        // between resume and pause. In every case that acts, the local flag, icon
                        // and rotation update right away.
                        if (currentRoom?.songInfo == null) {
                            //现在是无歌曲状态，所以吊起本地
                            val canPlay = MicPermission.checkCanUpMic()
                            if(!canPlay){
                                mBinding?.imageView2?.setImageResource(R.drawable.dranolor_mic_pause)
                                DranoLorState.getMicController()?.roomStore
                                        ?.playSong(song)
                                // 设置为播放状态
                                song.isPlaying = true
                                setPlaying(true)
                            }
                        } else {
                            if (song.isPlaying != true) {
                                mBinding?.imageView2?.setImageResource(R.drawable.dranolor_mic_pause)
                                DranoLorState.getMicController()?.roomStore
                                        ?.resume()
                                song.isPlaying = true
                                setPlaying(true)
                            } else {
                                mBinding?.imageView2?.setImageResource(R.drawable.dranolor_mic_play)
                                DranoLorState.getMicController()?.roomStore
                                        ?.pause()
                                song.isPlaying = false
                                setPlaying(false)
                            }
                        }
                    }
                })

                mBinding?.imageView?.setOnClickListener( object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Asks the player store for the following song; the header is not changed
                        // here.
                        DranoLorState.getMicController()?.roomStore?.playNext()
                    }

                })
            } else {
                // Viewers who cannot manage this song see no controls and no progress row.
                mBinding?.imageView?.isVisible = false
                mBinding?.imageView2?.isVisible = false
                mBinding?.stateLinearLayout?.isVisible = false
                mBinding?.linearLayout3?.isVisible = false
                mBinding?.stateConstraintLayout?.setPadding(0,0,0,16.dp2px())

            }
        }

    }

    /**
     * A running animator is resumed rather than restarted, so a paused avatar keeps its angle.
     * Pausing an animator that was never started leaves it idle.
     */
    private fun setPlaying(isPlaying: Boolean) {
        animator?.let {
            if (isPlaying) {
                if (it.isRunning.not()) {
                    it.start()
                } else {
                    it.resume()
                }
            } else {
                it.pause()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here, not in onDestroyView, keeps events arriving while only the view is
        // gone; the handlers then act on the cached binding.
        EventBusProxy.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A running animator is cancelled and dropped, so the next song builds a fresh one; an
        // animator that is not running is kept.
        animator?.let {
            if (it.isRunning) {
                it.cancel()
                animator = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows so any isPlaying flags changed while the fragment was hidden are shown.
        mListAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pauseMusic(event: SongSelectEvent) {
        LogFacade.info(TAG, "pasuseMuic :: ${event.songInfo}")
        // A select event shows the song as paused: its flag is cleared before the header and list
        // refresh.
        event.songInfo?.let {
            it.isPlaying = false
        }
        initMusicView(event.songInfo)
        notifySongList(event.songInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playMusic(event: SongEvent) {
        LogFacade.info(TAG, "playMusic :: ${event.songInfo}")
        // A play event marks the song as playing before the header and list refresh, so the pause
        // icon and rotation appear.
        event.songInfo?.let {
            it.isPlaying = true
        }
        initMusicView(event.songInfo)
        notifySongList(event.songInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRoomSongList(event: AutoPlayEvent) {
        // Reloads the list; with autoPlayFirst, the first entry is played and shown in the header.
        getRoomMusicList(event.autoPlayFirst)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSongTime(event: MillisecondEvent) {
        // Time updates apply only while the progress row is visible, and only users passing
        // canManageMember see that row.
        if (mBinding?.linearLayout3?.isVisible == true) {
            val milliseconds = event.millisecond
            val duration = DranoLorState.getMicController()?.roomStore?.getDuration() ?: 0
            mBinding?.textView6?.text = DateUtils.formatClock((milliseconds / 1000).toInt())
            mBinding?.textView?.text = DateUtils.formatClock(duration / 1000)
            // Progress is the percentage of the duration reported by the player store. Example:
            // 30000 ms into a 120000 ms song gives 30000 / 120000 * 100 = 25, and the clocks get
            // 30 and 120 seconds.
            val p = (milliseconds.toFloat() / duration * 100).toInt()
            mBinding?.seekBar?.progress = p
        }
    }

    fun clearAllSongs() {
        // 所以的音乐播放列表为空，直接返回
        val songList = mListAdapter?.songList
        // Nothing is cleared when the adapter is missing or empty, and no request is sent.
        if(songList.isNullOrEmpty()) return

        val musicApi = RetrofitProvider.getInstanceForClass(MusicApi::class.java)
        val reqBody = SongOperationBody().apply {
            this.ope = 3
            val currentRoom = DranoLorState.getCurrentRoom()
            // The room id string is parsed to Int for the request body.
            this.room_id = NullableIntParser.parseInt(currentRoom?.id)
        }
        // 清空网络播放列表
        HttpLauncher.request(musicApi.roomSongOperation(reqBody)) {
            // On success the list is fetched again; an empty result then clears the room's song
            // and posts EmptyEvent. On failure nothing changes.
            onSuccess { _, _ ->
                // 获取最新播放列表
                getRoomMusicList()
            }
        }
   }

    /**
     * 申请录音权限
     */
    fun requestAudioPermission(callback: (Boolean) -> Unit) {
        // Does nothing, and never calls callback, when the fragment has no context.
        context?.let { context ->
            val array = arrayOf(Manifest.permission.RECORD_AUDIO)
            PermissionModule.getPermissionHandler().requestPermission(context, array) {
                onGranted {
                    callback(true)
                }
                onDenied {
                    // A denial reports false first, then shows a dialog whose positive button
                    // opens this app's settings page; the negative handler does nothing.
                    callback(false)
                    UiKitTextHintDialog(context)
                            .setTitleText("权限申请")
                            .setContentText("无法获取录音权限，请到设置中开启录音权限才能播放音乐哦~")
                            .setNegativeText("取消")
                            .setPositiveText("去设置")
                            .setOnClickListener(object : UiKitTextHintDialog.ButtonClickListener {
                                override fun onNegativeClick(customTextHintDialog: UiKitTextHintDialog) {

                                }

                                override fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog) {
                                    gotoOpenPermission(context)
                                }
                            })
                            .show()
                }
            }
        }
    }
}

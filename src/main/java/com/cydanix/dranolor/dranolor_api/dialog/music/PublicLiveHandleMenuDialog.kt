/*
 * A bottom-sheet menu for one song in a public live room, built from a SongInfo and a show-delete
 * flag passed through fragment arguments. newInstance packs both into a Bundle, onCreate reads
 * them back, and onCreateView inflates the binding and calls initView to choose labels and click
 * handlers. With the flag false, the first button sends an add request for the room's play list.
 * With it true, the first button opens a playlist picker, and room owners also get a delete button
 * that sends a removal request. A successful request posts bus events, shows a toast and closes
 * the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.room.MusicApi
import app.api4.RetrofitProvider
import app.common3.NullableIntParser
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event.model.AutoPlayEvent
import app.event.model.TypeEvent
import app.dranolor.state.RoomRepository
import app.live.mic.MicPermission
import router.Router
import app.session.AuthSession
import http.request
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHandleSongMenuBinding
import com.cydanix.dranolor.dranolor_api.music.MyMusicPlayMenuBottomFragment
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

/**
 * Description: 公聊大厅处理菜单dialog
 * */
class PublicLiveHandleMenuDialog : BaseBottomDialogFragment() {


    /**
     * Inflated only when null, so a second onCreateView returns the same root and initView
     * attaches listeners once per instance.
     */
    private var binding: PublicLiveDialogHandleSongMenuBinding? = null
    private var mSongInfo: SongInfo? = null
    /**
     * True only when the argument key is present and true; otherwise it stays false.
     */
    private var mIsShowDel = false

    companion object {
        const val BUNDLE_KEY_SONG_INFO = "bundle_key_song_info"
        const val BUNDLE_KEY_SONG_IS_SHOW_DEL = "bundle_key_song_is_show_del"

        fun newInstance(
            songInfo: SongInfo?,
            isShowDel: Boolean?
        ): PublicLiveHandleMenuDialog {
            return PublicLiveHandleMenuDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_KEY_SONG_INFO, songInfo)
                // A null flag leaves the key out, so onCreate's getBoolean falls back to false and
                // the dialog uses add-to-play-list mode.
                if (isShowDel != null) {
                    bundle.putBoolean(BUNDLE_KEY_SONG_IS_SHOW_DEL, isShowDel)
                }
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the entry is missing or of another type; then every
        // song-dependent click does nothing.
        mSongInfo = arguments?.get(BUNDLE_KEY_SONG_INFO) as? SongInfo?
        mIsShowDel = arguments?.getBoolean(BUNDLE_KEY_SONG_IS_SHOW_DEL) == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding =
                PublicLiveDialogHandleSongMenuBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }


    /**
     * 初始化视图
     * */
    private fun initView() {
        val currentRoom = RoomRepository.currentRoom
        // A missing user id is checked as "0". With no current room, isOwner is null, which the
        // delete check treats the same as not owner.
        val isOwner = currentRoom?.checkIsOwner(AuthSession.getUserId() ?: "0")
        if (!mIsShowDel) {
            binding?.firstButton?.text = "添加到播放列表"
            binding?.firstButton?.setOnClickListener {
                // When this check returns true, the click is dropped before any request is built.
                if (MicPermission.Checker.checkCanUpMic()) {
                    return@setOnClickListener
                }
                // With no song id, nothing is sent and the dialog stays open.
                val songId = mSongInfo?.song_id ?: return@setOnClickListener
                val list = ArrayList<Int>()
                list.add(songId)
                val api = RetrofitProvider.getInstanceForClass(MusicApi::class.java)
                val reqBody = SongOperationBody()
                reqBody.song_id = list
                reqBody.category_id = mSongInfo?.category_id ?: 0
                reqBody.ope = 1  // 1=添加
                // The room id is read when the button is clicked, not from the currentRoom
                // captured when the view was set up.
                reqBody.room_id = NullableIntParser.parseInt(RoomRepository.currentRoom?.id)
                val call = api.roomSongOperation(reqBody)
                // Only success is handled here; on failure the dialog stays open and shows no
                // toast.
                call.request {
                    onSuccess { _, _ ->
                        EventBusProxy.post(AutoPlayEvent())
                        // Posted after AutoPlayEvent, in that order, before the toast and
                        // dismissal.
                        EventBusProxy.post(TypeEvent(2))
                        ToastUtils.showToast("添加成功")
                        dismissAllowingStateLoss()
                    }
                }
            }
        } else {
            binding?.firstButton?.text = "添加到歌单"
            binding?.firstButton?.setOnClickListener {
                mSongInfo?.song_id?.let { songId ->
                    fragmentManager?.also {
                        MyMusicPlayMenuBottomFragment.newInstance(
                            songId,
                            1
                        ).show(it, "MyMusicPlayMenuBottomFragment")
                    }
                }
                dismissAllowingStateLoss()
            }
        }

        // 删除按钮
        if (isOwner == true && mIsShowDel) {
            // The divider is shown and hidden together with the delete button.
            binding?.divider?.visibility = View.VISIBLE
            binding?.thirdButton?.visibility = View.VISIBLE
            binding?.thirdButton?.setOnClickListener {
                val songId = mSongInfo?.song_id ?: return@setOnClickListener
                val list = ArrayList<Int>()
                list.add(songId)
                val api = RetrofitProvider.getInstanceForClass(MusicApi::class.java)
                val reqBody = SongOperationBody()
                reqBody.song_id = list
                reqBody.category_id = mSongInfo?.category_id ?: 0
                reqBody.ope = 2  // 2=移除
                reqBody.room_id = NullableIntParser.parseInt(RoomRepository.currentRoom?.id)
                val call = api.roomSongOperation(reqBody)
                call.request {
                    onSuccess { _, _ ->
                        dismissAllowingStateLoss()
                        EventBusProxy.post(AutoPlayEvent())
                        ToastUtils.showToast("删除成功")
                    }
                }
            }
        } else {
            binding?.thirdButton?.visibility = View.GONE
            binding?.divider?.visibility = View.GONE
        }

        // 举报
        binding?.fourthButton?.visibility = View.GONE
        // Closes first, then builds the report route with the uploader id and the song id as both
        // source and meta id, with report_source fixed at "5".
        binding?.fourthButton?.setOnClickListener {
            dismissAllowingStateLoss()
            Router.buildRoute("/feedback/report_center")
                .addParameter("member_id", mSongInfo?.uploader?.id)
                .addParameter("report_source", "5")
                .addParameter("report_source_id", mSongInfo?.song_id)
                .addParameter("report_content_category", "song")
                .addParameter("report_meta_id", mSongInfo?.song_id)
                .build()
        }
        // The second button only closes the menu.
        binding?.secondButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}

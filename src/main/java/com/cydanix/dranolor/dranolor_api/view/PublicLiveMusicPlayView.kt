/*
 * Shows the play-state animation and icon for the room's music on the public screen.
 * setStateBySongInfo maps a SongInfo to mState and calls checkState, which draws that state only
 * while the view is visible. A click on the whole view opens the music page. A click on the icon
 * lets the room owner pause or resume through the mic controller's room store. The icon click
 * compares the locally held mState with the room's current songInfo.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMusicPlayViewBinding
import com.cydanix.dranolor.dranolor_api.music.MusicPlayTabFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 公屏-歌曲播放模块
 *
 * 显示播放/暂停用的 SVGA 动画，房主点击图标可控制播放/暂停。
 *
 * @see PlayState 播放状态枚举
 */
class PublicLiveMusicPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** 当前播放状态 */
    private var mState = PlayState.PAUSE
    /**
     * Nullable, but assigned in init before either click listener can run.
     */
    private var mBinding: PublicLiveMusicPlayViewBinding? = null

    init {
        mBinding = PublicLiveMusicPlayViewBinding
            .inflate(LayoutInflater.from(context), this@PublicLiveMusicPlayView, true)

        // 房主在房间内时，点击打开点歌/播放歌曲页面
        setOnClickListener(object : NoDoubleClickListener() {
            // Navigation depends only on checkOwnerIsInRoom returning true, not on who clicked.
            override fun onNoDoubleClick(v: View?) {
                val room = DranoLorState.currentRoom
                if (room?.checkOwnerIsInRoom() == true) {
                    NavigatorHolder.navigateTo(MusicPlayTabFragment.newInstance())
                }
            }
        })

        // 房主点击图标控制播放/暂停
        mBinding?.iconImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val songInfo = DranoLorState.currentRoom?.songInfo
                val isRoomOwner = DranoLorState.currentRoom?.checkIsOwner(AuthSession.userId) == true
                if (isRoomOwner) {
                    // Pause needs both mState PLAYING and the room song playing. Resume needs
                    // mState PAUSE and a room song that is not playing. With mState NONE, or
                    // PLAYING while the room song has stopped, the click does nothing.
                    if (mState == PlayState.PLAYING && songInfo?.isPlaying == true) {
                        // 暂停
                        DranoLorState.micController?.roomStore?.pause()
                    } else if (mState == PlayState.PAUSE) {
                        // 播放
                        if (DranoLorState.currentRoom?.songInfo != null && (songInfo?.isPlaying != true)) {
                            DranoLorState.micController?.roomStore?.resume()
                        }
                    }
                }
            }
        })
    }

    /** 检查并更新 UI 状态 */
    fun checkState() {
        // While hidden, nothing is redrawn, so a state set then appears only when checkState is
        // called again after the view becomes visible.
        if (this.visibility == View.VISIBLE) {
            when (mState) {
                PlayState.PLAYING -> {
                    mBinding?.svgaView?.setmLoops(-1)
                    mBinding?.svgaView?.showEffect("public_live_music_play_state.svga", null)
                    mBinding?.iconImage?.setImageResource(ResourceIds.PLAYING_ICON)
                }

                // NONE and PAUSE draw the same way.
                PlayState.PAUSE, PlayState.NONE -> {
                    mBinding?.svgaView?.stopEffect()
                    // After the animation stops, the animation view keeps showing a static pause
                    // image.
                    mBinding?.svgaView?.setImageResource(ResourceIds.PAUSE_ICON)
                    mBinding?.iconImage?.setImageResource(ResourceIds.IDLE_ICON)
                }
            }
        }
    }

    /**
     * 播放状态枚举
     */
    enum class PlayState {
        PLAYING,
        PAUSE,
        NONE
    }

    /** 根据歌曲信息设置播放状态 */
    fun setStateBySongInfo(info: SongInfo?) {
        // Example: null gives NONE, isPlaying true gives PLAYING, and isPlaying false or null
        // gives PAUSE.
        mState = when {
            info == null -> PlayState.NONE
            info.isPlaying == true -> PlayState.PLAYING
            else -> PlayState.PAUSE
        }

        // The stored state is drawn at once, so callers need no separate checkState call.
        checkState()
    }
}

/*
 * Shows the room's music entry row on the public screen, and hides the whole row unless the
 * live-room music switch in the app configuration is on. setSongInfo reads the global room and
 * session state and picks one of three looks: playing, owner idle, or non-owner idle. It sets the
 * visibility of the animation view, the icon and the label. refreshSvga later restarts or stops
 * the animation based only on that stored visibility, so it should run after setSongInfo has
 * chosen a state.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.common.util.isNullish
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMusicEnterViewBinding

/**
 * 公屏-歌曲模块
 *
 * 根据房间歌曲播放状态显示不同内容：
 * - 播放中 → 显示 SVGA 动图 + "歌名-歌手"
 * - 未播放 + 是房主 → 显示图标 + "播放音乐"
 * - 未播放 + 非房主 → 显示图标 + "添加音乐"
 *
 * 显示条件：配置中的房间音乐开关开启
 */
class PublicLiveMusicEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated once at construction with attach-to-parent true, so the icon, label and animation
     * views become direct children of this layout.
     */
    private val _binding = PublicLiveMusicEnterViewBinding
        .inflate(LayoutInflater.from(context), this@PublicLiveMusicEnterView, true)

    /** 刷新 SVGA 动画 — SVGA 视图可见时启动动画，否则停止 */
    fun refreshSvga() {
        // This visibility is whatever the last setSongInfo call left, so the animation restarts
        // only in the playing state.
        val isSvgaVisible = _binding?.svgaView?.visibility == View.VISIBLE
        if (isSvgaVisible) {
            _binding?.svgaView?.showEffect("live_status_white.svga", null)
            _binding?.svgaView?.setmLoops(-1) // 循环播放
        } else {
            _binding?.svgaView?.stopEffect()
        }
    }

    /**
     * 根据歌曲信息设置入口状态
     * @param info 当前播放的歌曲信息，null 或 isPlaying 不为 true 时为未播放状态
     */
    fun setSongInfo(info: SongInfo?) {
        // The configuration may be absent or not yet loaded; the nullable cast then makes the
        // whole chain null.
        val configurationModule =
            ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        val liveRoomSettings = configurationModule?.live_room_setting
        // Only an explicit true enables the module; a missing setting counts the same as false.
        val isHasMusicModule = liveRoomSettings?.room_music_switch?.android_switch_new == true
        if (!isHasMusicModule) {
            this.visibility = View.GONE
            return
        }
        // Visibility is restored on every call because an earlier call may have set it to GONE.
        this.visibility = View.VISIBLE

        // The playing case is checked first, so an owner also sees the song title while music
        // plays; the owner labels apply only when nothing is playing.
        when {
            // 正在播放：显示 SVGA 动画 + 歌名-歌手
            info?.isPlaying == true -> {
                // The icon resource is still set while the icon is hidden, so it is ready when an
                // idle state shows it again.
                _binding?.iconImage?.visibility = View.GONE
                _binding?.iconImage?.setImageResource(ResourceIds.ENTER_ICON)
                _binding?.svgaView?.visibility = View.VISIBLE
                _binding?.svgaView?.showEffect("live_status_white.svga", null)
                _binding?.svgaView?.setmLoops(-1)

                // Example: name "A" with singer "B" gives "A-B"; a null name with singer "B" gives
                // "-B"; a nullish singer gives just "A".
                _binding?.labelText?.text = buildString {
                    append(info.name ?: "")
                    val singer = info.singer
                    if (!isNullish(singer)) {
                        append("-$singer")
                    }
                }

                // A marquee scrolls only while the TextView is selected. The idle branches do not
                // undo these settings, so they stay set after playback stops.
                _binding?.labelText?.ellipsize = TextUtils.TruncateAt.MARQUEE
                _binding?.labelText?.isSelected = true
                _binding?.labelText?.isFocusable = true
                _binding?.labelText?.isFocusableInTouchMode = true
            }

            // 未播放 + 是房主：显示图标 + "播放音乐"
            DranoLorState.currentRoom?.checkIsOwner(AuthSession.userId) == true -> {
                _binding?.iconImage?.visibility = View.VISIBLE
                _binding?.iconImage?.setImageResource(ResourceIds.ENTER_ICON)
                _binding?.svgaView?.visibility = View.GONE
                _binding?.svgaView?.stopEffect()
                _binding?.labelText?.text = "播放音乐"
                _binding?.labelText?.setTextColor(Color.WHITE)
            }

            // 未播放 + 非房主：显示图标 + "添加音乐"
            else -> {
                _binding?.iconImage?.visibility = View.VISIBLE
                _binding?.iconImage?.setImageResource(ResourceIds.ENTER_ICON)
                _binding?.svgaView?.visibility = View.GONE
                _binding?.svgaView?.stopEffect()
                _binding?.labelText?.text = "添加音乐"
                _binding?.labelText?.setTextColor(Color.WHITE)
            }
        }
    }
}

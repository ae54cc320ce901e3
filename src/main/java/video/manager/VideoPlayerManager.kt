/*
 * Keeps one VideoPlayer per key in a process-wide map and creates it from the application context
 * on first request. PlayerHolder wraps each player with its key and a playPosition, where -1 means
 * unassigned. Its setters for position, controller and URL return the holder, so they can be
 * chained before start().
 */
package video.manager

import android.content.Context
import app.system.Logger
import com.daltavia.sdk.videoplayer.VideoPlayer
import com.daltavia.sdk.videoplayer.controller.BaseVideoController

/**
 * COMMENT: 视频播放器管理者
 */
object VideoPlayerManager {

	private val TAG = VideoPlayerManager::class.java.simpleName

	/**
	 * Nothing here removes entries, so a released holder stays in the map and is handed out again
	 * for the same key.
	 */
	private val players = LinkedHashMap<String, PlayerHolder>()

	/**
	 * 获取播放器
	 */
	fun getPlayer(context: Context, videoPlayerKey: String): PlayerHolder {
		//处理自定义视频播放器标识
		val lastVideoPlayerKey = if (videoPlayerKey.isBlank()) {
			"MiVideoPlayer"
		} else {
			videoPlayerKey
		}
		// Blank keys, including whitespace-only ones, all map to the shared "MiVideoPlayer" entry.
		var play: PlayerHolder? = players[lastVideoPlayerKey]
		if (play == null) { //指定标识的播放器不存在，则创建新的播放器
			// Using the application context keeps the cached player from holding the caller's
			// Activity.
			play = PlayerHolder(VideoPlayer(context.applicationContext), lastVideoPlayerKey, -1)
			players[lastVideoPlayerKey] = play
		}
		Logger.debug(TAG, "getPlayer() videoPlayerKey=$videoPlayerKey mVideoPlayer=${play.player} playPosition=${play.playPosition} ")
		return play
	}

	class PlayerHolder(
		var player: VideoPlayer,
		var videoPlayerKey: String,
		var playPosition: Int
	) {

		/**
		 * 释放视频播放器
		 */
		fun release() {
			// playPosition is reset to -1 before the player is released, so the holder reads as
			// unbound to any position.
			playPosition = -1
			player?.releasePlay()
			Logger.debug(TAG, "releasePlay() :: videoPlayer=$player, playPosition=$playPosition")
		}

		/**
		 * 设置播放位置
		 */
		fun setPlayPosition(playPosition: Int): PlayerHolder {
			this.playPosition = playPosition
			Logger.debug(TAG, "setPlayPosition() :: videoPlayer=${player}, playPosition=${playPosition}")
			return this
		}

		/**
		 * 设置播放器视图控制器
		 */
		fun setVideoController(videoController: BaseVideoController?): PlayerHolder {
			player?.setVideoController(videoController)
			return this
		}

		/**
		 * 设置播放器播放地址
		 */
		fun setUrl(url: String, headers: Map<String, String>?): PlayerHolder {
			player?.setUrl(url, headers)
			return this
		}

		/**
		 * 开始播放
		 */
		fun start() {
			player?.start()
		}
	}
}

/*
 * Drives the KTV stage panel, a ConstraintLayout that inflates its own binding and switches
 * between five room states: off stage, song ordered, coming soon, playing and paused. Each public
 * state method stores song details, calls updateData to refresh content and then switchState to
 * set area visibility. Taps on the panel's controls are turned into integer action codes and sent
 * to the one ClickActionListener set by the host. The same class also shows the ordered-song
 * count, the current and next song titles, the lyric view and up to eight bouncing orderer
 * avatars, whose animators are kept per slot index.
 */
package com.fennevik.ktv.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.fennevik.ktv.KtvRoleManager
import com.daltavia.core.common.listeners.NoDoubleClickListener
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.enjoycommon.util.KtvCommonClickUtil
import im.zego.goenjoy.databinding.PublicLiveKtvPanelViewBinding
import im.zego.lyricview.ZegoLyricView
import im.zego.lyricview.model.ZGKTVLyric
import im.zego.pitchview.ZegoPitchView
import ktv.order.KtvOrderManager
import app.common.util.isNullish
import app.log6.LogFacade
import app.rtc.types.KtvRole
import app.image2.ImageLoader

class KtvPanelView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

	/**
	 * Action codes sent to ClickActionListener.onClick. The panel only reports the tap; the
	 * listener decides what each code does.
	 */
	companion object {
		const val CLICK_ACTION_ADJUST = 1 //调整
		const val CLICK_ACTION_NEXT_SONG = 2 //切歌
		const val CLICK_ACTION_SELECT_SONG = 3 //点歌
		const val CLICK_ACTION_ORIAUDIO = 4 //原唱伴唱切换
		const val CLICK_ACTION_PAUSE_SONG = 5 //暂停演唱
		const val CLICK_ACTION_RESUME_SONG = 6 //继续演唱
	}

	private var songName: String? = null
	private var singer: String? = null
	private var hasAccompany: Boolean = false
	private var hasOriginal: Boolean = false
	private val TAG = "KtvPanelView"

	/**
	 * Bounce animators keyed by avatar slot index. refreshAvatars reuses and cancels them, and
	 * releaseAvatars cancels and drops them all.
	 */
	private val mAvatarAnimatorMap = mutableMapOf<Int, ObjectAnimator>()

	/**
	 * Bounces an avatar up 15px and back in a 700ms endless loop. Each slot index keeps one
	 * animator, which is created on first use and reused after that.
	 */
	private fun animateAvatar(view: ImageView?, index: Int) {
		if (view == null) {
			return
		}
		// Slot 0, the first orderer's avatar, never bounces.
		if (index == 0) {
			return
		}
		var startAnimator: ObjectAnimator?
		if (mAvatarAnimatorMap[index] == null) {
			startAnimator =
				ObjectAnimator.ofFloat(view, "translationY", 0f, -15f, 0f).also { mAvatarAnimatorMap[index] = it }
		} else {
			// The reused animator was made for this slot's view, and it is cancelled so that it
			// restarts from its first frame with the settings below.
			startAnimator = mAvatarAnimatorMap[index]
			startAnimator?.cancel()
		}
		startAnimator?.duration = 700
		startAnimator?.repeatCount = ObjectAnimator.INFINITE
		startAnimator?.repeatMode = ObjectAnimator.RESTART
		// Delays are staggered per slot: index 1 starts at once, index 3 after 200ms.
		startAnimator?.startDelay = (index - 1) * 100L
		startAnimator?.start()
	}

	private fun clearData() {
		songName = null
		singer = null
		hasAccompany = true
		hasOriginal = true
	}

	private var mBinding: PublicLiveKtvPanelViewBinding? = null

	init {
		// Inflates the layout and attaches it to this view. Listeners are wired only after this,
		// because every later access goes through mBinding.
		mBinding = PublicLiveKtvPanelViewBinding.inflate(LayoutInflater.from(context), this, true)
		initListener()
	}

	fun interface ClickActionListener {
		fun onClick(action: Int, view: View?)
	}

	private var mActionClickListener: ClickActionListener? = null

	fun setActionClickListener(actionClickListener: ClickActionListener) {
		mActionClickListener = actionClickListener
	}

	private fun initListener() {
		mBinding?.tvOrderSong?.setOnClickListener(object :
			NoDoubleClickListener() {
			override fun onNoDoubleClick(v: View) {
				mActionClickListener?.onClick(CLICK_ACTION_SELECT_SONG, v)
				KtvCommonClickUtil.startClickAnimation(v)
			}
		})
		// Menu actions are forwarded with a null view. onOriAudioChanged drops its flag, so the
		// receiver has to read oriAudio to learn the new mode.
		mBinding?.ktvOpeView?.setKtvOpeListener(object : KtvOpeMenuView.KtvOpeListener {
			override fun onAdjust() {
				mActionClickListener?.onClick(CLICK_ACTION_ADJUST, null)
			}

			override fun onOriAudioChanged(isOriAudio: Boolean) {
				mActionClickListener?.onClick(CLICK_ACTION_ORIAUDIO, null)
			}

			override fun onPause() {
				mActionClickListener?.onClick(CLICK_ACTION_PAUSE_SONG, null)
			}

			override fun onNext() {
				mActionClickListener?.onClick(CLICK_ACTION_NEXT_SONG, null)
			}

		})
		// This control and ivResume2 both send the resume code. updateData shows them only to the
		// host while paused.
		mBinding?.llResume?.setOnClickListener(object : NoDoubleClickListener() {
			override fun onNoDoubleClick(v: View) {
				mActionClickListener?.onClick(CLICK_ACTION_RESUME_SONG, null)
			}

		})
		mBinding?.ivResume2?.setOnClickListener(object : NoDoubleClickListener() {
			override fun onNoDoubleClick(v: View) {
				mActionClickListener?.onClick(CLICK_ACTION_RESUME_SONG, null)
			}

		})
		mBinding?.ivNext2?.setOnClickListener(object : NoDoubleClickListener() {
			override fun onNoDoubleClick(v: View) {
				mActionClickListener?.onClick(CLICK_ACTION_NEXT_SONG, null)
			}

		})

		mBinding?.apply {
			// 成就视图显示时隐藏总分，隐藏时显示总分
			achievementView.setVisibleChangeListener {
				if (it == View.VISIBLE) {
					mBinding?.llScore?.visibility = View.GONE
				} else {
					mBinding?.llScore?.visibility = View.VISIBLE
				}
			}
			zpvPitch?.addPitchHeightListener { width, top ->
				mBinding?.flAvatarsContainer?.layoutParams?.width = width.toInt()
				mBinding?.flSingersAvatars?.y = top.toFloat() - 10
			}
		}
	}

	/**
	 * 房间点歌状态指示
	 */
	val OFF_STAGE = 0x01 //下麦
	/**
	 * These are the values that state takes. They are instance vals, not companion constants.
	 */
	val ORDER_SONG = 0x02 //点歌
	val COMING_SOON = 0x03 //即将开唱
	val START_PLAYING = 0x04 //开始演唱
	val PAUSE_SONG = 0x05 //暂停演唱

	/**
	 * 房间点歌状态指示
	 */
	var state = OFF_STAGE

	val lyricView: ZegoLyricView?
		get() = mBinding?.zlvLyric

	val pitchView: ZegoPitchView?
		get() = mBinding?.zpvPitch

	val preludeTimeView: KtvPreludeTimeView?
		get() = mBinding?.preludeTimeView

	fun refreshOrderSongCount() {
		// The label shows the queue size from KtvOrderManager: 150 songs gives "(99+)", 5 gives
		// "(5)", and 0 gives the bare label.
		val count = KtvOrderManager.instance.orderedSongQueue.size
		val orderText = if (count > 99) {
			"点歌" + "(99+)"
		} else if (count > 0) {
			"点歌" + "($count)"
		} else {
			"点歌"
		}
		mBinding?.tvOrderSong?.text = orderText
		// An empty queue also clears the current and next song lines.
		if (count == 0) {
			setSongName(null, null)
		}
	}

	/**
	 * 熄屏状态 = 下麦或者关房
	 */
	fun offState() {
		ZegoAppLog.e("APIBase", "offState")
		// State is set before updateData and switchState read it. clearData runs last, after the
		// lyric and score have been reset.
		state = OFF_STAGE
		updateData(state)
		switchState(state)
		clearData()
	}

	/**
	 * 房间歌曲下一首相关状态
	 */
	fun comingSoon(
		songName: String?,
		singer: String?,
		hasAccompany: Boolean,
		hasOriginal: Boolean
	) {
		ZegoAppLog.e("APIBase", "comingSoon")
		state = COMING_SOON
		// lastState holds the state just set, so updateData gets the new state, as it does in
		// orderSong, startPlaying and pauseSong.
		val lastState = state
		this.songName = songName
		this.singer = singer
		this.hasAccompany = hasAccompany
		this.hasOriginal = hasOriginal
		updateData(lastState)
		switchState(state)
	}

	/**
	 * 房间被点歌
	 */
	fun orderSong() {
		ZegoAppLog.e("APIBase", "orderSong")
		state = ORDER_SONG
		val lastState = state
		updateData(lastState)
		switchState(state)
		// Song details are cleared only after updateData has run for ORDER_SONG.
		clearData()
	}

	/**
	 * 房间开始演唱
	 */
	fun startPlaying(
		songName: String?,
		singer: String?,
		hasAccompany: Boolean,
		hasOriginal: Boolean,
		showPitch: Boolean
	) {
		ZegoAppLog.e(
			"APIBase",
			"startPlaying, songName=$songName,hasAccompany=$hasAccompany,hasOriginal=$hasOriginal,showPitch=$showPitch"
		)
		state = START_PLAYING
		val lastState = state
		this.songName = songName
		this.singer = singer
		this.hasAccompany = hasAccompany
		this.hasOriginal = hasOriginal
		updateData(lastState)
		switchState(state)
	}

	fun pauseSong() {
		// Pausing keeps the song details. Only the resume controls change.
		state = PAUSE_SONG
		val lastState = state
		updateData(lastState)
		switchState(state)
	}

	/**
	 * Only sets which areas are visible. OFF_STAGE and ORDER_SONG look the same here, and values
	 * outside the five states change nothing.
	 */
	private fun switchState(state: Int) {
		if (state == OFF_STAGE) { //下麦
			mBinding?.lyricArea?.visibility = View.INVISIBLE
			mBinding?.noSongArea?.visibility = View.VISIBLE
			mBinding?.comingSong?.visibility = View.GONE
			mBinding?.pauseStateArea?.visibility = View.GONE
		} else if (state == ORDER_SONG) { //点歌
			mBinding?.lyricArea?.visibility = View.INVISIBLE
			mBinding?.noSongArea?.visibility = View.VISIBLE
			mBinding?.comingSong?.visibility = View.GONE
			mBinding?.pauseStateArea?.visibility = View.GONE
		} else if (state == COMING_SOON) { //即将开唱
			mBinding?.lyricArea?.visibility = View.VISIBLE
			mBinding?.noSongArea?.visibility = View.GONE
			mBinding?.comingSong?.visibility = View.VISIBLE
			mBinding?.pauseStateArea?.visibility = View.GONE
		} else if (state == START_PLAYING) {  // 开始演唱
			mBinding?.lyricArea?.visibility = View.VISIBLE
			mBinding?.noSongArea?.visibility = View.GONE
			mBinding?.comingSong?.visibility = View.GONE
			mBinding?.pauseStateArea?.visibility = View.GONE
		} else if (state == PAUSE_SONG) { //暂停演唱
			// The pause area is shown on top of the lyrics, which stay visible.
			mBinding?.pauseStateArea?.visibility = View.VISIBLE
			mBinding?.lyricArea?.visibility = View.VISIBLE
			mBinding?.noSongArea?.visibility = View.GONE
			mBinding?.comingSong?.visibility = View.GONE
		}
	}

	/**
	 * Refreshes content for the given state. This is separate from switchState, which only sets
	 * visibility.
	 */
	private fun updateData(state: Int) {
		// 切状态对数据更新
		if (state == OFF_STAGE) { //下麦
			mBinding?.zlvLyric?.reset("")
			setTotalScore(0)
		} else if (state == ORDER_SONG) { //点歌
			mBinding?.zlvLyric?.reset("")
			setTotalScore(0)
			//获取点歌歌手列表
			KtvOrderManager.instance.fetchSingers {
				mBinding?.ktvSingersView?.bindSingers(it)
			}
		} else if (state == COMING_SOON) { //即将开唱
			// Clearing the id means the next setLrc call is always applied.
			lyricSongId = null
			mBinding?.zlvLyric?.reset("")
			setSongName(songName, singer)
			setTotalScore(0)
		} else if (state == START_PLAYING) {  // 开始演唱
			setSongName(songName, singer)
		} else if (state == PAUSE_SONG) { //暂停演唱
			// Only the host's view role gets the resume and next controls. Everyone else sees the
			// pause tip.
			if (KtvRoleManager.getViewRole() == KtvRole.HOST) {
				mBinding?.llResume?.visibility = View.VISIBLE
				mBinding?.tvPauseTip?.visibility = View.GONE
				mBinding?.ivNext2?.visibility = View.VISIBLE
				mBinding?.ivResume2?.visibility = View.VISIBLE
			} else {
				mBinding?.llResume?.visibility = View.GONE
				mBinding?.tvPauseTip?.visibility = View.VISIBLE
				mBinding?.ivNext2?.visibility = View.GONE
				mBinding?.ivResume2?.visibility = View.GONE
			}
		}
	}

	private var lyricSongId: String? = null

	fun setLrc(songId: String?, localLyric: ZGKTVLyric?) {
		LogFacade.info(TAG, "setLrc::songId1=$songId,this.songId=$lyricSongId")
		// Skips reloading when the same song's lyric is already set. A null lyricSongId never
		// skips.
		if (lyricSongId != null && lyricSongId == songId) {
			return
		}
		LogFacade.info(TAG, "setLrc::songId=$songId，effect")
		lyricSongId = songId ?: ""
		mBinding?.zlvLyric?.setupLyric(localLyric)
	}

	fun resetLrc() {
		// Marks the lyric as reset and clears the view; the comparison in setLrc then decides
		// whether a later call reloads it.
		lyricSongId = ""
		mBinding?.zlvLyric?.reset("")
	}

	private fun setTime(
		playTime: TextView?,
		currentTime: Long?,
		totalTime: Long?
	) {
	}


	val singerScoreView: KtvSingerScoreView?
		get() = mBinding?.scoreView

	/**
	 * Stores the song and redraws the title line. A null or nullish name hides the playing effect
	 * and clears both text lines.
	 */
	fun setSongName(songName: String?, singer: String?) {
		LogFacade.info(TAG, "setSongName :: songName: $songName singer :$singer")
		this.songName = songName
		this.singer = singer
		if (songName.isNullish()) {
			mBinding?.svgaKtvPlaying?.visibility = View.GONE
			mBinding?.svgaKtvPlaying?.stopEffect()
			mBinding?.tvKtvSongName?.text = ""
			mBinding?.tvKtvNextSong?.text = ""
		} else {
			mBinding?.svgaKtvPlaying?.visibility = View.VISIBLE
			mBinding?.svgaKtvPlaying?.setmLoops(-1)
			mBinding?.svgaKtvPlaying?.showEffect("live_status_white.svga", null)
			// The singer is appended after a dash only when present, for example "Song-Singer".
			mBinding?.tvKtvSongName?.text =
				songName + (if (singer.isNullish()) "" else "-${singer}")

			val orderManager = KtvOrderManager.instance
			// The next-song line comes from KtvOrderManager.nextSong. With no next song name, a
			// prompt to order songs is shown.
			val nextItem = orderManager.nextSong
			val nextSongName = nextItem?.songName
			val nextSinger = orderManager.nextSong?.singerName
			mBinding?.tvKtvNextSong?.text =
				if (nextSongName.isNullish()) "没有下一首了，快去点歌吧~" else "下一首：" + nextSongName + if (nextSinger.isNullish()) "" else "-${nextSinger}"
		}
	}

	/**
	 * 刷新点歌用户头像并播放跳动动画
	 */
	fun refreshAvatars(orderedSongsUserAvatars: List<String>?) {
		val currentAvatars = mutableListOf<String>()
		// Rebuilds the shown list in input order. Visible children are prepended while iterating
		// in ascending order, so with two avatars a then b in slots 7 and 6, the result is [a, b].
		mBinding?.flSingersAvatars?.children?.forEach { avatar ->
			if (avatar.visibility == View.VISIBLE) {
				currentAvatars.add(0, avatar.tag?.toString() ?: "")
			}
		}
		// A non-empty list equal to the shown one returns early and keeps the running animations.
		// A null or empty list always clears all avatars.
		if (!orderedSongsUserAvatars.isNullOrEmpty() && orderedSongsUserAvatars == currentAvatars) {
			return
		}
		// 隐藏所有头像
		mBinding?.flSingersAvatars?.children?.forEach { avatar ->
			avatar.visibility = View.GONE
			avatar.tag = null
		}
		// 取消所有动画
		mAvatarAnimatorMap.forEach { animator ->
			animator.value.cancel()
		}
		orderedSongsUserAvatars?.forEachIndexed { index, avatar ->
			val avatarView =
				mBinding?.flSingersAvatars?.getChildAt(7 - index) as? ImageView
			avatarView?.visibility = View.VISIBLE
			if (avatarView != null) {
				ImageLoader.loadUrl(avatarView, avatar, isCircle = true)
			}
			avatarView?.tag = avatar
			animateAvatar(avatarView, index)
		}
	}

	fun releaseAvatars() {
		// Clears tags and animators but leaves avatar visibility as it is.
		mBinding?.flSingersAvatars?.children?.forEach { avatar ->
			avatar.tag = null
		}
		mAvatarAnimatorMap.forEach { animator ->
			animator.value.cancel()
		}
		// After clearing, animateAvatar creates new animators on the next refreshAvatars call.
		mAvatarAnimatorMap.clear()
	}

	/**
	 * 设置总分
	 */
	fun setTotalScore(score: Int) {
		mBinding?.tvTotalScore?.text = "$score"
	}

	fun updateTime(
		playTime: Long,
		totalTime: Long
	) {
	}

	/**
	 * Delegates to the operation menu; when the binding is absent it reads false and writes are
	 * dropped.
	 */
	var oriAudio: Boolean
		get() = mBinding?.ktvOpeView?.getIsOriAudio() ?: false

		/**
		 * 更新原声伴唱状态
		 */
		set(isOriAudio) {
			mBinding?.ktvOpeView?.updateOriVoiceState(isOriAudio)
		}

	/**
	 * 更新调音图标状态
	 */
	fun updateAdjustIcon(isMember: Boolean) {
		mBinding?.ktvOpeView?.updateAdjustIcon(isMember)
	}

	/**
	 * 根据角色展示不同的操作控件
	 */
	fun showOpeByRole(isEnterRoomSucceed: Boolean, isVipEnable: Boolean) {
		mBinding?.ktvOpeView?.showOpeByRole(isEnterRoomSucceed, isVipEnable)
	}

	val randomSingersView: KtvRandomSingersView?
		get() = mBinding?.ktvSingersView

	val chorusAchievementView: KtvChorusAchievementView?
		get() = mBinding?.achievementView

}

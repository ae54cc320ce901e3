/*
 * Builds the KTV singer's menu. Each icon's click goes to the KtvOpeListener set by
 * setKtvOpeListener, and the expand icon folds or unfolds the row of items. The original-audio
 * toggle keeps its state in isOriAudio, flipping it before telling the listener.
 * updateOriVoiceState sets that state from outside without a callback. showOpeByRole chooses the
 * visible items from the viewer's KtvRole and the owner and chorus flags.
 */
package com.fennevik.ktv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fennevik.ktv.KtvRoleManager
import im.zego.goenjoy.databinding.KtvOpeMenuViewBinding
import app.rtc.types.KtvRole

/**
 * The singer's operation menu on the KTV panel: adjust, original/accompaniment, pause and next song.
 */
class KtvOpeMenuView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

	interface KtvOpeListener {
		fun onAdjust()
		fun onOriAudioChanged(isOriAudio: Boolean)
		fun onPause()
		fun onNext()
	}

	private val mBinding = KtvOpeMenuViewBinding.inflate(LayoutInflater.from(context), this, true)
	private var mListener: KtvOpeListener? = null
	/**
	 * Mirrors ivOri's selected state and starts false.
	 */
	private var isOriAudio = false

	init {
		mBinding.ivAdjust.setOnClickListener { mListener?.onAdjust() }
		mBinding.ivOri.setOnClickListener {
			// The state flips first, so the listener gets the new value: from false, a click sets
			// true and reports true.
			updateOriVoiceState(!isOriAudio)
			mListener?.onOriAudioChanged(isOriAudio)
		}
		mBinding.ivPause.setOnClickListener { mListener?.onPause() }
		mBinding.ivNext.setOnClickListener { mListener?.onNext() }
		mBinding.ivExpandOrClose.setOnClickListener {
			// Any state other than VISIBLE, whether GONE or INVISIBLE, counts as folded, so the
			// click expands. The icon's selected state marks the expanded menu.
			val expand = mBinding.llOpe.visibility != View.VISIBLE
			mBinding.llOpe.visibility = if (expand) View.VISIBLE else View.GONE
			mBinding.ivExpandOrClose.isSelected = expand
		}
	}

	fun setKtvOpeListener(listener: KtvOpeListener?) {
		mListener = listener
	}

	fun getIsOriAudio(): Boolean = isOriAudio

	/**
	 * Changes the state and the icon only, with no listener call, so a caller can sync the toggle
	 * without an echo back to itself.
	 */
	fun updateOriVoiceState(isOriAudio: Boolean) {
		this.isOriAudio = isOriAudio
		mBinding.ivOri.isSelected = isOriAudio
	}

	/** Selected while the volume dialog is open. */
	fun updateAdjustIcon(isAdjusting: Boolean) {
		mBinding.ivAdjust.isSelected = isAdjusting
	}

	/** The lead singer gets every item, a chorus singer adjust and original, the room owner next song. */
	fun showOpeByRole(isOwner: Boolean, isChorus: Boolean) {
		// The role is read from KtvRoleManager at each call. For example, a chorus singer who is
		// not the owner sees adjust and original but not pause or next, and the menu stays
		// visible.
		val isSinger = KtvRoleManager.getViewRole() == KtvRole.HOST
		mBinding.ivPause.visibility = if (isSinger) View.VISIBLE else View.GONE
		mBinding.ivOri.visibility = if (isSinger || isChorus) View.VISIBLE else View.GONE
		mBinding.ivAdjust.visibility = if (isSinger || isChorus) View.VISIBLE else View.GONE
		mBinding.ivNext.visibility = if (isSinger || isOwner) View.VISIBLE else View.GONE
		// With none of the three roles the whole menu is GONE.
		visibility = if (isSinger || isChorus || isOwner) View.VISIBLE else View.GONE
	}
}

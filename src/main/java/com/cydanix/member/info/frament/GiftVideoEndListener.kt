/*
 * Hides the mount video view of the given binding once the transparent gift video reports playback
 * end.
 */
package com.cydanix.member.info.frament

import android.view.View

import com.cydanix.member.info.databinding.FragmentMemberInfoNewBinding
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView

/**
 * 座驾视频回调：隐藏座驾视图。
 */
class GiftVideoEndListener(
    val binding: FragmentMemberInfoNewBinding
) : GiftTransparentVideoView.OnPlayEndListener {

    override fun onPlayEnd() {
        // GONE rather than INVISIBLE, so the view also stops taking layout space.
        binding.gtvMount.visibility = View.GONE
    }
}

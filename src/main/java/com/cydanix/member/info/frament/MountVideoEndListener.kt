/*
 * Hides the gtvMount video view in the given binding when playback finishes. Both listener
 * interfaces lead to onVideoEnd, so either end signal sets the view to GONE.
 */
package com.cydanix.member.info.frament

import android.view.View

import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView

class MountVideoEndListener(private val binding: FragmentMemberInfoTtNoclickBinding) :
    GiftTransparentVideoView.OnPlayEndListener, GiftTransparentVideoView.OnVideoEndedListener {

    override fun onVideoEnd() {
        binding.gtvMount.visibility = View.GONE
    }

    // The video view reports the end through OnVideoEndedListener.
    override fun onVideoEnded() = onVideoEnd()
}

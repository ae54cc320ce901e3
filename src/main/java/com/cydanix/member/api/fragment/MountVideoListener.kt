/*
 * Hides the mount video view in the bound layout once its transparent gift video reports that
 * playback has ended.
 */
package com.cydanix.member.api.fragment

import android.view.View
import com.cydanix.member.api.databinding.FragmentMemberMineTtBinding
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView

class MountVideoListener(val binding: FragmentMemberMineTtBinding) : GiftTransparentVideoView.OnPlayEndListener {

    override fun onVideoEnd() {
        binding.gtvMount.visibility = View.GONE
    }

}

package com.cydanix.member.info.frament

import android.net.Uri
import android.view.View
import app.common3.AppGlobals
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding

/** Loads the mount video, shows it and hides it again once playback ends. */
suspend fun playMountVideo(binding: FragmentMemberInfoBinding, url: String) {
    // Source and end listener are set before the view is made visible.
    binding.giftVideoView.apply {
        setVideoFromUri(AppGlobals.appContext, Uri.parse(url))
        setOnVideoEndedListener { binding.hideVideoView() }
        visibility = View.VISIBLE
    }
    // Ending playback hides only the video view; imageViewN stays gone.
    binding.imageViewN.visibility = View.GONE
}

private fun FragmentMemberInfoBinding.hideVideoView() {
    giftVideoView.visibility = View.GONE
}

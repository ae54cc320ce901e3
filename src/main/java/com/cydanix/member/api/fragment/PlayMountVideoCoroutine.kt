/*
 * Plays a mount video in the mine page's gift video view and hides that view again when playback
 * ends.
 */
package com.cydanix.member.api.fragment

import android.net.Uri
import android.view.View
import app.common3.AppGlobals
import com.cydanix.member.api.databinding.FragmentMemberMineBinding

object PlayMountVideoCoroutine{

    fun hideVideoView(binding: FragmentMemberMineBinding) {
        // 隐藏 VideoView
        binding.giftVideoView.visibility = View.GONE
    }

    suspend fun playMountVideo(binding: FragmentMemberMineBinding, mountUrl: String) {
        //播放座驾视频
        binding.giftVideoView.setVideoFromUri(AppGlobals.appContext, Uri.parse(mountUrl))
        // Only the video view is hidden at the end, so ivIcon8, hidden below, stays gone
        // afterwards.
        binding.giftVideoView.setOnVideoEndedListener {
            hideVideoView(binding)
        }
        // The view is shown only after the source and end listener are set.
        binding.giftVideoView.visibility = View.VISIBLE
        binding.ivIcon8.visibility = View.GONE
    }
}

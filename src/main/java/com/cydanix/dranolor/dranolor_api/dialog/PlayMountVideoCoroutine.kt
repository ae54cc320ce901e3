/*
 * Loads the mount video at the given URL into the binding's gift video view with the application
 * context.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.net.Uri
import app.common3.AppGlobals
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding

suspend fun playMountVideo(binding: PublicLiveDialogMemberBinding, url: String) {
    // Uri.parse does not check the string, so a malformed url goes to the view unchanged.
    binding.giftVideoView.setVideoFromUri(AppGlobals.appContext, Uri.parse(url))
}

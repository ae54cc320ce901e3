/*
 * Runs off the main thread after a release tap on an image: it renders the fragment's composite
 * picture and writes it as a JPEG named from the app name and the current milliseconds into the
 * app's external DCIM files directory.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Environment
import app.moment.publish.MomentPublishUtils
import app.task3.Threads
import app.util7.AppUtils

internal class CompositeImageSaveAction(private val fragment: NewPublishFragment) : () -> Unit {
    override fun invoke() {
        val bitmap = fragment.compositePicture()
        val filename = "${AppUtils.getAppName(fragment.requireContext())}_${System.currentTimeMillis()}.jpg"
        val path = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)
        fragment.mImagePath = fragment.saveBitmap(bitmap, path?.absolutePath, filename)
        MomentPublishUtils.logger.v(
            fragment.TAG,
            "onTvShotPublishClick :: imagePath = ${fragment.mImagePath}"
        )
        // mImagePath is set before this post because ImageValidateAction reads it on the main
        // thread to decide whether to upload.
        Threads.runOnMainDelayed(0L, ImageValidateAction(fragment))
    }
}

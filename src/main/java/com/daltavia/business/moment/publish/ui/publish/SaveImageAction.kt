/*
 * Saves the fragment's composite picture as a JPEG in the app's external DCIM directory, stores
 * the resulting path on the fragment, then schedules UploadMomentAction on the main thread.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Environment
import app.moment.publish.MomentPublishUtils
import app.task3.Threads
import app.util7.AppUtils

internal class SaveImageAction(private val fragment: PublicStickersFragment) : () -> Unit {
  override fun invoke() {
    saveImage()
  }

  fun saveImage() {
    // Returning here first keeps the requireContext calls below from throwing on a detached
    // fragment.
    if (!AppUtils.isContextAlive(fragment.context)) return
    val bitmap = fragment.compositePicture()

    // Name is <appName>_<millis>.jpg, so saves differ unless they share a millisecond.
    val fileName =
      "${AppUtils.getAppName(fragment.requireContext())}_${System.currentTimeMillis()}.jpg"
    val dirPath = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)
    // A null result from saveBitmap is stored as an empty path.
    fragment.mImagePath = fragment.saveBitmap(bitmap, dirPath?.absolutePath, fileName) ?: ""
    MomentPublishUtils.getLogger()
      .v(fragment.TAG, "onTvShotPublishClick :: imagePath = ${fragment.mImagePath}")

    Threads.runOnMainDelayed(init = UploadMomentAction(fragment))

  }
}

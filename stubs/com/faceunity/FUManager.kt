// Stand-in for the FaceUnity beauty camera's manager (vendor SDK not on Maven Central): no beauty
// camera here; takePhotoOrRecordVideo opens the system camera for the caller's request code.
package com.faceunity

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment

class FUManager private constructor() {

    fun takePhotoOrRecordVideo(context: Context, fragment: Fragment, requestCode: Int, video: Boolean) {
        val intent = Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(context.packageManager) != null) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        private val instance = FUManager()

        @JvmStatic
        fun getInstance(context: Context?): FUManager = instance
    }
}

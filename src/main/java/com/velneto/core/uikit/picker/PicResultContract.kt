/*
 * Builds ACTION_GET_CONTENT intents for single or multiple picks of given MIME types and reads the
 * chosen URIs back from the result. Every nested contract passes its MIME list to the shared
 * intent builder; single contracts return the result's data URI, while multiple ones merge that
 * data URI with each clip item.
 */
package com.velneto.core.uikit.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * The legacy pickers (ACTION_GET_CONTENT) that PickerDelegateFragment uses where the system
 * photo picker is missing or the device is listed to avoid it.
 */
object PicResultContract {

    private fun contentIntent(mimeTypes: Array<String>, multiple: Boolean): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
        if (mimeTypes.size == 1) {
            intent.type = mimeTypes[0]
        } else {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        if (multiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return intent
    }

    /**
     * Any result code other than RESULT_OK gives null, even when the intent carries data.
     */
    private fun singleUri(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null

    private fun allUris(resultCode: Int, intent: Intent?): List<Uri> {
        // A cancelled pick or a missing intent gives an empty list, not null.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
        // LinkedHashSet keeps the pick order and drops the data URI when it also appears as a clip
        // item, so one picked file is never returned twice.
        val uris = LinkedHashSet<Uri>()
        intent.data?.let { uris.add(it) }
        val clip = intent.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) {
                // Clip items without a URI are skipped.
                clip.getItemAt(i).uri?.let { uris.add(it) }
            }
        }
        return uris.toList()
    }

    open class PickSingleOld(private val mimeTypes: Array<String>) : ActivityResultContract<Void?, Uri?>() {
        override fun createIntent(context: Context, input: Void?): Intent = contentIntent(mimeTypes, false)

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? = singleUri(resultCode, intent)
    }

    open class PickMultipleOld(private val mimeTypes: Array<String>) : ActivityResultContract<Void?, List<Uri>>() {
        override fun createIntent(context: Context, input: Void?): Intent = contentIntent(mimeTypes, true)

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> = allUris(resultCode, intent)
    }

    class PickImageOld : PickSingleOld(arrayOf("image/*"))

    class PickVideoOld : PickSingleOld(arrayOf("video/*"))

    class PickImageVideoOld : PickSingleOld(arrayOf("image/*", "video/*"))

    class PickMultipleImagesOld : PickMultipleOld(arrayOf("image/*"))

    class PickMultipleVideosOld : PickMultipleOld(arrayOf("video/*"))

    class PickMultipleImageVideoOld : PickMultipleOld(arrayOf("image/*", "video/*"))
}

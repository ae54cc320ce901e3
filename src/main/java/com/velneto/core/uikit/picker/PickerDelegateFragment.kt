/*
 * Runs a media pick as a fragment with no view: the picked content is copied into the app cache,
 * and the resulting file items are handed back through the Fragment Result API. PickerBuilder sets
 * the fragment's fields, then either calls PhotoPicker directly on older Android versions or adds
 * the fragment to the parent's child FragmentManager. In onCreate the fragment registers one
 * activity-result contract, chosen by Android version, a configured device list and
 * maxSelectCount, and launches it once. The result goes through onUriSelected: on the IO
 * dispatcher it copies each Uri to a temp file and may compress or convert images, then posts the
 * items and pops itself off the back stack.
 */
package com.velneto.core.uikit.picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.UIAdapterCfgBean
import app.apm.ApmSdk
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.util7.AppUtils
import app.util7.IOUtils
import app.util7.Md5Utils
import compress.CompressTask
import compress.VideoCompressor
import filename.FileNameUtils
import photo.picker.PhotoPicker
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickerDelegateFragment : Fragment() {

    /**
     * Values above 1 select the multi-select contracts; the picked list is cut to this many items.
     */
    private var maxSelectCount = 1

    private var pickMediaLauncher: ActivityResultLauncher<String>? =
        null

    private var pickMediaLauncher2: ActivityResultLauncher<Int>? =
        null

    /**
     * Set on the old-picker branch; its contracts take no input, so it is launched with null.
     */
    private var pickMediaLauncher3: ActivityResultLauncher<Void?>? =
        null

    /**
     * Chooses the MIME filter or the old contract in onCreate, and the handler that post-processes
     * the picked Uris.
     */
    internal var selectMode: Int = SELECT_MODE_IMAGE

    /**
     * Read only by handlerImage, so it has no effect in video or mixed mode.
     */
    private var autoCompress: Boolean =
        false//自动压缩

    /**
     * Like autoCompress, used only by handlerImage; it turns .heic files into PNG.
     */
    private var autoConvert: Boolean =
        false//自动转换

    companion object {

        const val SELECT_MODE_IMAGE = 0
        const val SELECT_MODE_VIDEO = 1
        const val SELECT_MODE_IMAGE_AND_VIDEO = 2

        const val TAG = "PickerDelegateFragment"

        /**
         * Shared by every instance in the process and not written to saved state; apmLog reports
         * it as "null" when it was never set.
         */
        var memberId: String? = null

        /**
         * Records the member the next picker opens for; it is reported with the picker's log.
         */
        fun show(memberId: String?) {
            this.memberId = memberId
        }

        /**
         * Serves as the fragment tag, the back-stack name, the result request key and the key of
         * the list inside the result bundle; attach and deliverResult depend on all four being the
         * same.
         */
        const val KEY_PICKER_RESULT = "key_pick_photo"

        /**
         * Keys under which onSaveInstanceState stores the builder-set fields, so a recreated
         * fragment rebuilds the same contract.
         */
        private const val STATE_MAX_SELECT_COUNT = "state_max_select_count"
        private const val STATE_SELECT_MODE = "state_select_mode"
        private const val STATE_AUTO_COMPRESS = "state_auto_compress"
        private const val STATE_AUTO_CONVERT = "state_auto_convert"
    }

    /**
     * Registration happens here because registerForActivityResult must be called before the
     * fragment reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring before any contract is chosen keeps a recreated fragment on the same branch;
        // without it maxSelectCount would fall back to 1 and a single-pick contract would be
        // registered.
        savedInstanceState?.let {
            maxSelectCount = it.getInt(STATE_MAX_SELECT_COUNT, maxSelectCount)
            selectMode = it.getInt(STATE_SELECT_MODE, selectMode)
            autoCompress = it.getBoolean(STATE_AUTO_COMPRESS, autoCompress)
            autoConvert = it.getBoolean(STATE_AUTO_CONVERT, autoConvert)
        }
        // The context is only a guard: without an attached context no launcher is registered.
        val context = context ?: return
        try {
            val useNewPicker =
                // activity 1.5.1 has no PickVisualMedia: the system picker stands from Android 13,
                // reached through GetContent / GetMultipleContents.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            val config =
                ConfigManager.getActiveConfig().get() as AppConfiguration?
            val ui_adapter_cfg =
                config?.ui_adapter_cfg ?: UIAdapterCfgBean()
            val usOldPickerDevices =
                ui_adapter_cfg.useOldPickerDevices
            // True only when the configured list contains this exact model string; a missing list
            // gives false.
            val needUseOldPicker = (usOldPickerDevices?.contains(Build.MODEL) == true)
            ttLog("fragment onCreate ${Build.MODEL} isPhotoPickerAvailable $useNewPicker, needUseOldPicker:$needUseOldPicker")
            apmLog(useNewPicker, needUseOldPicker)

            // Example: an Android 13 device not in the list gets GetContent or
            // GetMultipleContents; an Android 12 device, or a listed model, gets the
            // PicResultContract contracts.
            if (useNewPicker && !needUseOldPicker) {
                pickMediaLauncher =
                    if (maxSelectCount > 1) {
                        registerForActivityResult(
                            ActivityResultContracts.GetMultipleContents()
                        ) { uris: List<Uri> ->
                            onUriSelected(
                                uris.take(maxSelectCount)
                            )
                        }
                    } else {
                        registerForActivityResult(
                            ActivityResultContracts.GetContent()
                        ) { uri: Uri? ->
                            val data =
                                uri?.let {
                                    listOf(
                                        it
                                    )
                                }
                                    ?: emptyList()
                            onUriSelected(data)
                        }
                    }

                // Launching only when there is no saved state keeps a recreation from opening a
                // second picker; the launcher registered again above receives the pending result.
                if (savedInstanceState == null) pickMediaLauncher?.launch(
                    when (selectMode) {
                        SELECT_MODE_IMAGE -> "image/*"
                        SELECT_MODE_VIDEO -> "video/*"
                        // The mixed mode cannot name two type families in one GetContent filter,
                        // so it accepts any type.
                        SELECT_MODE_IMAGE_AND_VIDEO -> "*/*"
                        else -> "image/*"
                    }
                )
            } else {
                if (maxSelectCount > 1) {
                    pickMediaLauncher3 =
                        registerForActivityResult(
                            when (selectMode) {
                                SELECT_MODE_IMAGE -> PicResultContract.PickMultipleImagesOld()
                                SELECT_MODE_VIDEO -> PicResultContract.PickMultipleVideosOld()
                                SELECT_MODE_IMAGE_AND_VIDEO -> PicResultContract.PickMultipleImageVideoOld()
                                else -> PicResultContract.PickMultipleImagesOld()
                            }
                        ) { result: List<Uri> ->
                            if (result.size > maxSelectCount) {
                                ToastUtils.showText(
                                    ("最多选择" + maxSelectCount + "个" + when (selectMode) {
                                        SELECT_MODE_IMAGE -> "图片"
                                        SELECT_MODE_VIDEO -> "视频"
                                        else -> "文件"
                                    })
                                )
                            }
                            onUriSelected(
                                result.take(maxSelectCount)
                            )
                        }

                    if (savedInstanceState == null) pickMediaLauncher3?.launch(null)
                } else {
                    pickMediaLauncher3 =
                        registerForActivityResult(
                            when (selectMode) {
                                SELECT_MODE_IMAGE -> PicResultContract.PickImageOld()
                                SELECT_MODE_VIDEO -> PicResultContract.PickVideoOld()
                                SELECT_MODE_IMAGE_AND_VIDEO -> PicResultContract.PickImageVideoOld()
                                else -> PicResultContract.PickImageOld()
                            }
                        ) { result: Uri? ->
                            onUriSelected(listOfNotNull(result))
                        }

                    if (savedInstanceState == null) pickMediaLauncher3?.launch(null)
                }
            }
        } catch (t: Throwable) {
            // Any failure while choosing or registering is only reported with its stack trace; no
            // picker opens and onUriSelected is never reached.
            ApmSdk.getStorage().report(
                "/picker/delegate/fragment/",
                mapOf("exception" to t.stackTraceToString())
            )
        }
    }

    /**
     * Unregistering releases the launchers' callbacks; launchers that were never set are skipped
     * by the null-safe calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        pickMediaLauncher?.unregister()
        pickMediaLauncher2?.unregister()
        pickMediaLauncher3?.unregister()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_MAX_SELECT_COUNT, maxSelectCount)
        outState.putInt(STATE_SELECT_MODE, selectMode)
        outState.putBoolean(STATE_AUTO_COMPRESS, autoCompress)
        outState.putBoolean(STATE_AUTO_CONVERT, autoConvert)
    }

    private fun apmLog(useNewPicker: Boolean, needUseOldPicker: Boolean) {
        // runCatching keeps a failing APM call from breaking onCreate, which calls this before any
        // launcher is registered.
        runCatching {
            ApmSdk.getStorage().report(
                "/picker/use/log/", hashMapOf(
                    "can_use_photo_picker" to useNewPicker.toString(),
                    "need_use_old_picker" to needUseOldPicker.toString(),
                    "memberId" to memberId.toString(),
                    "android_device_model" to Build.MODEL
                )
            )
        }
    }

    private fun ttLog(content: String) {
        // The log service may be absent, in which case nothing is written.
        runCatching {
            LogManager.getService(LogWriter::class.java)?.i(TAG, content)
        }
    }

    /**
     * Called from every contract callback, including a cancelled pick, which comes in as an empty
     * list.
     */
    private fun onUriSelected(result: List<Uri>) {
        lifecycleScope.launch {
            // The copy and image processing run off the main thread; the code after withContext
            // runs back on the lifecycleScope dispatcher.
            val photoPickerItems =
                withContext(Dispatchers.IO + Job()) {
                    when (selectMode) {
                        SELECT_MODE_IMAGE -> handlerImage(result)
                        SELECT_MODE_VIDEO -> handlerVideo(result)
                        SELECT_MODE_IMAGE_AND_VIDEO -> handlerImageAndVideo(result)
                        else -> handlerOther(result)
                    }
                }
            // An empty list is never posted. This covers a cancelled picker, which arrives
            // here as an empty list, and any handler that failed and returned an empty list.
            if (AppUtils.isFragmentAlive(parentFragment)) {
                if (photoPickerItems.isNotEmpty()) {
                    // Posted on parentFragmentManager, where attach registered the listener under
                    // the same key, so PickerBuilder.deliverResult receives the list.
                    setFragmentResult(KEY_PICKER_RESULT, Bundle().apply {
                        putParcelableArrayList(KEY_PICKER_RESULT, photoPickerItems)
                    })
                }
                // A pop after the state has been saved would throw, so when the fragment is not
                // resumed it stays on the back stack.
                if (isResumed) {
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Used for any selectMode outside the three constants; failure gives an empty list, which
     * onUriSelected does not post.
     */
    private fun handlerOther(result: List<Uri>): ArrayList<PhotoPickerItem> {
        return try {
            saveUriToTempFile(requireContext(), result)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Videos get no post-processing; their duration comes from saveUriToTempFile.
     */
    internal fun handlerVideo(result: List<Uri>): ArrayList<PhotoPickerItem> {
        return try {
            saveUriToTempFile(requireContext(), result)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Mixed picks are only copied; autoCompress and autoConvert do not apply here.
     */
    private fun handlerImageAndVideo(result: List<Uri>): ArrayList<PhotoPickerItem> {
        return try {
            saveUriToTempFile(requireContext(), result)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Copies first, then optionally compresses, then optionally converts; each stage builds a new
     * list from the previous one.
     */
    internal fun handlerImage(result: List<Uri>): ArrayList<PhotoPickerItem> {
        var list = try {
            saveUriToTempFile(requireContext(), result)
        } catch (e: Exception) {
            ArrayList()
        }
        // Each file is compressed into cache/compress; when compression throws, the original path
        // is kept, and items whose path ends up null or empty are dropped.
        if (autoCompress) {
            val oldList = list
            val newList = arrayListOf<PhotoPickerItem>()
            val app = AppGlobals.appContext
            val compressDir = File(app.cacheDir, "compress")
            if (!compressDir.exists()) compressDir.mkdirs()
            for (item in oldList) {
                val uriOrFilePath = item.filePath ?: continue
                if (TextUtils.isEmpty(uriOrFilePath)) continue
                var result: String? = uriOrFilePath
                try {
                    val task =
                        CompressTask.create(app, uriOrFilePath)
                            .apply { outputDir = compressDir.absolutePath }
                    result = VideoCompressor.compress(task)
                } catch (e: Exception) {
                    // 压缩失败时保留原文件
                } finally {
                    if (!result.isNullOrEmpty()) {
                        // The new item carries only the path and the MIME type, so values such as
                        // duration from the copied item are not carried over.
                        val item = PhotoPickerItem().apply {
                            filePath = result
                            mimeType = item.mimeType
                        }
                        newList.add(item)
                    }
                }
            }
            list = newList
        }

        // Only paths ending in .heic, in any case, are converted; other items are passed on as the
        // same objects.
        if (autoConvert) {
            val oldList = list
            val newList = arrayListOf<PhotoPickerItem>()
            for (item in oldList) {
                val uriOrFilePath = item.filePath
                if (uriOrFilePath.isNullOrEmpty()) continue
                if (uriOrFilePath.endsWith(".heic", ignoreCase = true)) {
                    var result = uriOrFilePath
                    var os: BufferedOutputStream? = null
                    try {
                        val bitmap = BitmapFactory.decodeFile(uriOrFilePath)
                            ?: throw IOException("decode returned null")
                        // The PNG is written beside the source with the suffix appended, so
                        // /cache/picker/temp/IMG_1.HEIC becomes /cache/picker/temp/IMG_1.HEIC.png.
                        val fileName = "$uriOrFilePath.png"
                        val pngFile = File(fileName)
                        os = BufferedOutputStream(FileOutputStream(pngFile))
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                        os.flush()
                        result = pngFile.absolutePath
                    } catch (e: IOException) {
                        // 转换失败时保留原文件
                    } finally {
                        // Runs on success and on failure; os is still null when decoding failed
                        // before the stream was opened.
                        IOUtils.closeQuietly(os, TAG)
                        if (result.isNotEmpty()) {
                            val item = PhotoPickerItem().apply {
                                filePath = result
                                // The type becomes image/png only when a PNG was written; a failed
                                // conversion keeps the original path and type.
                                mimeType = if (result != uriOrFilePath) "image/png" else item.mimeType
                            }
                            newList.add(item)
                        }
                    }
                } else {
                    newList.add(item)
                }
            }
            list = newList
        }
        return list
    }

    @WorkerThread
    @Throws(IOException::class)
    private fun saveUriToTempFile(context: Context, uris: List<Uri>): ArrayList<PhotoPickerItem> {
        // Empty input returns at once, so no temp directory is created.
        if (uris.isEmpty()) return arrayListOf()
        val result = arrayListOf<PhotoPickerItem>()
        uris.forEach { originalUri: Uri ->
            val uriOrFilePath = originalUri.path
            if (uriOrFilePath.isNullOrEmpty()) {
                return@forEach
            }
            val resolver = context.contentResolver

            val mimeType = resolver.getType(originalUri)
            // Duration is looked up only when the resolver reports a video/ MIME type; every other
            // item gets 0.
            val duration = if (isVideoFile(context, originalUri)) {
                getVideoDuration(context, originalUri)//获取视频时长
            } else {
                0L
            }
            var fileName = getFileNameFromUri(context, originalUri)
            // Example: a Uri with no usable display name and type image/jpeg is named after the
            // MD5 of its path plus ".jpg"; an unknown type gets no extension.
            if (fileName == null || FileNameUtils.isInvalidFileName(fileName)) {
                fileName = Md5Utils.getStringMd5(
                    originalUri.path
                ) + (MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)?.let { ".$it" } ?: "")
            }
            val tempDir = File(getTempCacheDir(context))
            if (!tempDir.exists()) {
                tempDir.mkdirs()
            }
            // 只取文件名部分，避免写出临时目录
            var tempFile = File(getTempCacheDir(context), File(fileName).name)
            // Two picks in this batch with the same name would share one temp file, so the second
            // gets the MD5 of its full Uri as a prefix; an earlier pick's file with the same name
            // is overwritten.
            if (result.any { it.filePath == tempFile.absolutePath }) {
                tempFile = File(getTempCacheDir(context), Md5Utils.getStringMd5(originalUri.toString()) + "_" + File(fileName).name)
            }
            try {
                // A null stream writes nothing, and the length check below then drops the item; a
                // failed copy deletes the partial file and skips the Uri.
                val inputStream = resolver.openInputStream(originalUri)
                inputStream?.use { input ->
                    tempFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                tempFile.delete()
                return@forEach
            }
            // Zero-length files are not returned.
            if (tempFile.length() > 0) {
                val item = PhotoPickerItem()
                item.filePath = tempFile.absolutePath
                item.mimeType = mimeType
                item.duration = duration
                result.add(item)
            }
        }
        return result
    }

    private fun getFileNameFromUri(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        // Asks for all columns and reads DISPLAY_NAME from the first row; no cursor, no row or no
        // such column each give null, and use closes the cursor.
        val cursor = resolver.query(uri, null, null, null, null, null) ?: return null
        return cursor.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) {
                    it.getString(index)
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    private fun getTempCacheDir(context: Context): String {
        // Every call returns the same directory under the app cache, so temp files from earlier
        // picks stay there until overwritten or cleared.
        val path = context.cacheDir.toString() + "/picker/temp/"
        return path
    }

    private fun isVideoFile(context: Context, uri: Uri): Boolean {
        // Depends only on the resolver's reported type; a null type counts as not a video.
        val mimeType = context.contentResolver.getType(uri)
        return mimeType?.startsWith("video/") == true
    }

    @Throws(IOException::class)
    private fun getVideoDuration(context: Context, uri: Uri): Long {
        // The duration metadata is in milliseconds; a missing value or a parse failure gives 0,
        // and the retriever is released in every case.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val durationStr =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationStr?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            retriever.release()
        }
    }

    /**
     * Creates its fragment at once, so the setters write the fields before the fragment is added.
     * setListener must be called before a result arrives, because the listener is lateinit.
     */
    class PickerBuilder {

        private val fragment = PickerDelegateFragment()

        private lateinit var listener: (List<PhotoPickerItem>) -> Unit

        fun setAutoCompress(autoCompress: Boolean) = apply { fragment.autoCompress = autoCompress }

        fun setAutoConvert(autoConvert: Boolean) = apply { fragment.autoConvert = autoConvert }

        fun setMaxSelectCount(maxSelectCount: Int) = apply { fragment.maxSelectCount = maxSelectCount }

        fun setListener(_listener: (List<PhotoPickerItem>) -> Unit) = apply { listener = _listener }

        fun selectImage() = apply { fragment.selectMode = SELECT_MODE_IMAGE }

        fun selectVideo() = apply { fragment.selectMode = SELECT_MODE_VIDEO }

        /**
         * Does nothing when the parent is not added. The legacy cutoff defaults to Q when the
         * config does not set one: an Android 10 device uses PhotoPicker directly, an Android 11
         * device goes through attach. On the PhotoPicker path, autoCompress and autoConvert are
         * not applied, and exceptions thrown by the listener are only printed.
         */
        fun launch(parentFragment: Fragment, containerId: Int = 0): PickerBuilder {
            runCatching {
                if (parentFragment.isAdded) {
                    val config = ConfigManager.getActiveConfig().get() as AppConfiguration?
                    val ui_adapter_cfg = config?.ui_adapter_cfg
                    val pickImageUseLegacyVersion = ui_adapter_cfg?.pick_image_use_legacy_version ?: Build.VERSION_CODES.Q
                    if (Build.VERSION.SDK_INT <= pickImageUseLegacyVersion) {
                        if (fragment.maxSelectCount <= 1) {
                            PhotoPicker.pickSingle(parentFragment, PhotoPicker.mapMediaType(fragment.selectMode)) { item ->
                                try {
                                    listener(listOf(item))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            PhotoPicker.pickMultiple(parentFragment, fragment.maxSelectCount, PhotoPicker.mapMediaType(fragment.selectMode)) { items ->
                                try {
                                    listener(items)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        attach(parentFragment, parentFragment.childFragmentManager)
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
            return this
        }

        /**
         * The result listener is tied to owner's lifecycle, so a posted result is kept until owner
         * is at least STARTED. Any fragment already under the tag is removed in the same
         * transaction. The new one is added with no container and put on the back stack, so
         * onUriSelected's popBackStack removes it; commit runs asynchronously.
         */
        fun attach(owner: LifecycleOwner, fragmentManager: FragmentManager): PickerBuilder {
            runCatching {
                fragmentManager.setFragmentResultListener(KEY_PICKER_RESULT, owner) { requestKey, result ->
                    deliverResult(requestKey, result)
                }
                val existsFragment = fragmentManager.findFragmentByTag(KEY_PICKER_RESULT)
                fragmentManager.beginTransaction()
                    .apply {
                        existsFragment?.let {
                            remove(it)
                        }
                    }
                    .add(fragment, KEY_PICKER_RESULT)
                    .addToBackStack(KEY_PICKER_RESULT)
                    .commit()
            }.onFailure {
                it.printStackTrace()
            }
            return this
        }

        @Suppress("DEPRECATION")
        private fun deliverResult(requestKey: String, result: Bundle) {
            listener(result.getParcelableArrayList(requestKey))
        }
    }
}

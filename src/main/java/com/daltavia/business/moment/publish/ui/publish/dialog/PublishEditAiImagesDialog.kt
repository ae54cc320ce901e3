/*
 * Shows a full-screen dialog where the user picks which images given through setData should get an
 * AI effect, and which template to use. It then either hands the original images back or uploads
 * the picked ones and waits for the generated results. The upload path runs one task per picked
 * image on a single background thread: it passes files above 10 MB through the compressor, turns
 * webp or heic files into jpg and builds a multipart part, and the last task sends the request.
 * The returned trace code is kept in mCurrentAiTrace. The result arrives later as an EventBus
 * event matched against that trace, and its image URLs are downloaded before mNextAction gets them
 * and the dialog closes. A main-thread timeout hides the loading view and clears the trace if no
 * result comes in time.
 */
package com.daltavia.business.moment.publish.ui.publish.dialog


import com.daltavia.business.moment.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import retrofit2.Call
import app.moment.publish.MomentPublishUtils
import org.greenrobot.eventbus.Subscribe
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.business.moment.publish.bean.CreateAiResponse
import com.daltavia.business.moment.publish.bean.MomentTemplateList
import com.daltavia.business.moment.publish.databinding.DialogPublishEditAiImageBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.PublishAiImagesAdapter
import com.daltavia.business.moment.publish.ui.publish.adapter.PublishAiTemplateAdapter
import com.daltavia.business.moment.publish.util.FileNameUtil
import com.daltavia.business.moment.publish.util.MomentDownloadUtil
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.moment.common.bean.MomentAiImageResponse
import app.common3.AppGlobals
import app.common3.ToastUtils
import compress.CompressTask
import compress.VideoCompressor
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.files.CacheDirs
import app.common.request.ResponseCallback
import app.common.request.request
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import app.log6.LogFacade
import moment.ai.MomentAiImageResult
import app.api4.RetrofitProvider
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.ThreadMode
import app.moment.api.MomentApi
import app.storage2.StorageManager
import app.common.util.isNullish
import app.task3.Threads
import app.util7.AppUtils

class PublishEditAiImagesDialog : BaseDialogFragment() {
    /**
     * Appends this instance's hash code so log lines from different dialog instances can be told
     * apart.
     */
    private val TAG = "PublishEditAiImagesDialog${hashCode()}"
    /**
     * Created once in onCreateView and reused if the view is created again, so initView runs only
     * for the first inflation.
     */
    var mBinding: DialogPublishEditAiImageBinding? = null
    private var mAiImagesAdapter: PublishAiImagesAdapter? = null
    private var mAiTemplateAdapter: PublishAiTemplateAdapter? = null
    /**
     * Called with the check box state, the local paths of downloaded AI images and a media list.
     * With no template chosen it gets an empty path list and mImageList; after an AI result it
     * gets the downloaded paths and the adapter's combined media.
     */
    var mNextAction: ((Boolean, List<String>, List<LocalMedia>) -> Unit)? = null

    /**
     * Trace code returned by the create request; only a result event carrying the same code is
     * handled, and the timeout sets it back to null.
     */
    var mCurrentAiTrace: String? = null
    private var mCurrentAiData: MomentAiImageResponse? = null
    private var mAiSelectTemplate: MomentAiTemplate? = null
    /**
     * Images offered for selection, set by setData; its size is also the total shown in the
     * selection counter.
     */
    private var mImageList: List<LocalMedia> = mutableListOf()
    /**
     * A single thread, so the per-image tasks run strictly in submission order and the task for
     * the last index runs after all the others, which is what lets that task send fileList.
     * Created lazily, and stopped with shutdownNow in onDestroy, which interrupts a running task.
     */
    private val compressExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { r: Runnable?
            ->
            Thread(r, "PublishTemplateFragment")
        }
    }

    /**
     * Hands view model factories an empty set of extras, so none of the fragment's default extras
     * reach them.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * Read from the remote configuration on each access, in milliseconds, falling back to 15000
     * (15 s) when the setting or configuration is missing.
     */
    private val AI_TIME_OUT: Long
        get() {
            return ConfigManager.getConfiguration().get()?.ai_moment_template_setting?.ai_generate_timeout
                ?: 15000L
        }

    /**
     * Bound to the main looper; it holds at most one pending timeout, because every caller clears
     * all of its callbacks before posting or when stopping.
     */
    private var mTimeoutHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; while registered, onReceiveAiImageResponse gets
        // result events on the main thread.
        EventBusProxy.register(this)
        LogFacade.info(TAG, "onCreate")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogPublishEditAiImageBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // Drops a pending timeout so it cannot hide views or show a toast after destruction.
        mTimeoutHandler.removeCallbacksAndMessages(null)
        compressExecutor.shutdownNow()
    }

    /**
     * Handles a pushed AI result. Only an event whose trace code equals mCurrentAiTrace goes on,
     * so a result for another request is dropped. An empty URL list shows a failure toast;
     * otherwise the images are downloaded on a background thread and the callback runs back on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAiImageResponse(event: MomentAiImageResult) {
        val aiResponse = event.data
        if (aiResponse?.trace_code != mCurrentAiTrace) {
            return
        }
        val mList = aiResponse?.image_urls
        //判断AI生成状态是否成功
        if (mList.isNullOrEmpty()) {
            ToastUtils.showToast("AI生成图片失败")
            Threads.runOnMainDelayed {
                stopAiLoading()
            }
        } else {

            // Kept so the background download reads the same URLs that passed the check.
            mCurrentAiData = aiResponse
            LogFacade.info(TAG, "onReceiveAiImageResponse::${aiResponse}")
            //否则拉取生成结果
            Threads.runInBackground {
                val downloadImages = MomentDownloadUtil.downloadImages(
                    context,
                    mCurrentAiData?.image_urls?.toMutableList(),
                    aiResponse?.label_id
                )
                // Read on the background thread together with the download, before switching back
                // to the main thread.
                val images = mAiImagesAdapter?.getCombinedMedia()
                LogFacade.info(TAG, "onReceiveAiImageResponse::downloadImages::finish:paths = ${downloadImages}")
                Threads.runOnMainDelayed {
                    stopAiLoading()
                    // If the app is in the background or the fragment is no longer added, loading
                    // still stops, but the callback is not called and the dialog stays open.
                    if (AppGlobals.instance.isForeground() && isAdded) {
                        val mCheckChecked = mBinding?.checkBox?.isChecked ?: false
                        mNextAction?.invoke(
                            mCheckChecked,
                            downloadImages ?: emptyList(),
                            images ?: emptyList()
                        )
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Window attributes are set before the parent onStart so the dialog appears centred and full
     * screen, without background or padding.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    /**
     * Wires both lists, the close button, the state button and the check box row, then starts
     * loading the templates from the network.
     */
    private fun initView() {
        mBinding?.apply {
            loadingView.setLoadingTextColor(Color.parseColor("#FFFFFF"))
            loadingView.setLoadingBackgroundColor(Color.parseColor("#80000000"))
            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            secondRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mAiImagesAdapter = PublishAiImagesAdapter()
            // The adapter gets mImageList only here, so a later setData call does not change what
            // is listed.
            mAiImagesAdapter?.updateMedia(mImageList, mImageList)
            // Keeps the selection counter in step with every selection change.
            mAiImagesAdapter?.listener = object : PublishAiImagesAdapter.SelectionListener {
                override fun onSelectionChanged(selectedMedia: List<LocalMedia>) {
                    setSelectText()
                }
            }
            secondRecyclerView.adapter = mAiImagesAdapter
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mAiTemplateAdapter = PublishAiTemplateAdapter()
            recyclerView.adapter = mAiTemplateAdapter
            stateTextView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val selectedMedia = mAiImagesAdapter?.getSelectedMedia()
                    val selectedTemplate = mAiTemplateAdapter?.getSelectedTemplate()
                    // With no template chosen nothing is uploaded: the whole mImageList, not just
                    // the selected media, goes to the callback together with an empty AI path
                    // list.
                    if (selectedTemplate == null) {
                        val mCheckChecked = mBinding?.checkBox?.isChecked ?: false
                        mNextAction?.invoke(
                            mCheckChecked,
                            emptyList(),
                            mImageList
                        )
                        dismissAllowingStateLoss()
                    } else {
                        uploadAiImageRequest(selectedMedia, selectedTemplate)
                    }
                }
            })
            setSelectText()
            // Starts checked only when the stored flag AI_IMAGE_EDIT_SHOW_ENABLE is false; with no
            // stored value it starts unchecked. The dialog reads this flag but does not write it.
            mBinding?.checkBox?.isChecked =
                StorageManager.defaultStorage.getBoolean("AI_IMAGE_EDIT_SHOW_ENABLE", true)
                        .not()
            mBinding?.linearLayout?.let {
                // The whole row toggles the check box, so taps beside the box also flip it.
                it.setOnClickListener { view ->
                    mBinding?.checkBox?.isChecked = mBinding?.checkBox?.isChecked?.not() ?: false
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
        loadAiTemplates { templates ->
            mAiTemplateAdapter?.updateTemplates(templates, mAiSelectTemplate)
        }
    }

    /**
     * Stores the images and the callback; this has to happen before the view is created, because
     * initView hands mImageList to the adapter only once.
     */
    fun setData(
        images: List<LocalMedia>,
        nextAction: ((Boolean, List<String>, List<LocalMedia>) -> Unit)? = null
    ) {
        mImageList = images
        mNextAction = nextAction
    }

    /**
     * Collects file URIs for every non-video item, preferring the compressed path when the item
     * was compressed, then arms the timeout and queues one compress-and-pack task per URI. Parts
     * are gathered in fileList, which only the executor thread touches.
     */
    fun uploadAiImageRequest(media: List<LocalMedia>?, selectedTemplate: MomentAiTemplate?) {
        val mFileUriList = mutableListOf<Uri?>()
        media?.forEach { localMedia ->
            if (PictureMimeType.isPictureType(localMedia.pictureType) != PictureConfig.TYPE_VIDEO) {
                if (localMedia.isCompressed) {
                    Uri.fromFile(File(localMedia.compressPath))?.let { mFileUriList.add(it) }
                } else {
                    Uri.fromFile(File(localMedia.path))?.let { mFileUriList.add(it) }
                }
            }
        }
        LogFacade.info(TAG, "uploadAiImageRequest")
        val fileList = arrayListOf<MultipartBody.Part>()
        // With no usable image nothing is started, and a toast only asks the user to pick images.
        if (mFileUriList.size > 0) {
            startAiLoading()
            // Clears any timeout left from an earlier attempt before arming a new one, so only the
            // latest request can time out.
            mTimeoutHandler.removeCallbacksAndMessages(null)
            // On timeout only the loading view is hidden and the trace cleared, so a later result
            // event for this request no longer matches; the toast tells the user the result will
            // be pushed later.
            mTimeoutHandler.postDelayed(
                {
                    mBinding?.loadingView?.hide()
                    mCurrentAiTrace = null
                    ToastUtils.showToast("生成时间过长，稍后系统将推送生成结果给您")
                },
                AI_TIME_OUT
            )
            LogFacade.info(TAG, "uploadAiImageRequest::isImage::mFileUriList.size::${mFileUriList.size}")
            for (index in mFileUriList.indices) {
                val filePath = mFileUriList[index]?.path
                if (filePath != null && !filePath.isNullish()) {
                    MomentPublishUtils.logger.d("图片路径", mFileUriList[index]?.path)
                    // Example: with three picked images, the tasks for indexes 0, 1 and 2 run one
                    // after another, and the index-2 task sends the request with whatever parts
                    // the three produced.
                    val task = Runnable {
                        LogFacade.info(TAG, "uploadAiImageRequest::isImage::mFileUriList.size::${mFileUriList.size}::compressFuture::i::${index}")
                        // A failed compression yields null, which becomes an empty path whose File
                        // does not exist, so that image gets no part.
                        val path = compressImage(mFileUriList[index]?.path) ?: ""
                        // Checks the lowercased suffix; jpgConverter then writes a jpg next to the
                        // source file.
                        val originalFile =
                            if (path!!.lowercase().endsWith("webp")
                                || path.lowercase().endsWith("heic")
                            ) {
                                jpgConverter(path)
                            } else {
                                File(path)
                            }
                        // A missing file, for instance after a failed jpg conversion, is skipped
                        // without stopping the other images.
                        if (originalFile.exists()) {
                            val mediaType = "multipart/form-data".toMediaTypeOrNull()!!
                            val requestBody = RequestBody.create(mediaType, originalFile)
                            val newFileName =
                                FileNameUtil.replaceFileNameWithChinese(originalFile.name)
                            MomentPublishUtils.logger.i(
                                TAG,
                                "upLoadMoment :: compressImage fileName = $newFileName"
                            )
                            // The index in the part name is the position in mFileUriList, so
                            // skipped images leave gaps, for example images[image0] followed by
                            // images[image2].
                            val partName = "images[image$index]"
                            val part = MultipartBody.Part.createFormData(
                                partName,
                                newFileName,
                                requestBody
                            )
                            fileList.add(part)
                        }
                        // Sending is tied to the last index rather than to a counter; this works
                        // because the single-thread executor runs this task last.
                        if (index == mFileUriList.size - 1) {
                            LogFacade.info(TAG, "uploadAiImageRequest::isImage::mFileUriList.size::${mFileUriList.size}::compressFuture::end::createAiTextApi")
                            createAiImageApi(fileList, selectedTemplate)
                        }
                    }
                    compressFuture = compressExecutor.submit(task)
                }
            }
        } else {
            ToastUtils.showToast("请选择图片")
        }
    }

    /**
     * Decodes the file and re-encodes it as JPEG at quality 100, using the same path with the last
     * four characters replaced, so photo.heic becomes photo.jpg. On any error, including a file
     * that cannot be decoded, the new file is deleted and the returned File does not exist.
     */
    private fun jpgConverter(path: String): File {
        val bitmap = BitmapFactory.decodeFile(path)
        val newFilePath = path.substring(0, path.length - 4) + "jpg"
        MomentPublishUtils.logger.d("图片新路径", newFilePath)
        val newFile = File(newFilePath)
        try {
            BufferedOutputStream(FileOutputStream(newFile)).use { bos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            newFile.delete()
        }
        return newFile
    }

    private var compressFuture: Future<*>? = null

    /**
     * Returns the input path unchanged for files up to 10 MB, an empty string for a null or empty
     * path, the compressor's output path otherwise, and null on any exception. It runs on the
     * executor thread and posts its toasts to the main thread.
     */
    private fun compressImage(inputPath: String?): String? {
        var output: String? = null
        MomentPublishUtils.logger.i(TAG, "compressImage :: input = $inputPath")
        try {
            if (inputPath.isNullOrEmpty()) {
                return ""
            }
            // 10485760 bytes is 10 × 1024 × 1024, and a file at or below that size is uploaded as
            // is. A file that does not exist also falls through to decoding and compression.
            val imageFile = if (TextUtils.isEmpty(inputPath)) null else File(inputPath)
            MomentPublishUtils.logger.d(
                TAG,
                "compressImage :: imageFileExist = " + (imageFile?.exists()) + ", input = " + (imageFile?.absolutePath) + ", fileLength = " + imageFile?.length()
            )
            // 10 MB
            if (imageFile != null && imageFile.exists() && imageFile.length() <= 10485760L) {
                MomentPublishUtils.logger.i(
                    TAG,
                    "compressImage :: image is less than 10M, skipped compress"
                )
                return inputPath
            }
            // The decoded bitmap only decides whether the compressing toast is shown.
            val decodeImage = BitmapFactory.decodeFile(inputPath, BitmapFactory.Options())
            MomentPublishUtils.logger.i(TAG, "compressImage :: decodeImage = $decodeImage}")
            if (AppUtils.isFragmentAlive(this) && null != decodeImage)
                Threads.runOnMainDelayed {
                    ToastUtils.showResToast(
                        R.string.compressingToast
                    )
                }
            // The current time in the tag gives each call its own output directory.
            val file = CacheDirs.getDirByTag("image_compressed${System.currentTimeMillis()}")
            output = file?.absolutePath
            MomentPublishUtils.logger.i(TAG, "compressImage :: output =$output")
            // The progress callback is left empty; the value returned by the compressor replaces
            // the directory path as the result.
            output = VideoCompressor.compress(
                CompressTask.Companion.create(
                    requireContext(),
                    inputPath
                ).apply { outputDir = output }
            ) { _ -> }
            return output
        } catch (exp: java.lang.Exception) {
            // Any failure ends here, including requireContext on a detached fragment, and the null
            // result makes the caller skip this image.
            exp.printStackTrace()
            MomentPublishUtils.logger.e(TAG, "compressImage :: error, exp = " + exp.message)
            Threads.runOnMainDelayed {
                if (AppUtils.isFragmentAlive(this)) ToastUtils.showToast(
                    "获取图片信息出错"
                )
            }
            return null
        }
    }

    /**
     * Sends the collected parts with the template's label_id, or 0 when there is no template. An
     * empty part list only stops loading. On success only the trace code is stored; the images
     * come later through onReceiveAiImageResponse, and loading stays on until then or until the
     * timeout.
     */
    private fun createAiImageApi(
        fileList: ArrayList<MultipartBody.Part>?,
        selectedTemplate: MomentAiTemplate?
    ) {
        if (fileList.isNullOrEmpty()) {
            Threads.runOnMainDelayed {
                stopAiLoading()
            }
            return
        }
        val templateId = selectedTemplate?.label_id ?: 0
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .createAiTemplatePic(
                templateId,
                ArrayList<MultipartBody.Part?>(fileList)
            ).request {
                setOnSuccess { _: Call<ResponseBaseBean<CreateAiResponse>>, response: CreateAiResponse? ->
                    mCurrentAiTrace = response?.trace_code
                }
                // Errors stop loading, which also cancels the timeout.
                setOnError { _: Call<ResponseBaseBean<CreateAiResponse>>, _: ApiResult? ->
                    Threads.runOnMainDelayed {
                        stopAiLoading()
                    }
                }
                setOnError { _: Call<ResponseBaseBean<CreateAiResponse>>, _: ApiResult? ->
                    Threads.runOnMainDelayed {
                        stopAiLoading()
                    }
                }
            }
    }

    /**
     * Fetches the template list. Errors and failures both report null, the same value a success
     * without a list gives.
     */
    private fun loadAiTemplates(onResult: (List<MomentAiTemplate>?) -> Unit) {
        RetrofitProvider.instance
            .getInstanceForClass(MomentApi::class.java)
            .getMomentTemplates()
            ?.enqueue(object : ResponseCallback<MomentTemplateList>() {
                override fun onSuccess(
                    call: Call<ResponseBaseBean<MomentTemplateList>>,
                    data: MomentTemplateList?
                ) {
                    onResult(data?.ai_template_list)
                }

                override fun onError(
                    call: Call<ResponseBaseBean<MomentTemplateList>>,
                    result: ApiResult?
                ) {
                    onResult(null)
                }

                override fun onFail(call: Call<ResponseBaseBean<MomentTemplateList>>, t: Throwable) {
                    onResult(null)
                }
            })
    }

    /**
     * Shows selected over total: for example, two of five images selected gives (2/5), with the
     * total taken from mImageList rather than from the adapter.
     */
    private fun setSelectText() {
        val selectedMediaCount = mAiImagesAdapter?.getSelectedMedia()?.size ?: 0
        val count = mImageList.size
        mBinding?.secondTextView?.text = "选择使用AI特效的照片($selectedMediaCount/$count)"
    }

    private fun startAiLoading() {
        mBinding?.loadingView?.show("生成中...")
    }

    /**
     * Also cancels the pending timeout, so a result that arrives in time keeps the timeout toast
     * from appearing.
     */
    internal fun stopAiLoading() {
        mBinding?.loadingView?.hide()
        mTimeoutHandler.removeCallbacksAndMessages(null)
    }
}

/*
 * Shows a template screen with three lists. Text and tree templates go straight back to the
 * caller, while an AI template first needs the user's photos. For an AI template the flow is: the
 * picker result goes to handleLocalMedia, which fills mFileUriList; uploadAiImageRequest then
 * prepares each image on one background thread and collects multipart parts; createAiImageApi
 * uploads them and stores the returned trace code. The generated result arrives later as an
 * EventBus event, matched against that trace code, and its images are downloaded and returned
 * through the "moment_template_back_key" fragment result. While the loading view shows, a
 * main-thread handler runs a timeout, and stopAiLoading hides the view and cancels that timeout
 * together.
 */
package com.daltavia.business.moment.publish.ui.publish

import moment.ai.MomentAiImageResult
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.util7.AppUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.cydanix.feature.config.bean.AppConfiguration
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.business.moment.publish.bean.MomentTextTemplate
import com.daltavia.business.moment.publish.bean.MomentTreeTemplate
import com.daltavia.business.moment.publish.bean.MomentTemplateList
import com.daltavia.business.moment.publish.databinding.FragmentPublishTemplateBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.PublishTemplateAiAdapter
import com.daltavia.business.moment.publish.ui.publish.adapter.PublishTemplateTextAdapter
import com.daltavia.business.moment.publish.ui.publish.adapter.PublishTemplateTreeAdapter
import com.daltavia.business.moment.publish.util.FileNameUtil
import com.daltavia.business.moment.publish.util.MomentDownloadUtil
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import com.daltavia.feature.moment.common.bean.MomentAiImageResponse
import compress.CompressTask
import compress.VideoCompressor
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.files.CacheDirs
import app.common.request.ResponseCallback
import app.common.request.request
import app.log6.LogFacade
import app.moment.api.MomentApi
import app.dranolor.dialog.NavigatorHolder as Navigator
import retrofit2.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.moment.publish.MomentPublishUtils
import publish.R
import app.router.config.Router as AppRouter
import app.task3.Threads
import app.moment.listener.MomentTemplateListener
import app.common.util.isNullish
import app.tracking3.AnalyticsTracker
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * description : 模板
 */
class PublishTemplateFragment : BaseFragment() {

    private val TAG = "PublishTemplateFragment"

    /**
     * Local file URIs of the images picked for the AI template; handleLocalMedia clears and
     * refills it, and uploadAiImageRequest reads it to build the upload.
     */
    internal val mFileUriList = ArrayList<Uri>()
    /**
     * Kept across view recreation, so onCreateView inflates and runs initView only once per
     * fragment instance.
     */
    private var mBinding: FragmentPublishTemplateBinding? = null

    internal var mSelectAiTemplate: MomentAiTemplate? = null
    /**
     * Trace code returned by the upload call; onReceiveAiImageResponse ignores any event whose
     * trace code differs, and the timeout sets it to null.
     */
    internal var mCurrentAiTrace: String? = null
    /**
     * Set on the main thread before the background download starts, then read by that download.
     */
    private var mCurrentAiData: MomentAiImageResponse? = null
    /**
     * Single worker thread, so compression tasks run one after another in submission order and
     * never touch partList at the same time.
     */
    private val compressExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "PublishTemplateFragment") } }
    /**
     * Each submit overwrites this, so it only refers to the most recently queued compression task.
     */
    private var compressFuture: Future<*>? = null
    var mScene: String? = null
    /**
     * Remaining image slots; onAiTemplateSelected refuses to open the picker when this is zero or
     * less.
     */
    var mMaxNum: Int = 9

    /**
     * Read again from the configuration on every access, falling back to 15000 ms when the
     * configuration, the AI setting or its timeout field is null.
     */
    private val AI_TIME_OUT: Long get() = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.ai_moment_template_setting?.ai_generate_timeout ?: 15000L

    private var mTimeoutHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppRouter.inject(this)
        // Needed for onReceiveAiImageResponse to get AI results; the matching unregister happens
        // in onDestroy.
        EventBusProxy.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentPublishTemplateBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending timeout callback so it cannot run after the fragment is destroyed, and
        // shutdownNow then interrupts any running compression.
        stopAiLoading()
        compressExecutor.shutdownNow()
        EventBusProxy.unregister(this)
    }

    private fun initView() {
        mBinding?.apply {
            titleBar.setMiddleTitle("模板")
            titleBar.getLeftImg().setOnClickListener {
                Navigator.popBack()
            }

            loadingView.setLoadingTextColor(Color.parseColor("#FFFFFF"))
            loadingView.setLoadingBackgroundColor(Color.parseColor("#80000000"))

            // recyclerView2 shows text templates in two columns, recyclerView3 shows tree
            // templates, and recyclerView1 shows AI templates horizontally; all three share one
            // listener.
            recyclerView2.layoutManager = GridLayoutManager(context, 2)
            val selectListener = TemplateSelectListener(this@PublishTemplateFragment)
            recyclerView2.adapter = PublishTemplateTextAdapter().apply {
                setListener(selectListener)
            }

            recyclerView3.layoutManager = LinearLayoutManager(context)
            recyclerView3.adapter = PublishTemplateTreeAdapter().apply {
                setListener(selectListener)
            }

            recyclerView1.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView1.adapter = PublishTemplateAiAdapter().apply {
                setListener(selectListener)
            }
        }
        loadData()

        // While the loading view is visible, an AI generation is in progress, so leaving asks for
        // confirmation first; otherwise back pops at once.
        setOnBackListener {
            if (mBinding?.loadingView?.visibility == View.VISIBLE) {
                hintDialog {
                    setMessage("正在生成中，确定要退出吗？")
                    setPositiveButton("确定") {
                        Navigator.popBack()
                    }
                    setNegativeButton("取消") {}
                }.also {
                    Navigator.showDialog(it)
                }
            } else {
                Navigator.popBack()
            }
        }
    }

    /**
     * Text and tree selections return the template as a Serializable under "template_data" and
     * close the screen, while an AI selection starts the photo-picking flow.
     */
    private class TemplateSelectListener(private val fragment: PublishTemplateFragment) : MomentTemplateListener {
        override fun onTreeTemplateSelected(template: MomentTreeTemplate) {
            fragment.parentFragmentManager.setFragmentResult("moment_template_back_key", Bundle().apply {
                putSerializable("template_data", template)
            })
            Navigator.popBack()
        }

        override fun onTextTemplateSelected(template: MomentTextTemplate) {
            fragment.parentFragmentManager.setFragmentResult("moment_template_back_key", Bundle().apply {
                putSerializable("template_data", template)
            })
            Navigator.popBack()
        }

        override fun onAiTemplateSelected(template: MomentAiTemplate) {
            // Stored before the slot check so the label id is available later for the upload and
            // for the returned result.
            fragment.mSelectAiTemplate = template
            if (fragment.mMaxNum <= 0){
                ToastUtils.showText("最多添加9张图片，请删除后添加")
                return
            }
            // Image picking allows up to 9 images with auto compress and convert; video picking
            // allows one item, which handleLocalMedia then rejects with a toast.
            showTemplateSourceMenu(
                multi = {
                    PickerDelegateFragment.PickerBuilder()
                        .selectImage()
                        .setAutoCompress(true)
                        .setAutoConvert(true)
                        .setMaxSelectCount(9)
                        .setListener { handlePickedPhotos(it) }
                        .launch(fragment)
                },
                single = {
                    PickerDelegateFragment.PickerBuilder()
                        .selectVideo()
                        .setMaxSelectCount(1)
                        .setListener { handlePickedPhotos(it) }
                        .launch(fragment)
                }
            )
        }

        // 底部菜单：根据选中的选项进入对应的选图方式
        private fun showTemplateSourceMenu(multi: () -> Unit, single: () -> Unit) {
            val menuOptions = arrayListOf(
                fragment.getString(R.string.publish_select_photo_max_9),
                fragment.getString(R.string.publish_select_video),
            )
            // The tapped option is matched by its display text, so the menu labels and these
            // comparisons must come from the same string resources.
            Navigator.showDialog(UikitBottomMenuDialog(menuOptions) { selectedText ->
                when (selectedText) {
                    fragment.getString(R.string.publish_select_photo_max_9) -> multi()
                    fragment.getString(R.string.publish_select_video) -> single()
                }
            })
        }

        private fun handlePickedPhotos(photos: List<PhotoPickerItem>?) {
            // A null or empty picker result shows a "nothing selected" toast and stops the flow;
            // items with a nullish filePath are dropped.
            if (photos.isNullOrEmpty()) {
                ToastUtils.showText(fragment.getString(R.string.publish_select_none))
                return
            }
            val localMediaList = ArrayList<LocalMedia>().apply {
                photos.forEach { item ->
                    if (!isNullish(item.filePath)) {
                        add(LocalMedia().apply {
                            setPath(item.filePath)
                            pictureType = item.mimeType
                            duration = item.duration
                        })
                    }
                }
            }
            handleLocalMedia(localMediaList)
        }

        private fun handleLocalMedia(list: List<LocalMedia>) {
            // Cleared first so a new pick replaces, never appends to, the previous selection.
            fragment.mFileUriList.clear()
            var isVideo = false
            for (localMedia in list) {
                // 2 表示视频类型
                if (PictureMimeType.isPictureType(localMedia.pictureType) == 2) {
                    isVideo = true
                    continue
                }
                // Prefers the compressed copy when the picker produced one, otherwise the original
                // path.
                if (localMedia.isCompressed) {
                    var uri = Uri.fromFile(File(localMedia.compressPath))
                    if (uri != null) fragment.mFileUriList.add(uri)
                } else {
                    var uri = Uri.fromFile(File(localMedia.path))
                    if (uri != null) fragment.mFileUriList.add(uri)
                }
            }
            // A single video in the selection cancels the whole upload, even if images were picked
            // too.
            if (isVideo) {
                ToastUtils.showText("暂不支持视频处理")
            } else {
                fragment.uploadAiImageRequest()
            }
        }
    }

    private fun loadData() {
        // Fills only the text and tree lists; errors and failures leave the lists as they are.
        RetrofitProvider.getService(MomentApi::class.java).getMomentTemplates()?.enqueue(object : ResponseCallback<MomentTemplateList>() {
            override fun onSuccess(call: Call<ResponseBaseBean<MomentTemplateList>>, data: MomentTemplateList?) {
                mBinding?.apply {
                    (recyclerView2.adapter as? PublishTemplateTextAdapter)?.setData(data?.text_list)
                    (recyclerView3.adapter as? PublishTemplateTreeAdapter)?.setData(data?.image_list)
                }
            }

            override fun onError(call: Call<ResponseBaseBean<MomentTemplateList>>, result: ApiResult?) {
            }

            override fun onFail(call: Call<ResponseBaseBean<MomentTemplateList>>, t: Throwable) {
            }
        })
    }

    private fun createAiImageApi(partList: ArrayList<MultipartBody.Part>?) {
        // Nothing to upload, so the loading started in uploadAiImageRequest is stopped on the main
        // thread.
        if (partList.isNullOrEmpty()) {
            Threads.runOnMainDelayed {
                stopAiLoading()
            }
            return
        }
        // The label id defaults to 0 when no AI template is selected; success only records the
        // trace code, and loading stays visible until the matching event or the timeout arrives.
        RetrofitProvider.getService(MomentApi::class.java).createAiTemplatePic(mSelectAiTemplate?.label_id ?: 0, ArrayList<MultipartBody.Part?>(partList))
            .request {
                onSuccess { call, data ->
                    mCurrentAiTrace = data?.trace_code
                }
                onError { call, result ->
                    Threads.runOnMainDelayed {
                        stopAiLoading()
                    }
                }
                onFailure { call, e ->
                    Threads.runOnMainDelayed {
                        stopAiLoading()
                    }
                }
            }
    }

    private fun startAiLoading() {
        mBinding?.loadingView?.show("生成中...")
    }

    internal fun stopAiLoading() {
        mBinding?.loadingView?.hide()
        // Passing null removes every pending callback on this handler, which includes the timeout
        // runnable.
        mTimeoutHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAiImageResponse(event: MomentAiImageResult) {
        val data: MomentAiImageResponse? = event.data
        // 只处理当前请求对应的生成结果
        if (data?.trace_code != mCurrentAiTrace) return
        // A matching result with no image URLs counts as failure: a toast is shown and loading
        // stops.
        if (data?.image_urls.isNullOrEmpty()) {
            ToastUtils.showText("AI生成图片失败")
            Threads.runOnMainDelayed {
                stopAiLoading()
            }
            return
        }
        // Reports the generate click only when the screen was opened from that scene.
        if (mScene == "MomentAiTemplatePopManager") {
            AnalyticsTracker.reportPopupClick(
                "ai_moment_template",
                "ai_moment_picture",
                "generate"
            )
        }
        mCurrentAiData = data
        LogFacade.info(TAG, "onReceiveAiImageResponse::$data")
        // Images are downloaded off the main thread, and the result is delivered back on the main
        // thread.
        Threads.runInBackground {
            val paths = MomentDownloadUtil.downloadImages(context, mCurrentAiData?.image_urls?.toMutableList(), mCurrentAiData?.label_id)
            LogFacade.info(TAG, "onReceiveAiImageResponse::downloadImages::finish:paths = $paths")
            Threads.runOnMainDelayed {
                stopAiLoading()
                // The result is sent and the screen closed only when the app is in the foreground
                // and the fragment is still attached; otherwise only loading stops.
                if (AppGlobals.isForeground() && isAdded) {
                    parentFragmentManager.setFragmentResult(
                        "moment_template_back_key", Bundle().apply {
                            // Becomes null if the download returns a list that is not an
                            // ArrayList; the label falls back to -1 without a selected template.
                            putStringArrayList("ai_image_files", paths as? ArrayList<String>)
                            putInt("ai_template_label", mSelectAiTemplate?.label_id ?: -1)
                        }
                    )
                    Navigator.popBack()
                }
            }
        }
    }

    /**
     * 在压缩前检测图片是否是10M以上，否则不压缩，直接返回原始地址
     * 图片不存在或大于10M，才进行压缩
     * @return 不需要压缩，返回原始地址，需要压缩，返回压缩后地址，出错返回null
     */
    private fun compressImage(input: String?): String? {
        MomentPublishUtils.getLogger().i(TAG, "compressImage :: input = ${input}")
        // Empty or null input returns an empty string, which the caller then turns into a File
        // that does not exist, so no part is added.
        if (input == null || input.isEmpty()) {
            return ""
        }
        return try {
            val fileCompress = if (input.isEmpty()) null else File(input)
            MomentPublishUtils.getLogger().d(TAG, "compressImage :: imageFileExist = ${fileCompress?.exists()}, input = ${fileCompress?.absolutePath}, fileLength = ${fileCompress?.length()}")
            // 图片不存在或大于10M时才压缩
            if (null == fileCompress || !fileCompress.exists() || fileCompress.length() > 10485760L) {
                val decodeImage = BitmapFactory.decodeFile(input, BitmapFactory.Options())
                MomentPublishUtils.getLogger().i(TAG, "compressImage :: decodeImage = $decodeImage}")
                // The decode is used only to decide whether to show the upload toast.
                if (AppUtils.isFragmentAlive(this) && null != decodeImage) {
                    Threads.runOnMainDelayed { ToastUtils.showResToast(R.string.uikit_upload_image) }
                }
                // A new cache directory keyed by the current time, so each compression writes to
                // its own folder.
                val dstPath = CacheDirs.getDirByTag("image_compressed${System.currentTimeMillis()}")
                val output = dstPath?.absolutePath
                MomentPublishUtils.getLogger().i(TAG, "compressImage :: output =$output")
                val compressTask = CompressTask.create(requireContext(), input).apply {
                    outputDir = output
                }

                VideoCompressor.compress(compressTask) {}
            } else {
                MomentPublishUtils.getLogger().i(TAG, "compressImage :: image is less than 10M, skipped compress")
                input
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
            MomentPublishUtils.getLogger().e(TAG, "compressImage :: error, exp = ${exp.message}")
            Threads.runOnMainDelayed {
                if (AppUtils.isFragmentAlive(this)) {
                    ToastUtils.showText("获取图片信息出错")
                }
            }
            null
        }
    }


    /**图片格式转换-将webp/heic转换成jpg
     * @return 转换后的jpg文件，转换失败返回原始文件
     */
    private fun jpgConverter(input: String): File {
        return try {
            val bitmap = BitmapFactory.decodeFile(input)
            // Replaces the last four characters with "jpg", e.g. "photo.webp" becomes "photo." +
            // "jpg" = "photo.jpg", and "x.heic" becomes "x.jpg".
            val path = input.substring(0, input.length - 4) + "jpg"
            MomentPublishUtils.getLogger().d("图片新路径", path)
            val file = File(path)
            try {
                BufferedOutputStream(FileOutputStream(file)).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                }
            } catch (e: Throwable) {
                file.delete()
                throw e
            }
            file
        } catch (e: Throwable) {
            e.printStackTrace()
            LogFacade.info(TAG, "jpgConverter::error::$e")
            File(input)
        }
    }

    fun uploadAiImageRequest() {
        LogFacade.info(TAG, "uploadAiTextRequest")
        var partList: ArrayList<MultipartBody.Part> = ArrayList()
        // Loading and the timeout start only when at least one image was collected; with no images
        // a "please select" toast is shown instead.
        if (mFileUriList.size > 0) {
            //loading
            startAiLoading()
            // Clears any earlier timeout so only one is pending for this request.
            mTimeoutHandler.removeCallbacksAndMessages(null)
            // 超时仍未收到生成结果时隐藏loading并提示
            mTimeoutHandler.postDelayed({
                mBinding?.loadingView?.hide()
                // Clearing the trace means a late result with a non-null trace code no longer
                // matches and is ignored.
                mCurrentAiTrace = null
                ToastUtils.showText("生成时间过长，稍后系统将推送生成结果给您")
            }, AI_TIME_OUT)
            LogFacade.info(TAG, "uploadAiTextRequest::isImage::mFileUriList.size::${mFileUriList.size}")
            for (i in mFileUriList.indices) {
                // URIs with a null or nullish path are skipped, but later ones keep their original
                // index.
                if (mFileUriList[i].path == null || isNullish(mFileUriList[i].path ?: "")) continue
                MomentPublishUtils.getLogger().d("图片路径", mFileUriList[i].path)
                // Copied into locals so each queued task uses its own index and path rather than
                // reading the loop or list later.
                val index = i
                val path = mFileUriList[i].path
                val lastIndex = mFileUriList.size - 1
                compressFuture = compressExecutor.submit {
                    LogFacade.info(
                        TAG,
                        "uploadAiTextRequest::isImage::mFileUriList.size::${mFileUriList.size}::compressFuture::i::$index"
                    )
                    val compressImage = compressImage(path) ?: ""
                    // WEBP and HEIC results are re-encoded to JPEG; any other extension is used as
                    // is.
                    var fileCompress = if (compressImage.lowercase(Locale.ROOT).endsWith("webp")) {
                        jpgConverter(compressImage)
                    } else if (compressImage.lowercase(Locale.ROOT).endsWith("heic")) {
                        jpgConverter(compressImage)
                    } else {
                        File(compressImage)
                    }
                    if (fileCompress.exists()) {
                        val mediaType = "multipart/form-data".toMediaTypeOrNull()!!
                        val requestBody = RequestBody.create(mediaType, fileCompress)
                        val fileName = FileNameUtil.replaceFileNameWithChinese(fileCompress.name)
                        MomentPublishUtils.getLogger().i(TAG, "upLoadMoment :: compressImage fileName = $fileName")
                        // The form field uses the original list index, e.g. indices 0 and 2 give
                        // "images[image0]" and "images[image2]" when index 1 was skipped.
                        partList.add(MultipartBody.Part.createFormData("images[image" + index + "]", fileName, requestBody))
                    }
                    // The executor runs tasks in order, so when the task for the last index runs,
                    // every earlier task has already added its part to partList.
                    if (index == lastIndex) {
                        LogFacade.info(
                            TAG,
                            "uploadAiTextRequest::isImage::mFileUriList.size::${mFileUriList.size}::compressFuture::end::createAiTextApi"
                        )
                        createAiImageApi(partList)
                    }
                }
            }
        } else {
            ToastUtils.showText("请选择图片")
        }

    }
}

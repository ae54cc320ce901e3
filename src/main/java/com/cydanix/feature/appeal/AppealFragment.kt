/*
 * Collects an appeal reason and up to five picked images or videos, then posts them as one
 * multipart request. initView wires the media grid, the text counter and the submit button. submit
 * checks the reason and may compress an oversized video first; reportImpl then turns the files
 * into parts, and httpSubmit sends them and updates the screen. The loading view and the submit
 * button's clickability are shared state: they are locked before work starts and unlocked again on
 * each error or failure path.
 */
package com.cydanix.feature.appeal

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.ToastUtils
import app.feature.appeal.AppealApi
import app.dranolor.dialog.NavigatorHolder
import app.picker.model.MediaBean
import app.router.config.Router
import app.task3.Threads
import app.util7.KeyboardUtils
import app.video.compress.VideoCompressor
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.transTo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.appeal.adapter.MediaAdapter
import com.cydanix.feature.report.databinding.AppealMainFragmentBinding
import com.velneto.core.uikit.picker.PickerDelegateFragment.PickerBuilder
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.photo.album.PhotoAlbumHelper
import java.io.File
import resources.R
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The binding is kept across view recreation (see onCreateView), so view setup must not add
 * listeners twice on the same widgets.
 */
class AppealFragment : BaseFragment() {
    private var binding: AppealMainFragmentBinding? = null
    private var mImageAdapter: MediaAdapter? = null
    private var mTextWatcher: TextWatcher? = null

    /**
     * Returns the input text, or an empty string when the text is empty; the character counter and
     * the submit button's enabled state depend on this value.
     */
    private fun getEditTextContent(): String {
        binding?.inputEdit?.text.toString().also {
            if (!TextUtils.isEmpty(it)) {
                return it
            }
        }
        return ""
    }

    /**
     * Checks the reason again before sending, because reportImpl is public and can be called
     * directly. The reason part is already at index 0 of parts, so str is used only for this
     * check.
     */
    private fun httpSubmit(str: String?, parts: ArrayList<MultipartBody.Part>) {
        if (str != null && !str.isNullish()) {
            HttpLauncher.enqueueResponse(
                RetrofitProvider.getInstanceForClass(AppealApi::class.java).addAppeal(parts)
            ) {
                // On success the form is hidden and the bottom layout is shown in its place.
                // Clickability is not restored here, so the same form cannot be submitted again.
                onSuccess { _, _ ->
                    binding?.let {
                        it.loadingView.hide()
                        it.scrollView.visibility = View.GONE
                        it.bottomLayout.visibility = View.VISIBLE
                    }
                }

                // Server-reported errors go to the shared handler; the button is made clickable
                // again so the user can retry.
                onError { _, result ->
                    binding?.loadingView?.hide()
                    binding?.submitButton?.isClickable = true
                    ApiErrorHandler.handleApiError(context, result)
                }

                // Transport failures show the exception's message when one is available, and the
                // fixed fallback text otherwise.
                onFailure { _, t ->
                    binding?.loadingView?.hide()
                    binding?.submitButton?.isClickable = true
                    ToastUtils.showText(
                        if (t != null) ApiErrorHandler.getExceptionMessage(
                            context,
                            t,
                            "请求异常，请稍后重试"
                        ) else "请求异常，请稍后重试"
                    )
                }
            }
        } else {
            ToastUtils.showText("请输入申诉理由")
        }
    }

    /**
     * Runs from onViewCreated and stops early when the fragment has no context. Submit starts
     * disabled until the watcher sees at least one character.
     */
    private fun initView() {
        val context = context ?: return

        binding?.let {
            it.submitButton.isEnabled = false

            // The addImage view clears the keyboard and pops the navigator instead of opening the
            // picker; adding media goes through the adapter's onAddClick.
            it.addImage.setOnClickListener { view ->
                KeyboardUtils.hideKeyboard(it.inputEdit)
                NavigatorHolder.popBack()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            val layoutManager = GridLayoutManager(context, 3)
            mImageAdapter = MediaAdapter()
            it.imageList.layoutManager = layoutManager
            it.imageList.adapter = mImageAdapter
            // The grid starts with a single viewType 1 entry, which the adapter treats as the add
            // button.
            mImageAdapter?.bindData(mutableListOf(MediaBean().apply {
                // add item
                viewType = 1
            }))
            mImageAdapter?.setListener(object : MediaAdapter.MediaActionListener {
                override fun onAddClick() {
                    openPhotoAlbum()
                }

                override fun onMediaClick(media: LocalMedia, position: Int) {
                    activity?.let { act ->
                        PhotoAlbumHelper.openPreview(act, media, position, false)
                    }
                }
            })

            binding?.run {
                // Removes any watcher from an earlier view creation, because the reused binding
                // still holds it; without this step every recreation would stack another counter
                // update.
                mTextWatcher?.let { w -> inputEdit?.removeTextChangedListener(w) }
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Keeps the counter and the button in step with the text, for example 12
                        // characters give "12/300" and an enabled button, and 0 characters disable
                        // it.
                        getEditTextContent().let { str ->
                            val length = str.length
                            binding?.emptyText?.text = "$length/300"
                            binding?.submitButton?.isEnabled = length > 0
                        }
                    }

                    override fun afterTextChanged(editable: Editable) {}
                }
                mTextWatcher = watcher
                inputEdit?.addTextChangedListener(watcher)
            }

            binding?.submitButton?.setOnClickListener { v ->
                submit()
                SensorsDataAutoTrackHelper.trackViewOnClick(
                    v
                )
            }
        }
    }

    /**
     * Opens the picker with compression and conversion turned on and a limit of five items.
     */
    @SuppressLint("SetTextI18n")
    private fun openPhotoAlbum() {
        PickerBuilder().setAutoCompress(true).setAutoConvert(true)
            .setMaxSelectCount(5).setListener { result ->
                if (result.isNullOrEmpty()) {
                    ToastUtils.showText(getString(R.string.no_media_selected))
                    return@setListener
                }

                // Each selection replaces the whole grid rather than appending to it: one viewType
                // 0 entry per picked media, followed by a single trailing add entry, so two picks
                // give three grid items.
                val localMediaList = result.transTo()
                val mediaList = ArrayList<MediaBean>()
                for (element in localMediaList) {
                    mediaList.add(MediaBean().apply {
                        // media item
                        viewType = 0
                        media = element
                    })
                }
                mediaList.add(MediaBean().apply {
                    // add item
                    viewType = 1
                })
                mImageAdapter?.bindData(mediaList)
            }.launch(this)
    }

    /**
     * Turns the selected media into multipart parts and sends them. It locks the button first, and
     * if a file path throws it unlocks the button and returns without sending anything.
     */
    fun reportImpl(images: MutableList<LocalMedia>?, s: String) {
        binding?.let {
            if ((images?.size ?: 0) > 0) {
                it.loadingView.show("正在上传附件中，请稍后...")
            } else {
                it.loadingView.show("正在提交中，请稍后...")
            }
            it.submitButton.isClickable = false
            val parts = ArrayList<MultipartBody.Part>()
            if (!images.isNullOrEmpty()) {
                for (j in 0 until images.size) {
                    val localMedia = images[j]
                    // picture type 2: video
                    val isVideo = (PictureMimeType.isPictureType(
                        localMedia.pictureType
                    ) == 2)
                    // Videos always upload from their original path, while images use the
                    // compressed path when one exists; the !! operators require that path to be
                    // non-null.
                    val filePath: String =
                        if (isVideo) localMedia.path else if (localMedia.isCompressed()) localMedia.compressPath!! else localMedia.path!!
                    try {
                        val file = File(filePath)
                        // Missing files are skipped silently, so the request can contain fewer
                        // files than were selected.
                        if (file.exists()) {
                            val create = RequestBody.create(
                                "multipart/form-data".toMediaTypeOrNull(), file
                            )
                            // Videos go under the "videos" field and images under "images[]", one
                            // part per file.
                            val part: MultipartBody.Part = if (isVideo) {
                                MultipartBody.Part.createFormData(
                                    "videos",
                                    file.name,
                                    create
                                )
                            } else {
                                MultipartBody.Part.createFormData(
                                    "images[]",
                                    file.name,
                                    create
                                )
                            }
                            parts.add(part)
                        }
                    } catch (th: Throwable) {
                        ToastUtils.showText("文件地址不合法,$filePath")
                        it.loadingView.hide()
                        it.submitButton.isClickable = true
                        return
                    }
                }
            }
            // The reason is inserted at position 0, ahead of all file parts, whatever the number
            // of attachments.
            parts.add(
                0, MultipartBody.Part.createFormData("report[reason]", s)
            )
            httpSubmit(s, parts)
        }

    }

    /**
     * Only the first selected item decides whether the video path is taken.
     */
    private fun submit() {
        val context = context ?: return
        val str = binding?.inputEdit?.text?.toString() ?: ""

        if (str.isNullish()) {
            ToastUtils.showText("请输入申诉理由")
            return
        }

        // The list is made mutable so that the compression callback can swap its contents.
        val images = mImageAdapter?.getSelectedMedia()?.toMutableList()

        val localMedia = images?.getOrNull(0)
        // picture type 2: video
        if (PictureMimeType.isPictureType(localMedia?.pictureType ?: "") == 2) {
            val filePath = localMedia?.path
            if (filePath == null || filePath.isNullish()) {
                ToastUtils.showText("必须上传图片或视频")
                return
            }
            val videoFile = File(filePath)
            // The limit is 35 MiB, which is 35 × 1024 × 1024 = 36,700,160 bytes; a file of exactly
            // that size is sent uncompressed.
            if (videoFile.exists() && videoFile.length() > 35 * 1024 * 1024) {
                ToastUtils.showText("视频文件过大，开始压缩")
                binding?.loadingView?.show("正在压缩视频中，请稍后...")
                binding?.submitButton?.isClickable = false
                val videoCompressor = VideoCompressor()
                videoCompressor.compressAsync(context, filePath) { compressTransform ->
                    Threads.runOnMainDelayed {
                        binding?.loadingView?.hide()
                        if (compressTransform != null) {
                            ToastUtils.showText("视频压缩完成，开始上传视频")
                            val media = LocalMedia()
                            media.path = compressTransform
                            media.pictureType = localMedia?.pictureType
                            // The whole attachment list is replaced by the single compressed
                            // video, keeping the original picture type so that reportImpl still
                            // treats it as a video.
                            images?.clear()
                            images?.add(media)
                            reportImpl(images, str)
                        } else {
                            ToastUtils.showText("视频压缩失败, 请重新选择附件")
                            binding?.submitButton?.isClickable = true
                        }
                    }
                }
                // Returns so the uncompressed file is not also sent; reportImpl runs later from
                // the callback.
                return
            }
        }

        reportImpl(images, str)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // 将此Fragment交给Router进行注入
        Router.inject(this)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The existing binding is reused if one was inflated earlier.
        if (binding == null) {
            binding = AppealMainFragmentBinding.inflate(layoutInflater, viewGroup, false)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the album helper only when the fragment itself is destroyed, not on each view
        // teardown.
        PhotoAlbumHelper.release()
    }

    override fun onViewCreated(
        view: View, bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        initView()
    }
}

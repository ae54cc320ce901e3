/*
 * Shows a dialog that renders a moment event as one of four share cards, then turns the card into
 * a PNG and either saves it to the album or uploads it as a new moment. mData must be set through
 * bindData before the view is created, because onCreateView reads it once to fill the card and
 * send the exposure report. mBinding and mData are shared by every binder, click handler and
 * loading call. After a successful upload, the dialog dismisses itself and two delayed tasks post
 * bus events.
 */
package com.daltavia.business.moment.view.dialog

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.util.DateUtils
import com.daltavia.business.moment.bean.MomentShowEventBean
import com.daltavia.business.moment.databinding.DialogGenerateShareImageBinding
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.moment.common.bean.Moment
import app.analytics3.AnalyticsSdk
import api.MomentApi2
import capture.ViewCaptureUtils as BitmapUtils
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config8.MarketConfig
import app.event2.TabSelection
import app.event.bus.EventBusProxy
import retrofit2.Call
import app.image2.ImageLoader
import album.FileSaver as FileShareHelper
import event.value.LongValue
import app.api4.RetrofitProvider
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.permission.PermissionModule
import app.common.request.ResponseCallbacks
import app.common.request.enqueueResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import analytics.event2.AnalyticsEvent
import app.task3.Threads
import analytics.AnalyticsTracker
import java.util.Date

/**
 * The save and share paths capture mBinding.layout, so whichever card initView made visible is
 * what ends up in the image.
 */
class GenerateShareImageDialog : BaseDialogFragment() {

    /**
     * Stays null until the first onCreateView, so the null checks in the helpers turn them into
     * no-ops before inflation.
     */
    private var mBinding: DialogGenerateShareImageBinding? = null

    /**
     * Read only by the binders, the analytics calls and the share upload. Changing it after the
     * view exists does not re-render the card.
     */
    var mData: MomentShowEventBean? = null

    fun bindData(mData: MomentShowEventBean?) {
        this.mData = mData
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        // Inflation, binding and the exposure report happen only while mBinding is null. If the
        // view is recreated, the existing binding is reused and the report is not sent again.
        if (null == mBinding) {
            mBinding = DialogGenerateShareImageBinding.inflate(inflater, container, false)

            initView()
            apiReportExpose()
        }
        return mBinding?.root
    }

    private fun apiReportExpose() {
        // A missing event id is sent as an empty string rather than skipping the request.
        RetrofitProvider.getService(MomentApi2::class.java).snapshotReport(mData?.event_id.orEmpty())
            .enqueueResponse(callback = ReportExposeRequest)
    }

    private fun initView() {
        // Every card starts hidden so that only the one chosen below is shown. A model_type
        // outside 1..4 leaves all four hidden and only the background is bound.
        hideAll()

        // Show the card layout matching the event's model type
        when (mData?.model_type) {
            1 -> bindSingleRole(mData)
            2 -> bindDoubleRelation(mData)
            3 -> bindDoubleUpgrade(mData)
            4 -> bindSingleBirthday(mData)
        }

        bindBackground(mData)
        bindButtons()
        // A null model_type is reported as popup_type 0.
        sensorsCommonPopupExpose(mData?.model_type ?: 0)
    }

    private fun bindButtons() {
        mBinding?.apply {
            // NoDoubleClickListener guards against repeated taps, so rapid clicks do not start
            // overlapping captures or uploads.
            firstTextView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: android.view.View?) {
                    onClickSaveImageLocal()
                    // Runs right after onClickSaveImageLocal returns. That includes the case where
                    // it only asked for permission, and the case where saving failed.
                    sensorCommonPopupClick(mData?.model_type ?: 0, "save")
                }
            })

            secondTextView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: android.view.View?) {
                    // The share path logs its "release" click only inside the upload's success
                    // callback.
                    onClickShareImage()
                }
            })
        }
    }

    private fun hideAll() {
        mBinding?.apply {
            doubleCpUpgrade.root.visibility = View.GONE
            doubleCreateRelation.root.visibility = View.GONE
            singleRole.root.visibility = View.GONE
            singleBirthday.root.visibility = View.GONE
        }
    }

    private fun bindSingleRole(bean: MomentShowEventBean?) {
        mBinding?.singleRole?.apply {
            root.visibility = View.VISIBLE

            // getOrNull returns null when users_info is shorter than expected, so a missing user
            // becomes null fields instead of an exception.
            val user = bean?.users_info?.getOrNull(0)
            val content = SpannableStringBuilder().apply {
                append(SpannableString("热烈庆祝").apply {
                    setSpan(StyleSpan(Typeface.NORMAL), 0, "热烈庆祝".length, 0)
                })
                append("\n")
                append(SpannableString(user?.nickname ?: "").apply {
                    // The span end must match the appended text. A null nickname appends "" and
                    // uses end 0, so both stay in range.
                    setSpan(StyleSpan(Typeface.BOLD), 0, user?.nickname?.length ?: 0, 0)
                })
                append("\n")
                append(SpannableString("晋升成为" + (bean?.role_name ?: "")).apply {
                    // Here length is the SpannableString's own length, so the span covers the
                    // fixed prefix plus role_name.
                    setSpan(StyleSpan(Typeface.NORMAL), 0, length, 0)
                })
            }
            titleText.setText(content, android.widget.TextView.BufferType.SPANNABLE)
            ImageLoader.load(imageView, user?.avatar, isCircle = true)
            subtitleText.text = bean?.family_name.toString()
        }
    }

    private fun bindDoubleRelation(bean: MomentShowEventBean?) {
        mBinding?.doubleCreateRelation?.apply {
            root.visibility = View.VISIBLE

            val user1 = bean?.users_info?.getOrNull(0)
            val user2 = bean?.users_info?.getOrNull(1)

            ImageLoader.load(firstImage, user1?.avatar, isCircle = true)
            ImageLoader.load(secondImage, user2?.avatar, isCircle = true)
            secondText.text = "${user1?.nickname}&${user2?.nickname}"
            // The content lines of the raw string start at column 0, so trimIndent only drops the
            // blank first and last lines. That leaves exactly two lines: the text, then the date.
            firstText.text = """
${bean?.text}
${DateUtils.formatDate(Date((bean?.time_stamp ?: 0L) * 1000), "yyyy.MM.dd")}
            """.trimIndent()
        }
    }

    private fun bindDoubleUpgrade(bean: MomentShowEventBean?) {
        mBinding?.doubleCpUpgrade?.apply {
            root.visibility = View.VISIBLE

            val user1 = bean?.users_info?.getOrNull(0)
            val user2 = bean?.users_info?.getOrNull(1)

            ImageLoader.load(firstImage, user1?.avatar, isCircle = true)
            ImageLoader.load(secondImage, user2?.avatar, isCircle = true)
            secondText.text = "${user1?.nickname}&${user2?.nickname}"
            // The cp_icon image is loaded without isCircle, unlike the two avatars.
            ImageLoader.load(thirdImage, bean?.cp_icon)
            firstText.text = """
${DateUtils.formatDate(Date((bean?.time_stamp ?: 0L) * 1000), "yyyy.MM.dd")}
亲密度：${bean?.intimacy_score}
            """.trimIndent()
        }
    }

    private fun bindSingleBirthday(bean: MomentShowEventBean?) {
        mBinding?.singleBirthday?.apply {
            root.visibility = View.VISIBLE

            val user = bean?.users_info?.getOrNull(0)

            ImageLoader.load(imageView, user?.avatar, isCircle = true)
            subtitleText.text = user?.nickname
            titleText.text = bean?.text
        }
    }

    private fun bindBackground(bean: MomentShowEventBean?) {
        mBinding?.apply {
            // The background goes into the dialog-level imageView for every model_type, including
            // unknown ones.
            ImageLoader.load(imageView, bean?.back_pic)
        }
    }

    fun onClickSaveImageLocal() {
        val context = context

        // Only API 28 (P) and below need WRITE_EXTERNAL_STORAGE. When it is granted, the callback
        // re-enters this method, which then passes the check and saves.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            // If the fragment is already detached, context is null and nothing is requested.
            PermissionModule.get().requestPermission(context ?: return, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                onGranted { onClickSaveImageLocal() }
                onDenied(SavePermissionDeniedCallback)
            }
            return
        }

        showLoading(true)

        val targetView: ConstraintLayout = mBinding?.layout ?: run {
            ToastUtils.showText("请稍等再生成")
            return
        }

        // Captures the view as currently laid out, so the images must have loaded before the tap
        // for them to appear in the result.
        val bitmap = BitmapUtils.captureView(targetView)
        // The millisecond timestamp gives each save its own name, so earlier images are not
        // overwritten.
        val fileName = "share_image_${System.currentTimeMillis()}.png"
        val file = BitmapUtils.saveBitmap(
            context = requireContext(),
            bitmap = bitmap,
            dirPath = context?.filesDir?.absolutePath + "/share_images/",
            fileName = fileName
        )

        // The album copy is attempted only when the private-storage file was written.
        file?.let {
            FileShareHelper.saveToAlbum(it, requireContext(), fileName, null)
        }

        showLoading(false)

        // Success is judged by the private file alone, not by the result of saveToAlbum.
        if (file != null) {
            ToastUtils.showText("保存成功")
            dismissAllowingStateLoss()
        } else {
            ToastUtils.showText("保存失败")
        }
    }

    /**
     * A singleton object implementing the function type, handed to onDenied. It ignores the list
     * of denied permissions.
     */
    private object SavePermissionDeniedCallback : (List<String>) -> Unit {
        override fun invoke(nop: List<String>) {
            ToastUtils.showText("请先授予读取存储权限")
        }
    }

    private fun onClickShareImage() {
        showLoading(true)

        // Unlike the save path, this one turns the loading view off before returning.
        val targetView = mBinding?.layout ?: run {
            ToastUtils.showText("请稍等再生成")
            showLoading(false)
            return
        }
        val bitmap = BitmapUtils.captureView(targetView)
        val fileName = "share_image_${System.currentTimeMillis()}.png"
        val file = BitmapUtils.saveBitmap(
            context = requireContext(),
            bitmap = bitmap,
            dirPath = context?.filesDir?.absolutePath + "/share_images/",
            fileName = fileName
        )
        // Checking exists() as well means a returned but absent file is reported as a generation
        // failure instead of being uploaded.
        if (file != null && file.exists()) {
            // image_sizes is a JSON array with one {width, height} object per uploaded image, here
            // just the single capture.
            val json = JsonArray().apply { setImageSizes(file.absolutePath, this) }
            val imageFileList = java.util.ArrayList<MultipartBody.Part?>().apply {
                val mediaType = "multipart/form-data".toMediaTypeOrNull()
                // The part name's index image0 matches position 0 in the image_sizes array built
                // just above.
                add(MultipartBody.Part.createFormData("images[image0]", fileName, file.asRequestBody(mediaType)))
            }
            RetrofitProvider.getService(MomentApi2::class.java).createMoments(
                image_sizes = json.toString(),
                images = imageFileList,
                label_ids = mData?.label_list?.joinToString("_")
            ).enqueueResponse {
                setOnSuccess { call: Call<ResponseBaseBean<Moment>>, response: Moment? ->
                    ToastUtils.showText("分享成功")
                    showLoading(false)
                    dismissAllowingStateLoss()
                    // The tasks run 500 ms and 1000 ms after the dialog is dismissed. They are
                    // singleton objects and reach only global state, not this fragment.
                    Threads.runOnMainDelayed(500, SharePackageCheckTask)
                    Threads.runOnMainDelayed(1000, SharePostResultEventTask)
                    sensorCommonPopupClick(mData?.model_type ?: 0, "release")
                }
                // Error and failure only clear the loading view. No toast is shown and the dialog
                // stays open.
                setOnError { call: Call<ResponseBaseBean<Moment>>, error: ApiResult? -> showLoading(false) }
                setOnFailure { call: Call<ResponseBaseBean<Moment>>, t: Throwable -> showLoading(false) }
            }
        } else {
            ToastUtils.showText("生成图片失败")
            showLoading(false)
        }
    }

    private object SharePackageCheckTask : () -> Unit {
        override fun invoke() {
            val appPackageName = AppGlobals.getAppContext().packageName
            val packageConfig = MarketConfig.getPackageConfig()
            // The when is checked top to bottom, so only a package name equal to channelConfig or
            // stsUrl, and not to sdkConfig, yields 4. Every other case yields 3.
            when (appPackageName) {
                packageConfig.sdkConfig -> 3
                packageConfig.channelConfig, packageConfig.stsUrl -> 4
                packageConfig.apiUrl -> 3
                packageConfig.callbackScheme -> 3
                else -> 3
            }.let {
                // The chosen value goes into a TabSelection posted on the event bus, with -1 as
                // its second argument.
                EventBusProxy.post(TabSelection(it, -1))
            }
        }
    }

    private object SharePostResultEventTask : () -> Unit {
        override fun invoke() {
            // Posts a freshly constructed LongValue with its default state as a signal after the
            // share completes.
            EventBusProxy.post(LongValue())
        }
    }

    fun sensorCommonPopupClick(
        pop_type: Int?,
        btnContent: String?
    ) {
        // The escaped "\$title" gives the literal key $title instead of a string template.
        val event: AnalyticsEvent = AnalyticsEvent("common_popup_click")
            .put("\$title", "instant_moment")
            .put("popup_type", pop_type.toString())
            .put("popup_button_content", btnContent)
            .put("attachment_id", "instant_moment")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    private fun sensorsCommonPopupExpose(pop_type: Int?) {
        val event: AnalyticsEvent =
            AnalyticsEvent("common_popup_expose")
                .put("\$title", "instant_moment")
                .put("popup_type", pop_type.toString())
                .put("attachment_id", "instant_moment")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the image header, filling outWidth and
     * outHeight without allocating pixels.
     */
    private fun setImageSizes(filePath: String, json: JsonArray) {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(filePath, options)
        val sizeJson = JsonObject().apply {
            addProperty("width", options.outWidth)
            addProperty("height", options.outHeight)
        }
        json.add(sizeJson)
    }

    /**
     * Passed to enqueueResponse as the callback builder for the exposure report. It registers the
     * three singleton callbacks below for success, error and failure.
     */
    private object ReportExposeRequest : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.setOnSuccess(ReportExposeSuccessCallback)
            request.setOnError(ReportExposeErrorCallback)
            request.setOnFailure(ReportExposeFailureCallback)
        }

        private object ReportExposeSuccessCallback : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, response: Any?) {

            }
        }

        private object ReportExposeErrorCallback : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, error: ApiResult?) {

            }
        }

        private object ReportExposeFailureCallback : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, t: Throwable?) {

            }
        }
    }

    /**
     * Calls made before inflation or after the binding is gone are ignored.
     */
    fun showLoading(isLoading: Boolean) {
        mBinding ?: return
        if (isLoading) {
            mBinding?.loadingView?.show("处理中...")
        } else {
            mBinding?.loadingView?.hide()
        }
    }
}

/*
 * Runs a screen where the user supplies front and back photos of an identity card, uploads each
 * one and enables a submit control once both uploads succeed. Tapping either card area opens a
 * dialog that leads to a gallery picker or, after camera permission, to a camera screen whose
 * result comes back through onActivityResult. Picked images go through postCardInfo, which
 * compresses files over 2 MiB on a single background thread before realUpload sends them.
 * Successful uploads reach displayCard, which sets the shared cardFrontPosted and cardBackPosted
 * flags and calls notifySubmit to restyle the submit control.
 */
package com.cydanix.feature.member.member_wallet.activity

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.cydanix.feature.member.member_wallet.activity.R

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.util7.AppUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.transTo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.member.member_wallet.databinding.ActivityUploadingCardBinding
import com.cydanix.feature.member.member_wallet.dialog.UploadingCardDialog
import com.velneto.core.uikit.picker.PickerDelegateFragment
import compress.CompressTask
import compress.VideoCompressor
import app.config6.ConfigManager
import app.util7.ScreenUtils
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import app.common.request.request
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import java.io.File
import java.util.concurrent.Executors
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.permission.PermissionModule
import app.files.CacheDirs
import app.common.util.isNullish
import app.util.MainHandler as AsyncRunner
import app.common3.ToastUtils
import wallet.api.WalletApi

class UploadingCardActivity : AppCompatActivity() {

    var mBinding: ActivityUploadingCardBinding? = null

    private var mNameTitle: String? = null

    /**
     * Created on first use, so onDestroy's shutdown() also creates the executor if no compression
     * ever ran.
     */
    private val mCompressExecutor by lazy {
        Executors.newSingleThreadExecutor { r: Runnable? -> Thread(r, "public-compress-card-back") }
    }


    /**
     * Each flag turns true only after that side's image is shown, which follows a successful
     * upload or a camera result; nothing in this class resets it.
     */
    private var cardFrontPosted = false
    private var cardBackPosted = false

    /**
     * Empty headless fragment that exists only so the picker has a host to launch from;
     * addFragment attaches it in onCreate.
     */
    private val fragment = Fragment()


    companion object {
        const val FACEU_CAMERA_UPLOAD_RESULT = 1052689
        var ID_CARD_POSITIVE = "id-card-front"
        var ID_CARD_REVERSE = "id-card-back"
    }

    private fun addFragment() {
        // A failed commit is swallowed, which leaves the picker with an unattached host.
        runCatching {
            supportFragmentManager.beginTransaction().add(fragment, "").commit()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_uploading_card
        )
        StatusBarUtils.setStatusBarColor2(
            this,
            ContextCompat.getColor(this, R.color.member_wallet_upload_card_status_bar),
            0
        )
        initView()
        addFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown() only refuses new tasks, so a compression already queued still runs and still
        // posts its upload to the main thread.
        mCompressExecutor.shutdown()
    }

    private fun initView() {
        mNameTitle =
            intent?.getStringExtra("name_title")
        val html = "确保证件清晰完整、属于<font color=\"#078CFF\">$mNameTitle</font>本人"
        mBinding?.titleText?.text = Html.fromHtml(html)

        mBinding?.titleBar?.setLeftImg(0)?.setMiddleTitle("上传您的身份证照片")?.leftImg?.apply {
            setOnClickListener {
                finish()
            }
        }

        mBinding?.frontLayout?.setOnClickListener {
            showUpLoadingCard(ID_CARD_POSITIVE)
        }

        mBinding?.backLayout?.setOnClickListener {
            showUpLoadingCard(ID_CARD_REVERSE)
        }

        // Each card area spans the screen minus 14 dp per side, at a 333:196 aspect ratio; with a
        // 1080 px screen and 14 dp = 42 px, w = 996 and height = (996 / 333 * 196).toInt() = 586.
        val w: Int =
            ScreenUtils.getScreenWidth(this@UploadingCardActivity) - 14.dpToPx() * 2

        mBinding?.frontLayout?.layoutParams?.apply {
            width = w
            height = (w / 333f * 196).toInt()
        }

        mBinding?.backLayout?.layoutParams?.apply {
            width = w
            height = (w / 333f * 196).toInt()
        }

        // The submit control only closes the screen; it is clickable only once notifySubmit has
        // enabled it.
        mBinding?.backTipText?.setOnClickListener {
            finish()
        }
        // Runs while both flags are still false, so the control starts disabled with dimmed text.
        notifySubmit()

        val configuration: AppConfiguration? =
            ConfigManager.getModuleConfigHolder().get() as AppConfiguration?

        var oriText = configuration?.upload_card_safe_tips?.ori_text ?: ""
        var keyWords = configuration?.upload_card_safe_tips?.key_words ?: emptyList()
        mBinding?.frontTipText?.text = highlightKeywords(oriText, keyWords)


    }

    private fun notifySubmit() {
        // Both branches set the same background; only the text alpha shows whether the control is
        // active.
        mBinding?.backTipText?.isEnabled = cardFrontPosted && cardBackPosted
        if (cardFrontPosted && cardBackPosted) {
            mBinding?.backTipText?.setBackgroundResource(R.drawable.member_wallet_upload_card_submit_bg)
            mBinding?.backTipText?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mBinding?.backTipText?.setBackgroundResource(R.drawable.member_wallet_upload_card_submit_bg)
            mBinding?.backTipText?.setTextColor(Color.parseColor("#66FFFFFF"))
        }
    }

    private fun postCardInfo(type: String, path: String) {
        var uploadFile: File = File(path)
        // 2048 * 1024 = 2,097,152 bytes; files at or below this size are uploaded right away on
        // the calling thread.
        if (uploadFile.length() > 2048 * 1024) {
            try {
                val mFragRoot =
                    CacheDirs.getDirByTag("image_compressed" + System.currentTimeMillis())
                val targetPath = mFragRoot?.absolutePath
                // Compression runs off the main thread, and the upload is posted back to it
                // because realUpload touches views.
                mCompressExecutor.submit {
                    var compressedPath: String? = runCatching {
                        val task = CompressTask.create(this, path)
                        task.outputDir = targetPath
                        VideoCompressor.compress(
                            task
                        ) { progressIn -> }
                    }.getOrNull()

                    // If the compressor fails or returns no usable path, the original oversized
                    // file is uploaded instead.
                    if (compressedPath != null && !compressedPath.isNullish()) {
                        uploadFile = File(compressedPath)
                    }
                    AsyncRunner.runOnMainDelayed {
                        realUpload(uploadFile, type)
                    }
                }
            } catch (e: Exception) {
                // a failed compression setup drops the upload silently
            }
        } else {
            realUpload(uploadFile, type)
        }
    }

    internal fun realUpload(uploadFile: File, type: String) {
        if (uploadFile.exists()) {
            // The type string travels as its own plain-text part next to the image part named
            // "image".
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), uploadFile)

            val part = MultipartBody.Part.createFormData(
                "image",
                uploadFile.name, requestBody
            )


            val keyBody = RequestBody.create("text/plain".toMediaTypeOrNull(), type)

            mBinding?.loadingView?.show()

            RetrofitProvider.getInstanceForClass(WalletApi::class.java).uploadIdCardImage(keyBody, part).request {
                setOnSuccess { call, result ->
                    mBinding?.loadingView?.hide()
                    displayCard(type, uploadFile)
                }
                // On an error the loading view hides with no message, and neither flag changes.
                setOnError { call, result ->
                    mBinding?.loadingView?.hide()

                }
                setOnFailure { call, exception ->
                    mBinding?.loadingView?.hide()
                    ToastUtils.showText("上传失败，请重试")
                }
            }
        } else {
            ToastUtils.showText("文件不存在")
        }
    }

    private fun selectLocalPicture(type: String) {
        val context = this
        // Leaves without opening the picker if the activity is no longer alive.
        if (!AppUtils.isActivityAlive(context)) return

        PickerDelegateFragment.PickerBuilder()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(1)
            .setListener { medias ->
                if (medias.isNullOrEmpty()) {
                    ToastUtils.showText(context.getString(R.string.member_wallet_no_photo_selected))
                    return@setListener
                }
                val data: List<LocalMedia> = medias.transTo()

                val selectList = ArrayList<LocalMedia>()
                selectList.addAll(data)
                // Only the first picked item is used, which matches the one-item limit above.
                if (selectList.isNotEmpty()) {
                    val file = File(selectList[0].path)
                    if (file.exists()) {

                        // A type that matches neither constant picks a file but uploads nothing.
                        if (type == ID_CARD_POSITIVE) {
                            postCardInfo(ID_CARD_POSITIVE, file.absolutePath)
                        } else if (type == ID_CARD_REVERSE) {
                            postCardInfo(ID_CARD_REVERSE, file.absolutePath)
                        }
                    } else {
                        ToastUtils.showText("文件不存在")
                    }
                }
            }
            .launch(fragment)
    }

    private fun showUpLoadingCard(type: String) {
        val dialog: UploadingCardDialog =
            UploadingCardDialog(type, object : UploadingCardDialog.UploadListener {
                // A null type from the dialog falls back to the front side.
                override fun onUploadRequested(requestedType: String?) {
                    selectLocalPicture(requestedType ?: ID_CARD_POSITIVE)
                }

                // This callback asks for camera permission and opens the camera screen; the photo
                // returns through onActivityResult under FACEU_CAMERA_UPLOAD_RESULT with "type"
                // and "path" extras.
                override fun onUploadCancelled(cancelledType: String?) {
                    val activity: UploadingCardActivity = this@UploadingCardActivity
                    PermissionModule.getLogger().requestPermission(activity, arrayOf(Manifest.permission.CAMERA)) {
                        onGranted {
                            val intent = Intent(activity, UploadingCardCameraActivity::class.java)
                                .putExtra("type", cancelledType)
                            activity.startActivityForResult(intent, FACEU_CAMERA_UPLOAD_RESULT)
                        }
                        onDenied {
                            ToastUtils.showText("请开启相机权限")
                        }
                    }
                }
            })

        dialog.show(
            this.supportFragmentManager,
            "UploadingCardDialog"
        )
    }

    /**
     * A given file wins over filePath; the camera path passes only filePath, and an unknown type
     * shows nothing.
     */
    private fun displayCard(type: String, file: File? = null, filePath: String = "") {
        if (type == ID_CARD_POSITIVE) {
            if (file != null) {
                displayCardFront(file)
            } else {
                displayCardFront(File(filePath))
            }
        } else if (type == ID_CARD_REVERSE) {
            if (file != null) {
                displayCardBack(file)
            } else {
                displayCardBack(File(filePath))
            }
        }
    }

    /**
     * The flag is set only when the binding exists, but notifySubmit runs either way so the
     * control stays in step with the flags.
     */
    private fun displayCardFront(file: File) {
        val binding = this.mBinding
        if (binding != null) {
            cardFrontPosted = true
            ImageLoader.loadFileWithOptions(binding.previewImage, file)
        }
        notifySubmit()
    }

    private fun displayCardBack(file: File) {
        val binding = this.mBinding
        if (binding != null) {
            cardBackPosted = true
            ImageLoader.loadFileWithOptions(binding.cropImage, file)
        }
        this.notifySubmit()
    }

    /**
     * Wraps a single keyword in a list so it follows the same matching rules.
     */
    fun highlightKeyword(originalText: String, keyword: String): SpannableString {
        val list =
            listOf(keyword)
        return highlightKeywords(originalText, list)
    }

    /**
     * Bolds every case-insensitive match of each non-empty keyword; for "Safe and SAFE" with
     * "safe" the ranges are (0,4) and (9,13).
     */
    fun highlightKeywords(originalText: String, keywords: List<String>): SpannableString {
        val spannable = SpannableString(originalText)
        val isEmpty =
            keywords.isEmpty()
        if (isEmpty || originalText.isEmpty()) {
            return spannable
        }
        // The set drops identical ranges that two equal keywords would add, but ranges from
        // different keywords can still overlap and each gets its own span.
        val ranges: MutableSet<Pair<Int, Int>> = LinkedHashSet<Pair<Int, Int>>()
        for (keyword in keywords) {
            if (keyword.isEmpty()) {
                continue
            }
            var startIndex = 0
            while (startIndex != -1) {
                // The search resumes at the end of the last match, so one keyword's matches never
                // overlap; when indexOf returns -1, continue leaves the loop.
                startIndex = originalText.indexOf(
                    keyword,
                    startIndex,
                    ignoreCase = true
                )
                if (startIndex == -1) {
                    continue
                }
                val start = startIndex
                val end = start + keyword.length
                ranges.add(Pair(start, end))
                startIndex = end
            }
        }

        for (range in ranges) {
            val start = range.first
            val end = range.second
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == FACEU_CAMERA_UPLOAD_RESULT) {
                // A missing type falls back to the front side; a missing path becomes an empty
                // string, which displayCard still turns into a File.
                var type = data?.getStringExtra("type") ?: ID_CARD_POSITIVE
                var path = data?.getStringExtra("path") ?: ""
                displayCard(type = type, filePath = path)
            }
            // Runs for any successful result, whatever the request code.
            notifySubmit()
        }
    }
}

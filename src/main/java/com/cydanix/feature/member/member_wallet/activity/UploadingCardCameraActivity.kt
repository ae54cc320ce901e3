/*
 * Lets the user photograph one side of an ID card, uploads the photo and hands its path back to
 * the caller. onCreate sets up a full-screen black window, reads the "type" extra in
 * initSurfaceView and wires the listeners. The capture button asks the camera preview for a
 * picture, and the saved path arrives in the path-changed callback. Photos over 2 MB are
 * compressed on a single background thread and then go back to the main thread for realUpload,
 * while smaller ones upload at once. On success the activity finishes with RESULT_OK, and the
 * shared type value also picks the guide text.
 */
package com.cydanix.feature.member.member_wallet.activity

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.cydanix.feature.member.member_wallet.activity.R

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.api4.RetrofitProvider
import app.common.request.enqueueResponse as enqueue
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.files.CacheDirs
import app.log6.LogFacade
import app.spine.StatusBarUtils
import app.task3.Threads
import app.util7.AppUtils
import compress.CompressTask
import compress.VideoCompressor
import com.cydanix.feature.member.member_wallet.databinding.ActivityUploadingCardCameraBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import java.io.File
import java.util.concurrent.Executors
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import wallet.api.WalletApi

class UploadingCardCameraActivity : AppCompatActivity() {

    private var mBinding: ActivityUploadingCardCameraBinding? = null
    /**
     * Set from the launching intent in initSurfaceView, then sent as the upload's text part and
     * echoed in the result; null is sent as an empty string.
     */
    private var type: String? = null
    /**
     * One worker thread, so compressions run one at a time and never on the main thread.
     */
    private val mCompressExecutor by lazy {
        Executors.newSingleThreadExecutor {
            Thread(it, "public-compress-card-back")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_uploading_card_camera)
        StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.member_wallet_upload_card_status_bar), Color.TRANSPARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        // Lets content draw behind the status bar, and with fitsSystemWindows off no inset padding
        // is added.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.fitsSystemWindows = false

        initSurfaceView()
        initListener()

        mBinding?.tipText?.text = AppGlobals.getAppName() + "保障您的信息安全"
    }

    override fun onDestroy() {
        // Stops new compress jobs; a job already submitted still runs to completion and posts its
        // upload.
        mCompressExecutor.shutdown()
        super.onDestroy()
    }


    private fun initListener() {

        // 关闭
        mBinding?.flashImage?.setOnClickListener {
            finish()
        }
        // 拍摄
        mBinding?.captureButton?.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                mBinding?.cameraPreview?.takePicture()
            }
        })
        // 拍摄回调
        mBinding?.cameraPreview?.setOnPathChangedListener {
            LogFacade.error("UploadingCardCameraActivity", "-----拍摄的照片路径：$it")

            var file: File = File(it)

            // 超过 2MB 的照片先压缩再上传
            if (file.length() > 2 * 1024 * 1024) {
                try {
                    // The timestamp gives each compression its own cache directory; if none is
                    // returned, outputDir stays null.
                    val dir = CacheDirs.getDirByTag("image_compressed" + System.currentTimeMillis())
                    val outputDir = dir?.absolutePath
                    mCompressExecutor.submit {
                        val sourceFilePath = it
                        val task = CompressTask.create(this, sourceFilePath)
                        task.outputDir = outputDir
                        // Any compression error becomes null, and a null or blank result leaves
                        // file pointing at the original photo.
                        val compressFilePath: String? = try {
                            VideoCompressor.compress(task) { _: Float -> }
                        } catch (e: Exception) {
                            LogFacade.error("UploadingCardCameraActivity", "-----压缩失败：$e")
                            null
                        }
                        if (!compressFilePath.isNullOrBlank()) {
                            file = File(compressFilePath)
                        }
                        // realUpload touches views, so it is posted back to the main thread.
                        Threads.runOnMainDelayed {
                            realUpload(file, file.path)
                        }
                    }
                } catch (e: Exception) {
                }

            } else {
                // Small photos upload on the main thread with the original path as the result
                // path.
                realUpload(file, it)
            }
        }
    }


    private fun initSurfaceView() {
        type = intent?.getStringExtra("type")
        if (type == "id-card-front") {
            mBinding?.cardGuideView?.setText("请拍摄身份证人像面")
        } else {
            mBinding?.cardGuideView?.setText("请拍摄身份证国徽面")
        }
    }

    fun realUpload(file: File, path: String?) {
        if (!file.exists()) {
            ToastUtils.showToast("文件不存在")
            return
        }
        // The whole file becomes the "image" form part, named after the file on disk.
        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, requestFile)
        val typeBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), type.orEmpty())
        mBinding?.loadingView?.show()
        val client = RetrofitProvider.ApiHolder.getInstanceForClass(WalletApi::class.java)
        client.uploadIdCardImage(typeBody, body).enqueue {
            // The UI is changed only while the activity is still alive, because the response can
            // arrive after it is gone.
            onSuccess = { http, body ->
                if (AppUtils.isActivityAlive(this@UploadingCardCameraActivity)) {
                    mBinding?.loadingView?.hide()
                    // For compressed photos, path is the compressed file's path rather than the
                    // captured one.
                    setResult(RESULT_OK, Intent().putExtra("path", path).putExtra("type", type))
                    finish()
                }
            }
            // Server-side errors only hide the loading view, while transport failures below also
            // show a retry toast.
            onError = { http, error ->
                mBinding?.loadingView?.hide()

            }
            onFailure = { http, failure ->
                mBinding?.loadingView?.hide()
                ToastUtils.showToast("上传失败，请重试")
            }
        }
    }


}

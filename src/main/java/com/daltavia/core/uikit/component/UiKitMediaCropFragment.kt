/*
 * Shows a uCrop crop view for the image at the input URI and saves the cropped result to the
 * output URI. In onCreateView, Router.inject fills the public fields first. validateArguments then
 * corrects format, quality and aspect and checks both URIs, and initializeView sets up the crop
 * view and buttons. The confirm button runs crop(), which encodes the result using the chosen
 * format and quality. On success or failure, crop() sets the host activity's result and leaves
 * through back(). The binding exists only between onCreateView and onDestroyView.
 */
package com.daltavia.core.uikit.component

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common3.ToastUtils
import app.refresh.LoggerProvider
import app.refresh.ResIdsGroupD
import app.router.config.Router
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.daltavia.core.uikit.databinding.UikitComponentMediaCropBinding

class UiKitMediaCropFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws if called outside
     * that window.
     */
    private var _binding: UikitComponentMediaCropBinding? = null

    private val TAG: String = UiKitMediaCropFragment::class.java.simpleName

    /**
     * Only "jpg", "png" and "webp" are kept; any other value, including null, is replaced with
     * "png" by validateArguments.
     */
    var format: String? = null

    /**
     * Clamped to 1..100 before crop() uses it as the compression quality; for example, 150 becomes
     * 100 and 0 becomes 1.
     */
    var quality: Int = 80

    var input: String? = null

    var output: String? = null

    /**
     * Passed to setTargetAspectRatio; a value of zero or below is reset to 4/3.
     */
    var aspect: Float = 4f / 3f

    /**
     * maxWidth and maxHeight become maxResultImageSizeX and maxResultImageSizeY, which cap the
     * saved image's pixel size.
     */
    var maxWidth: Int = 600

    var maxHeight: Int = 800

    /**
     * Passed unchanged to setMaxBitmapSize; validateArguments only logs it.
     */
    var maxFileSize: Int = 3000

    var enableRotate: Boolean = false

    var enableScale: Boolean = true

    private fun getBinding(): UikitComponentMediaCropBinding = _binding!!

    // Pops this page when other fragments are stacked, otherwise closes the host activity.
    private fun back() {
        // A missing fragment manager counts as zero fragments, so the activity is finished.
        val size = getFragmentManager()?.fragments?.size ?: 0
        if (size > 1) {
            getFragmentManager()?.popBackStack()
        } else {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }

    private fun validateArguments() {
        when (format) {
            "jpg",
            "png",
            "webp",
            -> {
                LoggerProvider.logger.i(TAG, "validateArguments :: format = $format")
            }

            else -> {
                LoggerProvider.logger.w(TAG, "validateArguments :: format $format not support, fallback to png")
                format = "png"
            }
        }
        if (quality < 1) {
            LoggerProvider.logger.w(TAG, "validateArguments :: quality can't smaller than 1")
            quality = 1
        } else if (quality > 100) {
            LoggerProvider.logger.w(TAG, "validateArguments :: quality can't bigger than 100")
            quality = 100
        } else {
            LoggerProvider.logger.i(TAG, "validateArguments :: quality = $quality")
        }
        if (aspect <= 0f) {
            LoggerProvider.logger.w(TAG, "validateArguments :: aspect must > 0, fallback to default 4/3")
            aspect = 4f / 3f
        } else {
            LoggerProvider.logger.i(TAG, "validateArguments :: aspect = $aspect")
        }

        val inputUrl = input?.indexOf(':') ?: -1
        if (inputUrl <= 0) {
            LoggerProvider.logger.e(TAG, "validateArguments :: input is not a valid uri format, $input,")
            ToastUtils.show(ResIdsGroupD.resIdGroupD8)
            back()
        } else {
            LoggerProvider.logger.i(TAG, "validateArguments :: input uri = $input")
        }

        val outputUrl = output?.indexOf(':') ?: -1
        if (outputUrl <= 0) {
            LoggerProvider.logger.e(TAG, "validateArguments :: output is not a valid uri format, $output,")
            ToastUtils.show(ResIdsGroupD.resIdGroupD8)
            back()
        } else {
            LoggerProvider.logger.i(TAG, "validateArguments :: output uri = $output")
        }

        LoggerProvider.logger.i(TAG, "validateArguments :: maxWidth = $maxWidth")
        LoggerProvider.logger.i(TAG, "validateArguments :: maxHeight = $maxHeight")
        LoggerProvider.logger.i(TAG, "validateArguments :: maxFileSize = $maxFileSize")
        LoggerProvider.logger.i(TAG, "validateArguments :: enableRotate = $enableRotate")
        LoggerProvider.logger.i(TAG, "validateArguments :: enableScale = $enableScale")
    }

    private fun initializeView() {
        LoggerProvider.logger.i(TAG, "initializeView :: input = $input, output = $output")
        getBinding().cropView.cropImageView.apply {
            // Both strings are non-null here because onCreateView calls this only after checking
            // input and output.
            setImageUri(Uri.parse(input), Uri.parse(output))
            setTargetAspectRatio(aspect)
            isRotateEnabled = enableRotate
            isScaleEnabled = enableScale
            // Allows zooming up to 20 times the initial scale.
            setMaxScaleMultiplier(20f)
            maxResultImageSizeX = maxWidth
            maxResultImageSizeY = maxHeight
            setMaxBitmapSize(maxFileSize)
        }
        getBinding().cropView.overlayView.setShowCropGrid(false)
        getBinding().imageView.setOnClickListener {
            back()
        }
        // Both the image and the first text act as cancel; neither sets an activity result.
        getBinding().firstTextView.setOnClickListener {
            back()
        }
        getBinding().secondTextView.setOnClickListener {
            crop()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        // Inflates and validates only once per view lifetime, after Router.inject, so the checks
        // see injected values.
        if (_binding == null) {
            _binding = UikitComponentMediaCropBinding.inflate(inflater)
            validateArguments()
            // Skips crop-view setup when either URI is missing, leaving an unconfigured layout.
            if (input != null && output != null) {
                initializeView()
            }
        }
        return _binding?.root
    }

    private fun crop() {
        getBinding()
            .cropView
            .cropImageView.apply {
                // The else branch keeps PNG as the fallback, matching validateArguments.
                val compressFormat = when (format) {
                    "jpg" -> Bitmap.CompressFormat.JPEG
                    "webp" -> Bitmap.CompressFormat.WEBP
                    "png" -> Bitmap.CompressFormat.PNG
                    else -> Bitmap.CompressFormat.PNG
                }
                cropAndSaveImage(
                    compressFormat,
                    quality,
                    object : BitmapCropCallback {
                        override fun onBitmapCropped(
                            resultUri: Uri,
                            offsetX: Int,
                            offsetY: Int,
                            imageWidth: Int,
                            imageHeight: Int
                        ) {
                            LoggerProvider.logger.i(TAG, "crop :: success")

                            // The result goes to the host activity; back() then pops this page or
                            // finishes that activity.
                            activity?.setResult(Activity.RESULT_OK)

                            back()
                        }

                        override fun onCropFailure(t: Throwable) {
                            LoggerProvider.logger.i(TAG, "crop :: failed")
                            ToastUtils.show(ResIdsGroupD.resIdGroupD8)
                            // Marks the activity result as cancelled after showing the same toast
                            // used for bad URIs.
                            activity?.setResult(Activity.RESULT_CANCELED)
                            back()
                        }
                    }
                )
            }
    }
}

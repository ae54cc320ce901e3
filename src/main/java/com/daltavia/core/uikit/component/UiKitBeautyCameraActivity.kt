/*
 * Shows a live camera preview and returns a captured image path to the caller. The capture button
 * builds a new timestamped .png path in the "avatars" cache directory and passes it to the camera
 * controller. When the controller reports success, the confirm layout shows the captured file.
 * Confirming returns the path as the "path" extra with RESULT_OK. Retaking goes back to the
 * capture button, and closing returns RESULT_CANCELED. mFilePath is shared by the capture
 * listener, the preview and the confirm button.
 */
package com.daltavia.core.uikit.component

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import app.camera.provider.CameraFactory
import app.files.CacheDirs
import app.image2.ImageLoader
import app.media.config.ProcessorRegistry
import app.task3.Threads
import com.daltavia.base.media.camera.camera.CameraController
import com.daltavia.core.uikit.databinding.UikitActivityFaceBeautyBinding
import java.io.File

class UiKitBeautyCameraActivity : AppCompatActivity() {

  private val TAG: String = UiKitBeautyCameraActivity::class.java.simpleName

  private var _binding: UikitActivityFaceBeautyBinding? = null
  /**
   * Valid only after onCreate has inflated the layout, because the !! throws while _binding is
   * still null.
   */
  private val binding get() = _binding!!

  private var mCamera: CameraController? = null
  /**
   * Stays empty until the first capture and is overwritten by each later one, so confirm sends the
   * most recent path.
   */
  private var mFilePath: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    // Bars stay hidden until swiped in. A false light-status-bar flag asks for light icons over a
    // dark background.
    window.also {
      val insetsController = WindowInsetsControllerCompat(
        /* window = */ it,
        /* view = */ it.decorView
      )
      insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
      insetsController.isAppearanceLightStatusBars = false
    }

    super.onCreate(savedInstanceState)
    val inflater = LayoutInflater.from(this)
    _binding = UikitActivityFaceBeautyBinding.inflate(inflater)
    setContentView(binding.root)

    initView()
  }

  private fun initView() {

    binding.imageButton.setOnClickListener {
      setResult(RESULT_CANCELED)
      finish()
    }

    binding.button.setOnClickListener {
      val dir = CacheDirs.getDirByTag("avatars")
      // For example, a current time of 1234 ms gives "<avatars dir>/1234.png".
      mFilePath = File(dir, System.currentTimeMillis().toString() + ".png").absolutePath
      // Does nothing while mCamera is null. On failure the capture button stays visible and no
      // confirm layout appears.
      mCamera?.startRecording(mFilePath) { success, _, _ ->
        if (success) {
          // The callback touches views, so it is posted to the main thread.
          Threads.runOnMainDelayed {
            toggleConfirmLayout(true)
          }
        }
      }
    }

    binding.secondAppCompatImageButton.setOnClickListener {
      val intent = Intent()
      intent.putExtra("path", mFilePath)
      setResult(RESULT_OK, intent)
      finish()
    }

    binding.firstAppCompatImageButton.setOnClickListener {
      toggleConfirmLayout(false)
    }

    // Runs after the listeners are attached. The controller receives this activity as its
    // lifecycle owner, along with the registry's current processor.
    mCamera = CameraFactory.createCamera(
      context = this,
      lifecycle = this,
      processor = ProcessorRegistry.getProcessor()
    )
    mCamera?.setPreviewView(binding.textureView)
  }

  /**
   * True shows the file at mFilePath and hides the capture button. False restores the capture
   * button.
   */
  fun toggleConfirmLayout(isConfirm: Boolean) {
    if (isConfirm) {
      ImageLoader.loadFileScaled(binding.imageView, mFilePath)
      binding.group.visibility = View.VISIBLE
      binding.button.visibility = View.GONE
    } else {
      binding.group.visibility = View.GONE
      binding.button.visibility = View.VISIBLE
    }
  }
}

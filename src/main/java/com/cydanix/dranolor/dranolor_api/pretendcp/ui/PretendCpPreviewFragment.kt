/*
 * Shows a pairing's snapshot image and, only when the signed-in user's id equals either member's
 * id, a save button that draws the image view into a bitmap and writes it as a JPEG. bindData must
 * be called before the view is first created, because initView reads pairs once, right after the
 * binding is inflated in onCreateView. The binding is kept and reused on later onCreateView calls.
 * Tapping firstImage pops the navigator back.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.ui

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPretendCpPreviewBinding
import com.cydanix.dranolor.dranolor_api.pretendcp.bean.PretendCpPairs
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.util7.AppUtils
import app.session.AuthSession
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class PretendCpPreviewFragment : BaseImmersiveFragment() {

    /**
     * Inflated once in onCreateView and kept, so initView and its click listeners are set up only
     * for the first inflation.
     */
    private var binding: FragmentPretendCpPreviewBinding? = null
    /**
     * Set by bindData; a later bindData call does not refresh a view that has already been built.
     */
    private var pairs: PretendCpPairs? = null

    private fun initView() {
        binding?.let { binding->
            ImageLoader.loadImage(binding.secondImage, pairs?.pub_snapshot)
            val maleId = pairs?.male_member?.id
            val femaleId = pairs?.female_member?.id
            // 仅当前用户是配对中的一方时显示保存按钮

            val textView = binding.textView

            if (maleId == AuthSession.getUserId() || femaleId == AuthSession.getUserId()) {
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
            textView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // context is null when the fragment is detached, and then the click does
                    // nothing.
                    context?.let {
                        saveBitmapToGallery(context = it, loadBitmapFromView())
                    }
                }
            })

            binding.firstImage.setOnClickListener {
                NavigatorHolder.instance.popBack()
            }
        }
    }

    private fun loadBitmapFromView(): Bitmap {
        val createBitmap: Bitmap = binding?.let { binding ->
            val view = binding.secondImage
            // The bitmap takes the view's current width and height, so the image view must already
            // be laid out.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)
            // Renders the view's current content, including the loaded snapshot, into the bitmap
            // through the canvas.
            view.draw(canvas)
            bitmap
        } ?: Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)

        return createBitmap
    }

    private fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String = "image_${System.currentTimeMillis()}.jpg"
    ) {
        // On API 29 and above, a MediaStore row is inserted under Pictures/<app name>. If insert
        // or openOutputStream yields null, the stream is null and the failure toast is shown.
        val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (API 29) and above
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "Pictures/${
                        AppUtils.getAppName(
                            AppGlobals.appContext
                        )
                    }"
                )
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let { resolver.openOutputStream(it) }
        } else {
            // Android 9 (API 28) and below
            val storageDir = File(
                context.getExternalFilesDir(null),
                "Pictures/${AppUtils.getAppName(AppGlobals.appContext)}"
            )
            // mkdirs also creates any missing parent directories.
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            val imageFile = File(storageDir, fileName)
            FileOutputStream(imageFile)
        }

        // use closes the stream after writing, even if compress throws. Quality 100 is the highest
        // JPEG setting.
        outputStream?.use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            ToastUtils.showToast("图片保存成功")
        } ?: run {
            ToastUtils.showToast("保存失败")
        }
    }


    fun bindData(pairs: PretendCpPairs?) {
        this.pairs = pairs
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because of this check, a recreated view reuses the cached root instead of inflating
        // again.
        if (binding == null) {
            binding = FragmentPretendCpPreviewBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }
}

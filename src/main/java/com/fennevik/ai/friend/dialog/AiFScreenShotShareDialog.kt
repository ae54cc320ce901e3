/*
 * Shows a screenshot preview in a full-screen dialog and saves a rendered copy to the device's
 * image gallery. The preview is loaded from imagePath and sized to match the screen's aspect
 * ratio. Both the save and share buttons call saveImgToAlbum, which draws the llSharedImg layout
 * into a bitmap with createScreenShotBitmap and inserts it through MediaStore. A thrown error
 * leads to a storage permission request that calls saveImgToAlbum again once permission is
 * granted.
 */
package com.fennevik.ai.friend.dialog

import app.image2.ImageLoader
import app.runtime.support.PermissionHelper
import app.util7.ScreenUtils as DpConverter
import app.util7.ScreenUtils
import app.router.config.Router as AutoInjector
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennevik.ai.friend.databinding.AifDialogScreenshotShareBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common3.ToastUtils as ToastUtil
import java.util.Calendar

class AiFScreenShotShareDialog:BaseDialogFragment() {

    private var binding: AifDialogScreenshotShareBinding? = null

    var imagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window setup runs only on the first inflation; later calls reuse the stored binding.
        if (binding == null){
            binding = AifDialogScreenshotShareBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            dialog?.window?.setGravity(Gravity.CENTER)

            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Runs on every start and replaces the MATCH_PARENT height set in onCreateView with the
        // display height in pixels, taken from the activity's default display.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        context?.let {ctx->
            val screenWidth = ScreenUtils.getScreenWidth(ctx)
            val screenHeight = ScreenUtils.getScreenHeight(ctx)
            val wHRatio = (screenWidth.toFloat() / screenHeight.toFloat())
            binding?.apply {
                // Worked case: on a 1080 x 2400 screen the ratio is 0.45; if dpToPx(154) yields
                // 462, the image is 618 px wide and 618 / 0.45 ≈ 1373 px tall, keeping the
                // screen's proportions.
                val imageWidth = (screenWidth - DpConverter.dpToPx(154))
                // Guards the division; a zero ratio keeps the height the layout already has.
                if (wHRatio != 0.0f){
                    val params = ivScreenshot.layoutParams
                    params.height = (imageWidth/wHRatio).toInt()
                    if (params!=null){
                        ivScreenshot.layoutParams = params
                    }
                }
                ImageLoader.loadImage(ivScreenshot, imagePath)
                btnClose.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        dismissAllowingStateLoss()
                    }
                })
                btnSave.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        saveImgToAlbum()
                    }
                })
                btnShare.setOnClickListener(object : NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        saveImgToAlbum()
                    }
                })
            }
        }

    }

    private fun saveImgToAlbum() {
        context?.let {ctx->
            createScreenShotBitmap(imagePath)?.let {bitmap->
                try {
                    ctx.grantUriPermission(ctx.packageName,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    ctx.grantUriPermission(ctx.packageName,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    // The title is "IMG" followed by the current date's toString; a null result
                    // from insertImage counts as failure and leaves the dialog open.
                    val savedUri = MediaStore.Images.Media.insertImage(ctx.contentResolver, bitmap, "IMG${Calendar.getInstance().time}", null)
                    if (savedUri == null) {
                        ToastUtil.showToast("保存失败")
                    } else {
                        ToastUtil.showToast("保存成功")
                        dismissAllowingStateLoss()
                    }
                }catch (e:Throwable){
                    // Ask for storage permissions and retry once they are granted
                    PermissionHelper.getInstance()
                        .request(requireContext(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                            onGranted {
                                // Retrying renders the bitmap again, so the saved image shows the
                                // layout as it is when permission is granted.
                                saveImgToAlbum()
                            }
                            onDenied{
                                ToastUtil.showToast("保存失败，没有写入权限")
                            }
                        })
                }
            }?:ToastUtil.showToast("保存失败，生成图片失败")
        }
    }

    private fun createScreenShotBitmap(path:String?): Bitmap? {
        context?.let {
            binding?.let {
                // The bitmap takes llSharedImg's current laid-out width and height, so this has to
                // run after layout has happened.
                val bitmap = Bitmap.createBitmap(it.llSharedImg.width, it.llSharedImg.height,
                    Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The white fill goes down first so that transparent parts of the layout are saved
                // as white instead of staying transparent in the ARGB_8888 bitmap.
                canvas.drawColor(Color.WHITE)
                it.llSharedImg.draw(canvas)
                return bitmap
            }
        }
        // Reached when the fragment has no context or its binding is null; the caller then shows
        // the toast for a failed image.
        return null
    }

    override fun dismissAllowingStateLoss() {
        // Dismissal does nothing unless the fragment is still added and has a fragment manager.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
}

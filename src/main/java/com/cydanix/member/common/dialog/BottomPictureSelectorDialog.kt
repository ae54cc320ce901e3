/*
 * Hosts a single-image gallery picker from the picture selector library inside a transparent,
 * full-height bottom sheet and reports the chosen image as a File. onCreateDialog builds the sheet
 * and keeps its behavior, onCreateView embeds the library's picker fragment, and onStart expands
 * the sheet to screen height. The picker's result callback takes the first returned media and
 * prefers its compressed file over the original. It passes the file to the listener from
 * setSelectedListener, and when neither file exists the dialog dismisses itself.
 */
package com.cydanix.member.common.dialog

import com.cydanix.member.common.dialog.R

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cydanix.member.common.databinding.FragmentCommonPictureSelectorBinding
import app.common.util.isNullish
import app.util7.ScreenUtils
import java.io.File

internal class BottomPictureSelectorDialog : BottomSheetDialogFragment() {

    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Receives this dialog and the picked file. The dialog stays open after a successful pick, so
     * this listener is where it gets dismissed.
     */
    private var selectListener: ((BottomPictureSelectorDialog, File) -> Unit)? = null

    private fun buildPictureFragment(): PictureSelectorFragment? {
        val bundle = Bundle().apply {
            putBoolean("show_title_slide_anim", false)
            // 是否显示标题关闭按钮
            putBoolean("show_title_close_button", true)
            putBoolean("is_checked_data_callback", false)
        }
        // The result carries a list of LocalMedia under the extra key, and only its first entry is
        // used. A missing extra or an empty list leaves media null, which ends in dismissal.
        return selectMedia().buildPictureFragment(bundle) { result, _, _ ->
            val media = (result?.getSerializableExtra("extra_result_media") as? List<*>)?.let {
                it.firstOrNull() as LocalMedia?
            }
            // The compressed copy is tried first. The original path is used only when that copy is
            // absent or is not a regular file on disk.
            val compressPath = media?.compressPath
            if (compressPath != null && !compressPath.isNullish()) {
                val file = File(compressPath)
                if (file.isFile && file.exists()) {
                    selectListener?.invoke(this, file)
                    return@buildPictureFragment
                }
            }
            val path = media?.path
            if (path != null && !path.isNullish()) {
                val file = File(path)
                if (file.isFile && file.exists()) {
                    selectListener?.invoke(this, file)
                    return@buildPictureFragment
                }
            }
            // Reached when there is no media or no usable path; the listener is not called.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Configures the gallery for images only, at most one selection, no camera entry and
     * compression on.
     */
    private fun selectMedia(): PictureSelectionModel {
        return PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
            .compress(true)
            .sizeMultiplier(0.5f)// 加载图片大小比例
            .maxSelectNum(1)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(false) // 是否可播放音频
            .isCamera(false)
            .setCameraBgColor(Color.parseColor("#f3f3f3"))
            .isZoomAnim(true)
            .imageFormat(".png")
            .enableCrop(false)// 是否裁剪
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .circleDimmedLayer(true)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框
            .showCropGrid(true)// 是否显示裁剪矩形网格
            .cropCompressQuality(98)// 裁剪压缩质量
            .openClickSound(false)// 是否开启点击声音 boolean
            .previewEggs(true)
            .imageSpanCount(4)
            .minimumCompressSize(0)
            .synOrAsy(true)//同步true或异步false 压缩
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .videoMaxSecond(60)
            .recordVideoSecond(30)
            .isDragFrame(true)
            .theme(R.style.PictureThemeWhite)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = context?.let { BottomSheetDialog(it, R.style.CommonSelectPictureTransBottomSheetStyle) }.apply {
            this?.setCanceledOnTouchOutside(true)
        }
        // The behavior is kept so that onStart can expand the sheet and the dismiss listener can
        // collapse it again.
        mBehavior = dialog?.behavior
        dialog?.setOnDismissListener {
            mBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        return dialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentBinding = FragmentCommonPictureSelectorBinding.inflate(inflater, container, false)
        // The picker is added through childFragmentManager into pictureContainer, so it is tied to
        // this dialog fragment.
        val pictureFragment = buildPictureFragment()
        if (pictureFragment != null) {
            childFragmentManager.beginTransaction().replace(R.id.pictureContainer, pictureFragment).commitAllowingStateLoss()
        }
        return fragmentBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, once the dialog window exists. The sheet container is found in the
        // window, made transparent and sized to the full screen height. Setting skipCollapsed and
        // then the expanded state opens the sheet fully, with no half-height stop.
        dialog?.let {
            (it as? BottomSheetDialog)?.window
        }?.findViewById<FrameLayout?>(R.id.designBottomSheet)?.let { bottomSheet ->
            //设置背景透明
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            //设置弹窗高度为屏幕高度
            val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            params.height = ScreenUtils.getScreenHeight(context)
            bottomSheet.layoutParams = params
            mBehavior?.skipCollapsed = true
            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setSelectedListener(selectListener: ((BottomPictureSelectorDialog, File) -> Unit)?) {
        this.selectListener = selectListener
    }

}

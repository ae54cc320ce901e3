/*
 * Lets the user pick one image, preview it and upload it as a custom greeting of type "image" for
 * a given category and target sex. The preview draws on two sources: a file picked locally, and an
 * item found in the activity-scoped view model's settings flow. The local file wins, then the
 * server item's content URL, and otherwise the empty add area is shown. The category and sex from
 * bindData are read at each settings emission and at submit. A successful upload clears the local
 * file and fetches the settings again, and that emission refreshes the preview through the
 * collector.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.dialog.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.common3.ToastUtils
import common.launchInScope
import app.image2.ImageLoader
import app.log6.LogFacade
import app.spine.dp as dpToPx
import app.task3.Threads
import app.util7.AppUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.transTo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabSayhiEditImageBinding
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiItemBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayhiRequestBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.vm.SayHiSettingViewModel
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import java.io.File
import kotlinx.coroutines.launch

class TabCustomSayhiEditImageFragment : BaseFragment() {

    private val TAG = "TabCustomSayhiEditImageFragment"

    /** 所属大类型 */
    private var mCategory: Int? = null

    /** 性别 */
    private var mTargetSex: Int? = null

    /** 已上传的: CustomSayHiSettingBean里面的 */
    private var mServerImageItem: CustomSayHiItemBean? = null

    /** 本地选择的Image */
    private var mSelectFile: File? = null
    
    /** 消息类型 */
    private val mMsgType = "image"

    /**
     * Scoped to the activity, so settings and upload calls share state with any other fragment of
     * that activity that uses activityViewModels.
     */
    private val mViewModel: SayHiSettingViewModel by activityViewModels()

    private var mBinding: FragmentTabSayhiEditImageBinding? = null

    /**
     * Only stores the filters and does not redraw; the values take effect at the next settings
     * emission or submit.
     */
    fun bindData(category: Int?, targetSex: Int?) {
        mCategory = category
        mTargetSex = targetSex
    }

    private fun initData() {
        launchInScope {
            launch {
                mViewModel.settingFlow.collect {
                    if (mBinding == null) return@collect
                    
                    // 从设置中找到类型为image的配置
                    mServerImageItem = it?.findListByCategoryAndSex(mCategory, mTargetSex)?.find { 
                        it.msg_type == mMsgType 
                    }
                    
                    // 更新UI
                    notifyImageChange()
                }
            }
        }
    }

    private fun initView() {
        mBinding?.apply {
            // 点击添加区域选择图片
            flEmptyAdd.setOnNoDoubleClickListener {
                openAlbum()
            }
            
            // 删除图片
            ivDelete.setOnNoDoubleClickListener {
                // Only the local file is cleared; mServerImageItem stays, so the next settings
                // emission can show the server image again.
                mSelectFile = null
                flEmptyAdd.visibility = View.VISIBLE
                imageArea.visibility = View.INVISIBLE
            }
            
            // 保存按钮
            tvSave.setOnNoDoubleClickListener {
                submit()
            }
        }
    }

    /** 刷新图片区域 */
    private fun notifyImageChange() {
        mBinding?.apply {
            // 优先显示已选择的图片
            if (mSelectFile != null) {
                imageArea.visibility = View.VISIBLE
                flEmptyAdd.visibility = View.INVISIBLE
                ImageLoader.loadFileWithOptions(
                    ivSelectedImg,
                    mSelectFile!!,
                    radius = 8.dpToPx(),
                )
                return
            }

            // 其次显示服务器上的图片
            val serverImageUrl = mServerImageItem?.content
            // A null or empty content string counts as having no server image.
            if (!serverImageUrl.isNullOrEmpty()) {
                imageArea.visibility = View.VISIBLE
                flEmptyAdd.visibility = View.INVISIBLE
                ImageLoader.loadUrl(
                    ivSelectedImg,
                    mServerImageItem?.content ?: "",
                    radius = 8.dpToPx(),
                )
                return
            }

            // 如果都没有，显示空的添加区域
            imageArea.visibility = View.INVISIBLE
            flEmptyAdd.visibility = View.VISIBLE
        }
    }

    /** 打开相册选择图片 */
    private fun openAlbum() {
        val activity = activity ?: return
        if (!AppUtils.isActivityAlive((activity))) return
        
        PickerDelegateFragment.PickerBuilder()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(1)
            .setListener { result ->
                if (result.isNullOrEmpty()) {
                    ToastUtils.showText(getString(R.string.no_image_selected))
                    return@setListener
                }

                val resultList = result.transTo()
                val selected = ArrayList<LocalMedia>()
                selected.addAll(resultList)
                
                // 处理图片选择逻辑
                if (!resultList.isNullOrEmpty()) {
                    val firstMedia = resultList[0]
                    val selectedFilePath = firstMedia.path
                    val imageFile = File(selectedFilePath)
                    
                    LogFacade.i(TAG, " Selected image file path: ${imageFile.absolutePath}")
                    
                    // 文件存在时才使用
                    if (imageFile.exists()) {
                        // 直接使用图片文件
                        LogFacade.i(
                            TAG, 
                            " Selected image file path: ${imageFile.absolutePath}，exists")
                        mSelectFile = imageFile
                        // Redraws with the captured imageFile rather than calling
                        // notifyImageChange. The safe calls on mBinding let this run without error
                        // if there is no binding by then.
                        Threads.runOnMainDelayed {
                            // 更新预览图片
                            mBinding?.imageArea?.visibility = View.VISIBLE
                            mBinding?.flEmptyAdd?.visibility = View.INVISIBLE
                            ImageLoader.loadFileWithOptions(
                                mBinding?.ivSelectedImg,
                                imageFile,
                                radius = 8.dpToPx(),
                            )
                        }
                    } else {
                        ToastUtils.showText("文件不存在")
                    }
                }
            }
            .launch(this)
    }

    private fun submit() {
        val request = CustomSayhiRequestBean()
        request.msg_type = mMsgType
        request.category = mCategory
        request.target_sex = mTargetSex
        val selectFile = mSelectFile
        // Nothing is sent without a locally picked file, even when a server image is on screen.
        if (selectFile == null) {
            ToastUtils.showText("请选择图片")
            return
        }
        request.file = selectFile
        request.status = 1

        // 显示loading
        mBinding?.loadingView?.show()
        
        // 调用上传接口
        mViewModel.uploadCustomSayHi(request) { isSuccess, uploadBean ->
            mBinding?.loadingView?.hide()
            
            if (isSuccess) {
                ToastUtils.showText("保存成功")
                // 清空本地选择
                mSelectFile = null
                // 重新拉取自定义数据
                mViewModel.getCustomSayHiSetting()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and then reused. This way the listeners and the
        // settings collector are set up a single time, even if the view is created again.
        if (mBinding == null) {
            mBinding = FragmentTabSayhiEditImageBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }
}

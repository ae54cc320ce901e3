/*
 * Bottom dialog that collects why a CP pairing was removed: one reason, either from a list or
 * typed into an "other" row, plus up to three local images, all posted as one multipart request.
 * Call bindData before the view is created, since the tip text uses the nickname once, when the
 * binding is first inflated. The adapter's selection and the "other" flag are kept mutually
 * exclusive through initOtherReason. mImageList drives the thumbnails: every add or delete changes
 * it and then calls initImages to redraw.
 */
package com.cydanix.member.info.dialog

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import app.image2.ImageLoader

import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.info.R
import com.cydanix.member.info.adapter.RemoveCpReasonAdapter
import com.cydanix.member.info.bean.UploadImageBean
import com.cydanix.member.info.databinding.DialogMemberRemoveCpBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import java.io.File
import app.config6.ConfigManager
import member.api.MemberApi
import app.image2.ScaleType as ImageScaleType
import app.api4.RetrofitProvider as ApiClient
import app.util.StringUtils as StringUtil
import app.common.request.request
import app.common3.showToast
import permission.request.PermissionManager
import com.daltavia.photo.album.PhotoAlbumHelper
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MemberRemoveCpReasonDialog : BaseDialogFragment() {
    private var binding: DialogMemberRemoveCpBinding? = null
    /**
     * Works with lazy because the provider is a () -> List, and the list is only built if the
     * configuration supplies no reasons.
     */
    private val mReasonList by lazy(DefaultReasonsProvider)
    private var mReasonAdapter: RemoveCpReasonAdapter? = null
    private var mCpNickname: String? = null
    /**
     * Ordered picked images; indexes 0 to 2 map to thumbnail slots 1 to 3 and to the
     * images[imageN] form fields.
     */
    private var mImageList: MutableList<UploadImageBean> = mutableListOf()
    /**
     * True when the free-text row is the chosen reason; the adapter's selection is cleared at that
     * point.
     */
    private var mSelectedOther = false
    /**
     * Sent as record_id; it stays 0 if bindData is never called.
     */
    private var mRecordId = 0
    /**
     * Set when a submit starts and reset in every request callback, so taps while a request is in
     * flight are ignored.
     */
    private var mIsReporting = false

    /**
     * Must run before onCreateView, because initView reads both values only once.
     */
    fun bindData(recordId: Int, nickname: String?) {
        mRecordId = recordId
        mCpNickname = nickname
    }

    /**
     * Window attributes are set before super.onStart: gravity bottom, full width, no background
     * and no decor padding.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A retained binding is reused, so initView and its listeners run only once per fragment
        // instance.
        if (binding == null) {
            binding = DialogMemberRemoveCpBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        val tip = "很遗憾，你与" + mCpNickname.orEmpty() + "解绑CP，为了优化CP体验，辛苦您填写一下解除原因，如对方有违规行为我们将依照规则对其进行处罚。"
        binding?.tvTip?.text = tip
        binding?.rvReasonList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mReasonAdapter = RemoveCpReasonAdapter()
        binding?.rvReasonList?.adapter = mReasonAdapter
        val fbConfig = ConfigManager.getConfigurationHolder().get()
        val reasonList = fbConfig?.remove_cp_reasons?.reasons
        // 获取默认选中项
        reasonList?.forEachIndexed { index, reasonBean ->
            reasonBean.selected = 0 == index
        }
        // 加载列表
        mReasonAdapter?.setData(reasonList ?: mReasonList)
        // 理由选择监听
        mReasonAdapter?.setOnReasonSelectListener {
            initOtherReason(false)
        }
        // 初始化 以及 设置默认选中项
        initOtherReason(false)
        initImages()
        initListeners()
    }

    private fun initImages() {
        // The add button shows while there are fewer than three images, e.g. 2 images gives
        // visible and 3 gives gone.
        if (mImageList.size < 3) {
            binding?.ivPicAdd?.visibility = View.VISIBLE
        } else {
            binding?.ivPicAdd?.visibility = View.GONE
        }
        // 占位控件隐藏
        binding?.flItem1?.visibility = View.GONE
        binding?.flItem2?.visibility = View.GONE
        binding?.flItem3?.visibility = View.GONE
        mImageList.forEachIndexed { index, fileBean ->
            var itemView: ImageView? = null
            val filePath = fileBean.filePath.orEmpty()
            if (0 == index) {
                binding?.flItem1?.visibility = View.VISIBLE
                itemView = binding?.ivPic1
            } else if (1 == index) {
                binding?.flItem2?.visibility = View.VISIBLE
                itemView = binding?.ivPic2
            } else if (2 == index) {
                binding?.flItem3?.visibility = View.VISIBLE
                itemView = binding?.ivPic3
            }
            // Indexes above 2 have no slot, and this guard skips loading them.
            if (index <= 2) {
                ImageLoader.loadImage(itemView, File(filePath), scaleType = ImageScaleType.CENTER_CROP)
            }
        }
        // Counter text, e.g. "2/3" with two images.
        binding?.tvImageCount?.text = "${mImageList.size}/3"
    }

    private fun initListeners() {
        binding?.ivPicAdd?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // 申请存储权限
                checkStoragePermission(granted = {
                    activity?.run {
                        // 图片选择 筛选数量
                        val maxCount = 3 - mImageList.size
                        if (maxCount <= 0) return@checkStoragePermission
                        PhotoAlbumHelper.openAlbum(this, ArrayList(), 2, maxCount) {
                            if (it.isNotEmpty()) {
                                it.forEach { imageBean ->
                                    val imageFile = File(imageBean.path)
                                    // Picked paths missing on disk are skipped, so only files
                                    // present at pick time enter the list.
                                    if (imageFile.exists()) {
                                        val imageInfo = UploadImageBean().apply {
                                            filePath = imageBean.path
                                        }
                                        mImageList.add(imageInfo)
                                    }
                                }
                                initImages()
                            }
                        }
                    }
                }, denied = {})
            }
        })
        binding?.tvReport?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                reportReason()
            }
        })
        binding?.ivDelete1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Slot 1 always holds index 0, so the first delete removes the head of the list.
                mImageList.removeFirst()
                initImages()
            }
        })
        binding?.ivDelete2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Slot 2 exists only with at least two images, so index 1 is removed only then.
                if (mImageList.size > 1)
                    mImageList.removeAt(1)
                initImages()
            }
        })
        binding?.ivDelete3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Slot 3 is visible only with exactly three images, so the last element is the one
                // shown there.
                mImageList.removeLast()
                initImages()
            }
        })
    }

    /**
     * Stores the flag, then sets the icon and bold or normal text to match; the click listener is
     * attached again on each call and both sets the flag and clears the adapter's selection.
     */
    private fun initOtherReason(selected: Boolean) {
        this.mSelectedOther = selected
        if (selected) {
            binding?.ivSelectOther?.setImageResource(R.drawable.member_ic_reason_selected)
            binding?.tvReasonOther?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding?.ivSelectOther?.setImageResource(R.drawable.member_ic_reason_unselect)
            binding?.tvReasonOther?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        binding?.clOtherReason?.setOnClickListener {
            initOtherReason(true)
            mReasonAdapter?.clearSelection()
        }
    }

    private fun reportReason() {
        if (mIsReporting) return
        mIsReporting = true
        // 上报 数据
        val multipartList = mutableListOf<MultipartBody.Part>()
        multipartList.add(MultipartBody.Part.createFormData("record_id", mRecordId.toString()))
        // Blank free text falls back to a fixed default label; otherwise the adapter's selected
        // reason is sent, or an empty string if none.
        val reason = if (mSelectedOther) {
            val otherReason = binding?.editOtherReason?.text?.toString()
            if (StringUtil.isEmpty(otherReason)) "其他" else otherReason.orEmpty()
        } else {
            mReasonAdapter?.getSelectedReason().orEmpty()
        }
        multipartList.add(MultipartBody.Part.createFormData("reason", reason))
        // Each image becomes a file part named images[image0], images[image1] and so on, carrying
        // its file name.
        mImageList.forEachIndexed { index, reportImageBean ->
            val filePath = reportImageBean.filePath.orEmpty()
            val file = File(filePath)
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            multipartList.add(MultipartBody.Part.createFormData("images[image$index]", file.name, requestBody))
        }
        val apiService = ApiClient.create(MemberApi::class.java)
        // Every callback resets the flag; only success dismisses the dialog, and an error shows no
        // toast.
        apiService.removeReason(multipartList).request {
            onSuccess { _, _ ->
                mIsReporting = false
                showToast("提交成功")
                dismissAllowingStateLoss()
            }
            onFailure { _, _ ->
                mIsReporting = false
                showToast("提交失败")
            }
            onError { _, _ ->
                mIsReporting = false
            }
        }
    }

    /**
     * Asks for read and write storage together; with no context nothing is requested and neither
     * callback runs.
     */
    private fun checkStoragePermission(granted: () -> Unit, denied: () -> Unit) {
        context?.let {
            PermissionManager.getInstance().requestPermissions(
                it,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                StoragePermissionHandler(granted, denied)
            )
        }
    }
}

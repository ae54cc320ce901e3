/*
 * Runs a screen for filing a report against the target in mTargetId. getReportData loads a
 * two-level list of reasons into mReportList, and notifyData passes it to the first adapter.
 * Clicking a first-level row updates the selection state (mFirstSelectedPosition, mChoosePicture,
 * mConnect) and then calls showSecondList, showOtherContent and showTipByTitle. The submit button
 * validates the input and calls report, which may compress a large video first. reportImpl then
 * builds multipart parts and reportApi posts them. The submit button is made unclickable while
 * work runs and becomes clickable again on the failure paths and in every response handler.
 */
package com.cydanix.feature.report

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.cydanix.feature.report.R
import consts.ReportType

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.transTo
import com.cydanix.feature.report.adapter.ReportCenterNewAdapter
import com.cydanix.feature.report.adapter.ReportPhotoAdapter
import com.cydanix.feature.report.bean.ReportData
import com.cydanix.feature.report.databinding.ReportCenterFragmentBinding
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.util7.KeyboardUtils
import app.common.util.isNullish
import app.log6.LogFacade
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder as Navigator
import router.Router
import app.task3.Threads
import app.video.compress.VideoCompressor
import api.ReportApi
import api.ReportCallback

class ReportCenterFragment : BaseFragment() {
    /**
     * Holds the attached media. openPhotoAlbum and report both read the current selection through
     * getSelectedMedia.
     */
    private var mImageAdapter: ReportPhotoAdapter? = null
    var binding: ReportCenterFragmentBinding? = null
    private var mFirstAdapter: ReportCenterNewAdapter? = null
    private var mSecondAdapter: ReportCenterNewAdapter? = null
    /**
     * Index into mReportList of the chosen reason, or -1 when none is chosen. Submit refuses to
     * continue while it is -1.
     */
    private var mFirstSelectedPosition = -1
    /**
     * Index into the subs of the currently selected first-level item, or -1. showSecondList resets
     * it on every first-level change, so it never points into another item's sub list.
     */
    private var mSecondSelectedPosition = -1
    /**
     * When true, reportImpl refuses to send unless it built at least one file part. Each
     * first-level click sets it from isReportUpLoadImgRequired.
     */
    var mChoosePicture = false
    /**
     * True only while the selected first-level item has cid "6". In that case submit requires
     * non-empty content text.
     */
    var mConnect = false

    /**
     * Must be set before onCreateView runs, because onCreateView passes it to getReportData;
     * reportApi later sends it as the report target.
     */
    var mTargetId: String? = null
    /**
     * reportApi normalises this value before sending: null or empty becomes "", and "6" is sent as
     * "4". getReportData asks for onlyCid 1 when it is "7" or "8".
     */
    var report_source: String? = null
    var report_source_id: String? = null
    var report_content_category: String? = null
    var report_meta_id: String? = null

    /**
     * These titles are matched by exact equality against ReportData.title. They choose which extra
     * input field is shown, how submit validates it and how reportApi sends it.
     */
    private val TRUMPET_BLINDDATE = "小号相亲"
    private val MONEY_SWINDLED = "欺诈骗钱"
    private val REQUEST_FINANCE = "索要财物"

    /**
     * Filled by getReportData with addAll. The click handlers flip the isChecked flags on these
     * objects in place.
     */
    internal var mReportList = ArrayList<ReportData>()

    /**
     * Wires every view once, from onCreateView. The submit button starts disabled and is enabled
     * by the first reason click.
     */
    private fun initView() {
        binding?.fifthOptionText?.isEnabled = false
        binding?.iconView?.setOnClickListener {
            KeyboardUtils.hideKeyboard(binding?.contentInput)
            Navigator.popBack()
        }

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.scrollContainer?.layoutManager = linearLayoutManager
        // Starts in the "attachments required" state, which matches what isReportUpLoadImgRequired
        // returns, before any reason is picked.
        mChoosePicture = true
        binding?.counterText?.text = resources.getString(R.string.report_required)
        binding?.counterText?.setTextColor(resources.getColor(R.color.text_required))
        mFirstAdapter = context?.let { ctx ->
            ReportCenterNewAdapter(ctx, object : ReportCenterNewAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {

                    // A repeated click on the selected row is ignored, so its sub-type choice is
                    // not reset by showSecondList.
                    if (mFirstSelectedPosition == position) {
                        return
                    }

                    // Unchecks the previous row so that only one first-level row appears checked.
                    if (mFirstSelectedPosition != -1) {
                        mReportList[mFirstSelectedPosition].isChecked = false
                        mFirstAdapter?.notifyItemChanged(mFirstSelectedPosition)
                    }

                    // isReportUpLoadImgRequired returns true for every position, so this branch
                    // always marks attachments as required.
                    val pass = isReportUpLoadImgRequired(position)

                    if (pass) {
                        mChoosePicture = true
                        binding?.counterText?.text = getResources().getString(R.string.report_required)
                        binding?.counterText?.setTextColor(getResources().getColor(R.color.text_required))
                    } else {
                        mChoosePicture = false
                        binding?.counterText?.text = getResources().getString(R.string.report_optional)
                        binding?.counterText?.setTextColor(getResources().getColor(R.color.text_optional))
                    }

                    // cid is compared as the string "6". Only that reason makes the content text
                    // mandatory.
                    if (mReportList[position].cid.equals("6")) {
                        binding?.hintText?.text = getResources().getString(R.string.report_required)
                        binding?.hintText?.setTextColor(getResources().getColor(R.color.text_required))
                        mConnect = true
                    } else {
                        mConnect = false
                        binding?.hintText?.text = getResources().getString(R.string.report_optional)
                        binding?.hintText?.setTextColor(getResources().getColor(R.color.text_optional))
                    }

                    // The index must be stored before showSecondList runs, because the second
                    // adapter's listener reads mReportList[mFirstSelectedPosition].subs.
                    mFirstSelectedPosition = position
                    mReportList[mFirstSelectedPosition].isChecked = true
                    mFirstAdapter?.notifyItemChanged(mFirstSelectedPosition)
                    showSecondList(mFirstSelectedPosition)
                    showOtherContent(mFirstSelectedPosition)
                    showTipByTitle(mFirstSelectedPosition)
                    binding?.fifthOptionText?.isEnabled = true
                }
            })
        }
        binding?.scrollContainer?.adapter = mFirstAdapter

        // Attachments are shown in a three-column grid.
        val gridLayoutManager = GridLayoutManager(context, 3)
        mImageAdapter = context?.let { ReportPhotoAdapter(it, this) }
        binding?.imageList?.layoutManager = gridLayoutManager
        binding?.imageList?.adapter = mImageAdapter
        mImageAdapter?.setListener(object : ReportPhotoAdapter.OnPhotoActionListener {
            override fun onAddClicked() {
                if (context != null)
                    // Opens the photo-or-video menu; the first entry launches openPhotoAlbum and
                    // the second launches chooseVideo.
                    showSelectVideoOrPhotoPop({ openPhotoAlbum() }, { chooseVideo() })
            }

            @SuppressLint("SetTextI18n")
            override fun onDeleteClicked(i: Int) {
            }
        })
        binding?.loadingView?.hide()

        // The checks run in order: reason chosen, sub-type chosen when the reason has subs,
        // numeric amount for MONEY_SWINDLED, non-empty input for TRUMPET_BLINDDATE, and content
        // when mConnect is set. The first check that fails shows a toast and stops the submit.
        binding?.fifthOptionText?.setOnClickListener {

            val reason = binding?.contentInput?.text.toString()
            if (mFirstSelectedPosition == -1) {
                ToastUtils.showText("举报原因不可为空！")
                return@setOnClickListener
            }

            val count = mReportList[mFirstSelectedPosition].subs
            if (!count.isNullOrEmpty() && mSecondSelectedPosition == -1) {
                ToastUtils.showText("举报类型不可为空！")
                return@setOnClickListener
            }

            val userInput = binding?.reasonInput?.text?.trim().toString()
            val title = mReportList[mFirstSelectedPosition].title
            if (MONEY_SWINDLED == title && (TextUtils.isEmpty(userInput) || userInput.toDoubleOrNull() == null)) {
                ToastUtils.showText("涉嫌金额不可为空！")
                return@setOnClickListener
            }

            if (TRUMPET_BLINDDATE == title && TextUtils.isEmpty(userInput)) {
                ToastUtils.showText("大号ID不可为空！")
                return@setOnClickListener
            }

            if (mConnect && TextUtils.isEmpty(reason)) {
                ToastUtils.showText("投诉内容不能为空")
                return@setOnClickListener
            }

            // The sub-type cid falls back to "0" when no sub-type is picked or the chosen sub has
            // no cid.
            val cid = if (mSecondSelectedPosition == -1) "0" else mReportList[mFirstSelectedPosition].subs?.get(mSecondSelectedPosition)?.cid ?: "0"
            // The content is the title joined to the typed text with "->". For example, title "X"
            // and text "abc" give "X->abc", and a null title becomes "0". No callback is passed.
            report(
                mTargetId,
                ((mReportList[mFirstSelectedPosition].title) ?: "0") + "->" + reason,
                mReportList[mFirstSelectedPosition].cid ?: "0",
                cid,
                title,
                null
            )
        }
        binding?.contentInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Shows the typed length over 200. This overwrites the required/optional label that
            // the click handler put in the same counterText view.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = getEditTextContent().length
                binding?.counterText?.text = "$length/200"
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * Returns true for every position, so attachments are treated as mandatory for every reason.
     */
    private fun isReportUpLoadImgRequired(position: Int): Boolean {
        return true
    }

    /**
     * Attaches tip title and content to the first item whose cid parses to 47, 50, 48 or 53.
     * Because the cid is parsed as an Int, "047" would also match. The whole list is then handed
     * to the first adapter with a full refresh.
     */
    internal fun notifyData() {

        mReportList.firstOrNull { it.cid?.toIntOrNull() == 47 }?.apply {
            tip_desc_title = "聊天证据"
            tip_desc_content = "举报后将会提交你与该用户7天的聊天记录作为判断依据"
        }

        mReportList.firstOrNull { it.cid?.toIntOrNull() == 50 }?.apply {
            tip_desc_title = "聊天证据"
            tip_desc_content = "举报后将会提交你与该用户7天的聊天记录作为判断依据"
        }

        mReportList.firstOrNull { it.cid?.toIntOrNull() == 48 }?.apply {
            tip_desc_title = "说明提示"
            tip_desc_content = "如涉及其他平台行为，请务必包含以下信息：\n" +
                    "1、对方在其他平台账号主页或收款账号主页的截图\n" +
                    "2、在其他平台的双方聊天记录（需要包含对方违规聊天内容截图）\n" +
                    "3、其他平台对方收款记录截图"
        }
        mReportList.firstOrNull { it.cid?.toIntOrNull() == 53 }?.apply {
            tip_desc_title = "说明提示"
            tip_desc_content = "如涉及其他平台行为，请务必包含以下信息：\n" +
                    "1、对方在其他平台账号主页或收款账号主页的截图\n" +
                    "2、在其他平台的双方聊天记录（需要包含对方违规聊天内容截图）\n" +
                    "3、其他平台对方收款记录截图"
        }

        mFirstAdapter?.run {
            setReportDataList(mReportList)
            notifyDataSetChanged()
        }
    }

    /**
     * Picks the counter from the first item's type code. Code 2, which report and reportImpl treat
     * as video, shows size/1; anything else shows size/9.
     */
    private fun onSelectedImages(list: List<LocalMedia>) {
        val pictureType = list.getOrNull(0)?.pictureType
        if (PictureMimeType.isPictureType(pictureType?:"") == 2) {
            binding?.fourthOptionText?.text = list.size.toString() + "/1"
        } else {
            binding?.fourthOptionText?.text = list.size.toString() + "/9"
        }
        mImageAdapter?.bindData(list)
    }

    @SuppressLint("SetTextI18n")
    fun setSelectedCount(i: Int) {
        binding?.fourthOptionText?.text = "$i/9"
    }

    @SuppressLint("SetTextI18n")
    internal fun openPhotoAlbum() {
        if (activity == null) {
            return
        }
        val list = mImageAdapter?.getSelectedMedia() ?: java.util.ArrayList()
        val builder = PickerDelegateFragment.PickerBuilder()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(9 - list.size)
            .setListener { items ->
                if (items.isNullOrEmpty()) {
                    ToastUtils.showText(getString(R.string.get_image_failed))
                } else {
                    onSelectedImages(items.transTo().toMutableList())
                }
            }
        builder.launch(this)
    }

    @SuppressLint("SetTextI18n")
    internal fun chooseVideo() {
        val builder = PickerDelegateFragment.PickerBuilder()
            .selectVideo()
            .setMaxSelectCount(1)
            .setListener { items ->
                if (items.isNullOrEmpty()) {
                    ToastUtils.showText("获取视频失败")
                } else {
                    onSelectedImages(items.transTo().toMutableList())
                }
            }
        builder.launch(this)
    }

    /**
     * Returns silently without a context. Only when the first attachment has type code 2 does it
     * check that the path is present and the duration is at most three minutes, then compress
     * large files in the background. Every other case goes straight to reportImpl.
     */
    private fun report(targetId: String?, content: String?, cid1: String?, cid: String?, title: String?, callback: ReportCallback<ApiResult>?) {
        val ctx = context ?: return
        val list = mImageAdapter?.getSelectedMedia() ?: ArrayList<LocalMedia>()
        val locaMedia = list.getOrNull(0)
        if (PictureMimeType.isPictureType(locaMedia?.pictureType?:"") == 2) {
            val path = locaMedia?.path
            // The check is true when path is null (null != false) or when isNullish reports it
            // empty.
            if (path?.isNullish() != false) {
                ToastUtils.showText("必须上传图片或视频")
                return
            }
            val duration = locaMedia?.duration ?: 0
            // The limit is 1000 * 60 * 3 = 180000, compared directly against duration. A clip
            // reporting 200000 is rejected.
            if (duration > 1000 * 60 * 3) { //视频时长
                ToastUtils.showText("视频超过3分钟则无法上传！")
                return
            }
            val file = File(path)
            // Videos larger than 35M are compressed before upload
            if (file.exists() && file.length() > 1024 * 1024 * 35L) {
                ToastUtils.showText("视频文件过大，开始压缩")
                binding?.loadingView?.show("正在压缩视频中，请稍后...")
                // Blocks a second submit while compression runs. The failure branch below makes
                // the button clickable again.
                binding?.fifthOptionText?.isClickable = false
                VideoCompressor().compressAsync(
                    context = ctx,
                    input = path
                ) {
                    // The compressor's result is handled on the main thread before any view is
                    // touched. It receives the output path, or null when compression failed.
                    Threads.runOnMainDelayed {
                        binding?.loadingView?.hide()
                        if (it != null) {
                            ToastUtils.showText("视频压缩完成，开始上传视频")
                            val media = LocalMedia().apply {
                                setPath(it)
                                pictureType = locaMedia?.pictureType
                            }

                            // Replaces the list contents with a single media that has the
                            // compressed path and the original type code, so only that file is
                            // uploaded. On this path the callback is dropped.
                            list.clear()
                            list.add(media)
                            reportImpl(list, null, targetId, content, cid1, cid, title)
                        } else {
                            binding?.fifthOptionText?.isClickable = true
                            ToastUtils.showText("视频压缩失败")
                        }
                    }
                }
                return
            }
        }
        reportImpl(list, callback, targetId, content, cid1, cid, title)
    }

    /**
     * Builds the remaining form fields from the current inputs and posts them with the parts. For
     * MONEY_SWINDLED the amount is multiplied by 100 as a Double; for example "12.5" is sent as
     * "1250.0", while other titles send "0".
     */
    private fun reportApi(targetId: String?, content: String?, cid1: String?, cid: String?, title: String?, items: ArrayList<MultipartBody.Part>, callback: ReportCallback<ApiResult>?) {

        var amount_involved = "0"
        val userInput = binding?.reasonInput?.text?.trim().toString()
        if (MONEY_SWINDLED == title && !TextUtils.isEmpty(userInput)) {

            val totalAmount = java.lang.Double.valueOf(userInput) * 100
            amount_involved = totalAmount.toString()

        }
        var trumpet_id = ""
        if (TRUMPET_BLINDDATE == title) {
            // For TRUMPET_BLINDDATE the trimmed input is sent unchanged as trumpet_id; for other
            // titles it stays empty.
            trumpet_id = userInput

        }
        // These assignments change the fields themselves, so the normalised values persist for any
        // later call.
        if (report_source.isNullOrEmpty()) report_source = ""
        if (report_source.equals("6")) report_source = "4"

        if (report_content_category == null) report_content_category = ""
        if (report_meta_id == null) report_meta_id = ""

        val repApi = RetrofitProvider.instance.getInstanceForClass(ReportApi::class.java)
        // Sends ReportType.REPORT.value and a fixed "0" next to the user fields. An empty
        // report_source_id is sent as "".
        HttpLauncher.enqueueResponse(repApi.postReportMember(
            targetId, content, ReportType.REPORT.value, amount_involved, cid1,
            cid, trumpet_id, "0", report_source,
            if (TextUtils.isEmpty(report_source_id)) "" else report_source_id,
            report_content_category, report_meta_id, items
        ), false
        ){
            // On success the screen closes after a toast.
            onSuccess{ _, _ ->
                binding?.loadingView?.hide()
                binding?.fifthOptionText?.isClickable = true
                ToastUtils.showText("举报成功")
                Navigator.popBack()
            }
            onError{ _, result ->
                binding?.loadingView?.hide()
                binding?.fifthOptionText?.isClickable = true
                // Error code 501005 closes the screen like a success, with a different toast. Any
                // other error goes to ApiErrorHandler and leaves the screen open.
                if (result?.code == 501005){
                    ToastUtils.showText("已举报")
                    Navigator.popBack()
                    return@onError
                }
                ApiErrorHandler.handleApiError(context, result)
            }
            onFailure{ _, e ->
                binding?.loadingView?.hide()
                binding?.fifthOptionText?.isClickable = true
                ToastUtils.showText(if (e != null) ApiErrorHandler.getExceptionMessage(context, e, "请求失败") else "请求失败")
            }
        }
    }

    /**
     * Turns each attachment into a multipart part. Videos use the field "videos" and their
     * original path. Images use "images[]" and compressPath when isCompressed is set. Files that
     * do not exist are skipped without notice.
     */
    internal fun reportImpl(list: ArrayList<LocalMedia>, callback: ReportCallback<ApiResult>?, targetId: String?, content: String?, cid1: String?, cid: String?, title: String?) {
        binding?.loadingView?.show("正在上传证据中，请稍后...")
        binding?.fifthOptionText?.isClickable = false

        val axx = ArrayList<MultipartBody.Part>()
        if (list.size > 0) {
            for (i in list.indices) {
                var path: String
                val locaMedia = list[i]
                //如果上传是视频
                val isVideo: Boolean = if (PictureMimeType.isPictureType(locaMedia.pictureType) == 2) {
                    path = locaMedia.path
                    true
                } else {
                    //普通图片
                    path = if (locaMedia.isCompressed) {
                        locaMedia.compressPath
                    } else {
                        locaMedia.path
                    }
                    false
                }

                try {
                    val file = File(path)
                    if (file.exists()) {
                        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                        val part = if (isVideo) {
                            MultipartBody.Part.createFormData("videos", file.name, requestFile)
                        } else {
                            MultipartBody.Part.createFormData("images[]", file.name, requestFile)
                        }
                        axx.add(part)
                    }
                } catch (e: Throwable) {
                    ToastUtils.showText("文件地址不合法,$path")
                    binding?.loadingView?.hide()
                    binding?.fifthOptionText?.isClickable = true
                    return
                }
            }
        }

        // onStart is called before the required-attachment check, so it can fire even when nothing
        // is sent.
        callback?.onStart()
        // When attachments are required, at least one real file part is needed. Otherwise an empty
        // form-data part with an empty name and value is added, so the parts list is never empty.
        if (mChoosePicture) {
            if (axx.size > 0) {
                reportApi(targetId, content, cid1, cid, title, axx, callback)
            } else {
                binding?.loadingView?.hide()
                binding?.fifthOptionText?.isClickable = true
                ToastUtils.showText("必须上传图片或视频")
            }
        } else {
            val emptyPart = MultipartBody.Part.createFormData("", "")
            axx.add(emptyPart)
            reportApi(targetId, content, cid1, cid, title, axx, callback)
        }
    }

    /**
     * Hides the sub-type list and clears its selection when the reason has no subs. Otherwise it
     * unchecks every sub, because isChecked persists on the ReportData objects between selections.
     * It creates the second adapter once and swaps in the new data.
     */
    private fun showSecondList(position: Int) {
        val subs = mReportList[position].subs
        if (subs.isNullOrEmpty()) {
            binding?.footerText?.visibility = View.GONE
            binding?.typeScrollView?.visibility = View.GONE
            mSecondSelectedPosition = -1
            return
        }
        for (datum in subs) {
            if (datum.isChecked) {
                datum.isChecked = false
            }
        }
        mSecondSelectedPosition = -1
        if (mSecondAdapter == null) {
            mSecondAdapter = context?.let { ctx ->
                ReportCenterNewAdapter(ctx, object : ReportCenterNewAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // A repeated click on the selected sub-type is ignored.
                        if (mSecondSelectedPosition == position) {
                            return
                        }
                        // The adapter is reused for every first-level item, so use the current sub list
                        val currentSubs = mReportList[mFirstSelectedPosition].subs ?: return
                        if (mSecondSelectedPosition != -1) {
                            currentSubs[mSecondSelectedPosition].isChecked = false
                            mSecondAdapter?.notifyItemChanged(mSecondSelectedPosition)
                        }
                        mSecondSelectedPosition = position
                        currentSubs[mSecondSelectedPosition].isChecked = true
                        mSecondAdapter?.notifyItemChanged(mSecondSelectedPosition)
                    }
                })
            }
            binding?.typeScrollView?.adapter = mSecondAdapter
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding?.typeScrollView?.layoutManager = linearLayoutManager
        }
        mSecondAdapter?.setReportDataList(subs)
        binding?.footerText?.visibility = View.VISIBLE
        binding?.footerText?.text = "请选择" + mReportList[position].title + "的类型"
        binding?.typeScrollView?.visibility = View.VISIBLE
        mSecondAdapter?.notifyDataSetChanged()
    }

    /**
     * Asks for onlyCid 1 when report_source is "7" or "8", and 0 otherwise. Results are appended
     * to mReportList and then decorated by notifyData.
     */
    private fun getReportData(targetId: String?) {
        binding?.loadingView?.show()
        val onlyCid = if (report_source == "7" || report_source == "8") 1 else 0

        val repApi = RetrofitProvider.instance.getInstanceForClass(ReportApi::class.java)
        HttpLauncher.enqueue(repApi.getReportData(targetId, onlyCid)){
            binding?.loadingView?.hide()
            onSuccess{ _, list ->
                list?.let{mReportList.addAll(it)}
                notifyData()
            }
            onError{ _, result ->
                ApiErrorHandler.handleApiError(context, result)
            }
            onFailure{ _, e ->
                ApiErrorHandler.handleException(
                    context,  e,
                    "请求错误"
                )
            }
        }
    }

    /**
     * Runs on every keystroke through onTextChanged and logs the full text each time.
     */
    private fun getEditTextContent(): String {
        val editTextContent = binding?.contentInput?.text.toString()
        LogFacade.info(TAG, "getEditTextContent :: editTextContent = $editTextContent")
        return if (TextUtils.isEmpty(editTextContent)) {
            ""
        } else {
            editTextContent
        }
    }

    /**
     * Shows the extra input for the two special titles. TRUMPET_BLINDDATE gets a 12-character
     * limit and no hint; MONEY_SWINDLED gets 7 characters and the amount hint. The text is cleared
     * each time, so switching reasons discards what was typed.
     */
    private fun showOtherContent(i: Int) {
        val title = mReportList[i].title
        val isSmallNumber = TRUMPET_BLINDDATE == title
        val isCheat = MONEY_SWINDLED == title //欺诈骗钱
        if (isSmallNumber) {
            binding?.optionsLayout?.visibility = View.VISIBLE
            binding?.reasonInput?.visibility = View.VISIBLE
            binding?.headerTitle?.text = "大号ID"
            binding?.reasonInput?.hint = ""
            binding?.reasonInput?.setText("")
            val inputFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
            binding?.reasonInput?.filters = inputFilter

        } else if (isCheat) {
            binding?.optionsLayout?.visibility = View.VISIBLE
            binding?.reasonInput?.visibility = View.VISIBLE
            binding?.headerTitle?.text = "涉嫌金额"
            binding?.reasonInput?.setText("")
            binding?.reasonInput?.hint = getString(R.string.amount_hint)
            val inputFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
            binding?.reasonInput?.filters = inputFilter

        } else {
            binding?.optionsLayout?.visibility = View.GONE
            binding?.reasonInput?.visibility = View.GONE

        }
    }

    /**
     * Both money-related titles add a proof requirement that includes the app name before the
     * shared video-size note; other titles show only that note.
     */
    private fun showTipByTitle(i: Int) {
        val title = mReportList[i].title
        val isMoneySwindled = MONEY_SWINDLED == title //欺诈骗钱
        val isRequestFinance = REQUEST_FINANCE == title //索要财物
        if (isMoneySwindled || isRequestFinance) {
            val result = "需提供转账记录截图，以及能够证明该" + AppGlobals.getAppName() + "账号和诈骗方（即收款方）为同一个体材料等\n视频文件请上传小于35M的文件,否则会被压缩"
            binding?.secondOptionText?.text = result
        } else {
            binding?.secondOptionText?.text = "视频文件请上传小于35M的文件,否则会被压缩"
        }
    }

    /**
     * Dispatches by comparing the chosen label with the two strings in the list, so the labels
     * here and in the when branches must stay identical.
     */
    private fun showSelectVideoOrPhotoPop(fun1: () -> Unit, fun2: () -> Unit) {
        val list = arrayListOf("选择照片", "选择视频")

        UikitBottomMenuDialog(
            list = list,
            onMenuClick = { item ->
                when (item) {
                    "选择照片" -> fun1()
                    "选择视频" -> fun2()
                }
            }
        ).let { Navigator.showDialog(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    companion object {
        private val TAG = ReportCenterFragment::class.java.simpleName
        const val MAX_VIDEO_SIZE = 1024 * 1024 * 30L // 30M
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The null check means inflation, the data request and the view wiring happen only once
        // per fragment instance. Later calls return the existing root.
        if (binding == null) {
            binding = ReportCenterFragmentBinding.inflate(inflater, container, false)

            getReportData(mTargetId)
            initView()
        }
        return binding?.root
    }
}

/*
 * Shows a report screen where the user picks one reason from a grid, attaches photos, types a
 * description and submits. Router.inject in onCreate fills mTargetId, mReportSource and
 * mReportSourceID before onCreateView builds the views and asks the presenter for the reason list.
 * The presenter calls back notifyReportData to fill the reason grid and onSubmitReportResult to
 * finish the screen. mBitmapList and mFileList are kept index-aligned: bitmaps feed the photo
 * grid, with a trailing null add slot, and the uris go out with the submission.
 */
package com.cydanix.msg.msg_api.conversation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.common.util.isNullish
import app.common3.ToastUtils
import app.chat.conversation.ReportPresenterImpl
import app.dranolor.dialog.NavigatorHolder
import app.msg.contract.ReportPresenter
import app.msg.contract.ReportView
import app.msg.cpspace.ResourceIds
import app.router.config.Router
import com.luck.picture.lib.MediaSelectUtil
import com.cydanix.msg.msg_api.conversation.adapter.ReportCenterDataAdapter
import com.cydanix.msg.msg_api.conversation.adapter.ReportCenterPhotoAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentReportCenterBinding
import com.cydanix.msg.msg_api.view.GridDividerItemDecoration
import cn.com.elradex.msg.common.bean.net.ReportCenterEntity
import com.cydanix.msg.msg_api.R
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import java.io.File

class ReportCenterFragment : BaseFragment(), ReportView {

    /**
     * Thumbnails for the photo grid, in the same order as mFileList, with a trailing null entry as
     * the add slot while there is room.
     */
    private val mBitmapList: ArrayList<Bitmap?> = ArrayList()
    val mFileList = ArrayList<Uri?>()
    /**
     * Index into reportDataList of the single checked reason; -1 means none, and doReportData
     * refuses to submit while it is -1.
     */
    private var mFirstSelectedPosition = -1
    private var mDecoration: GridDividerItemDecoration? = null
    var binding: MsgFragmentReportCenterBinding? = null
    private var mReportDataAdapter: ReportCenterDataAdapter? = null
    private var mPhotoAdapter: ReportCenterPhotoAdapter? = null
    private var presenter: ReportPresenter? = null

    var mTargetId: String? = null

    var mReportSource: String? = null

    var mReportSourceID: String? = null

    private val REQUEST_CODE_CHOOSE_PHOTO = 0x10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view, so initView runs once per fragment instance and a
        // recreated view reuses the same root.
        if (binding == null) {
            binding = MsgFragmentReportCenterBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        presenter = ReportPresenterImpl(this)
        binding?.imageView?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        val gridLayoutManager = GridLayoutManager(context, 3)
        mDecoration = GridDividerItemDecoration(8)
        binding?.scrollView?.addItemDecoration(mDecoration!!)
        binding?.scrollView?.layoutManager = gridLayoutManager
        mReportDataAdapter = ReportCenterDataAdapter(context, object : ReportCenterDataAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Keeps exactly one reason checked. For example, with 2 selected and 5 clicked,
                // item 2 is unchecked and redrawn, then 5 is checked and mFirstSelectedPosition
                // becomes 5. Clicking the current item does nothing.
                if (mFirstSelectedPosition == position) {
                    return
                }
                if (mFirstSelectedPosition != -1) {
                    mReportDataAdapter?.reportDataList?.get(mFirstSelectedPosition)?.isChecked = false
                    mReportDataAdapter?.notifyItemChanged(mFirstSelectedPosition)
                }
                mFirstSelectedPosition = position
                mReportDataAdapter?.reportDataList?.get(mFirstSelectedPosition)?.isChecked = true
                mReportDataAdapter?.notifyItemChanged(mFirstSelectedPosition)
            }
        })
        binding?.scrollView?.setAdapter(mReportDataAdapter)

        val gridLayoutManagerPic = GridLayoutManager(context, 3)
        binding?.recyclerView?.layoutManager = gridLayoutManagerPic
        mBitmapList.clear()
        // The trailing null entry is the add-photo slot.
        mBitmapList.add(null)
        mPhotoAdapter = ReportCenterPhotoAdapter(context, mBitmapList)
        binding?.recyclerView?.setAdapter(mPhotoAdapter)
        mPhotoAdapter?.listener = (object : ReportCenterPhotoAdapter.OnPhotoActionListener {
            override fun onAddClick() {
                context?.let {
                    // Remaining photo capacity: with 3 uris already held, the picker allows 6
                    // more.
                    val selectSize = 9 - mFileList.size
                    PickerDelegateFragment.PickerBuilder()
                        .setAutoCompress(true)
                        .setAutoConvert(true)
                        .setMaxSelectCount(selectSize)
                        .setListener { medias: List<PhotoPickerItem>? ->
                            if (medias.isNullOrEmpty()) {
                                ToastUtils.showText(getString(R.string.picker_empty_result))
                                return@setListener
                            }
                            // An empty or null path returns from the whole listener, so later
                            // items and the counter update below are not reached for that batch.
                            for (media in medias) {
                                try {
                                    val path = media.filePath
                                    if (path == null || path.isNullish()) {
                                        return@setListener
                                    }
                                    val bitmap = BitmapFactory.decodeFile(path)
                                    addBitmap(bitmap)
                                    // A uri is stored only when decoding succeeded, so mFileList
                                    // stays aligned with the bitmaps that addBitmap inserted.
                                    if (bitmap != null) {
                                        mFileList.add(Uri.fromFile(File(path)))
                                    }
                                } catch (_: Throwable) {
                                }
                            }
                            binding?.reasonText?.text = "${mFileList.size}/9"
                        }
                        .launch(
                            this@ReportCenterFragment,
                            binding?.containerLayout?.id ?: 0
                        )
                }
            }

            override fun onDeleteClick(position: Int) {
                // With nine bitmaps and no add slot, a null slot is re-appended first so the add
                // control comes back after the removal. Both lists share the same position because
                // the slot is always last.
                if (mBitmapList.size == 9 && mBitmapList.get(mBitmapList.size - 1) != null) {
                    mBitmapList.add(null)
                }
                if (position >= 0 && position < mBitmapList.size) {
                    mBitmapList.removeAt(position)
                }
                if (position >= 0 && position < mFileList.size) {
                    mFileList.removeAt(position)
                }
                binding?.reasonText?.text = "${mFileList.size}/9"
                mPhotoAdapter?.notifyDataSetChanged()
            }

            override fun onPhotoClick(position: Int) {

            }
        })

        binding?.slideEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Counter shows the current description length out of 200.
                binding?.submitText?.text = "${getEditTextContent().length}/200"
            }

            override fun afterTextChanged(editable: Editable) = Unit
        })
        binding?.descriptionText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                doReportData()
            }
        })
        // The reason list is requested for the injected target, or for an empty string when none
        // was injected.
        presenter?.loadReportList(mTargetId ?: "")
    }

    fun addBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            // Inserts just before the last entry, the add slot: [a, b, null] plus c gives [a, b,
            // c, null]. With eight photos the insert makes ten entries, and dropping the last one
            // leaves nine photos and no slot.
            mBitmapList.add(mBitmapList.size - 1, it)
            // At most 9 photos: once full, the add-photo slot is dropped.
            if (mBitmapList.size == 10) {
                mBitmapList.removeAt(mBitmapList.size - 1)
            }
            mPhotoAdapter?.notifyDataSetChanged()
        } ?: ToastUtils.showText("选择照片出错，请重新选择")
    }

    private fun doReportData() {
        val content = getEditTextContent()
        if (mFirstSelectedPosition == -1) {
            ToastUtils.showText("举报原因不可为空！")
            return
        }
        // The selected reason's title is sent both as the id argument and as the prefix of the
        // content, which takes the form "title->description". The title and the cid each fall back
        // to "0".
        val id = mReportDataAdapter?.reportDataList?.get(mFirstSelectedPosition)?.title
        presenter?.submitReport(
            mTargetId,
            (mReportDataAdapter?.reportDataList?.get(mFirstSelectedPosition)?.title
                ?: "0") + "->" + content,
            mReportDataAdapter?.reportDataList?.get(mFirstSelectedPosition)?.cid ?: "0",
            "0", id, mReportSource, mReportSourceID, mFileList
        )
    }

    /**
     * Returns the description text, or an empty string when the field has no text.
     */
    private fun getEditTextContent(): String {
        val content = binding?.slideEditText?.text
        return if (TextUtils.isEmpty(content.toString())) "" else content.toString()
    }

    override fun notifyReportData(list: ArrayList<ReportCenterEntity.ReportData>?) {
        mReportDataAdapter?.reportDataList = list
        mReportDataAdapter?.notifyDataSetChanged()
    }

    /**
     * The screen is popped back whether or not the submission succeeded; only success shows a
     * toast.
     */
    override fun onSubmitReportResult(success: Boolean) {
        if (success) {
            ToastUtils.showText("已举报")
        }
        NavigatorHolder.popBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For results returned under REQUEST_CODE_CHOOSE_PHOTO, each path that decodes becomes both a
        // thumbnail and an upload uri.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // decodeSelectResult yields a list of file paths. Each path is decoded the same way as
            // in the picker listener, and a uri is added only for bitmaps that decoded.
            val result = data?.let { MediaSelectUtil.decodeSelectResult(it) }
            result?.let {
                for (i in it.indices) {
                    val bitmap = BitmapFactory.decodeFile(it[i])
                    addBitmap(bitmap)
                    if (bitmap != null) {
                        mFileList.add(Uri.fromFile(File(it[i])))
                    }
                }
            }
            binding?.reasonText?.text = "${mFileList.size}/9"
        }
    }
}

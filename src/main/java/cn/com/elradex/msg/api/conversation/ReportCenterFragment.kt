/*
 * Shows a report screen where the user picks one reason from a three-column grid, types an
 * explanation, attaches up to nine photos and submits them through a ReportPresenter. onCreate
 * fills memberId, reportSource and reportSourceId through Router before onCreateView builds the
 * views. initView then creates the presenter and asks it for the reason list, which returns
 * through notifyReportData, while the submit outcome arrives in onSubmitReportResult. Photos live
 * in two lists: bitmaps feeds the grid and ends in a null add slot, and imageUris holds the files
 * sent with the report.
 */
package cn.com.elradex.msg.api.conversation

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
import cn.com.elradex.msg.api.conversation.adapter.ReportCenterDataAdapter
import cn.com.elradex.msg.api.conversation.adapter.ReportCenterPhotoAdapter
import app.chat.conversation.ReportPresenterImpl
import app.msg.contract.ReportPresenter
import app.msg.contract.ReportView
import cn.com.elradex.msg.api.databinding.MsgFragmentReportCenterBinding
import cn.com.elradex.msg.api.view.GridDividerItemDecoration
import cn.com.elradex.msg.common.bean.net.ReportCenterEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.common3.ToastUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
import app.view.click.DebouncedClickListener
import photo.picker.PhotoPicker
import com.daltavia.core.uikit.containers.BaseFragment
import java.io.File

class ReportCenterFragment : BaseFragment(), ReportView {

    private var binding: MsgFragmentReportCenterBinding? = null
    private var dataAdapter: ReportCenterDataAdapter? = null
    private var itemDecoration: GridDividerItemDecoration? = null
    private var presenter: ReportPresenter? = null
    private var photoAdapter: ReportCenterPhotoAdapter? = null

    var memberId: String? = null
    var reportSource: String? = null
    var reportSourceId: String? = null

    /**
     * Photo i in bitmaps corresponds to imageUris[i]; the extra trailing null is present only
     * while fewer than nine photos are held.
     */
    private val bitmaps: ArrayList<Bitmap?> = ArrayList()
    private val imageUris: ArrayList<Uri?> = ArrayList()
    /**
     * Index of the checked reason in the adapter's list, or -1 while none is chosen.
     */
    private var selectedIndex = -1
    private val requestCode = 16

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this, ReportCenterFragment::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept after the first inflation, so a recreated view reuses it and
        // initView runs only once per fragment instance.
        if (binding == null) {
            binding = MsgFragmentReportCenterBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        presenter = ReportPresenterImpl(this)
        binding?.backButton?.setOnClickListener(TrackingClickListener)
        val layoutManager = GridLayoutManager(context, 3)
        itemDecoration = GridDividerItemDecoration(8)
        binding?.firstScroll?.addItemDecoration(itemDecoration!!)
        binding?.firstScroll?.layoutManager = layoutManager
        dataAdapter = ReportCenterDataAdapter(context, object : ReportCenterDataAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Single selection: the previously checked item is unchecked and redrawn before
                // the new one is checked, so at most one reason is checked.
                if (selectedIndex == position) {
                    return
                }
                if (selectedIndex != -1) {
                    dataAdapter?.reportDataList?.get(selectedIndex)?.isChecked = false
                    dataAdapter?.notifyItemChanged(selectedIndex)
                }
                selectedIndex = position
                dataAdapter?.reportDataList?.get(selectedIndex)?.isChecked = true
                dataAdapter?.notifyItemChanged(selectedIndex)
            }
        })
        binding?.firstScroll?.adapter = dataAdapter

        binding?.imageList?.layoutManager = GridLayoutManager(context, 3)
        bitmaps.clear()
        // The trailing null entry is the add-photo slot
        bitmaps.add(null)
        photoAdapter = ReportCenterPhotoAdapter(context, bitmaps)
        binding?.imageList?.adapter = photoAdapter
        photoAdapter?.listener = (object : ReportCenterPhotoAdapter.OnPhotoActionListener {
            override fun onAddClick() {
                // Limits the picker to the remaining room, e.g. with 3 photos held it may return
                // at most 6.
                PhotoPicker.openPicker(this@ReportCenterFragment, requestCode, 9 - imageUris.size)
            }

            override fun onDeleteClick(position: Int) {

            }

            // Removes the tapped photo from both lists. With nine photos there is no add slot, so
            // a null is appended first: 9 photos become 10 entries, and after the removal 8 photos
            // plus the slot remain.
            override fun onImageClick(position: Int) {
                val size = bitmaps.size
                if (size == 9 && bitmaps[bitmaps.size - 1] != null) {
                    bitmaps.add(null)
                }
                if (position in bitmaps.indices) {
                    bitmaps.removeAt(position)
                }
                if (position in imageUris.indices) {
                    imageUris.removeAt(position)
                }
                binding?.imageCountText?.text = imageUris.size.toString() + "/9"
                photoAdapter?.notifyDataSetChanged()
            }
        })
        binding?.reasonEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only refreshes the counter against 200; this listener does not enforce that
                // length.
                binding?.textCountText?.text = inputText.length.toString() + "/200"
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        binding?.submitText?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                submitReport()
            }
        })
        // Requests the reason list for the injected member, using an empty string when memberId is
        // null.
        presenter?.loadReportList(memberId ?: "")
    }

    private object TrackingClickListener : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(view: View) {
            AnalyticsUtil.trackCompleted()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Replaces the adapter's list wholesale and redraws every item.
     */
    override fun notifyReportData(mData: ArrayList<ReportCenterEntity.ReportData>?) {
        dataAdapter?.reportDataList = mData
        dataAdapter?.notifyDataSetChanged()
    }

    override fun onSubmitReportResult(success: Boolean) {
        if (success) {
            ToastUtils.showToast("已举报")
        }

        AnalyticsUtil.trackCompleted()
    }

    /**
     * Builds the report content as "title->reason", e.g. title "Spam" and reason "ads" give
     * "Spam->ads". Title and cid fall back to "0" when missing, and the title is also passed
     * separately.
     */
    private fun submitReport() {
        val reason = binding?.reasonEdit?.text.toString()
        // Submission stops here until a reason is checked, whatever the text field holds.
        if (selectedIndex == -1) {
            ToastUtils.showToast("举报原因不可为空！")
            return
        }
        val title = dataAdapter?.reportDataList?.get(selectedIndex)?.title
        presenter?.submitReport(memberId, (dataAdapter?.reportDataList?.get(selectedIndex)?.title
                ?: "0") + "->" + reason, dataAdapter?.reportDataList?.get(selectedIndex)?.cid
                ?: "0", "0", title, reportSource, reportSourceId, imageUris)
    }

    private fun addBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            // Inserts before the trailing add slot. The ninth insert makes 10 entries, and
            // removing the last one drops the slot.
            bitmaps.add(bitmaps.size - 1, bitmap)
            // Drop the add-photo slot once nine photos are selected
            if (bitmaps.size == 10) {
                bitmaps.removeAt(bitmaps.size - 1)
            }
            photoAdapter?.notifyDataSetChanged()
        } else {
            ToastUtils.showToast("选择照片出错，请重新选择")
        }
    }

    /**
     * Returns the reason text, or "" when the field is empty.
     */
    private val inputText: String
        get() {
            val inputText = binding?.reasonEdit?.text.toString()
            return if (!TextUtils.isEmpty(inputText)) {
                inputText
            } else ""
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from this fragment's own picker request, and only confirmed ones, are
        // handled.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            val paths = data?.let {
                PhotoPicker.getPickedPaths(it)
            }
            paths?.forEach { path ->
                val bitmap = BitmapFactory.decodeFile(path)
                addBitmap(bitmap)
                // A URI is recorded only for files that decoded. This matches addBitmap, which
                // adds no bitmap for a failed decode, so the two lists stay aligned.
                if (bitmap != null) {
                    imageUris.add(Uri.fromFile(File(path)))
                }
            }
            binding?.imageCountText?.text = imageUris.size.toString() + "/9"
        }
    }
}

/*
 * Connects a report screen to ReportRepository. Loading fetches a target's report detail and hands
 * its list to the view. Submitting turns local files into multipart image parts and sends them
 * with the report fields. Both results return through callbacks that do nothing once view is null.
 */
package app.chat.conversation

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.net.Uri
import app.api.callback.ReportRepository
import app.msg.contract.ReportPresenter
import app.msg.contract.ReportView
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReportPresenterImpl(var view : ReportView?) : ReportPresenter  {

    private val repository = ReportRepository()

    override fun loadReportList(targetId: String) {
        // A null entity reaches the view as a null list.
        repository.fetchReportDetail(targetId) { entity ->
            view?.notifyReportData(entity?.list)
        }
    }

    override fun submitReport(
        targetId: String?,
        reason: String,
        category: String,
        subCategory: String,
        extra1: String?,
        extra2: String?,
        extra3: String?,
        mFileList: ArrayList<Uri?>
    ) {
        val images: ArrayList<MultipartBody.Part> = ArrayList()
        if (mFileList.isNotEmpty()) {
            for (uri in mFileList) {
                // Each Uri's path is read as a local file path. Null Uris and paths that name no
                // existing file are skipped silently.
                val uripath = uri?.path ?: ""
                val file = File(uripath)
                if (file.exists()) {
                    val requestBody =
                        RequestBody.create(
                            "multipart/form-data".toMediaTypeOrNull()!!,
                            file
                        )
                    val part =
                        MultipartBody.Part.createFormData("images[]", file.name, requestBody)
                    images.add(part)
                }
            }
        }

        // An empty-named, empty-valued part is always appended, so the repository gets at least
        // one part even when no image was added.
        images.add(MultipartBody.Part.createFormData("", ""))

        repository.submitReport(
            targetId,
            reason, category, subCategory, extra1, extra2, extra3,
            images
        ) { success ->
            view?.onSubmitReportResult(success)
        }
    }

}

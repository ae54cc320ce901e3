/*
 * Declares the report screen's actions: loading report options for a target, and submitting a
 * report with optional extra fields and image Uris.
 */
package app.msg.contract

import android.net.Uri

interface ReportPresenter {
    fun loadReportList(targetId: String)
    fun submitReport(targetId: String?, reason: String, category: String, subCategory: String,
                     extra1: String?, extra2: String?, extra3: String?, mFileList: ArrayList<Uri?>)
}

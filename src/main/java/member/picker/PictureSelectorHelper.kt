/*
 * Shows a bottom picture-selector dialog over the current fragment and returns a LiveResult right
 * away, which the dialog listener later completes with the picked file.
 */
package member.picker

import app.dranolor.dialog.NavigatorHolder
import app.route2.Route
import com.cydanix.member.common.dialog.BottomPictureSelectorDialog
import java.io.File
import result.LiveResult

object PictureSelectorHelper {

    /**
     * 打开图片选择器。
     */
    @JvmStatic
    fun selectPicture(requireRoute: Route): LiveResult<File> {
        val apiCall = LiveResult<File>()
        val dialog = BottomPictureSelectorDialog()
        // The dialog is dismissed on every pick, and the picked file completes the call.
        dialog.setSelectedListener { selectDialog: BottomPictureSelectorDialog, file: File ->
            selectDialog.dismissAllowingStateLoss()
            if (file != null) {
                apiCall.setResult(file)
            }
        }
        // With no current fragment the dialog is never added, so the returned result is never set.
        NavigatorHolder.getCurrentFragment()?.childFragmentManager?.beginTransaction()
            ?.add(dialog, "picture_selector")
            ?.commit()
        return apiCall
    }
}

/*
 * Shows a hint dialog asking the user to upload their ID card. On confirm, it opens
 * UploadingCardActivity with the ApiResult's real name as the name_title extra.
 */
package wallet.upload

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.dranolor.dialog.NavigatorHolder
import app.util7.isContextAlive
import com.cydanix.feature.member.member_wallet.activity.UploadingCardActivity
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.component.hintDialog

object UploadCardHelper {
    fun showUploadHint(context: Context?, data: ApiResult?) {
        if (!context.isContextAlive()) return
        NavigatorHolder.showDialog(hintDialog {
            setTitle("为符合国家相关法律法规要求并保障您的资金安全，请上传本人有效身份证照片~")
            setPositiveButton("去上传") {
                // If data is null or real_name is empty, confirming starts no activity.
                if (data != null && !TextUtils.isEmpty(data.real_name)) {
                    // Context is a nullable parameter captured by the button lambda, so this check
                    // is what lets startActivity run on a non-null Context.
                    if (context != null) {
                        context.startActivity(
                            Intent(context, UploadingCardActivity::class.java)
                                .putExtra(
                                    "name_title",
                                    data.real_name
                                )
                        )
                    }
                }
            }
            setNegativeButton("取消")
        })
    }
}

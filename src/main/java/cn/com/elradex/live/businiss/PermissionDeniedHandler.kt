/*
 * Shows a long toast about missing permissions whenever a permission request reports denials. The
 * list of denied permissions is not used.
 */
package cn.com.elradex.live.businiss

import android.content.Context
import android.widget.Toast

class PermissionDeniedHandler(private val context: Context?) : (List<String>) -> Unit {

    private fun someDenied() {
        Toast.makeText(context, context?.getString(R.string.toast_no_permissions, "存储"), Toast.LENGTH_LONG).show()
    }

    override fun invoke(list: List<String>) {
        someDenied()
    }
}

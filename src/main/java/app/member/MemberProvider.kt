/*
 * Declares a source of raw member JSON and derives an async Member lookup from it. The JSON is
 * parsed on a background thread, and the result is delivered on the main thread.
 */
package app.member

import app.task3.Threads
import app.util7.JsonUtils
import com.cydanix.core.common.data.member.Member

interface MemberProvider {
    fun requestRealName(callback: ((String?) -> Unit)?)

    fun getMemberAsync(callback: (Member?) -> Unit) {
        requestRealName { str ->
            Threads.runInBackground {
                val bean = if (str != null) {
                    JsonUtils.fromJson(str, Member::class.java)
                } else null
                Threads.runOnMainDelayed {
                    callback(bean)
                }
            }
        }
    }
}

/*
 * Success handler for a member mentor-state request: invoke passes to handleSuccess, which ignores
 * the call and sends whatever data arrives, null included, to the callback with true.
 */
package app.family2

import com.cydanix.core.common.data.member.MemberMentorState
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class MemberMentorStateSuccess(
    private val callback: (Boolean, Any?) -> Unit
) : Function2<Call<ResponseBaseBean<MemberMentorState>>, MemberMentorState?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<MemberMentorState>>,
        data: MemberMentorState?
    ) {
        handleSuccess(call, data)
    }

    fun handleSuccess(
        call: Call<ResponseBaseBean<MemberMentorState>>,
        data: MemberMentorState?
    ) {
        callback(true, data)
    }
}

/*
 * Wires a mentor-state request to one callback: success is handled by a MemberMentorStateSuccess
 * built around that callback, while failure and error both report false with no data.
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.member.MemberMentorState

class MentorRequestConfigurer(private val callback: (Boolean, Any?) -> Unit) : (ResponseCallbacks<MemberMentorState>) -> Unit {
    override fun invoke(request: ResponseCallbacks<MemberMentorState>) {
        request.setOnSuccess(MemberMentorStateSuccess(callback))
        request.setOnFailure { call, e -> callback(false, null) }
        request.setOnError { call, t -> callback(false, null) }
    }
}

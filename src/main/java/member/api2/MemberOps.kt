/*
 * Callback-based contract for member operations: loading registration resources, binding and
 * unbinding accounts, registering a member and saving tags. Results arrive through the cb lambdas,
 * not return values.
 */
package member.api2

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.tags.bean.UserTag
import com.daltavia.feature.login.register.RegResBean

interface MemberOps {

    fun loadRegResource(cb: (RegResBean?) -> Unit)

    fun checkStatus(wxAvatar: String, cb: (Boolean) -> Unit)

    fun bindAccount(avatar: String?, source: Int, cb: (Boolean, String?) -> Unit)

    fun unbindAccount(filePath: String, source: Int, cb: (Boolean, String?) -> Unit)

    /**
     * The callback is nullable, so a caller may register without being told the outcome.
     */
    fun registerMember(
        authId: String,
        sex: Int,
        nickname: String,
        age: Int,
        birthday: String,
        cb: ((Boolean, String?, Member?) -> Unit)?
    )

    fun saveUserTags(tags: MutableList<UserTag>, cb: (Boolean, Int?, String?, Any?) -> Unit)

}

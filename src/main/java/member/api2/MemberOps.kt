package member.api2

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.tags.bean.UserTag
import com.daltavia.feature.login.register.RegResBean

interface MemberOps {

    fun loadRegResource(callback: (RegResBean) -> Unit)

    fun checkStatus(authId: String, callback: (Boolean?) -> Unit)

    fun bindAccount(account: String?, source: Int, callback: (Boolean?, String?) -> Unit)

    fun unbindAccount(account: String?, source: Int, callback: (Boolean?, String?) -> Unit)

    fun registerMember(
        authId: String?,
        sex: Int,
        nickname: String?,
        age: Int,
        birthday: String?,
        callback: (Boolean?, String?, Member?) -> Unit
    )

    fun saveUserTags(tags: MutableList<UserTag?>?, callback: ((Boolean?, Int?, String?, Any?) -> Unit)?)

}

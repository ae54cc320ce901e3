/*
 * Callback contract for loading registration tag groups.
 */
package member.register.tags

import com.cydanix.feature.member.tags.bean.UserTagGroup

interface RegisterTagsLoader {

    fun loadRegisterTags(cb: (Boolean, Int, String, List<UserTagGroup>) -> Unit)
}

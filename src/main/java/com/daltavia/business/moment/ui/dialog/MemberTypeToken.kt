/*
 * Supplies Member as a reflective Type through Gson's TypeToken, for variable injection.
 */
package com.daltavia.business.moment.ui.dialog

import com.cydanix.core.common.data.member.Member
import com.google.gson.reflect.TypeToken
class MemberTypeToken(
): TypeToken<Member>() {
}

/*
 * Gson TypeToken whose type describes the String read for the member_id key.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import com.google.gson.reflect.TypeToken

class MemberIdType : TypeToken<String?>() {
}

package com.cydanix.dranolor.dranolor_api.family.dialog

import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Type token for the member_id injected String.
 */
class MemberIdType : TypeHolder<String>()

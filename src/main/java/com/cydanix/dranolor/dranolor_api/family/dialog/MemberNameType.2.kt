package com.cydanix.dranolor.dranolor_api.family.dialog

import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Type token for the member_name injected String.
 */
class MemberNameType : TypeHolder<String>()

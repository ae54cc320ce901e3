package com.cydanix.dranolor.dranolor_api.family.dialog

import typeinfo.TypeHolder

/**
 * Type token for the member_avatar injected String.
 */
class MemberAvatarType : TypeHolder<String>()

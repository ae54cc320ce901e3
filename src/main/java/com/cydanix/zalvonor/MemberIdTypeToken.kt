package com.cydanix.zalvonor

import typeinfo.TypeHolder

/**
 * Supplies the String type for the member_id variable lookup.
 */
class MemberIdTypeToken : TypeHolder<String>()

package com.cydanix.zalvonor

import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Supplies the String type for the member_id variable lookup.
 */
class MemberIdTypeToken : TypeHolder<String>()

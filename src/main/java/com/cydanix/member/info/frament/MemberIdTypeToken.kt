package com.cydanix.member.info.frament

import com.google.gson.reflect.TypeToken

/**
 * Gives the injector the declared String type of the "id" key.
 */
class MemberIdTypeToken : TypeToken<String>()

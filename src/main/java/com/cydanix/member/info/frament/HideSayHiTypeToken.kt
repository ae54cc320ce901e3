/*
 * Gson type token for Boolean, used to inject the hide_say_hi route parameter.
 */
package com.cydanix.member.info.frament

import com.google.gson.reflect.TypeToken

class HideSayHiTypeToken : TypeToken<Boolean>()

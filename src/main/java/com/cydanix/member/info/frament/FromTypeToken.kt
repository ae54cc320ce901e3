/*
 * Gson type token for String, used to inject the "from" route parameter.
 */
package com.cydanix.member.info.frament

import com.google.gson.reflect.TypeToken

class FromTypeToken : TypeToken<String>()

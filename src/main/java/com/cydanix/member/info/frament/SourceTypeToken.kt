/*
 * Gson type token for String, used to inject the source route parameter.
 */
package com.cydanix.member.info.frament

import com.google.gson.reflect.TypeToken

class SourceTypeToken : TypeToken<String>()

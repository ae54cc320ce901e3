/*
 * Declares a Gson type token for String, used for "phone" lookups.
 */
package com.cydanix.feature.member.delete.bindwx

import com.google.gson.reflect.TypeToken

class PhoneTypeToken : TypeToken<String>() {}

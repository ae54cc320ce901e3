/*
 * Gson type token that captures String for reading a member id.
 */
package com.cydanix.zalvonor

import com.google.gson.reflect.TypeToken

class MemberIdTypeToken : TypeToken<String>()

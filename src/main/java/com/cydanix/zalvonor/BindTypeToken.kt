/*
 * Gson type token that captures Int for reading the bind type.
 */
package com.cydanix.zalvonor

import com.google.gson.reflect.TypeToken

class BindTypeToken : TypeToken<Int>()

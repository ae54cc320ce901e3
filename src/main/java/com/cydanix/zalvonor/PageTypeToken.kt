/*
 * Gson type token that captures Int for reading the page type.
 */
package com.cydanix.zalvonor

import com.google.gson.reflect.TypeToken

class PageTypeToken : TypeToken<Int>()

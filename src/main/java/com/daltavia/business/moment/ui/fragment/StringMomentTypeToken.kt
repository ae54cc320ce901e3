/*
 * Gson TypeToken whose type describes String for the "string_moment" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class StringMomentTypeToken : TypeToken<String>()

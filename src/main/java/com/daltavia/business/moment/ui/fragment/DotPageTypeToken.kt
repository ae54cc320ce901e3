/*
 * Gson TypeToken whose type describes String for the "dot_page" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class DotPageTypeToken : TypeToken<String>()

/*
 * Gson TypeToken whose type describes String for the "rid" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class RidTypeToken : TypeToken<String>()

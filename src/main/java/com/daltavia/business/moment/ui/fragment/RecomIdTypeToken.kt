/*
 * Gson TypeToken whose type describes String for the "recom_id" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class RecomIdTypeToken : TypeToken<String>()

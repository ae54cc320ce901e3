/*
 * Gson TypeToken whose type describes String for the "moment_id" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class MomentIdTypeToken : TypeToken<String>()

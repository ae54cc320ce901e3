/*
 * Gson TypeToken whose type describes String for the "come_from" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class ComeFromTypeToken : TypeToken<String>()

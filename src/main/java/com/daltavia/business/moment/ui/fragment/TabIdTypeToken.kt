/*
 * Gson TypeToken whose type describes Int for the "tab_id" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class TabIdTypeToken : TypeToken<Int>()

/*
 * Gson TypeToken whose type describes String for the "ext5" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class Ext5TypeToken : TypeToken<String>()

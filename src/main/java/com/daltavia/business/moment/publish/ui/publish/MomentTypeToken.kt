/*
 * Gson type token that captures String for the "type" injection lookup.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.google.gson.reflect.TypeToken
class MomentTypeToken : TypeToken<String>()

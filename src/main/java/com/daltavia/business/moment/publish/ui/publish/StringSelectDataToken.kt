/*
 * Gson type token that captures String for the "string_select_data" injection lookup.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.google.gson.reflect.TypeToken
class StringSelectDataToken : TypeToken<String>()

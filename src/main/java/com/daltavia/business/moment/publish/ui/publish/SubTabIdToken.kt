/*
 * Gson type token that captures Int for the "moment_sub_tab_id" injection lookup.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.google.gson.reflect.TypeToken
class SubTabIdToken : TypeToken<Int>()

/*
 * Gson type token that captures Boolean for the "has_meishe" injection lookup.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.google.gson.reflect.TypeToken
class MeisheToken : TypeToken<Boolean>()

/*
 * Gives the String type as a reflective Type via Gson's TypeToken, for the dialog injection
 * lookup.
 */
package com.fennevik.ai.friend.dialog

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>() {

}

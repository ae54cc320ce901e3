/*
 * Gson TypeToken that carries the String type for the from_page route variable.
 */
package com.cydanix.msg.msg_api.conversation

import com.google.gson.reflect.TypeToken

class FromPageTypeToken : TypeToken<String>()

/*
 * Captures String as a Gson TypeToken, whose type feeds the avatarUrl lookup.
 */
package cn.com.elradex.account.banned

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()

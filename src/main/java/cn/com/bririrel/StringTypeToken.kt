/*
 * Gson type token whose type property yields String, for the injection lookup of "configStr".
 */
package cn.com.bririrel

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>() {
}

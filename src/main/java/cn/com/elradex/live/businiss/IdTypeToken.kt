/*
 * Supplies Gson's String type for reading the injected id value.
 */
package cn.com.elradex.live.businiss

import com.google.gson.reflect.TypeToken

class IdTypeToken : TypeToken<String>()

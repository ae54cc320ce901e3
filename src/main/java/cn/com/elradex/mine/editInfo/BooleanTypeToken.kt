/*
 * Supplies the Boolean reflection type for Gson-style deserialization lookups.
 */
package cn.com.elradex.mine.editInfo

import com.google.gson.reflect.TypeToken

class BooleanTypeToken() : TypeToken<Boolean>() {
}

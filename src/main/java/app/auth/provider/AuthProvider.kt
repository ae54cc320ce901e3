/*
 * Maps two provider wire strings to enum constants, for Gson and for manual lookup.
 */
package app.auth.provider

import com.google.gson.annotations.SerializedName
enum class AuthProvider(val value: String) {
    @SerializedName("webank")
    WE_BANK("webank"),

    @SerializedName("aliauth")
    ALI_AUTH("aliauth");

    companion object {
        /**
         * Null or unknown strings, including case variants, give null.
         */
        fun fromValue(value: String?): AuthProvider? {
            return when (value) {
                "webank" -> WE_BANK
                "aliauth" -> ALI_AUTH
                else -> null
            }
        }
    }
}

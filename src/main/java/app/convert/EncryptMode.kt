/*
 * Encryption modes that Gson reads and writes by their @SerializedName values, AES as "A".
 */
package app.convert

import com.google.gson.annotations.SerializedName
enum class EncryptMode {
    @SerializedName("UNKNOW")
    UNKNOW,

    @SerializedName("A")
    AES
}

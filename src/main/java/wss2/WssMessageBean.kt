package wss2

import java.io.Serializable

data class WssMessageBean<T>(
        val msgType : String,
        val json : String?,
        @Volatile
        var unboxingData:T? = null
): Serializable {
    /** The parsed payload; the same field as unboxingData. */
    var data: T?
        get() = unboxingData
        set(value) { unboxingData = value }
}

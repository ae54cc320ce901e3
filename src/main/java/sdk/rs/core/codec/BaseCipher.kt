package sdk.rs.core.codec

/**
 * A text cipher of the rs module: RSACipher encodes and decodes through its native calls.
 */
abstract class BaseCipher {

    abstract fun encode(source: String): String

    abstract fun decode(source: String): String
}

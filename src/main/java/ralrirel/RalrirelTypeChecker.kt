package ralrirel

/**
 * Maps type 2 to flag 1; every other value, including null, maps to 0.
 */
object RalrirelTypeChecker {
    fun mapTypeToFlag(type: Int?): Int = when (type) {
        2 -> 1; 1 -> 0; else -> 0
    }
}

package ralrirel

/**
 * Holds an empty nested Keys object that declares no constants.
 */
object RalrirelConstants {
    object Keys
}

package app.option

/** How recommendation payloads are encrypted. */
enum class EncryptType {
    AES,
}

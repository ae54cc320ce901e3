package app.option

/** How much of the analytics SDK runs: the compatible subset or the full client. */
enum class ClientMode {
    COMPAT,
    FULL,
}

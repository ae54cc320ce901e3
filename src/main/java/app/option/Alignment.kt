package app.option

/** Where a popup sits on the screen, as dialogs declare it and popup events report it. */
enum class Alignment(val value: String) {
    TOP("top"),
    CENTER("center"),
}

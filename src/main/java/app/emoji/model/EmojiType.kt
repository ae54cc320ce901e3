/*
 * Enumerates emoji kinds and declares a single constant, LIKE_EMOJIN.
 */
package app.emoji.model

enum class EmojiType {
    LIKE_EMOJIN
}

/*
 * Enum of emoji kinds; TypeCountEvent pairs one of these with a count.
 */
package moment.event

enum class EmojiType {
    LIKE_EMOJIN
}

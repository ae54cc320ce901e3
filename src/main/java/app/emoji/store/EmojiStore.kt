/*
 * A process-wide set of liked emoji strings that callers can modify but cannot reassign.
 */
package app.emoji.store

object EmojiStore {
    var likedEmojis: HashSet<String> = hashSetOf()
        private set
}

package base.core.ui.uikit.emoji

/**
 * The emoji popup menu's contract with its items: an item's listener hears that it was chosen
 * (OpenPopupMenuClickListener tells it, then closes the menu window).
 */
class EmojiPopupMenu {
    interface Listener {
        fun onSelected()
    }
}

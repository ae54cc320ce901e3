package base.aifriend.feature.module.back

import com.daltavia.feature.webview.ui.WebContentFragment

/** What asked an AI friend H5 page to go back. */
enum class PopBackSource {
    /** The page's own back button. */
    VIEW_CLICK
}

/**
 * Goes back one page inside the web content, or leaves it when it has no history (as
 * [WebContentFragment.popBack] does); [source] says what asked for it.
 */
fun WebContentFragment.popBack(source: PopBackSource) {
    popBack {}
}

package handler

/**
 * Click handler of a page's bare container: it takes the tap so that it does not reach the views
 * under the page, and does nothing else.
 */
object ContainerClickHandler {
    fun onClick() {
    }
}

package events

/**
 * Posted by the web page (WebAppInterface.notifyCatMagicRefresh) when the cat magic data changed;
 * the same event as base.PlaceholderSpec, which is what that page posts.
 */
typealias CatMagicRefreshEvent = base.PlaceholderSpec

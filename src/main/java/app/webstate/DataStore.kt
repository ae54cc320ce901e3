package app.webstate

/**
 * What the tracker remembers between events: the last pre-event name, and the current and
 * previous page titles that later events carry as refer fields.
 */
class DataStore {
    var lastEvent: String? = null
    var lastTitle: String? = null
    var currentTitle: String? = null
}

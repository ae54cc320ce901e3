package app.adapter

/** Base of the items an item list shows. */
open class BaseItem

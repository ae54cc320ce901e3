/*
 * Empty class with no members and no event base type.
 */
package app.event2

class EmptyMarker

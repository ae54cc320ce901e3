/*
 * Marker interface with no members, implemented by LocationRepository and NullLocatable.
 */
package app.location

interface Locatable

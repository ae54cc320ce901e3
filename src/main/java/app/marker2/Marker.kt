/*
 * Declares an empty marker interface with no members, implemented by Placeholder.
 */
package app.marker2

interface Marker

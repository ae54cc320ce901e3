/*
 * Defines a member-less class whose only trait is implementing Marker.
 */
package app.marker2

class Placeholder : Marker

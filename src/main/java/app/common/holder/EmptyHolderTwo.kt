/*
 * Marker class with no members, so its type is its only information.
 */
package app.common.holder

class EmptyHolderTwo

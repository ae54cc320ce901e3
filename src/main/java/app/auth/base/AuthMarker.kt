/*
 * Empty marker interface with no members for types to implement.
 */
package app.auth.base

interface AuthMarker

/*
 * Holds a close flag that defaults to true when omitted.
 */
package app.mesh.action

data class MeshActionRequestClose(val close: Boolean = true)

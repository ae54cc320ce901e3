/*
 * Holds a single isLoad flag as an immutable data value.
 */
package app.mesh.action

data class MeshActionGameLoad(val isLoad: Boolean)

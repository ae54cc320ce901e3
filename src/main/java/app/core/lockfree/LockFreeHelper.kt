package app.core.lockfree

object LockFreeHelper {

    // A removed marker yields the node it wraps, anything else is taken as a node itself.
    fun unwrap(o: Any?): LockFreeNode? {
        if (o is Removed) return o.ref
        // A null value yields null; any other non-node value throws ClassCastException.
        return o as LockFreeNode?
    }

    val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

}

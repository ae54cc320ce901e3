/*
 * Immutable pair of a lifecycle step and its elapsed-realtime timestamp, with value equality on
 * both fields. EMPTY, with NONE at 0, is the placeholder used before any step is recorded.
 */
package app.activity

class OpRecord(val op: LifecycleOp, val timestamp: Long) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is OpRecord -> false
        op != other.op -> false
        else -> timestamp == other.timestamp
    }

    override fun hashCode() = op.hashCode() * 31 + timestamp.hashCode()
    override fun toString() = "OpRecord(op=$op, at=$timestamp)"

    companion object {
        val EMPTY = OpRecord(LifecycleOp.NONE, 0L)
    }
}

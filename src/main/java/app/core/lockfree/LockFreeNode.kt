/*
 * Keeps a circular, doubly linked list that threads change without locks, using atomic field
 * updaters and compare-and-set. A node whose _next points at itself is an empty head. A removed
 * node has its _next replaced by a Removed wrapper of its successor. An OpDescriptor found in
 * _next is helped to completion by any thread that reads it through getNextNode. Inserts first win
 * a CAS on the predecessor's _next and then repair the successor's _prev through remove.
 * correctPrev walks backwards to mend _prev links that concurrent removals left stale.
 */
package app.core.lockfree

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeNode {

    /**
     * Holds a successor node, a Removed wrapper marking this node as deleted, or an OpDescriptor
     * in progress. Starting as this makes a fresh node an empty list.
     */
    @JvmField
    @Volatile
    var _next: Any = this

    /**
     * Back link that correctPrev repairs when it lags behind removals, rather than a value readers
     * rely on as exact.
     */
    @JvmField
    @Volatile
    var _prev: Any = this

    companion object {

        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<LockFreeNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_next")

        @JvmField
        val prevUpdater: AtomicReferenceFieldUpdater<LockFreeNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_prev")

        fun removeNode(node: LockFreeNode, otherNode: LockFreeNode) {
            node.remove(otherNode)
        }

        @JvmField
        val removedRefUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeNode::class.java,
            Any::class.java,
            "_removedRef"
        )

    }

    /**
     * Links neighbor after this only if this._next is still next. neighbor's own links are set
     * with lazySet before the CAS publishes it, and then next's _prev is pointed back at neighbor.
     * When the CAS fails it returns false and the list is unchanged.
     */
    fun addBetween(neighbor: LockFreeNode, next: LockFreeNode): Boolean {
        prevUpdater.lazySet(neighbor, this)
        nextUpdater.lazySet(neighbor, next)
        if (!nextUpdater.compareAndSet(this, next, neighbor)) return false
        neighbor.remove(next)
        return true
    }

    fun addOneIfEmpty(node: LockFreeNode): Boolean {
        prevUpdater.lazySet(node, this)
        nextUpdater.lazySet(node, this)
        while (true) {
            if (getNextNode() !== this) return false
            if (nextUpdater.compareAndSet(this, this, node)) {
                node.remove(this)
                return true
            }
        }
    }

    // Walks back from _prev to the node whose next is this one, unlinking removed nodes on the way.
    fun correctPrev(op: OpDescriptor?): LockFreeNode? {
        outer@ while (true) {
            val oldPrev = _prev as LockFreeNode
            var prev = oldPrev
            var last: LockFreeNode? = null
            while (true) {
                val prevNext = prev._next
                if (prevNext === this) {
                    if (oldPrev === prev) return prev
                    // Losing this race on _prev restarts from the new value instead of returning a
                    // prev that is already outdated.
                    if (!prevUpdater.compareAndSet(this, oldPrev, prev)) continue@outer
                    return prev
                }
                if (isRemoved()) return null
                if (prevNext === op) return prev
                if (prevNext is OpDescriptor) {
                    if (op != null && op.isEarlierThan(prevNext)) return null
                    prevNext.perform(prev)
                    continue@outer
                }
                if (prevNext is Removed) {
                    if (last !== null) {
                        // prev is removed, so it is unlinked by swinging last._next from prev to
                        // its successor, and the check resumes from last.
                        if (!nextUpdater.compareAndSet(last, prev, prevNext.ref)) continue@outer
                        prev = last
                        last = null
                    } else {
                        prev = prev._prev as LockFreeNode
                    }
                } else {
                    last = prev
                    prev = prevNext as LockFreeNode
                }
            }
        }
    }

    fun prevAlive(node: LockFreeNode): LockFreeNode {
        var nodeAlive = node
        while (nodeAlive.isRemoved()) {
            nodeAlive = nodeAlive._prev as LockFreeNode
        }
        return nodeAlive
    }

    // Returns _next after helping any pending operation descriptor stored there to finish.
    fun getNextNode(): Any {
        while (true) {
            val next = _next
            if (next !is OpDescriptor) return next
            next.perform(this)
        }
    }


    /**
     * Repairs node's back link. While node is still this node's successor, node._prev is set to
     * this by CAS. If this was removed meanwhile, node's _prev is corrected again.
     */
    fun remove(node: LockFreeNode) {
        while (true) {
            val nextPrev = node._prev
            if (getNextNode() !== node) return
            if (prevUpdater.compareAndSet(node, nextPrev, this)) {
                if (this.isRemoved()) {
                    node.correctPrev(null)
                }
                return
            }
        }
    }

    fun unwrapNext(): LockFreeNode? {
        return LockFreeHelper.unwrap(getNextNode())
    }

    fun getPrevAlive(): LockFreeNode {
        var prev = correctPrev(null)
        if (prev == null) prev = prevAlive(_prev as LockFreeNode)
        return prev
    }

    fun markAllRemoved() {
        var node: LockFreeNode = this
        while (true) {
            val next = node.getNextNode()
            if (next !is Removed) {
                node.correctPrev(null)
                return
            }
            node = next.ref
        }
    }

    fun helpRemovedNext() {
        (getNextNode() as Removed).ref.correctPrev(null)
    }

    open fun isRemoved(): Boolean = getNextNode() is Removed

    fun addConditional(neighbor: LockFreeNode, next: LockFreeNode, condAdd: AddOp): Int {
        prevUpdater.lazySet(neighbor, this)
        nextUpdater.lazySet(neighbor, next)
        condAdd.affected = next
        if (!nextUpdater.compareAndSet(this, next, condAdd)) return 0
        // 0 means next changed and nothing was installed. 1 or 2 means the descriptor was
        // installed and perform returned null or non-null.
        return if (condAdd.perform(this) == null) 1 else 2
    }

    fun findAlive(): LockFreeNode? {
        while (true) {
            val next = getNextNode() as LockFreeNode
            if (next === this) return null
            if (next.isAlive()) return next
            next.helpRemovedNext()
        }
    }

    open fun isAlive(): Boolean = tryRemove() == null

    fun tryRemove(): LockFreeNode? {
        while (true) {
            val next = getNextNode()
            if (next is Removed) return next.ref
            if (next === this) return next as LockFreeNode
            next as LockFreeNode
            // Marks this node removed by wrapping its successor, and then the successor's _prev is
            // repaired to skip this node.
            if (nextUpdater.compareAndSet(this, next, next.getOrCreateRemoved())) {
                next.correctPrev(null)
                return null
            }
        }
    }

    fun getOrCreateRemoved(): Removed {
        var removed = _removedRef as Removed?
        if (removed == null) {
            removed = Removed(this)
            removedRefUpdater.lazySet(this, removed)
        }
        return removed
    }

    @Volatile
    private var _removedRef: Any? = null

    override fun toString(): String = this::class.java.simpleName + "@" + Integer.toHexString(System.identityHashCode(this))

    abstract class AddOp(
        @JvmField val node: LockFreeNode
    ) : AtomicOp<LockFreeNode>() {
        @JvmField
        var affected: LockFreeNode? = null

        override fun execute(affected: LockFreeNode, failure: Any?) {
            val success = failure == null
            val update = if (success) node else this.affected
            // On success, the descriptor in affected's _next becomes node and the successor's
            // _prev is pointed at node. On failure, the descriptor is replaced by the original
            // successor, so the list is left as it was.
            if (update != null && nextUpdater.compareAndSet(affected, this, update) && success) {
                removeNode(node, this.affected!!)
            }
        }
    }

    class DescriptorOp : OpDescriptor() {
        @JvmField
        var desc: NodeDescriptor? = null

        fun finish() {
            throw NullPointerException()
        }
    }

    abstract class NodeDescriptor : Descriptor()

}

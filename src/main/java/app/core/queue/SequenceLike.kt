package app.core.queue

/**
 * A sequence's type, which ConcurrentSequence extends.
 */
interface SequenceLike<T>

package app.core.queue

/**
 * Declares no members beyond SequenceLike and serves only as a distinct type.
 */
interface ConcurrentSequence<T> : SequenceLike<T> {

}

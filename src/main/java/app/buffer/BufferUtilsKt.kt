package app.buffer

import okio.Buffer
import okio.Buffer.UnsafeCursor
import okio.Options
import okio.Segment

val hexDigits = "0123456789abcdef".toByteArray()

internal fun Buffer.commonReadAndWriteUnsafe(unsafeCursor: UnsafeCursor): UnsafeCursor {
    // A cursor can be attached to only one buffer at a time; a second attach throws
    // IllegalStateException.
    check(unsafeCursor.buffer == null) { "already attached to a buffer" }
    unsafeCursor.buffer = this
    unsafeCursor.readWrite = true
    return unsafeCursor
}

/**
 * Returns true if the bytes starting at [segmentPos] in this segment chain equal
 * [bytes] from [bytesOffset] until [bytesLimit].
 */
internal fun Segment.rangeEquals(
    segmentPos: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    bytesLimit: Int,
): Boolean {
    var segment = this
    var segmentLimit = this.limit
    var segmentData = this.data

    var i = bytesOffset
    var j = segmentPos
    // Assumes the chain holds at least bytesLimit - bytesOffset bytes from segmentPos; at a
    // segment's limit the walk moves on to the next segment's pos.
    while (i < bytesLimit) {
        if (j == segmentLimit) {
            segment = segment.next!!
            segmentData = segment.data
            j = segment.pos
            segmentLimit = segment.limit
        }

        if (segmentData[j] != bytes[i]) return false
        i++
        j++
    }
    return true
}

internal fun Buffer.readUtf8Line(newline: Long): String {
    return when {
        // newline is the index of '\n'. A '\r' just before it is dropped too: for "ab\r\n",
        // newline is 3, "ab" is read and 2 bytes are skipped.
        newline > 0 && getByte(newline - 1) == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readUtf8(newline - 1L)
            skip(2L)
            result
        }

        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = readUtf8(newline)
            skip(1L)
            result
        }
    }
}

/**
 * Returns the index of the option in [options] that is a prefix of this buffer, or -1 if none is.
 * When the buffer ends before a match is decided, returns -2 if [selectTruncated] is true.
 */
internal fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean = false): Int {
    // An empty buffer cannot decide any match.
    val head = head ?: return if (selectTruncated) -2 else -1

    var headSegment: Segment? = head
    var headLimit = head.limit
    var headData = head.data
    var headPos = head.pos

    val trie = options.trie
    var trieIndex = 0
    // The last option index met on the way down the trie, or -1 if none was met yet.
    var prefixIndex = -1

    scanTrie@ while (true) {
        // Each trie node starts with its length (negative for a linear scan) and the option index
        // that ends there (-1 if none).
        val trieLength = trie[trieIndex++]
        val result = trie[trieIndex++]
        if (result != -1) {
            prefixIndex = result
        }

        if (headSegment == null) break@scanTrie

        val nextStep: Int
        if (trieLength < 0) { // This is a linear scan over the bytes of {trie}.
            val trieLimit = trieIndex + trieLength * -1
            while (true) {
                // Masked to 0..255 because the trie stores bytes as unsigned ints.
                val b = headData[headPos++].toInt() and 0xff
                if (b != trie[trieIndex++]) return prefixIndex // Fail: the scanned bytes differ.
                val scanComplete = trieIndex == trieLimit

                if (headPos == headLimit) {
                    headSegment = headSegment!!.next!!
                    headPos = headSegment.pos
                    headData = headSegment.data
                    headLimit = headSegment.limit
                    // Segments form a ring, so coming back to head means every byte has been read.
                    if (headSegment === head) {
                        // The buffer ended before the scan was finished.
                        if (!scanComplete) break@scanTrie
                        headSegment = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[trieIndex]
                    break
                }
            }
        } else { // This is a choice among the sorted bytes of {trie}.
            val b = headData[headPos++].toInt() and 0xff
            val choicesLimit = trieIndex + trieLength
            while (true) {
                // None of the choices matched: fall back to the last option met.
                if (trieIndex == choicesLimit) return prefixIndex

                if (b == trie[trieIndex]) {
                    nextStep = trie[trieIndex + trieLength]
                    if (headPos == headLimit) {
                        headSegment = headSegment!!.next!!
                        headPos = headSegment.pos
                        headData = headSegment.data
                        headLimit = headSegment.limit
                        if (headSegment === head) {
                            headSegment = null
                        }
                    }
                    break
                }
                trieIndex++
            }
        }

        // A non-negative step is the selected option; a negative one points at the next trie node.
        if (nextStep >= 0) return nextStep
        // Negating a negative step gives the offset of the next node in the trie.
        trieIndex = -nextStep
    }

    // The buffer was exhausted in the middle of a match.
    if (selectTruncated) return -2
    return prefixIndex
}

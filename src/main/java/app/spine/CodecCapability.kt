/*
 * Holds a MIME type with maximum and minimum width-height pairs.
 */
package app.spine

class CodecCapability {
    var mimeType: String? = null
    var maxPair :Pair<Int,Int> = Pair(100000,100000)
    var minPair :Pair<Int,Int> = Pair(0,0)


}

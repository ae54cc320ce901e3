/*
 * Immutable holder of stream parameters; ChunkSeekMap reads timescale as samples per second in its
 * time conversions and blockSize as the byte length of one chunk.
 */
package app.seek;

public final class StreamHeader {

    public final int     format;
    public final int     channelCount;
    public final int     timescale;  // 采样率 Hz
    public final int     bitDepth;
    public final int     blockSize;  // 每 chunk 字节数
    public final int     flags;
    /**
     * The constructor stores the array reference as passed.
     */
    public final byte[]  extraData;

    public StreamHeader(int format, int channelCount, int timescale,
                        int bitDepth, int blockSize, int flags, byte[] extraData) {
        this.format       = format;
        this.channelCount = channelCount;
        this.timescale    = timescale;
        this.bitDepth     = bitDepth;
        this.blockSize    = blockSize;
        this.flags        = flags;
        this.extraData    = extraData;
    }
}

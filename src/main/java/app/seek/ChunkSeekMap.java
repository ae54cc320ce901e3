/*
 * Maps playback times to byte offsets in a stream of fixed-size chunks, each holding
 * samplesPerChunk samples. The constructor derives the chunk count and duration from the data byte
 * range and the header's block size. getSeekPoints turns a target time into a chunk index, then
 * into an offset and a chunk start time via chunkToTimeUs, and returns either one position or a
 * floor and ceiling pair.
 */
package app.seek;

import app.common.NumberUtil;

import app.media.SeekPosition;
import app.media.SeekTable;

/**
 * 基于 chunk 索引的 SeekTable 实现。
 * <p>
 * 推导公式：
 *   chunkIndex = targetUs * sampleRate / (samplesPerChunk * 1_000_000)
 *   dataOffset  = dataStart + chunkIndex * blockSize
 *   actualUs    = chunkIndex * samplesPerChunk * 1_000_000 / sampleRate
 */
public final class ChunkSeekMap implements SeekTable {

    public final StreamHeader header;
    public final int samplesPerChunk;
    public final long dataStart;
    public final long chunkCount;
    public final long durationUs;

    public ChunkSeekMap(StreamHeader header, int samplesPerChunk,
                        long dataStart, long dataEnd) {
        this.header          = header;
        this.samplesPerChunk = samplesPerChunk;
        this.dataStart       = dataStart;
        // Integer division drops trailing bytes that do not fill a whole block, so a partial last
        // chunk is not counted.
        this.chunkCount      = (dataEnd - dataStart) / header.blockSize;
        this.durationUs      = chunkToTimeUs(chunkCount);
    }

    @Override public boolean isSeekable() { return true; }
    @Override public long getDurationUs() { return durationUs; }

    public final long chunkToTimeUs(long chunk) {
        return NumberUtil.scale(chunk * samplesPerChunk, 1000000L, header.timescale);
    }

    @Override
    public SeekRange getSeekPoints(long targetUs) {
        // 根据目标时间反推 chunk 索引
        long chunkIdx = targetUs * header.timescale / (samplesPerChunk * 1_000_000L);
        // Keeps the index inside the existing chunks, so targets past the end land on the last
        // chunk and negative targets land on chunk 0.
        chunkIdx = NumberUtil.clamp(chunkIdx, 0L, chunkCount - 1);

        // Example: timescale 44100, samplesPerChunk 4410 and targetUs 250000 give index 2, and
        // with dataStart 100 and blockSize 1000 the offset is 2100.
        long dataOffset = dataStart + chunkIdx * header.blockSize;
        long actualUs   = chunkToTimeUs(chunkIdx);

        SeekPosition floor = new SeekPosition(actualUs, dataOffset);
        // 目标时间在当前 chunk 之后且还有下一个 chunk 时，给出前一个作为 floor、后一个作为 ceiling
        if (actualUs < targetUs && chunkIdx != chunkCount - 1) {
            // Reached only when the target falls inside a chunk that has a successor, so the next
            // chunk's start becomes the ceiling.
            long ceilChunkIdx  = chunkIdx + 1;
            long ceilOffset    = dataStart + ceilChunkIdx * header.blockSize;
            long ceilUs        = chunkToTimeUs(ceilChunkIdx);
            return new SeekRange(floor, new SeekPosition(ceilUs, ceilOffset));
        }
        return new SeekRange(floor);
    }
}

package app.codec;

/**
 * Encapsulates a block of data within a code. A code may split its data into
 * multiple blocks, each of which is a unit of data and error-correction codewords. Each
 * is represented by an instance of this class.
 */
public final class DataBlock {

    /**
     * Leading bytes of data that are data codewords; the rest are error correction.
     */
    public final int numDataCodewords;
    public final byte[] data;

    /**
     * Keeps the given array rather than a copy, so later writes through it show up in this block.
     */
    public DataBlock(int numDataCodewords, byte[] data) {
        this.numDataCodewords = numDataCodewords;
        this.data = data;
    }

    /**
     * <p>When multiple data blocks are used, the bytes of each of them are interleaved.
     * That is, the first byte of data block 1 to n is written, then the second bytes, and so on. This
     * method will separate the data into original blocks.</p>
     *
     * @param rawCodewords bits provided by the caller of the decoder
     * @param version {@link CodewordSpec} as determined by the caller of the decoder
     * @return {@link DataBlock}s containing a division of data and error-correction codewords
     */
    public static DataBlock[] deinterleave(byte[] rawCodewords, CodewordSpec version) {

        // Figure out the number and size of data blocks used by this version
        CodewordSpec.BlockLayout ecBlocks = version.getBlockLayout();
        CodewordSpec.BlockGroup[] blockGroups = ecBlocks.getGroups();
        int totalBlocks = 0;
        for (CodewordSpec.BlockGroup blockGroup : blockGroups) {
        	totalBlocks += blockGroup.getCount();
        }

        // Now establish DataBlocks of the appropriate size and number of data codewords
        DataBlock[] result = new DataBlock[totalBlocks];
        int numResultBlocks = 0;
        for (CodewordSpec.BlockGroup blockGroup : blockGroups) {
        	for (int i = 0; i < blockGroup.getCount(); i++) {
        		int numDataCodewords = blockGroup.getDataCodewordsPerBlock();
        		int numBlockCodewords = ecBlocks.getEcCodewordsPerBlock() + numDataCodewords;
        		result[numResultBlocks++] = new DataBlock(numDataCodewords, new byte[numBlockCodewords]);
        	}
        }

        // All blocks have the same amount of data, except that the last n
        // (where n may be 0) have 1 less byte. Figure out where these start.
        int longerBlocksTotalCodewords = result[0].data.length ;

        int longerBlocksNumDataCodewords = longerBlocksTotalCodewords - ecBlocks.getEcCodewordsPerBlock();
        int shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1;
        // The last elements of result may be 1 element shorter for variant 24
        // first fill out as many elements as all of them have minus 1
        int rawCodewordsOffset = 0;
        // Byte-major order: with 2 blocks, raw 0 fills block 0 byte 0, raw 1 fills block 1 byte 0,
        // and raw 2 fills block 0 byte 1.
        for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
        	for (int j = 0; j < numResultBlocks; j++) {
        		result[j].data[i] = rawCodewords[rawCodewordsOffset++];
        	}
        }

        // Fill out the last data block in the longer ones
        boolean specialVersion = version.getVariant() == 24;
        // For variant 24 only blocks 0 to 7 get the final data byte; otherwise every block does.
        int numLongerBlocks = specialVersion ? 8 : numResultBlocks;
        for (int j = 0; j < numLongerBlocks; j++) {
        	result[j].data[longerBlocksNumDataCodewords - 1] = rawCodewords[rawCodewordsOffset++];
        }

        // Now add in error correction blocks
        int max = result[0].data.length;
        for (int i = longerBlocksNumDataCodewords; i < max; i++) {
        	for (int j = 0; j < numResultBlocks; j++) {
        		// Variant 24 reads error correction from block 8 onward, wrapping to 0. Blocks
        		// past 7 lack that byte, so their index moves back one.
        		int jOffset = specialVersion ? (j + 8) % numResultBlocks : j;
        		int iOffset = specialVersion && jOffset > 7 ? i - 1 : i;
    			result[jOffset].data[iOffset] = rawCodewords[rawCodewordsOffset++];
        	}
        }

        // Rejects leftover bytes; a too-short array fails earlier with
        // ArrayIndexOutOfBoundsException.
        if (rawCodewordsOffset != rawCodewords.length) {
            throw new IllegalArgumentException();
        }

        return result;
    }

    public int getNumDataCodewords() {
        return numDataCodewords;
    }

    public byte[] getData() {
        return data;
    }

}

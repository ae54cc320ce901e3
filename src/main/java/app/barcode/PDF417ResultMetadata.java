/*
 * Holds the optional details a PDF417 decode can report when a symbol is one segment of a larger
 * message, such as segment index and count, file id, name and size, sender, addressee and
 * timestamp. Every field is public, each setter just assigns one field, and only lastSegment has a
 * getter.
 */
package app.barcode;

public final class PDF417ResultMetadata {
    public boolean lastSegment;
    /**
     * The numeric fields start at -1, so -1 means the value was never set; fileIndex has no such
     * default and starts at 0.
     */
    public int segmentIndex = -1;
    public String fileId;
    public int[] optionalChecksum;
    public int segmentCount = -1;
    public long fileSize = -1L;
    public String addressee;
    public String fileName;
    public long timestamp = -1L;
    public String sender;
    public int fileIndex;

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    @Deprecated
    public void setOptionalChecksum(int[] optionalChecksum) {
        this.optionalChecksum = optionalChecksum;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public boolean isLastSegment() {
        return lastSegment;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

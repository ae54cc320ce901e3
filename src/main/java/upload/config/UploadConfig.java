/*
 * Mutable upload settings held in public fields, with defaults computed from ByteUnit.
 */
package upload.config;

import org.json.JSONObject;

public class UploadConfig {

    public JSONObject extraJson = null;

    public boolean enabled = false;

    /**
     * 500 × 1048576 = 524288000 bytes.
     */
    public long maxFileBytes = ByteUnit.MB.toBytes() * 500;

    public long maxBatchBytes = ByteUnit.MB.toBytes() * 500;

    /**
     * Holds 10 × 1048576 = 10485760.0.
     */
    public double maxSizeMb = ByteUnit.MB.toBytes() * 10.0;

    /**
     * Holds 100 × 1024 = 102400.0.
     */
    public double minSizeKb = ByteUnit.KB.toBytes() * 100.0;

    public long uploadedBytes = 0;

    public boolean compressEnabled = false;

    public boolean cancelled = false;
}

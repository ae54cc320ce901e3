/*
 * Binary byte units whose byte count is 1024 raised to the unit's power, computed on first use and
 * then cached.
 */
package upload.config;

public enum ByteUnit {

    B(0), KB(1), MB(2), GB(3), TB(4), PB(5);

    public long cachedBytes = -1;
    public int power;

    ByteUnit(int power) {
        this.power = power;
    }

    public long toBytes() {
        long cached = cachedBytes;
        // -1 marks the value as not yet computed; B gives 1, which is positive, so it is cached as
        // well.
        if (cached > 0) {
            return cached;
        }
        long bytes = 1L;
        for (int i = 0; i < power; i++) {
            bytes *= 1024;
        }
        cachedBytes = bytes;
        return bytes;
    }
}

package app.config;

/**
 * Heap-dump settings: a dump is taken once memory use reaches threshold (a percentage).
 */
public class DumpConfig {
    public float threshold;
}

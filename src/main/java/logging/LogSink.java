package logging;

/**
 * Marker type only; Logger casts the sink to DialogEvent before writing.
 */
public interface LogSink {
}

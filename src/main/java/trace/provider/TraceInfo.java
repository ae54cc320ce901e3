package trace.provider;

/**
 * The trace data a {@link TraceDataProvider} hands out; its callers read nothing from it yet.
 */
public class TraceInfo {
}

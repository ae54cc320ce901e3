/*
 * Supplies TraceInfo; EventCenter fetches an implementation through ServiceRegistry.
 */
package trace.provider;

public interface TraceDataProvider {
    TraceInfo getTraceData();
}

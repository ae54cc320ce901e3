package app.http.events;

/**
 * Marker interface with no methods; it declares no behaviour of its own.
 */
public interface AppConfigRequest {
}

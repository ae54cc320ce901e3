/*
 * Declares an empty callback interface, so implementing it requires no methods.
 */
package listener;

public interface MediaCallback {
}

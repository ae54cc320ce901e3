/*
 * Marker interface with no methods; ZeroValue implements it.
 */
package ec.config;

public interface ScalarMarker {

}

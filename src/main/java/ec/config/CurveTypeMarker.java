/*
 * Marker interface with no methods; DefaultCurveType implements it for ProviderConfig.
 */
package ec.config;

public interface CurveTypeMarker {

}

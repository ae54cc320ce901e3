/*
 * Marker interface with no methods, for tagging curve types.
 */
package ec.markers;

public interface CurveMarker {

}

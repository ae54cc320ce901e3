/*
 * Stateless CurveTypeMarker shared through INSTANCE, which ProviderConfig's no-argument
 * constructor passes.
 */
package ec.config;

public class DefaultCurveType implements CurveTypeMarker {
    public static final DefaultCurveType INSTANCE =
            new DefaultCurveType();
}

/*
 * Holds a curve-type marker, a zero scalar marker and a random source in public final fields set
 * once at construction; the no-argument constructor picks DefaultCurveType.INSTANCE and a new
 * SecureRandomImpl.
 */
package ec.config;

import random.impl.SecureRandomImpl;
import random.api.RandomSource;
import ec.math.CurveConstants;

public class ProviderConfig implements CurveConstants {
    public final CurveTypeMarker curveType;
    public final ScalarMarker zeroMarker;
    public final RandomSource random;

    public ProviderConfig() {
        this(
                DefaultCurveType.INSTANCE,
                new SecureRandomImpl()
        );
    }

    public ProviderConfig(
            CurveTypeMarker curveType,
            RandomSource random
    ) {
        this.zeroMarker = new ZeroValue();
        this.curveType = curveType;
        this.random = random;
    }
}

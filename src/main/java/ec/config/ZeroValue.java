/*
 * ScalarMarker whose only member is a static BigInteger zero.
 */
package ec.config;

import java.math.BigInteger;

public class ZeroValue implements ScalarMarker {
    public static final BigInteger value = BigInteger.valueOf(0);
}

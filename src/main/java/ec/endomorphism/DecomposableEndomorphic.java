/*
 * Endomorphic that can also split a BigInteger scalar into an array.
 */
package ec.endomorphism;

import java.math.BigInteger;

public interface DecomposableEndomorphic extends Endomorphic
{
    BigInteger[] decompose(BigInteger k);
}

/*
 * Contract reporting whether an endomorphism applies and the FiniteField it works over.
 */
package ec.endomorphism;

import ec.math.FiniteField;

public interface Endomorphic
{
    boolean isEndomorphic();

    FiniteField getCurve();
}

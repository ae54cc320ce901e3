/*
 * Endomorphism defined by a GlvBasis: the constructor builds a FieldElement from the curve modulus
 * for the basis order, isEndomorphic always answers true, and decompose hands the scalar and basis
 * lattice to GlvUtils.splitScalar.
 */
package ec.endomorphism;

import java.math.BigInteger;

import ec.math.CurveParams;
import ec.math.FieldElement;
import ec.math.FiniteField;

public class GlvEndomorphism implements DecomposableEndomorphic
{
    public final GlvBasis      basis;
    public final FiniteField   curve;

    public GlvEndomorphism(CurveParams curveParams, GlvBasis basis)
    {
        this.basis = basis;
        this.curve = new FieldElement(curveParams.getModulus(basis.getOrder()));
    }

    @Override
    public boolean isEndomorphic()
    {
        return true;
    }

    @Override
    public FiniteField getCurve()
    {
        return curve;
    }

    @Override
    public BigInteger[] decompose(BigInteger k)
    {
        return GlvUtils.splitScalar(this.basis.getLattice(), k);
    }
}

/*
 * Scalar splitting and point mapping for GLV endomorphisms. splitScalar divides k times each
 * lattice generator by 2^bits with rounding in roundDivide, then rebuilds two scalars from the
 * lattice vectors. withEndomorphism asks the point's curve to cache an EndomorphismPoint under a
 * fixed key and returns its stored point.
 */
package ec.endomorphism;

import java.math.BigInteger;

import ec.math.CurveConstants;
import ec.math.CurvePoint;
import ec.math.ECElement;
import ec.math.PointTransform;

public abstract class GlvUtils
{
    // Computes k * |g| / 2^bits rounded to nearest, negated when g is negative.
    public static BigInteger roundDivide(BigInteger k, BigInteger g, int bits)
    {
        boolean negative =
            g.signum() < 0 ? true : false;

        BigInteger unrounded =
            k.multiply(g.abs());

        // bits must be at least 1. Bit bits-1 is the highest bit the shift drops, so when it is
        // set the remainder is at least half and the quotient rounds up: k=5, g=3, bits=2 gives
        // 15, then 15>>2=3, and bit 1 is set, so the result is 4.
        boolean roundup =
            unrounded.testBit(bits - 1) ? true : false;

        BigInteger quotient =
            unrounded.shiftRight(bits);

        if (roundup)
        {
            quotient = quotient.add(CurveConstants.ONE);
        }

        return negative ?
            quotient.negate() :
            quotient;
    }

    public static BigInteger[] splitScalar(GlvLattice lattice, BigInteger k)
    {
        int bits = lattice.getBits();
        BigInteger g1Quotient = roundDivide(k, lattice.getG1(), bits);
        BigInteger g2Quotient = roundDivide(k, lattice.getG2(), bits);
        // With c1 and c2 as the rounded quotients: k1 = k - (c1*a1 + c2*a2) and k2 = -(c1*b1 +
        // c2*b2).
        BigInteger k1 = k.subtract(g1Quotient.multiply(lattice.getA1()).add(g2Quotient.multiply(lattice.getA2())));
        BigInteger k2 = g1Quotient.multiply(lattice.getB1()).add(g2Quotient.multiply(lattice.getB2())).negate();

        return new BigInteger[]{ k1, k2 };
    }

    // Returns the endomorphism image of the point, cached under "bc_endo".
    public static CurvePoint withEndomorphism(final Endomorphic endomorphism, final CurvePoint point)
    {
        ECElement p =
            point.getCurve().
            precompute(
                point,
                "bc_endo",
                new PointTransform() {
                @Override
                public ECElement transform(ECElement data) {
                    EndomorphismPoint result = (data instanceof EndomorphismPoint ? (EndomorphismPoint) data : null);
                    // Reuse needs the same endomorphism instance, compared by reference, and a
                    // non-null point; anything else, including cached data of another type, is
                    // rebuilt.
                    if (isMatching(result, endomorphism))
                        return result;

                    CurvePoint endoPoint =
                        endomorphism.getCurve().importPoint(point);
                    result = new EndomorphismPoint();
                    result.setEndomorphism(endomorphism);
                    result.setPoint(endoPoint);
                    return result;
                }

                public final boolean isMatching(EndomorphismPoint data, Endomorphic endomorphism)
                {
                    return (data != null &&
                            data.getEndomorphism() == endomorphism &&
                            data.getPoint() != null);
                }
            });

        return ((EndomorphismPoint) p).getPoint();
    }
}

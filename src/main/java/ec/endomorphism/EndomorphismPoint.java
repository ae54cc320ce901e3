/*
 * Mutable pairing of an Endomorphic with a CurvePoint; GlvUtils.withEndomorphism caches it as
 * precomputed point data and reuses it only when both fields match.
 */
package ec.endomorphism;

import ec.math.CurvePoint;
import ec.math.ECElement;

public class EndomorphismPoint implements ECElement
{
    public Endomorphic endomorphism;
    public CurvePoint  point;

    public Endomorphic getEndomorphism()
    {
        return this.endomorphism;
    }

    public CurvePoint getPoint()
    {
        return this.point;
    }

    public void setEndomorphism(Endomorphic value)
    {
        this.endomorphism = value;
    }

    public void setPoint(CurvePoint value)
    {
        this.point = value;
    }
}

/*
 * Immutable holder of the group order, lambda and GlvLattice; GlvEndomorphism reads the order to
 * build its field and the lattice to split scalars.
 */
package ec.endomorphism;

import java.math.BigInteger;

public class GlvBasis
{
    public final BigInteger    order;
    public final BigInteger    lambda;
    public final GlvLattice    lattice;

    public GlvBasis(BigInteger order, BigInteger lambda,
            GlvLattice lattice)
    {
        this.order = order;
        this.lambda = lambda;
        this.lattice = lattice;
    }

    public BigInteger getOrder()
    {
        return order;
    }

    public GlvLattice getLattice()
    {
        return lattice;
    }
}

/*
 * Abstract callback whose subclasses apply some action to a CurveMarker.
 */
package crypto.keys;

import ec.markers.CurveMarker;

public abstract class KeyProviderAction
{
    public KeyProviderAction()
    {
    }


    public abstract void apply(CurveMarker factory);

}

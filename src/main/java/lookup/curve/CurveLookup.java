/*
 * Resolves a curve name or dotted identifier into a KeySpec. It tries CurveRegistry first and
 * CurveParamsFallback second, and returns null when neither knows the curve.
 */
package lookup.curve;

import app.message.CurveIdentifier;

import params.CurveParams;
import params.CurveParamsFallback;

import registry.CurveRegistry;

import spec.KeySpec;

public class CurveLookup {

    public static KeySpec createKeySpec(String algorithm) {
        CurveIdentifier identifier = null;
        try {
            // Only strings that look version-tagged are parsed as identifiers; if the
            // CurveIdentifier constructor rejects one, identifier stays null and the string is
            // looked up by name instead.
            if (isVersionTagged(algorithm)) {
                identifier = new CurveIdentifier(algorithm);
            }
        } catch (IllegalArgumentException e) {
            // algorithm不是CurveIdentifier
        }
        CurveParams params = null;
        if (identifier != null) {
            params = CurveRegistry.getByIdentifier(identifier);
        } else {
            params = CurveRegistry.getByName(algorithm);
        }

        if (params == null) {
            if (identifier != null) {
                params = CurveParamsFallback.getByIdentifier(identifier);
            } else {
                params = CurveParamsFallback.getByName(algorithm);
            }
        }

        if (params != null) {
            return new KeySpec(algorithm, params.getCurve(), params.getBasePoint(),
                    params.getOrder(), params.getCofactor(), params.getSeed());
        }
        return null;
    }

    /**
     * Shape test only: the length must be at least 3, the first char a digit 0-2 and the second a
     * dot. So "1.2.840" passes while "P-256" fails; a null argument throws at length().
     */
    public static boolean isVersionTagged(String algorithm) {
        if (algorithm.length() < 3) {
            return false;
        }
        if (algorithm.charAt(1) != '.') {
            return false;
        }
        char c0 = algorithm.charAt(0);
        if (c0 < '0' || c0 > '2') {
            return false;
        }
        return true;
    }
}

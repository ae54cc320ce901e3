/*
 * Turns a method name and ordered string pairs into one string.
 */
package app.sign;

import android.util.Pair;

import java.util.List;

public interface ParamSigner {

    String signParams(String method, List<Pair<String, String>> params);
}

/*
 * Hashes the first signing signature of the app's own package with SignatureHasher and adds it as
 * "sig_hash". A lookup error is logged. Missing package info, an empty signature array or a null
 * first entry leaves the key out, and collection always reports success.
 */
package analytics.collect;

import app.log6.AppLog2;
import analytics.common.SignatureHasher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.bytedance.apm.common.utility.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureParams extends BaseParams {
    public final Context context;

    public SignatureParams(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean collect(JSONObject params) throws JSONException {
        PackageInfo packageInfo = null;
        try {
            packageInfo = PackageUtils.getPackageSignature(this.context, this.context.getPackageName());
        } catch (Throwable e) {
            AppLog2.logError(e);
        }
        String hash = null;
        if (packageInfo != null) {
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                // When the package has several signatures, only the first is hashed.
                Signature signature = signatures[0];
                if (signature != null) {
                    hash = SignatureHasher.hash(signature.toByteArray());
                }
            }
        }
        if (hash != null) {
            params.put("sig_hash", hash);
        }
        return true;
    }
}

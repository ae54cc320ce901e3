/*
 * Adapts a plain Context to the Launcher contract, returning it as-is and forwarding each
 * startActivity call to it unchanged.
 */
package app.launch.context;

import android.content.Context;
import android.content.Intent;

public class ContextLauncher extends Launcher {

    public Context context;

    public ContextLauncher(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}

/*
 * Abstract pair of operations: expose a Context and start an Intent.
 */
package app.launch.context;

import android.content.Context;
import android.content.Intent;

public abstract class Launcher {

    public abstract Context getContext();

    public abstract void startActivity(Intent intent);

}

package app.api;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The owner of a native api: the runtime its messages go to, and the context, container and
 * scale that its views are made, added and sized with.
 */
public class BitmapImageSpan {
    public NativeRuntime nativeRuntime;
    public Context context;
    public ViewGroup container;
    public float scale;
}

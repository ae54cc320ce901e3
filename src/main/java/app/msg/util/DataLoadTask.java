/*
 * Wraps one call to MsgSyncManager.forwardMessages in a Runnable so it can be handed to a thread
 * or executor. The constructor only stores its nine arguments, and run passes them through in the
 * same order.
 */
package app.msg.util;

import java.util.HashMap;
import java.util.List;

import app.api2.ApiClient;
import common.IntRef;
import common.ObjectRef;

public final class DataLoadTask implements Runnable {
    public final ApiClient client;

    public final List messages;

    /**
     * The IntRef and ObjectRef holders are kept as references, so the task works on the same
     * holder objects its creator passed in.
     */
    public final IntRef primaryHandler;

    public final IntRef secondaryHandler;

    public final ObjectRef listener;

    public final HashMap firstMap;

    public final HashMap secondMap;

    public final ObjectRef secondListener;

    public final String key;

    public DataLoadTask(ApiClient clientIn, List messagesIn, IntRef primaryHandlerIn, IntRef secondaryHandlerIn,
                        ObjectRef listenerIn, HashMap firstMapIn, HashMap secondMapIn, ObjectRef secondListenerIn, String keyIn) {
        this.client = clientIn;
        this.messages = messagesIn;
        this.primaryHandler = primaryHandlerIn;
        this.secondaryHandler = secondaryHandlerIn;
        this.listener = listenerIn;
        this.firstMap = firstMapIn;
        this.secondMap = secondMapIn;
        this.secondListener = secondListenerIn;
        this.key = keyIn;
    }

    /**
     * Nothing guards against repeat runs; each call to run calls forwardMessages again with the
     * same stored arguments.
     */
    @Override
    public final void run() {
        MsgSyncManager.forwardMessages(this.client, this.messages, this.primaryHandler, this.secondaryHandler,
                this.listener, this.firstMap, this.secondMap, this.secondListener, this.key);
    }
}

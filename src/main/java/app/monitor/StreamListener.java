/*
 * Callbacks for a stream's failure or close; each notifier fires at most one.
 */
package app.monitor;

public interface StreamListener {
    
    public void onError(StreamEvent event);

    public void onClosed(StreamEvent event);
    
}

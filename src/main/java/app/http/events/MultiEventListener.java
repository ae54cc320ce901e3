/*
 * Broadcasts OkHttp call events to a list of child listeners, each itself a MultiEventListener, so
 * listeners can form a tree. Each overridden callback first runs the base EventListener
 * implementation. It then forwards the same arguments to every child in insertion order, which
 * recurses into that child's own children. A label string is shared down the tree: setLabel pushes
 * a new value to all descendants, and addListener stamps the current label onto a newly added
 * child.
 */
package app.http.events;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class MultiEventListener extends EventListener {

    /**
     * Null until setLabel runs; a child added before then receives null and keeps it until the
     * next setLabel call.
     */
    public String label;
    /**
     * Dispatch order follows this list. Because it is public, it can be edited directly, which
     * skips the null and duplicate checks and the label copy done in addListener.
     */
    public List<MultiEventListener> listeners = new ArrayList<>();

    /**
     * Recursive: with root holding A and A holding B, root.setLabel("x") leaves all three labelled
     * x.
     */
    public void setLabel(String label) {
        this.label = label;
        for (MultiEventListener listener : listeners) {
            listener.setLabel(label);
        }
    }

    public void addListener(MultiEventListener listener) {
        // Null is ignored, and a child already present (by equals) is not added again, so no child
        // gets an event twice from this parent.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            // The child's whole subtree is relabelled as well, overwriting any label it carried.
            listener.setLabel(label);
        }
    }

    /**
     * Only callbacks overridden here reach the children; any other EventListener callback runs
     * only the base version.
     */
    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // A child that throws stops delivery to later children. Adding or removing children during
        // this loop can make the list iterator throw ConcurrentModificationException.
        for (EventListener listener : listeners) {
            listener.callEnd(call);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // OkHttp ends a call with either callEnd or callFailed, so children see one of the two per
        // call.
        super.callFailed(call, ioe);
        for (EventListener listener : listeners) {
            listener.callFailed(call, ioe);
        }
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        for (EventListener listener : listeners) {
            listener.callStart(call);
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        for (EventListener listener : listeners) {
            listener.connectEnd(call, inetSocketAddress, proxy, protocol);
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        for (EventListener listener : listeners) {
            listener.connectStart(call, inetSocketAddress, proxy);
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        for (EventListener listener : listeners) {
            listener.dnsEnd(call, domainName, inetAddressList);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        for (EventListener listener : listeners) {
            listener.dnsStart(call, domainName);
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        for (EventListener listener : listeners) {
            listener.requestBodyEnd(call, byteCount);
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        for (EventListener listener : listeners) {
            listener.requestBodyStart(call);
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        for (EventListener listener : listeners) {
            listener.requestHeadersEnd(call, request);
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        for (EventListener listener : listeners) {
            listener.requestHeadersStart(call);
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        for (EventListener listener : listeners) {
            listener.responseBodyEnd(call, byteCount);
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        for (EventListener listener : listeners) {
            listener.responseBodyStart(call);
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        for (EventListener listener : listeners) {
            listener.responseHeadersEnd(call, response);
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        for (EventListener listener : listeners) {
            listener.responseHeadersStart(call);
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        for (EventListener listener : listeners) {
            listener.secureConnectEnd(call, handshake);
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        for (EventListener listener : listeners) {
            listener.secureConnectStart(call);
        }
    }
}

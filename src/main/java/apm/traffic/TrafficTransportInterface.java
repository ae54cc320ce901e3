/*
 * Defines a Binder IPC contract for six traffic and event operations, each sending string
 * arguments (plus one long or boolean) and returning nothing. Stub is the receiving side: it
 * decodes each incoming Parcel by transaction code and calls the abstract methods that a subclass
 * implements. Proxy is the calling side: it writes the interface token and arguments into a Parcel
 * and sends them with a blocking transact. asInterface joins the two, returning the local object
 * when the binder lives in the same process and a Proxy otherwise. Both sides depend on the same
 * transaction codes, descriptor and argument order.
 */
package apm.traffic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TrafficTransportInterface extends IInterface {
    void flush(String op);

    void recordEvent(String property, String value1);

    void reportTraffic(long startTime, String protocol, String contentType, String urlStr, String identifier, String timestamp);

    void setProcessEnabled(String processName, boolean enabled);

    void startTraffic(String traceId);

    void stopTraffic(String requestId);

    /**
     * Receiving side: an implementation subclasses Stub and supplies the six methods. asBinder
     * returns the stub itself, so this object is the binder other code passes around.
     */
    public abstract class Stub extends Binder implements TrafficTransportInterface {
        public static final int NO_DEFAULT_IMPL = 0;

        /**
         * Returns null for a null binder. When queryLocalInterface finds this interface registered
         * in the same process, the object is used directly with no parceling; any other binder is
         * wrapped in a Proxy.
         */
        public static TrafficTransportInterface asInterface(IBinder service) {
            if (service == null) return null;
            IInterface iface = service.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof TrafficTransportInterface) return (TrafficTransportInterface) iface;
            return new Stub.Proxy(service);
        }

        public IBinder asBinder() { return this; }
        private static final int INTERFACE_TRANSACTION = 1598968902;
        /**
         * Codes 1 to 6 choose the method in onTransact, and Proxy sends these same constants. A
         * peer compiled with different numbers would invoke the wrong method.
         */
        private static final int TRANSACTION_setProcessEnabled = 1;
        private static final int TRANSACTION_startTraffic = 2;
        private static final int TRANSACTION_stopTraffic = 3;
        private static final int TRANSACTION_reportTraffic = 4;
        private static final int TRANSACTION_flush = 5;
        private static final int TRANSACTION_recordEvent = 6;
        /**
         * Token that each Proxy call writes first and that enforceInterface checks. Both sides
         * must use the identical string.
         */
        private final static String DESCRIPTOR = "com.bytedance.apm6.traffic.ITrafficTransportInterface";

        /**
         * attachInterface registers this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface find it in the same process.
         */
        public Stub() { attachInterface(this, DESCRIPTOR); }

        /**
         * Each case verifies the token, then reads arguments in exactly the order the matching
         * Proxy method wrote them, then calls the implementation. Last, it writes a no-exception
         * header, which the caller's readException consumes.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_setProcessEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    String str2 = data.readString();
                    // The boolean travels as an int, and any nonzero value counts as true, which
                    // matches the 1 or 0 the proxy writes.
                    boolean bool = data.readInt() != 0;
                    setProcessEnabled(str2, bool);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startTraffic:
                    data.enforceInterface(DESCRIPTOR);
                    String param1 = data.readString();
                    startTraffic(param1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopTraffic:
                    data.enforceInterface(DESCRIPTOR);
                    String params = data.readString();
                    stopTraffic(params);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportTraffic:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read by position: the long first, then five strings. They
                    // reach reportTraffic in the proxy's order of startTime, protocol,
                    // contentType, urlStr, identifier and timestamp.
                    long methodName = data.readLong();
                    String isErrorStatus = data.readString();
                    String url = data.readString();
                    String method = data.readString();
                    String responseCode = data.readString();
                    String body = data.readString();
                    reportTraffic(methodName, isErrorStatus, url, method, responseCode, body);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_flush:
                    data.enforceInterface(DESCRIPTOR);
                    String type = data.readString();
                    flush(type);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_recordEvent:
                    data.enforceInterface(DESCRIPTOR);
                    String metric = data.readString();
                    String reported = data.readString();
                    recordEvent(metric, reported);
                    reply.writeNoException();
                    return true;
                // Descriptor query: the reply holds only the token, and enforceInterface is
                // skipped, because the caller is asking which interface this is.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Calling side: wraps a remote IBinder and turns each interface call into one synchronous
         * transact with matching parcels.
         */
        public static class Proxy implements TrafficTransportInterface {
            public IBinder mRemote;

            public Proxy(IBinder remote) { mRemote = remote; }

            public IBinder asBinder() { return mRemote; }

            public void setProcessEnabled(String processName, boolean enabled) {
                try {
                    // Both parcels come from a pool. The finally block returns them whether
                    // transact succeeds or throws.
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeString(processName);
                        // Encoded as 1 or 0 for the int that onTransact reads.
                        _data.writeInt((enabled ? 1 : 0));
                        // Flags 0 makes the call blocking, so it waits until the other side's
                        // onTransact has finished and filled _reply.
                        boolean _status = mRemote.transact(TRANSACTION_setProcessEnabled, _data, _reply, 0);
                        if (!_status) {
                            int noDefaultImpl = Stub.NO_DEFAULT_IMPL;
                        }
                        // Rethrows any exception the remote side recorded in the reply. After
                        // writeNoException it returns normally.
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    // RemoteException and any other throwable propagate unchanged rather than
                    // wrapped, even though the interface methods declare no exceptions.
                    throw rethrowUnchecked(t);
                }
            }

            public void startTraffic(String traceId) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeString(traceId);
                        boolean _status = mRemote.transact(TRANSACTION_startTraffic, _data, _reply, 0);
                        if (!_status) {
                            int noDefaultImpl = Stub.NO_DEFAULT_IMPL;
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrowUnchecked(t);
                }
            }

            public void stopTraffic(String requestId) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeString(requestId);
                        boolean _status = mRemote.transact(TRANSACTION_stopTraffic, _data, _reply, 0);
                        if (!_status) {
                            int noDefaultImpl = Stub.NO_DEFAULT_IMPL;
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrowUnchecked(t);
                }
            }

            public void reportTraffic(long startTime, String protocol, String contentType, String urlStr, String identifier, String timestamp) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // This write order defines the wire format. onTransact must read the long
                        // and then the five strings in this same sequence.
                        _data.writeLong(startTime);
                        _data.writeString(protocol);
                        _data.writeString(contentType);
                        _data.writeString(urlStr);
                        _data.writeString(identifier);
                        _data.writeString(timestamp);
                        boolean _status = mRemote.transact(TRANSACTION_reportTraffic, _data, _reply, 0);
                        if (!_status) {
                            int noDefaultImpl = Stub.NO_DEFAULT_IMPL;
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrowUnchecked(t);
                }
            }

            public void flush(String op) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeString(op);
                        boolean _status = mRemote.transact(TRANSACTION_flush, _data, _reply, 0);
                        if (!_status) {
                            int noDefaultImpl = Stub.NO_DEFAULT_IMPL;
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrowUnchecked(t);
                }
            }

            public void recordEvent(String property, String value1) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // property goes first and value1 second, matching the order in which
                        // onTransact reads metric and reported.
                        _data.writeString(property);
                        _data.writeString(value1);
                        boolean _status = mRemote.transact(TRANSACTION_recordEvent, _data, _reply, 0);
                        if (!_status) {
                            int noDefaultImpl = Stub.NO_DEFAULT_IMPL;
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrowUnchecked(t);
                }
            }

            // Rethrows checked exceptions such as RemoteException without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // T is inferred as RuntimeException at the call site, and the cast is erased, so
                // the original throwable is thrown as it is. The return type exists only so that
                // callers can write throw before the call.
                throw (T) thrown;
            }
        }
    }
}

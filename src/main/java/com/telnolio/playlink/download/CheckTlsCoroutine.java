/*
 * Probes a URL with an HTTP HEAD request on the shared NetworkDiagnostics client and logs the
 * negotiated protocol, the status code and the round-trip time. Failures are sorted by exception
 * type into readable log lines. The coroutine returns the outcome of the probe, with false
 * returned instead whenever o000O00_2.OooO0o reports true for that outcome. create and invoke
 * follow the copy-then-run pattern: the scope is stored on a fresh instance before invokeSuspend
 * reads it.
 */
package com.telnolio.playlink.download;

import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import kotlinx.coroutines.CoroutineScope;

import oOOOOo.o000O00O_2;
import oOOOOo.o000O00_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oOOOOooO.OooOO0_2;

import oOOOOooo.OooOOO0_2;
import oOOOOooo.o00Oo0_2;

import oOOOo0.o0000OO0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

@oOOOOooo.OooOo_2(c = "com.telnolio.playlink.download.NetworkDiagnostics$checkTlsHandshake$2", f = "NetworkDiagnostics.kt", l = {}, m = "invokeSuspend")
public final class CheckTlsCoroutine extends o00Oo0_2 implements Function2 {
    public final Function1<String, Unit> logger;
    public Object scope;
    public final String url;

    public CheckTlsCoroutine(String url, Function1<? super String, Unit> logger, Continuation<? super CheckTlsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.url = url;
        this.logger = (Function1<String, Unit>) logger;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        OooOO0_2.OooO0Oo();
        o000O00O_2.OooO0O0(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        String str = this.url;
        Function1<String, Unit> logger = this.logger;
        Object boxBoolean = null;
        try {
            o000O00_2.OooO00o_2 companion = o000O00_2.o0ooOoO;
            long currentTimeMillis = System.currentTimeMillis();
            // HEAD keeps the probe to headers only, and execute blocks the calling thread until a
            // response or an exception arrives.
            Response resp = NetworkDiagnostics.getClient().newCall(new Request.Builder().url(str).head().build()).execute();
            try {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                Protocol protocol = resp.protocol();
                int status = resp.code();
                // Any completed response counts as success whatever its status, so a 404 over
                // HTTP/2 logs "[SUCCESS] [TLS] h2 404 (85ms)".
                logger.invoke("[SUCCESS] [TLS] " + protocol + " " + status + " (" + elapsed + "ms)");
                Unit boxBoolean2 = Unit.INSTANCE;
            } catch (Throwable th) {
                // If writing the log line throws, the response is closed with that throwable
                // before the error propagates to the outer catch.
                try {
                    throw th;
                } finally {
                    o0000OO0_2.OooO00o(resp, th);
                }
            }
            // On the normal path the response is closed here, once the log line has been written.
            o0000OO0_2.OooO00o(resp, null);
            boxBoolean = o000O00_2.OooO0O0(OooOOO0_2.OooO00o(true));
        } catch (Throwable th) {
            o000O00_2.OooO00o_2 companion3 = o000O00_2.o0ooOoO;
            boxBoolean = o000O00_2.OooO0O0(o000O00O_2.OooO00o(th));
        }
        Function1<String, Unit> errorLogger = this.logger;
        Throwable th2 = o000O00_2.OooO0Oo(boxBoolean);
        if (th2 != null) {
            // SSLHandshakeException and SSLPeerUnverifiedException are separate subclasses of
            // SSLException, so their order here does not matter. Any other type falls to the
            // generic form, for example "[FAIL] [TLS] ConnectException: ...".
            errorLogger.invoke(th2 instanceof SSLHandshakeException ? "[FAIL] [TLS] SSL handshake failed: " + th2.getMessage() : th2 instanceof SSLPeerUnverifiedException ? "[FAIL] [TLS] Peer not verified: " + th2.getMessage() : th2 instanceof SocketTimeoutException ? "[FAIL] [TLS] Timeout: " + th2.getMessage() : "[FAIL] [TLS] " + th2.getClass().getSimpleName() + ": " + th2.getMessage());
        }
        Boolean boxBoolean3 = OooOOO0_2.OooO00o(false);
        if (o000O00_2.OooO0o(boxBoolean)) {
            return boxBoolean3;
        }
        return boxBoolean;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CheckTlsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CheckTlsCoroutine coroutine = new CheckTlsCoroutine(this.url, this.logger, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}

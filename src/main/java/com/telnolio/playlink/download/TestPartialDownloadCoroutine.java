/*
 * Downloads a URL with a plain GET on the shared NetworkDiagnostics client and logs how the
 * transfer went. A 2xx response is handed, together with the logger, to
 * NetworkDiagnostics.measureResponse. Other statuses and thrown errors each become a single
 * failure line. create stores the scope on a fresh copy that holds the same url and logger, and
 * invoke runs that copy's invokeSuspend.
 */
package com.telnolio.playlink.download;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlinx.coroutines.CoroutineScope;

import oOOOOo.o000O00O_2;
import oOOOOo.o000O00_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oOOOOooO.OooOO0_2;

import oOOOOooo.o00Oo0_2;

import oOOOo0.o0000OO0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import oOOOo0Oo.o000Oo0_2;

import okhttp3.Request;
import okhttp3.Response;

@oOOOOooo.OooOo_2(c = "com.telnolio.playlink.download.NetworkDiagnostics$testPartialDownload$2", f = "NetworkDiagnostics.kt", l = {}, m = "invokeSuspend")
public final class TestPartialDownloadCoroutine extends o00Oo0_2 implements Function2 {
    public final Function1<String, Unit> logger;
    public Object scope;
    public final String url;

    public TestPartialDownloadCoroutine(String url, Function1<? super String, Unit> logger, Continuation<? super TestPartialDownloadCoroutine> completion) {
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
        Function1<String, Unit> log = this.logger;
        Object outcome;
        try {
            o000O00_2.OooO00o_2 companion = o000O00_2.o0ooOoO;
            // No method is set on the builder, so this is a GET; execute blocks until a response
            // arrives or an exception is thrown.
            Response resp = NetworkDiagnostics.getClient().newCall(new Request.Builder().url(str).build()).execute();
            try {
                // isSuccessful covers codes 200 to 299. A 503 logs "[FAIL] [Download] HTTP 503"
                // but still counts as a completed try, so no second failure line follows.
                if (!resp.isSuccessful()) {
                    log.invoke("[FAIL] [Download] HTTP " + resp.code());
                } else {
                    o000Oo0_2.OooO0o(resp, "resp");
                    // measureResponse runs while the response is still open; the response is
                    // closed only after this block ends.
                    NetworkDiagnostics.measureResponse(NetworkDiagnostics.INSTANCE, resp, log);
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                // If logging or measuring throws, the response is closed with that throwable and
                // the error reaches the outer catch.
                try {
                    throw th;
                } finally {
                    o0000OO0_2.OooO00o(resp, th);
                }
            }
            o0000OO0_2.OooO00o(resp, null);
            outcome = o000O00_2.OooO0O0(Unit.INSTANCE);
        } catch (Throwable th) {
            o000O00_2.OooO00o_2 companion2 = o000O00_2.o0ooOoO;
            outcome = o000O00_2.OooO0O0(o000O00O_2.OooO00o(th));
        }
        Function1<String, Unit> errorLogger = this.logger;
        Throwable th2 = o000O00_2.OooO0Oo(outcome);
        if (th2 != null) {
            // SocketTimeoutException, SocketException and UnknownHostException do not extend one
            // another, so each gets its own prefix. Any other type is logged by its simple class
            // name.
            errorLogger.invoke(th2 instanceof SocketTimeoutException ? "[FAIL] [Download] Timeout: " + th2.getMessage() : th2 instanceof SocketException ? "[FAIL] [Download] Socket error: " + th2.getMessage() : th2 instanceof UnknownHostException ? "[FAIL] [Download] Unknown host: " + th2.getMessage() : "[FAIL] [Download] " + th2.getClass().getSimpleName() + ": " + th2.getMessage());
        }
        return o000O00_2.OooO00o(outcome);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TestPartialDownloadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TestPartialDownloadCoroutine coroutine = new TestPartialDownloadCoroutine(this.url, this.logger, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}

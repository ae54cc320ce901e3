/*
 * Resolves the host part of a URL through DNS and reports the result as text lines to a logger.
 * create copies host and logger into a new instance and stores the coroutine scope in its field;
 * invoke then runs that copy's invokeSuspend once. A lookup that succeeds logs the addresses and
 * the elapsed time. A malformed URL or a failed lookup each produce a single failure line instead.
 */
package com.telnolio.playlink.download;

import java.net.InetAddress;

import kotlinx.coroutines.CoroutineScope;

import oOOOOo.o000O00O_2;
import oOOOOo.o000O00_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oOOOOooO.OooOO0_2;

import oOOOOooo.o00Oo0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import oOOOo0Oo.o000Oo0_2;

@oOOOOooo.OooOo_2(c = "com.telnolio.playlink.download.NetworkDiagnostics$checkDns$2", f = "NetworkDiagnostics.kt", l = {}, m = "invokeSuspend")
public final class CheckDnsCoroutine extends o00Oo0_2 implements Function2 {
    public final String host;
    public final Function1<String, Unit> logger;
    public Object scope;

    public CheckDnsCoroutine(String host, Function1<? super String, Unit> logger, Continuation<? super CheckDnsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.host = host;
        this.logger = (Function1<String, Unit>) logger;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        OooOO0_2.OooO0Oo();
        o000O00O_2.OooO0O0(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // A null host from extractHost ends the run after one failure line, so no lookup is
        // attempted and Unit is returned directly.
        String resolvedHost = NetworkDiagnostics.extractHost(NetworkDiagnostics.INSTANCE, this.host);
        if (resolvedHost == null) {
            this.logger.invoke("[FAIL] [DNS] Invalid URL: " + this.host);
            return Unit.INSTANCE;
        }
        Function1<String, Unit> logger = this.logger;
        Object outcome;
        try {
            o000O00_2.OooO00o_2 companion = o000O00_2.o0ooOoO;
            // The clock readings surround only getAllByName, so a reading of 1000 before and 1042
            // after logs "(42ms)".
            long currentTimeMillis = System.currentTimeMillis();
            InetAddress[] addresses = InetAddress.getAllByName(resolvedHost);
            long duration = System.currentTimeMillis() - currentTimeMillis;
            o000Oo0_2.OooO0o(addresses, "addresses");
            logger.invoke("[SUCCESS] [DNS] " + resolvedHost + " -> " + oOOOOoO0.OooOo_2.OoooO(addresses, null, null, null, 0, null, null, 63, null) + " (" + duration + "ms)");
            outcome = o000O00_2.OooO0O0(Unit.INSTANCE);
        } catch (Throwable th) {
            o000O00_2.OooO00o_2 companion2 = o000O00_2.o0ooOoO;
            outcome = o000O00_2.OooO0O0(o000O00O_2.OooO00o(th));
        }
        Function1<String, Unit> errorLogger = this.logger;
        // A non-null throwable here means the try block failed, and its message becomes the only
        // failure line; a successful lookup logs nothing more.
        Throwable th2 = o000O00_2.OooO0Oo(outcome);
        if (th2 != null) {
            errorLogger.invoke("[FAIL] [DNS] Failed to resolve " + resolvedHost + ": " + th2.getMessage());
        }
        return o000O00_2.OooO00o(outcome);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CheckDnsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CheckDnsCoroutine coroutine = new CheckDnsCoroutine(this.host, this.logger, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}

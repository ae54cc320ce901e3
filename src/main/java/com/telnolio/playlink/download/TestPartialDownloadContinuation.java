/*
 * Resumes NetworkDiagnostics.testPartialDownload with this object as its continuation and passes
 * the result on.
 */
package com.telnolio.playlink.download;

import oOOOOo.o000O00_2;

import kotlin.coroutines.Continuation;
import oOOOOooO.OooOO0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
@oOOOOooo.OooOo_2(c = "com.telnolio.playlink.download.NetworkDiagnostics", f = "NetworkDiagnostics.kt", l = 186, m = "testPartialDownload-0E7RQCE")
public final class TestPartialDownloadContinuation extends ContinuationImpl {
    public final NetworkDiagnostics networkDiagnostics;
    public int label;
    public Object result;

    public TestPartialDownloadContinuation(NetworkDiagnostics networkDiagnostics, Continuation<? super TestPartialDownloadContinuation> completion) {
        super((Continuation) completion);
        this.networkDiagnostics = networkDiagnostics;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is the sign bit alone, so a label of 2 becomes -2147483646 and keeps
        // its low bits.
        this.label |= Integer.MIN_VALUE;
        Object testResult = NetworkDiagnostics.testPartialDownload(this.networkDiagnostics, null, null, this);
        // When testPartialDownload returns the same object that OooOO0_2.OooO0Oo returns, it is
        // passed back unchanged; any other value goes through o000O00_2.OooO00o first.
        if (testResult == OooOO0_2.OooO0Oo()) {
            return testResult;
        }
        return o000O00_2.OooO00o(testResult);
    }
}

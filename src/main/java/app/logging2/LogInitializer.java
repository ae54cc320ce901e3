/*
 * Coroutine scope backed by one static context, the IO dispatcher plus a SupervisorJob, so all
 * instances share the same job and a failing child does not cancel its siblings. initialize only
 * null-checks the context.
 */
package app.logging2;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.internal.Intrinsics;

public final class LogInitializer implements CoroutineScope {
    public static void initialize(@NonNull  final Context context) {
        Intrinsics.checkNotNull(context, "context");
    }

    // 组合调度器与 Job 的协程上下文
    private static final CoroutineContext scopeContext = Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null));

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return scopeContext;
    }
}

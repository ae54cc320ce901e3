package app.logging2;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.o0000O0O_2;
import kotlinx.coroutines.o0O000_2;

import runtime.Intrinsics;

public final class LogInitializer implements o0000O0O_2 {
    /**
     * Only checks the argument. It stores no state and starts nothing.
     */
    public static void initialize(@NonNull  final Context context) {
        Intrinsics.checkNotNull(context, "context");
    }

    static {
        // 组合调度器与 Job 的协程上下文，结果未保存
        Dispatchers.OooO0O0().plus(o0O000_2.OooO0O0(null, 1, null));
    }
}

/*
 * Turns either a raw array of stack frames or a Throwable into a BitmapImageSpan event, fills it
 * with the tag, thread name, optional line numbers and custom data, then passes it in turn to
 * CrashHandlerRegistry as CrashType.ENSURE, to OooOOO_2, to the Logger and to ApmCrashReporter.
 * The async entry points only post work to the WorkerThreads thread and lead to
 * reportStackInternal or reportExceptionInternal, which do all the work. The reporting methods
 * catch every Throwable they meet and either drop it or log it through Logger.logError.
 */
package exception.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.upload.OooOOO_2;
import com.ralnevan.insight.upload.o00O0O_2;

import java.util.Map;

import app.autotest.AidResolver;
import app.autotest.BitmapImageSpan;

import app.crash.WorkerThreads;

import app.file.Logger;
import app.file.ThrowableUtils;

import app.crash.collect.CrashHandlerRegistry;

import org.json.JSONObject;

import app.crash.apm.ApmCrashReporter;

public final class ExceptionReporter {

    public static void reportStackAsync(
            final StackTraceElement[] stackElements,
            final int ignoreStack,
            @Nullable final String lineName,
            final String processName,
            final Map<String, String> customData) {
        // Any failure while posting, including one from getThreadInstance, is swallowed, and the
        // report is then lost.
        try {
            // Thread.currentThread() is read inside run, so the event records the name of
            // whichever thread runs this Runnable.
            WorkerThreads.getThreadInstance()
                    .post( new Runnable() {
                        @Override
                        public void run() {
                            // lineName arrives as the tag, and the type is fixed to
                            // "core_exception_monitor".
                            reportStackElements(
                                    stackElements,
                                    ignoreStack,
                                    lineName,
                                    processName,
                                    "core_exception_monitor",
                                    customData
                            );
                        }
                    });
        } catch (Throwable e) {
                // ignore
        }
    }

    @Nullable
    public static String buildStackTrace(
            final StackTraceElement[] stackElements,
            final int ignoreStack) {
        // Null or empty input yields null, while an ignoreStack at or past the end yields an empty
        // string; reportStackInternal treats both the same through TextUtils.isEmpty.
        if (stackElements == null || stackElements.length <= 0) {
            return null;
        }
        StringBuilder logStr = new StringBuilder();
        // Frames before ignoreStack are skipped, so ignoreStack must not be negative; with five
        // frames and ignoreStack 2, frames 2, 3 and 4 are appended in that order.
        for (int i = ignoreStack; i < stackElements.length; i++) {
            ThrowableUtils.appendStackElement(stackElements[i], logStr);
        }
        return logStr.toString();
    }

    public static void reportExceptionTagged(Object appContext, final Throwable e, String tag,
                                           boolean sameStackUpload, Map customData, String processName) {
        // processName lands in the type parameter of reportEnsureNotReached, and the print line is
        // fixed to "EnsureNotReachHere".
        reportEnsureNotReached(appContext, e, tag, sameStackUpload, customData, processName);
    }

    public static void reportExceptionAsync(final Object appContext, final Throwable e,
                                            final String tag, final boolean sameStackUpload,
                                            final Map<String, String> customData,
                                            final String processName, @NonNull final String type) {
        try {
            WorkerThreads.getThreadInstance()
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            // processName is passed on as printLine, which reportExceptionInternal
                            // puts in the same argument slot of BitmapImageSpan.create that
                            // reportStackInternal fills with the process name.
                            reportExceptionWithLine(
                                    appContext,
                                    e,
                                    tag,
                                    sameStackUpload,
                                    customData,
                                    processName,
                                    type
                            );
                        }
                    });
        } catch (Throwable ignored) {
        }
    }

    public static void reportCoreException(final Throwable e, final String tag, boolean sameStackUpload) {
        // Goes through reportToModule and reportThrowableAsync, so the exception is reported on
        // the worker thread with no app context and no custom data.
        reportToModule(e, tag, sameStackUpload, "core_exception_monitor");
    }

    public static void reportThrowableAsync(final Throwable e,
                                            final String tag,
                                            final boolean sameStackUpload,
                                            final Map<String, String> customData,
                                            @NonNull final String type) {
        try {
            WorkerThreads.getThreadInstance().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            // With a null appContext, o00O0O_2.OooO00o is asked with null and the
                            // event gets no exception_line_num; type travels as processName, which
                            // reportExceptionTagged forwards into the type slot again.
                            reportExceptionTagged(
                                    null,
                                    e,
                                    tag,
                                    sameStackUpload,
                                    customData,
                                    type
                            );
                        }
                    });
        } catch (Throwable ignored) {
        }
    }


    public static void reportToModule(final Throwable e, final String tag, boolean sameStackUpload, @NonNull String type) {
        reportThrowableAsync(e, tag, sameStackUpload, null, type);
    }

    /**
     * 添加一些自定义信息到错误日志中。
     *
     * @param customData 自定义的信息。
     * @param localHistoryEvent 实体类。
     */
    public static void attachCustomData(Map<String, String> customData,
                                         BitmapImageSpan localHistoryEvent) {
        try {
            // Entries are copied one by one into a JSONObject that is stored under "custom" only
            // after the loop ends, so an exception from any put leaves the event with no custom
            // block at all; null customData adds nothing.
            JSONObject customObject = new JSONObject();
            if (customData != null) {
                for (String key: customData.keySet()) {
                    customObject.put(key, customData.get(key));
                }
                localHistoryEvent.put("custom", customObject);
            }
        } catch (Throwable e) {
            // ignore.
        }
    }

    /**
     * 处理当前的堆栈信息并上报。
     *
     * @param stackElements 当前时刻的堆栈。
     * @param stackToCut 需要丢弃的堆栈层数。
     * @param tag 错误的标签。
     * @param map 自定义的信息。
     */
    public static void reportStackElements(StackTraceElement[] stackElements, int stackToCut, String tag, String processName, String type, Map map) {
        reportStackInternal(stackElements, stackToCut, tag, processName, type, map);
    }

    /**
     * 主要是用于一个异常的上报。
     *
     * @param exception 异常信息。
     * @param tag 标签。
     * @param customData 自定义数据。
     */
    public static void reportEnsureNotReached(final Object appContext,
                                              final Throwable exception,
                                              final String tag,
                                              final boolean sameStackUpload,
                                              final Map<String, String> customData,
                                              @NonNull final String type) {
        // Fixes printLine to "EnsureNotReachHere" for every exception reported this way.
        reportExceptionInternal(appContext, exception, tag, sameStackUpload, customData,
                "EnsureNotReachHere", type);
    }

    /**
     * 上报一个异常。
     *
     * @param exception 异常信息。
     * @param tag 标签。
     * @param customData 自定义数据。
     */
    public static void reportExceptionWithLine(final Object appContext,
                                                final Throwable exception,
                                                final String tag,
                                                final boolean sameStackUpload,
                                                final Map customData,
                                                final String printLine,
                                                final String type) {
        reportExceptionInternal(appContext, exception, tag, sameStackUpload, customData, printLine, type);
    }

    /**
     * 处理当前的堆栈信息并上报。
     *
     * @param stackElements 当前时刻的堆栈。
     * @param stackToCut 需要丢弃的堆栈层数。
     * @param tag 错误的标签。
     * @param customData 自定义的信息。
     */
    public static void reportStackInternal(StackTraceElement[] stackElements, int stackToCut, @Nullable String tag, String processName, @NonNull String type, Map<String, String> customData) {
        try {
            // At least two frames must remain from stackToCut onward: with three frames,
            // stackToCut 1 goes on (3 > 2) but stackToCut 2 returns (3 <= 3).
            if (stackElements == null || stackElements.length <= stackToCut + 1) {
                return;
            }

            // The first kept frame is the one the event is built around; the frames below it still
            // appear in the text built next.
            final StackTraceElement stackTraceElement = stackElements[stackToCut];
            if (stackTraceElement == null) {
                return;
            }

            // buildStackTrace starts at the same stackToCut, so the text begins with the head
            // frame chosen above.
            String stackTrace = buildStackTrace(stackElements, stackToCut);
            if (TextUtils.isEmpty(stackTrace)) {
                return;
            }

            // sameStackUpload is always true on this path.
            final BitmapImageSpan localHistoryEvent = BitmapImageSpan.create(stackTraceElement, stackTrace, tag, Thread.currentThread().getName(), true, processName, type);
            // Custom data is attached before the event is passed on, so the registry, OooOOO_2 and
            // the APM log all receive it.
            attachCustomData(customData, localHistoryEvent);
            CrashHandlerRegistry.getInstance().processCrash(CrashType.ENSURE, localHistoryEvent);
            OooOOO_2.OooO0Oo(localHistoryEvent);

            Logger.log("[report] " + tag);
            // toJson is taken last, so the logged JSON includes everything added above.
            ApmCrashReporter.getInstance().logEnsure(localHistoryEvent.toJson());

        } catch (Throwable e) {
            // Any failure while building or sending ends here, and the caller sees nothing.
            Logger.logError(e);
        }
    }

    /**
     * 异常上报。
     *
     * @param exception 异常信息。
     * @param tag 标签。
     * @param customData 自定义数据。
     */
    public static void reportExceptionInternal(final Object appContext,
                                                final Throwable exception,
                                                final String tag,
                                                final boolean sameStackUpload,
                                                final Map<String, String> customData,
                                                final String printLine,
                                                @NonNull final String type) {
        try {
            // When o00O0O_2.OooO00o returns true for this context, the whole report is skipped
            // before the exception is even checked.
            if (o00O0O_2.OooO00o(appContext)) {
                Logger.log("[reportException]upload limit all.");
                return;
            }

            if (exception == null) {
                return;
            }

            final StackTraceElement[] stackElements = exception.getStackTrace();

            // Only the top frame is used as the event's head; an exception with an empty stack
            // trace throws at this index, and the outer catch logs it.
            final StackTraceElement stackTraceElement = stackElements[0];
            if (stackTraceElement == null) {
                return;
            }

            // Unlike reportStackInternal, the text comes from the whole Throwable through
            // ThrowableUtils rather than from a cut frame array.
            final String stackTrace = ThrowableUtils.getStackTraceString(exception);
            if (TextUtils.isEmpty(stackTrace)) {
                return;
            }

            // sameStackUpload comes from the caller here, and printLine fills the slot that
            // reportStackInternal uses for the process name.
            final BitmapImageSpan localHistoryEvent = BitmapImageSpan.create(stackTraceElement, stackTrace, tag,
                    Thread.currentThread().getName(), sameStackUpload,
                    printLine, type);

            if (appContext != null) {
                // Line numbers are resolved only when there is a context to resolve them with.
                localHistoryEvent.put("exception_line_num", AidResolver.getLineNumbers(appContext, exception, stackElements));
            }
            attachCustomData(customData, localHistoryEvent);

            CrashHandlerRegistry.getInstance().processCrash(CrashType.ENSURE, localHistoryEvent);
            // Unlike the stack path, this OooOOO_2 call also receives the app context.
            OooOOO_2.OooO0OO(appContext, localHistoryEvent);

                Logger.log("[reportException] " + tag);
            ApmCrashReporter.getInstance().logEnsure(localHistoryEvent.toJson());
        } catch (Throwable e) {
            Logger.logError(e);
        }
    }
}

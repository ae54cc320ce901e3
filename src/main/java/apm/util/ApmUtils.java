/*
 * Static helpers for a performance-monitoring layer: shrinking and compressing heap dumps, reading
 * and writing big-endian primitives for the dump format, building and reporting JSON payloads,
 * posting compressed and optionally encrypted bodies over HttpURLConnection, and sampling
 * per-thread CPU time from /proc. Reporting helpers pass their data to the agent service from
 * ServiceManager, to EventManager's holder instance, to DataDoctorReporter or to CloudMsgUtils,
 * and many of them catch and print failures instead of throwing. Two static fields carry state
 * between calls: lastConfigHash holds the previous tag list for hasConfigChanged, and
 * slardarProperties caches the asset read by getSlardarReleaseBuild. Methods marked @SneakyThrows
 * rethrow checked I/O and JSON exceptions without declaring them, so callers can still receive
 * those at runtime.
 */
package apm.util;

import app.listener.NetworkUploader;
import app.listener.SpanData;

import app.task.ConfigProvider;
import app.task.PrioritizedTask;

import monitor.callback.JsonCallback;

import webview.event.MonitorGlobals;
import webview.event.ValueEvent;

import app.util.BinaryPredicate;
import app.util.SystemInfo;

import app.log.entry.ModuleConfig;

import app.page.LabeledPage;

import app.request.NetworkRequestTask;

import app.track.NetworkReportTask;
import app.track.PostEventTask;

import app.event.EventManager;

import app.config.UploadConfig;

import app.monitor3.VLogUploadTask;

import util.keys.ByteBufferWrapper;
import util.keys.HprofStripper;
import util.keys.HprofWriter;
import util.keys.OutputWrapper;

import app.dump.CacheDirs;

import app.deviceinfo.AppContext;
import app.deviceinfo.DeviceInfoProvider;

import app.log3.StringFilter;
import app.log3.WatsonLog;

import app.upload.info.UploadInfo;

import app.version.VersionInfo;

import app.datadoctor.DataDoctorReporter;

import net.timing.NetworkTimingRecord;

import app.threshold.NetworkThreshold;

import app.monitor4.MemoryLog;

import heapdump.DumpManager;

import app.sysmonitor.SystemMonitor;

import app.storageconfig.StorageConfig;

import net.syrovel.NetMonitor;

import cloud.zallario.CloudMsgUtils;

import monitor.cpu.ThreadExceptionItem;

import apm.upload.Compression;
import apm.upload.ExceptionReporter;
import apm.upload.UploadException;

import app.attribute.AttributeStore;

import app.log2.Logger;

import app.util3.Log2;

import app.context.ContextHolder;

import app.errors.ErrorLog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.apm.agent.v2.InstructOperationSwitch;
import com.bytedance.apm.alog.IALogActiveUploadCallback;
import com.bytedance.apm.common.utility.NetworkUtils;
import com.bytedance.apm.core.ActivityLifeObserver;
import com.bytedance.apm.insight.ApmInsightAgent;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.apm.net.DefaultHttpServiceImpl;
import com.bytedance.applog.encryptor.EncryptorUtil;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.apm.api.HttpResponse;
import com.bytedance.services.apm.api.IApmAgent;
import com.bytedance.services.apm.api.IHttpService;
import com.bytedance.services.slardar.config.IConfigManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import lombok.SneakyThrows;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApmUtils {

    /**
     * Tag-list signature from the previous hasConfigChanged call; it starts null, so the first
     * call always reports a change.
     */
    public static String lastConfigHash;

    public static List<JsonCallback> jsonCallbacks;

    /**
     * Builds a hex string of exactly expectLen characters by converting each character's numeric
     * value to hex, then truncating or right-padding with '0'. For "1a" and length 6: '1' gives 1
     * -> "1", 'a' gives 10 -> "a", and "1a" is padded to "1a0000". A character with no numeric
     * value yields -1, which toHexString renders as "ffffffff", so one such character can fill the
     * whole result. Null or empty input returns expectLen zeros.
     */
    public static String padHex(String str, int expectLen) {
        StringBuilder padSB = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            for (char c2 : str.toCharArray()) {
                int hex = Character.getNumericValue(c2);
                padSB.append(Integer.toHexString(hex));
                // Stops reading input once the buffer passes expectLen; the extra characters are
                // cut off below.
                if (padSB.length() > expectLen) {
                    break;
                }
            }
        }
        if (padSB.length() > expectLen) {
            return padSB.substring(0, expectLen);
        }
        while (padSB.length() < expectLen) {
            padSB.append("0");
        }
        return padSB.toString();
    }

    /**
     * Estimates this process's CPU use by sampling process CPU time around a 360 ms sleep, scaling
     * the delta to a per-second rate and dividing by the clock-tick value SystemInfo reports.
     * Example: a delta of 36 over 360 ms gives 36 * 1000 / 360 = 100, which divided by a tick
     * value of 100 yields 1.0. The calling thread blocks for the length of the sleep.
     */
    public static double measureCpuSpeed() {
        double cpuSpeed;
        long start = System.currentTimeMillis();
        long startCpuTime = SystemInfo.getProcessCpuTime();
        try {
            // An interrupt cuts the sleep short, but the real elapsed wall time is measured
            // afterwards, so the rate is still computed over the actual interval.
            Thread.sleep(360);
        } catch (InterruptedException ignore) {
        }

        long endCpuTime = SystemInfo.getProcessCpuTime();

        long end = System.currentTimeMillis();
        cpuSpeed = ((double) (endCpuTime - startCpuTime)) * 1000 / (end - start) / SystemInfo.getClockTicks(100);
        return cpuSpeed;
    }

    /**
     * Returns its argument so the check can be used inline; " must not be null" is appended to the
     * message, so pass only the parameter name.
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) throw new NullPointerException(message + " must not be null");
        return obj;
    }

    /**
     * Each nextInt(16) appends exactly one hex digit from 0 to f, so the result is expectLen
     * random hex characters; zero or a negative length gives "".
     */
    public static String randomHexString(int expectLen) {
        StringBuilder randomSB = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < expectLen; i++) {
            randomSB.append(Integer.toHexString(random.nextInt(16)));
        }
        if (randomSB.length() > expectLen) {
            return randomSB.substring(0, expectLen);
        }
        return randomSB.toString();
    }

    /**
     * Gives "name, priority" for log lines and returns the literal "null" for a null task.
     */
    public static String describeTask(PrioritizedTask task) {
        if (task == null) {
            return "null";
        }
        return task.getName() + ", " + task.getPriority();
    }

    /**
     * Builds a traceparent-style value in four dash-separated parts: "00", a 32-digit hex trace
     * id, a 16-digit random hex span id, and a flag "01" or "00". The trace id joins padHex of the
     * device id (8), the app id (6) and the current millisecond time (13) with 5 random digits:
     * 8+6+13+5 = 32. Decimal digits map to themselves in padHex, so the 13-digit millisecond value
     * appears unchanged. The full string has 2+1+32+1+16+1+2 = 55 characters.
     */
    public static String buildTraceParent() {
        long start = System.currentTimeMillis();
        StringBuilder id = new StringBuilder();
        id.append("00");
        id.append("-");
        String sid = ApmInsightAgent.getDid();
        id.append(ApmUtils.padHex(sid, 8));
        id.append(ApmUtils.padHex(MonitorGlobals.getAid(), 6));
        id.append(ApmUtils.padHex(Long.toString(System.currentTimeMillis()), 13));
        id.append(ApmUtils.randomHexString(5));
        id.append("-");
        id.append(ApmUtils.randomHexString(16));
        id.append("-");
        int state = NetMonitor.state;
        // The final flag follows the success-sampling switch on the network monitor's holder
        // instance.
        boolean mIsSampled = NetMonitor.Holder.INSTANCE.enableSuccessSample;
        if (mIsSampled) {
            id.append("01");
        } else {
            id.append("00");
        }
        // The elapsed build time is only measured for the debug-mode log.
        if (MonitorGlobals.isDebugMode()) {
            Logger.join("x-rum-traceparent time:" + (System.currentTimeMillis() - start));
        }
        return id.toString();
    }

    /**
     * Prefixes the message with the calling thread's name and forwards it to the provider's log,
     * only when the provider is non-null and reports itself enabled.
     */
    public static void logDebug(ConfigProvider configProvider, String tag, String msg) {
        if (configProvider != null) {
            if (configProvider.isEnabled()) {
                String callerThread = Thread.currentThread().getName();
                String output = String.format(Locale.CHINA, "[callerThread: %s] \n %s", callerThread, msg);
                configProvider.log(tag, output);
            }
        }
    }

    /**
     * Creates the shared SystemMonitor lazily, using double-checked locking on
     * SystemMonitor.class. The second null check inside the lock stops a caller that waited on the
     * lock from replacing an instance built in the meantime. A null context returns null without
     * touching the singleton. Otherwise the context from the first creating call is kept and later
     * contexts are ignored.
     */
    public static DeviceInfoProvider getCoreInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (SystemMonitor.instance == null) {
            synchronized (SystemMonitor.class) {
                if (SystemMonitor.instance == null) {
                    SystemMonitor.instance = new SystemMonitor(context, AppContext.instance);
                }
            }
        }
        return SystemMonitor.instance;
    }

    /**
     * Joins the elements' toString values with the delimiter between them and none at the end, so
     * [1, 2, 3] with "," gives "1,2,3". A null collection returns null, an empty one returns "",
     * and a null element throws NullPointerException.
     */
    public static String joinCollection(Collection col, String delimiter) {
        if (col == null) {
            return null;
        }
        boolean isFirst = true;
        StringBuilder sb = new StringBuilder();
        for (Object aCol : col) {
            if (isFirst) isFirst = false;
            else sb.append(delimiter);
            sb.append(aCol.toString());
        }
        return sb.toString();
    }

    /**
     * Joins arrays the same way as joinCollection, except that a null array returns "" rather than
     * null. hasConfigChanged uses it with "#" as the delimiter.
     */
    public static String joinArray(Object[] array, String delimiter) {
        if (array == null) {
            return "";
        }
        boolean isFirst = true;
        StringBuilder sb = new StringBuilder();
        for (Object anArray : array) {
            if (isFirst) isFirst = false;
            else sb.append(delimiter);
            sb.append(anArray.toString());
        }
        return sb.toString();
    }

    /**
     * Copies a string map into a JSONObject and serializes it, so a null map gives "{}". A
     * JSONException ends the loop, and the entries copied before it remain in the output.
     */
    public static String mapToJsonString(Map<String, String> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            try {
                for (String key : map.keySet()) {
                    json.put(key, map.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    /**
     * Turns a heap dump into a smaller deflated copy. HprofStripper rewrites sourceHprof into
     * targetHprof, then deflateFile compresses targetHprof into ".mini.hprof" inside the heap
     * shrink directory and deletes targetHprof. Along the way the begin and end phases are
     * reported, along with time and sizes in KB. The result is the compressed file, or null if a
     * step threw or the output is missing or empty.
     */
    @WorkerThread
    public static File shrinkHprof(@NonNull File sourceHprof, @NonNull File targetHprof) {
        File resultFile = null;
        OutputStream os = null;
        InputStream is = null;
        try {
            long startTime = System.currentTimeMillis();
            reportDumpPhase("shrink_begin");
            StorageConfig.getInstance().getConfig();
            File shrinkDir = CacheDirs.getInstance().mHeapShrinkDir;
            File outputFile = new File(shrinkDir, ".mini.hprof");
            is = new FileInputStream(sourceHprof);
            os = new BufferedOutputStream(new FileOutputStream(targetHprof));
            new HprofStripper(new BufferedInputStream(is)).strip(new HprofWriter(new OutputWrapper(os)));
            // The streams are closed before compressing so all buffered stripped output reaches
            // targetHprof; the finally block closes them again, and closeSafely discards any error
            // from that second close.
            closeSafely(os);
            closeSafely(is);
            // With cut set to true, deflateFile deletes targetHprof once the compressed file
            // exists, so only the compressed copy is left from this step.
            deflateFile(targetHprof, outputFile, true);

            DumpManager.getInstance().cleanup(5);
            reportDumpPhase("shrink_end");
            reportMemoryMetric("shrink_time", System.currentTimeMillis() - startTime);
            // Sizes are integer kilobytes, so a 1500-byte file is reported as 1.
            reportMemoryMetric("origin_size", sourceHprof.length() / 1024);
            reportMemoryMetric("shrink_size", outputFile.length() / 1024);
            MemoryLog.logFormatted("shrink hprof file %s, size: %dk to %s, size: %dk, use time:%d",
                    sourceHprof.getPath(), sourceHprof.length() / 1024,
                    outputFile.getPath(), outputFile.length() / 1024, System.currentTimeMillis() - startTime);
            if (outputFile.exists() && outputFile.length() > 0) {
                resultFile = outputFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSafely(os);
            closeSafely(is);
        }
        return resultFile;
    }

    /**
     * Reads the battery capacity by reflection on the hidden PowerProfile class, using the global
     * app context. Any exception, such as a missing class, blocked access or a null context,
     * leaves the result at 0. The value is logged at error level before it is returned.
     */
    public static double getBatteryCapacity() {
        double batteryCapacity = 0;
        try {
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(MonitorGlobals.appContext);
            batteryCapacity = (Double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity").invoke(powerProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("alex_battery", Logger.join("capacity：" + batteryCapacity));
        return batteryCapacity;
    }

    /**
     * Sends one monitor event named EVENT_NAME with {type: value} as the third argument. An empty
     * type or a missing agent service makes the call do nothing, and JSON or agent errors are
     * printed rather than thrown.
     */
    public static void reportMemoryMetric(String type, long value) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        try {
            IApmAgent apmAgent = (IApmAgent) ServiceManager.getService(IApmAgent.class);
            if (apmAgent != null) {
                JSONObject logExtra = new JSONObject();
                logExtra.put(type, value);
                apmAgent.monitorEvent(EVENT_NAME, null, logExtra, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like reportMemoryMetric, but {phase: 1} goes in the second argument, so each phase is
     * counted as one occurrence rather than given a measured value.
     */
    public static void reportDumpPhase(String phase) {
        if (TextUtils.isEmpty(phase)) {
            return;
        }
        try {
            IApmAgent apmAgent = (IApmAgent) ServiceManager.getService(IApmAgent.class);
            if (apmAgent != null) {
                JSONObject metric = new JSONObject();
                metric.put(phase, 1);
                apmAgent.monitorEvent(EVENT_NAME, metric, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same {phase: 1} metric as reportDumpPhase, but wrapped in a finished SpanData
     * built with its builder and passed to the agent's single-argument monitorEvent.
     */
    public static void reportDumpPhaseWithSpec(String phase) {
        if (TextUtils.isEmpty(phase)) {
            return;
        }
        try {
            IApmAgent apmAgent = (IApmAgent) ServiceManager.getService(IApmAgent.class);
            if (apmAgent != null) {
                JSONObject metric = new JSONObject();
                metric.put(phase, 1);
                SpanData.SpanDataBuilder builder = new SpanData.SpanDataBuilder();
                builder.name = EVENT_NAME;
                builder.metric = metric;
                builder.isFinished = true;
                apmAgent.monitorEvent(new SpanData(builder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes file into a new zip archive at targetFile as one entry named after the file, then
     * logs the time taken. Failures, including those addFileToZip rethrows, are logged and
     * swallowed, so a partial targetFile can remain. The source file is not removed.
     */
    public static void zipFile(File file, File targetFile) {
        long startTime = System.currentTimeMillis();
        ZipOutputStream os = null;
        try {
            os = new ZipOutputStream(new FileOutputStream(targetFile));
            addFileToZip(file, os, file.getName());
            MemoryLog.logFormatted("Compress over cost： %d ms", System.currentTimeMillis() - startTime);
         } catch (Exception e) {
            MemoryLog.logException(e, "HeapFile compress failed");
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compresses src into target as a zlib-format stream, the default output of
     * DeflaterOutputStream, copying 8 KB at a time. When cut is true and target exists, src is
     * deleted. If an exception happens before that step, src stays in place and the error is only
     * logged.
     */
    public static void deflateFile(File src, File target, boolean cut) {
        long startTime = System.currentTimeMillis();
        FileInputStream fis = null;
        DeflaterOutputStream dos = null;
        try {
            fis = new FileInputStream(src);
            dos = new DeflaterOutputStream(new FileOutputStream(target));
            byte[] buf = new byte[8 * 1024];
            int len = 0;
            while ((len = fis.read(buf)) != -1) {
                dos.write(buf, 0, len);
            }
            MemoryLog.logFormatted("Compress over cost： %d ms", System.currentTimeMillis() - startTime);
            if (target.exists() && cut) {
                src.delete();
            }
        } catch (Exception e) {
            MemoryLog.logException(e, "HeapFile compress failed");
        } finally {
            // Closing dos finishes the deflate stream and writes its trailing bytes, so this close
            // is needed on the success path as well as on failure.
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SneakyThrows
    public static void addFileToZip(File file, ZipOutputStream os, String fileName)  {
        byte[] buf = new byte[1024 * 2];
        int len = 0;
        ZipEntry ze = new ZipEntry(fileName);
        os.putNextEntry(ze);
        FileInputStream is = new FileInputStream(file);
        try {
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.closeEntry();
        } finally {
            is.close();
        }
    }

    /**
     * Reads a big-endian 32-bit int. Each read() returns 0..255, or -1 at end of stream, so OR-ing
     * the four values is negative only when a byte was missing, which throws EOFException.
     * Example: bytes 00 00 01 02 give 258, and 80 00 00 00 gives Integer.MIN_VALUE because the
     * shift overflows into the sign bit.
     */
    @SneakyThrows
    public static int readInt(InputStream is) {
        int ch1 = is.read();
        int ch2 = is.read();
        int ch3 = is.read();
        int ch4 = is.read();
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4);
    }

    /**
     * Reads a big-endian 16-bit value with the same end-of-stream check as readInt. The cast keeps
     * the low 16 bits as a signed value, so bytes FF FE give -2.
     */
    @SneakyThrows
    public static short readShort(InputStream is) {
        int ch1 = is.read();
        int ch2 = is.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        return (short) ((ch1 << 8) | (ch2));
    }

    /**
     * Loops because a single read may return fewer bytes than requested. It finishes only after
     * exactly length bytes are stored from index 0, or throws EOFException at end of stream.
     * length must not exceed bytes.length and is cast to int for each read.
     */
    @SneakyThrows
    public static void readFully(InputStream in, byte[] bytes, long length) {
        int offset = 0;
        while (offset < length) {
            int n = in.read(bytes, offset, (int)(length - offset));
            if (n < 0) {
                throw new EOFException();
            }
            offset += n;
        }
    }

    /**
     * Skips exactly byteCount bytes. skip can return 0 without reaching the end, so in that case
     * one byte is read to tell a stall from end of stream: -1 throws EOFException, and otherwise
     * that byte counts as skipped. A byte count of zero or less does nothing.
     */
    @SneakyThrows
    public static void skipFully(InputStream in, long byteCount) {
        long bytesSkipped = 0;
        while (bytesSkipped < byteCount) {
            long skipped = in.skip(byteCount - bytesSkipped);
            if (skipped <= 0L) {
                if (in.read() == -1) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            bytesSkipped += skipped;
        }
    }

    /**
     * Writes a boxed primitive or a ByteBufferWrapper in big-endian binary form. Boolean is
     * written as one byte 1 or 0 and byte as one byte. Char and short take 2 bytes, int and float
     * 4, long and double 8. Float and double go out as their raw IEEE bit patterns. A
     * ByteBufferWrapper writes its raw bytes with no length prefix. Null or any other type throws
     * IllegalArgumentException.
     */
    @SneakyThrows
    public static void writeValue(OutputStream out, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("value is null.");
        }
        if (value instanceof ByteBufferWrapper) {
            out.write(((ByteBufferWrapper) value).bytes);
        } else if ((value instanceof Boolean) || (boolean.class.isAssignableFrom(value.getClass()))) {
            out.write(((Boolean) value) ? 1 : 0);
        } else if ((value instanceof Character) || (char.class.isAssignableFrom(value.getClass()))) {
            writeShort(out, ((Character) value).charValue());
        } else if ((value instanceof Float) || (float.class.isAssignableFrom(value.getClass()))) {
            writeInt(out, Float.floatToRawIntBits((Float) value));
        } else if ((value instanceof Double) || (double.class.isAssignableFrom(value.getClass()))) {
            writeLong(out, Double.doubleToRawLongBits((Double) value));
        } else if ((value instanceof Byte) || (byte.class.isAssignableFrom(value.getClass()))) {
            out.write(((Byte) value).byteValue());
        } else if ((value instanceof Short) || (short.class.isAssignableFrom(value.getClass()))) {
            writeShort(out, ((Short) value).shortValue());
        } else if ((value instanceof Integer) || (int.class.isAssignableFrom(value.getClass()))) {
            writeInt(out, (Integer) value);
        } else if ((value instanceof Long) || (long.class.isAssignableFrom(value.getClass()))) {
            writeLong(out, (Long) value);
        } else {
            throw new IllegalArgumentException("bad value type: " + value.getClass().getName());
        }
    }

    /**
     * Writes the low 16 bits of value, high byte first, and drops the higher bits, so 0x12345
     * writes 23 45.
     */
    @SneakyThrows
    public static void writeShort(OutputStream out, int value) {
        out.write((value >>> 8) & 0xFF);
        out.write((value >>> 0) & 0xFF);
    }

    /**
     * Writes all four bytes from high to low, so 258 becomes 00 00 01 02; readInt reads this back.
     */
    @SneakyThrows
    public static void writeInt(OutputStream out, int value) {
        out.write((value >>> 24) & 0xFF);
        out.write((value >>> 16) & 0xFF);
        out.write((value >>> 8) & 0xFF);
        out.write((value >>> 0) & 0xFF);
    }

    /**
     * Builds the 8 big-endian bytes first so they go out in one write call; each (byte) cast keeps
     * the low 8 bits of its shift.
     */
    @SneakyThrows
    public static void writeLong(OutputStream out, long value) {
        byte[] bytes = {
                (byte) (value >>> 56),
                (byte) (value >>> 48),
                (byte) (value >>> 40),
                (byte) (value >>> 32),
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) (value >>> 0),
        };
        out.write(bytes, 0, bytes.length);
    }

    /**
     * Allocates exactly length bytes and fills them with readFully, so the wrapper holds length
     * bytes or EOFException is thrown; a negative length fails when the array is allocated.
     */
    public static ByteBufferWrapper readByteBuffer(InputStream in, int length) {
        byte[] bytes = new byte[length];
        readFully(in, bytes, length);
        return new ByteBufferWrapper(bytes);
    }

    /**
     * Writes length zero bytes from one zeroed 4 KB buffer: length >> 12 full blocks, then the
     * length & 0xfff bytes left over. Example: 10000 gives 2 blocks (8192 bytes) plus 1808 bytes.
     */
    @SneakyThrows
    public static void writeZeros(OutputStream os, long length) {
        byte[] buf = new byte[4096];
        for (int i = 0; i < length >> 12; i++) {
            os.write(buf);
        }
        os.write(buf, 0, (int) (length & 0xfff));
    }

    /**
     * Reads 8 bytes and assembles a big-endian long. The first byte stays signed because its
     * sign-extended high bits are shifted out past bit 63. The other bytes are masked with 255, so
     * a negative byte adds only its unsigned value. Example: seven bytes 00 followed by 01 00
     * gives 256.
     */
    public static long readLong(InputStream is) {
        byte[] buffer = new byte[8];
        readFully(is, buffer, 8);
        return (((long) buffer[0] << 56) +
                ((long) (buffer[1] & 255) << 48) +
                ((long) (buffer[2] & 255) << 40) +
                ((long) (buffer[3] & 255) << 32) +
                ((long) (buffer[4] & 255) << 24) +
                ((buffer[5] & 255) << 16) +
                ((buffer[6] & 255) << 8) +
                ((buffer[7] & 255) << 0));
    }

    /**
     * Closes a non-null Closeable and discards any Throwable, so it can be called from finally
     * blocks, or more than once, without throwing.
     */
    public static void closeSafely(Closeable os) {
        if (os != null) {
            try {
                os.close();
            } catch (Throwable igone) {
            }
        }
    }

    /**
     * Behaves the same as closeSafely.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Deletes a file if it exists, ignoring both delete's boolean result and any Throwable; a null
     * or missing file is skipped.
     */
    public static void deleteQuietly(File file) {
        if (file != null && file.exists()) {
            try {
                file.delete();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Removes in place each element for which predicate.test(element, param) is true, using the
     * iterator's remove so the collection is not changed outside the loop. Returns true if at
     * least one element was removed. The collection must support Iterator.remove, and a null
     * collection throws NullPointerException.
     */
    public static <L, R> boolean removeMatching(Collection<L> list, R param, BinaryPredicate<? super L, R> predicate) {
        Iterator<L> it = list.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (predicate.test(it.next(), param)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /**
     * 判断List是否为空
     *
     * @param list list
     * @return true为空，false非空
     */
    public static boolean isListNullOrEmpty(List<?> list) {
        if (list == null || list.size() == 0) return true;
        return false;
    }

    /**
     * 判断Json是否为空
     *
     * @param jsonObject jsonObject
     * @return true为空，false非空
     */
    public static boolean isJsonNullOrEmpty(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() == 0) return true;
        return false;
    }

    /**
     * 判断Json是否为空
     *
     * @param jsonObject jsonObject
     * @return true为空，false非空
     */
    public static boolean isJsonEmpty(JSONObject jsonObject) {
        // Gives the same result as isJsonNullOrEmpty, written through De Morgan's law.
        return !(jsonObject != null && jsonObject.length() != 0);
    }

    public static boolean isListEmpty(List<?> list) {
        // Gives the same result as isListNullOrEmpty.
        return !(list != null && list.size() != 0);
    }

    /**
     * Copies the set into a new array in iteration order. The array is sized from size() before
     * iterating, so the set must not change during the copy; a null set throws
     * NullPointerException.
     */
    public static String[] setToArrayCopy(Set<String> set) {
        String[] byteList = new String[set.size()];
        Iterator<String> it = set.iterator();
        for (int i = 0; it.hasNext(); i++) {
            byteList[i] = it.next();
        }
        return byteList;
    }

    /**
     * Gives the same result as setToArrayCopy, using an explicit counter.
     */
    public static String[] setToStringArray(Set<String> set) {
        String[] result = new String[set.size()];
        Iterator<String> it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            result[i] = it.next();
            i++;
        }
        return result;
    }

    /**
     * Reads the file into a byte array sized from its length at call time, cast to int. Returns
     * null when the file is null, missing, cannot be opened, or reading throws.
     */
    public static byte[] readFileBytes(File file) {
        if (file != null && file.exists()) {
            BufferedInputStream in = null;
            int length = (int) file.length();
            byte[] buf = new byte[length];
            try {
                in = new BufferedInputStream(new FileInputStream(file));
                in.read(buf, 0, length);
                // The stream is closed here on success and again by closeQuietly in finally, which
                // discards any error from the second close.
                in.close();
                return buf;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(in);
            }
            return null;
        }
        return null;
    }

    /**
     * Behaves the same as closeSafely.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns the release_build value from the bundled properties asset as a string. The asset is
     * loaded once into the static slardarProperties. If loading fails, the empty Properties object
     * is still cached, so later calls do not retry. A null ContextHolder.context throws inside the
     * try and counts as a failed load. A missing key gives the string "null" from String.valueOf,
     * not a Java null.
     */
    public static String getSlardarReleaseBuild() {
        Context context = ContextHolder.context;
        if (slardarProperties == null) {
            slardarProperties = new Properties();
            try {
                InputStream propsIn = context.getApplicationContext().getAssets().open("slardar.properties");
                try {
                    slardarProperties.load(propsIn);
                } finally {
                    closeQuietly(propsIn);
                }
            } catch (Throwable ignore) {
            }
        }

        Object result = null;
        try {
            if (slardarProperties.containsKey("release_build")) {
                result = slardarProperties.get("release_build");
            }
        } catch (Exception e) {
        }
        return String.valueOf(result);
    }

    /**
     * Cache used by getSlardarReleaseBuild; it stays null until the first call.
     */
    public static Properties slardarProperties;

    public static boolean matchesUrlFilter(String url, List<String> globMatchList, List<Pattern> regexMatchList) {
        if (TextUtils.isEmpty(url)) return false;
        if (!ApmUtils.isListNullOrEmpty(globMatchList)) {
            for (String globBlock : globMatchList) {
                if (url.contains(globBlock)) return true;
            }
        }

        try {
            URI uri = new URI(url);
            String path = uri.getPath();
            if (!ApmUtils.isListNullOrEmpty(regexMatchList)) {
                for (Pattern regexp : regexMatchList) {
                    if (regexp.matcher(path).matches()) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return false;
    }

    public static String appendQueryParams(String url, Map<String, String> queryMap) {
        if (!TextUtils.isDigitsOnly(url)) {
            if (queryMap != null && !queryMap.isEmpty()) {
                // A URL without '?' gets one appended, so the first parameter follows it directly.
                if (url.indexOf("?") < 0) {
                    url = url + "?";
                }

                if (url.endsWith("?")) {
                    url = url + urlEncode("sdk_version", "UTF-8") + "=" + urlEncode(String.valueOf(400), "UTF-8");
                } else {
                    url = url + "&" + urlEncode("sdk_version", "UTF-8") + "=" + urlEncode(String.valueOf(400), "UTF-8");
                }

                if (queryMap.size() > 0) {
                    for (Map.Entry<String, String> entry : queryMap.entrySet()) {
                        if (queryMap.get(entry.getKey()) != null) {
                            if (url.endsWith("?")) {
                                url = url + urlEncode(entry.getKey(), "UTF-8") + "=" + urlEncode(queryMap.get(entry.getKey()), "UTF-8");
                            } else {
                                url = url + "&" + urlEncode(entry.getKey(), "UTF-8") + "=" + urlEncode(queryMap.get(entry.getKey()), "UTF-8");
                            }
                        }
                    }
                }
            }
        }
        return url;
    }

    /**
     * Formats at most 41 frames (indices 0 to 40) as "\tat class.method(file:line)" lines. Frame 0
     * is skipped if its method is getThreadStackTrace, and frame 1 if its method is getStackTrace;
     * skipped frames still count toward the limit. Null or empty input throws
     * IllegalArgumentException.
     */
    public static String formatStackTraceElements(StackTraceElement[] stackTrace) {
        if (stackTrace == null || 0 >= stackTrace.length) {
            throw new IllegalArgumentException("stackTraceElements must not be null or empty");
        }
        // The initial capacity assumes about 30 characters per frame; the builder grows when
        // needed.
        StringBuilder sb = new StringBuilder(stackTrace.length * 30 );
        for (int i = 0; i < stackTrace.length; i++) {
            if(i > 40) {
                break;
            }
            if(i == 0 && "getThreadStackTrace".equals(stackTrace[0].getMethodName())) {
                continue;
            }
            if(i == 1 && "getStackTrace".equals(stackTrace[1].getMethodName())) {
                continue;
            }
            sb.append("\tat " + stackTrace[i].getClassName());
            sb.append(".");
            sb.append(stackTrace[i].getMethodName());
            sb.append("(");
            sb.append(stackTrace[i].getFileName());
            sb.append(":");
            sb.append(stackTrace[i].getLineNumber());
            sb.append(")\n");
        }
        return sb.toString();
    }

    /**
     * Formats frames like formatStackTraceElements but skips none. The counter is checked after
     * each append, so element_size + 1 frames are written; element_size 30, which buildResultJson
     * passes, gives up to 31 lines. A null throwable throws NullPointerException.
     */
    public static String formatStackTrace(Throwable throwable, int element_size) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (StackTraceElement stackTraceElement : stackTrace) {
            i++;
            sb.append("\tat " + stackTraceElement.getClassName());
            sb.append(".");
            sb.append(stackTraceElement.getMethodName());
            sb.append("(");
            sb.append(stackTraceElement.getFileName());
            sb.append(":");
            sb.append(stackTraceElement.getLineNumber());
            sb.append(")\n");
            if (i > element_size) {
                break;
            }
        }
        return sb.toString();
    }

    /**
     * Form-encodes param, so spaces become '+'. An unknown charset name is rethrown as an
     * unchecked IllegalArgumentException, and a null param throws NullPointerException.
     */
    public static String urlEncode(String param, String encode) {
        try {
            return URLEncoder.encode(param, encode);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Current milliseconds, an underscore, then a random UUID; uniqueness depends on the UUID
     * part.
     */
    public static String generateUniqueId() {
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString();
    }

    /**
     * Deep-copies by serializing and reparsing, so nested objects and arrays are new instances. If
     * that fails, the original object itself is returned, so in that case the caller is not
     * working on an independent copy.
     */
    public static JSONObject copyJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            String data = json.toString();
            return new JSONObject(data);
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * Makes a shallow copy of json and adds "timestamp" with the current time when the key is
     * absent or JSON null; nested values stay shared with the source. A null input gives a new
     * object holding only the timestamp. On an exception the original json is returned as it was.
     */
    public static JSONObject copyWithTimestamp(JSONObject json) {
        JSONObject res = null;
        try {
            if (json != null) {
                Iterator<String> keys = json.keys();
                if (keys != null) {
                    res = new JSONObject();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        res.put(key, json.opt(key));
                    }
                }
            }
            if (res == null) {
                res = new JSONObject();
            }
            if (res.isNull("timestamp")) {
                res.put("timestamp", System.currentTimeMillis());
            }
            return res;
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * Reads an int entry and then removes it. A missing key returns 0 and leaves json untouched. A
     * value getInt cannot convert, or a null json, is logged and returns 0; the entry stays,
     * because removal only follows a successful read. removeLong and removeString follow the same
     * pattern, with 0 and null as their fallbacks.
     */
    public static int removeInt(JSONObject json, String key) {
        try {
            if (!json.has(key)) {
                return 0;
            }
            int value = json.getInt(key);
            json.remove(key);
            return value;
        } catch (Exception e) {
            ErrorLog.error("JsonUtils", "removeInt", e);
            return 0;
        }
    }

    public static long removeLong(JSONObject json, String key) {
        try {
            if (!json.has(key)) {
                return 0;
            }
            long value = json.getLong(key);
            json.remove(key);
            return value;
        } catch (Exception e) {
            ErrorLog.error("JsonUtils", "removeLong", e);
            return 0;
        }
    }

    public static String removeString(JSONObject json, String key) {
        try {
            if (!json.has(key)) {
                return null;
            }
            String value = json.getString(key);
            json.remove(key);
            return value;
        } catch (Exception e) {
            ErrorLog.error("JsonUtils", "removeString", e);
            return null;
        }
    }

    /**
     * Closes the reader and logs any failure, including a null reader, with its stack trace; it
     * does not throw.
     */
    public static void closeReader(BufferedReader reader) {
        try {
            reader.close();
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            boolean debug = WatsonLog.debug;
            Log.e("watson_assist", stackTrace);
        }
    }

    /**
     * Opens a buffered reader with a 10,000-character buffer. Returns null if file is null,
     * missing, unreadable, or fails to open; the last three cases are logged. The caller owns the
     * reader and closes it, for example through closeReader as readLinesFrom does.
     */
    public static BufferedReader openReader(File file) {
        BufferedReader reader = null;
        if (file == null) {
            return null;
        }

        if (!file.exists()) {
            String msg = "file:" + file.getName() + " not exist";
            boolean debug = WatsonLog.debug;
            Log.w("watson_assist", msg);
            return null;
        }

        if (!file.canRead()) {
            String msg = "file:" + file.getName() + " can not read";
            boolean debug = WatsonLog.debug;
            Log.w("watson_assist", msg);
            return null;
        }

        try {
            reader = new BufferedReader(new FileReader(file), 10 * 1000);
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            boolean debug = WatsonLog.debug;
            Log.e("watson_assist", stackTrace);
        }
        return reader;
    }

    /**
     * Parses json and returns an empty object for null or malformed input, so callers cannot tell
     * a parse failure from a real "{}".
     */
    public static JSONObject parseJsonSafe(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Returns "" both for a null object and for a missing key.
     */
    public static String optStringOrEmpty(JSONObject json, String key) {
        return json == null ? "" : json.optString(key, "");
    }

    /**
     * A null parent gives a fresh empty object, but a missing key or a non-object value still
     * returns null, so callers must handle both results.
     */
    public static JSONObject optChildObject(JSONObject parent, String key) {
        return parent == null ? new JSONObject() : parent.optJSONObject(key);
    }

    /**
     * A null json returns a new plain Object, which differs from the null returned for a missing
     * key.
     */
    public static Object optValue(JSONObject json, String key) {
        return json == null ? new Object() : json.opt(key);
    }

    /**
     * Maps an exception to a numeric code by its type. UnknownHostException gives 11 and
     * ConnectException gives 8. A socket or connect timeout gives 3, and any SSLException gives 4.
     * Anything else, or null, gives 1. SSLHandshakeException is a subclass of SSLException, so
     * both give 4.
     */
    public static int classifyNetworkError(Exception exception) {
        if (exception != null) {
            if (exception instanceof UnknownHostException) {
                return 11;
            } else if (exception instanceof ConnectException) {
                return 8;
            } else if ((exception instanceof SocketTimeoutException) || (exception instanceof ConnectTimeoutException)) {
                return 3;
            } else if ((exception instanceof SSLHandshakeException) || (exception instanceof SSLException)) {
                return 4;
            } else {
                return 1;
            }
        }
        return 1;
    }

    /**
     * Copies each non-empty version field into report under its snake_case key and returns the
     * same object. Empty fields are skipped, so an existing key keeps its old value. A null
     * versionInfo returns report untouched; report must be non-null whenever any field is set.
     */
    @SneakyThrows
    public static JSONObject putVersionInfo(JSONObject report, VersionInfo versionInfo) {
        if (versionInfo == null) {
            return report;
        }
        if (!TextUtils.isEmpty(versionInfo.versionCode)) {
            report.put("version_code", versionInfo.versionCode);
        }

        if (!TextUtils.isEmpty(versionInfo.versionName)) {
            report.put("version_name", versionInfo.versionName);
        }
        if (!TextUtils.isEmpty(versionInfo.manifestVersionCode)) {
            report.put("manifest_version_code", versionInfo.manifestVersionCode);
        }
        if (!TextUtils.isEmpty(versionInfo.updateVersionCode)) {
            report.put("update_version_code", versionInfo.updateVersionCode);
        }
        if (!TextUtils.isEmpty(versionInfo.appVersion)) {
            report.put("app_version", versionInfo.appVersion);
        }
        return report;
    }

    /**
     * Copies every key from src into dst, overwriting duplicates. Nothing happens if either object
     * is null or src is empty; a JSONException partway through leaves dst partly updated.
     */
    public static void mergeJson(JSONObject dst, JSONObject src) {
        if (dst == null || src == null || src.length() <= 0) {
            return;
        }
        try {
            Iterator<String> it = src.keys();
            while (it.hasNext()) {
                String key = it.next();
                dst.put(key, src.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Two-level lookup of object[key][subKey]; returns null if object is null or either level is
     * missing or not an object.
     */
    @Nullable
    public static JSONObject optNestedObject(JSONObject object, String key, String subKey) {
        if (object == null) {
            return null;
        }
        JSONObject objectByKey = object.optJSONObject(key);
        if (objectByKey == null) {
            return null;
        }
        return objectByKey.optJSONObject(subKey);
    }

    /**
     * Three-level lookup that returns 0 when any level is missing or the final value cannot be
     * read as an int.
     */
    public static int optNestedInt(JSONObject object, String key, String subKey, String intKey) {
        JSONObject nested = optNestedObject(object, key, subKey);
        if (nested == null) {
            return 0;
        }
        return nested.optInt(intKey, 0);
    }

    /**
     * Reads a JSON array of strings and drops empty ones. Returns null when the key is missing,
     * the array is empty, object is null, or an element fails getString. If every element is
     * empty, the result is an empty list rather than null.
     */
    @Nullable
    public static List<String> optStringList(JSONObject object, String key) {
        try {
            JSONArray jArray = object.optJSONArray(key);
            if (jArray == null || jArray.length() == 0) {
                return null;
            }
            int len = jArray.length();
            List<String> result = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                String str = jArray.getString(i);
                if (!TextUtils.isEmpty(str)) {
                    result.add(str);
                }
            }
            return result;
        } catch (Exception ignore) {
        }

        return null;
    }

    /**
     * Works like optStringList but compiles each string into a Pattern; one invalid regex makes
     * the whole result null instead of skipping that entry.
     */
    @Nullable
    public static List<Pattern> optPatternList(JSONObject object, String key) {
        try {
            JSONArray jArray = object.optJSONArray(key);
            if (jArray == null || jArray.length() == 0) {
                return null;
            }
            int len = jArray.length();
            List<Pattern> result = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                String str = jArray.getString(i);
                if (!TextUtils.isEmpty(str)) {
                    result.add(Pattern.compile(str));
                }
            }
            return result;
        } catch (Exception ignore) {
        }

        return null;
    }

    /**
     * Replaces moduleConfig.extra with a new object copied from the attribute store's common extra
     * entries. A JSONException stops the copy, but the partly filled object is still assigned.
     */
    public static void fillExtraParams(@NonNull ModuleConfig moduleConfig, boolean pageLabelEnable) {
        AttributeStore attributeStore = AttributeStore.getInstance();
        JSONObject extra = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : attributeStore.commonExtra.entrySet()) {
                extra.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException ignore) {
        }
        moduleConfig.extra = extra;
    }

    /**
     * Stamps a crash report with process details, eventType, and the top activity's class name as
     * "scene". The two time fields come from separate clock reads and can differ by a millisecond.
     * JSON errors propagate unchecked.
     */
    @SneakyThrows
    public static void fillCrashInfo(@NonNull JSONObject jsonObject, String eventType) {
        jsonObject.put("timestamp", System.currentTimeMillis());
        jsonObject.put("crash_time", System.currentTimeMillis());
        jsonObject.put("is_main_process", MonitorGlobals.isMainProcess());
        jsonObject.put("process_name", MonitorGlobals.getProcessName());
        jsonObject.put("event_type", eventType);
        jsonObject.put("scene", ActivityLifeObserver.getInstance().getTopActivityClassName());
    }

    /**
     * Decides whether cost exceeds the threshold for the current network type. Tags from
     * UploadConfig are tried in order, and the first tag whose configured threshold cost exceeds
     * returns true. If no tag fires, the wifi or mobile default decides. Example: wifiThresholds
     * {a: 500}, tags [a], wifiDefault 300, cost 400: tag a gives false, then 400 > 300 gives true.
     */
    public static boolean isOverThreshold(NetworkThreshold netConfig, double cost, boolean isWifi) {
        boolean b = false;
        if (isWifi) {
            if (!netConfig.wifiThresholds.isEmpty()) {
                for (String tag : UploadConfig.getInstance().tagList) {
                    // Tags missing from the map become -1 so the next line skips them; negative
                    // configured values are skipped the same way.
                    double threshold = netConfig.wifiThresholds.containsKey(tag) ? netConfig.wifiThresholds.get(tag) : -1;
                    if (threshold < 0) continue;
                    b = (cost > threshold);
                    if (b) {
                        break;
                    }
                }
            }
            if (!b) {
                b = (cost > netConfig.wifiDefault);
            }
            return b;
        }
        // The mobile path repeats the wifi logic using mobileThresholds and mobileDefault.
        if (!netConfig.mobileThresholds.isEmpty()) {
            for (String tag : UploadConfig.getInstance().tagList) {
                double threshold = netConfig.mobileThresholds.containsKey(tag) ? netConfig.mobileThresholds.get(tag) : -1;
                if (threshold < 0) continue;
                b = (cost > threshold);
                if (b) {
                    break;
                }
            }
        }
        if (!b) {
            b = (cost > netConfig.mobileDefault);
        }
        return b;
    }

    /**
     * Returns true only when the config JSON for manager has an object under module whose pageList
     * entry reads as the int 1. An empty argument, a missing service or level, or an exception
     * gives false. With {"m": {"p": 1}}, module "m" and pageList "p" give true; a value of 2 gives
     * false.
     */
    public static boolean isConfigEnabled(String manager, String module, String pageList) {

        if (TextUtils.isEmpty(manager) || TextUtils.isEmpty(module) || TextUtils.isEmpty(pageList)) {
            return false;
        }

        boolean isEnable = false;
        try {
            IConfigManager mConfigManager = (IConfigManager) ServiceManager.getService(IConfigManager.class);

            if (mConfigManager != null) {
                JSONObject configJSON = mConfigManager.getConfigJSON(manager);
                if (configJSON != null) {
                    JSONObject topConfig = configJSON.optJSONObject(module);
                    if (topConfig != null) {
                        isEnable = 1 == topConfig.optInt(pageList, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isEnable;
    }

    /**
     * Joins the current tag list with '#' (so [a, b] becomes "a#b"), compares it with the value
     * stored by the previous call, then stores the new value. The first call returns true even for
     * an empty list, because lastConfigHash starts null. A change is seen only once, so when two
     * callers check in turn, only the first one gets true.
     */
    public static boolean hasConfigChanged() {
        String currConfigHash = joinArray(UploadConfig.getInstance().tagList.toArray(), "#");
        if (TextUtils.isEmpty(currConfigHash)) {
            currConfigHash = "";
        }
        boolean changed = !currConfigHash.equals(lastConfigHash);
        lastConfigHash = currConfigHash;
        return changed;
    }

    /**
     * Posts a page_show or page_hide event for a page given either as a screen-name string or as
     * any object, whose class name is then used. LabeledPage objects also add their label under
     * "label". Nothing is posted while the UI switch is off; when it is on, a null page throws
     * NullPointerException.
     */
    public static void reportPageVisibility(Object page, boolean visible) {
        if (!InstructOperationSwitch.sUiSwitch) {
            return;
        }
        String screen = page instanceof String ? (String) page : page.getClass().getName();
        JSONObject extra = new JSONObject();
        try {
            if (page instanceof LabeledPage) {
                extra.put("label", ((LabeledPage) page).getLabel());
            }
        } catch (Exception ignore) {
        }

        String event = visible ? "page_show" : "page_hide";
        if (visible) {
            ApmDelegate.g.a.a();
        }
        ApmUtils.reportEventJson(event, screen, extra);
    }

    /**
     * Wraps the event in a PostEventTask and passes it to EventManager's holder instance instead
     * of reporting it directly.
     */
    public static void reportEventJson(String event, String screen, JSONObject extra) {
        EventManager.Holder.INSTANCE.post(new PostEventTask(event, screen, extra));
    }

    /**
     * Reads the stream to its end into memory in 8 KB chunks with no size limit, then closes it,
     * so the caller's stream cannot be read again.
     */
    @SneakyThrows
    public static byte[] readAllBytes(InputStream in) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buf = new byte[8 * 1024];
        int len = 0;
        while ((len = in.read(buf)) != -1) {
            os.write(buf, 0, len);
        }
        in.close();
        return os.toByteArray();
    }

    /**
     * Adds success and code to extra and, when an exception is given, its message plus up to 31
     * stack frames; extra is modified and returned, and a null extra is replaced by a new object.
     * The exception object itself is also stored under "exception_object".
     */
    public static JSONObject buildResultJson(boolean success, int code, Exception exception, JSONObject extra) {
        if (extra == null) {
            extra = new JSONObject();
        }
        try {
            extra.put("success", success);
            extra.put("code", code);
            if (exception != null) {
                // A null message is rendered as "null" by string concatenation, ahead of the
                // frames.
                extra.put("exception", exception.getMessage() + ApmUtils.formatStackTrace(exception, 30));
                extra.put("exception_object", exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Clears drawables on views whose context is exactly the given activity: the background, an
     * ImageView's image, and a TextView's compound drawables. Each drawable's callback is unhooked
     * first, so it no longer refers to the view. Children of a ViewGroup are visited whatever the
     * parent's context. A null view, or a view without a context, is skipped.
     */
    public static void releaseViewDrawables(View v, Activity activity) {
        if (v == null) {
            return;
        }
        if (v.getContext() == null) {
            return;
        }
        if (v.getContext() == activity) {
            if (v.getBackground() != null) {
                try {
                    v.getBackground().setCallback(null);
                    v.setBackgroundDrawable(null);
                } catch (Throwable ignore) {
                }
            }
            if (v instanceof ImageView) {
                ImageView iv = (ImageView) v;
                Drawable imageDrawable = iv.getDrawable();
                if (imageDrawable != null) {
                    imageDrawable.setCallback(null);
                }
                iv.setImageDrawable(null);
            }
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                Drawable[] drawables = tv.getCompoundDrawables();
                for (Drawable item : drawables) {
                    if (item != null) {
                        item.setCallback(null);
                    }
                }
                tv.setCompoundDrawables(null, null, null, null);
            }
        }

        if (v instanceof ViewGroup) {
            releaseChildViews((ViewGroup) v, activity);
        }
    }

    /**
     * Passes each direct child to releaseViewDrawables, giving a depth-first walk. The child count
     * is read once, so the group must not change during the walk.
     */
    public static void releaseChildViews(ViewGroup viewGroup, Activity activity) {
        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
            releaseViewDrawables(viewGroup.getChildAt(i), activity);
        }
    }

    /**
     * Posts a NetworkReportTask with the timing and response data; the debug branch only builds a
     * log string.
     */
    public static void postNetData(long duration, long startTime, String page, String url, String httpMethod, int code, JSONObject extraLog) {
        EventManager.Holder.INSTANCE.post(new NetworkReportTask(duration, startTime, page, url, httpMethod, code, extraLog));
        if (MonitorGlobals.isDebugMode()) {
            Logger.join("Receive:NetData");
        }
    }

    /**
     * Asks for an upload of the log window from startTime to endTime. If monitoring is disabled,
     * it returns without calling the callback at all. When field l of the delegate is false, the
     * callback is told of failure at once with code 9. Otherwise a VLogUploadTask is posted to the
     * event pool.
     */
    public static void uploadVlog(long startTime, long endTime, IALogActiveUploadCallback callback, String event) {
        ValueEvent v = new ValueEvent(event);
        ApmDelegate delegate = ApmDelegate.g.a;
        if (!MonitorGlobals.monitorEnabled) {
            if (MonitorGlobals.isDebugMode()) {
                Logger.join("can not report,vlog active upload file return");
            }
            return;
        }
        if (delegate.l) {
            EventManager.Holder.INSTANCE.postToPool(new VLogUploadTask(delegate, null, startTime, endTime, "", v, callback, event));
        } else {
            if (callback != null) {
                callback.onCallback(false, ApmUtils.buildResultJson(false, 9, null, null));
            }
        }
    }

    /**
     * Reads the file line by line and passes each line to strFilter until it returns false, the
     * file ends, or an I/O error is logged; the reader is then closed. A null path, or a file that
     * openReader rejects, does nothing.
     */
    public static void readLinesFrom(String fromPath, StringFilter strFilter) {
        if (fromPath == null) {
            return;
        }
        BufferedReader br = openReader(new File(fromPath));
        if (br == null) {
            return;
        }
        String line = null;
        boolean cont = true;
        while (cont) {
            try {
                line = br.readLine();
                if (line != null) {
                    cont = strFilter.accept(line);
                } else {
                    break;
                }
            } catch (IOException e) {
                String stackTrace = Log.getStackTraceString(e);
                boolean debug = WatsonLog.debug;
                Log.e("watson_assist", stackTrace);
                break;
            }
        }
        closeReader(br);
    }

    /**
     * For each item in the payload's "data" and "timer" arrays, sets the send result code and URL
     * inside its DATA_DOCTOR object, then reports the item as DATA_SEND_END. Items without
     * DATA_DOCTOR are still reported, just without those fields. An element that is not an object
     * throws to the outer catch, and the items after it are not reported.
     */
    public static void reportDataSendResult(JSONObject jsonObject, int code, String url) {
        try {
            JSONArray data = jsonObject.optJSONArray("data");
            JSONArray timer = jsonObject.optJSONArray("timer");

            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject log = data.getJSONObject(i);
                    try {
                        JSONObject dataDoctorObject = log.getJSONObject("DATA_DOCTOR");
                        dataDoctorObject.put("DATA_SEND_RESULT", code);
                        dataDoctorObject.put("DATA_SEND_URL", url);
                    } catch (Exception ignore) {
                    }
                    DataDoctorReporter.Holder.INSTANCE.report("DATA_SEND_END", log);

                }
            }
            if (timer != null) {
                for (int i = 0; i < timer.length(); i++) {
                    JSONObject log = timer.getJSONObject(i);

                    try {
                        JSONObject dataDoctorObject = log.getJSONObject("DATA_DOCTOR");
                        dataDoctorObject.put("DATA_SEND_RESULT", code);
                        dataDoctorObject.put("DATA_SEND_URL", url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    DataDoctorReporter.Holder.INSTANCE.report("DATA_SEND_END", log);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports each item of the payload's "data" array, then its "timer" array, under the given
     * code without changing them; a non-object element stops the rest in the same way.
     */
    public static void reportDataDoctorItems(JSONObject jsonObject, String code) {
        try {
            JSONArray data = jsonObject.optJSONArray("data");
            JSONArray timer = jsonObject.optJSONArray("timer");

            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject dataItem = data.getJSONObject(i);
                    DataDoctorReporter.Holder.INSTANCE.report(code, dataItem);
                }
            }

            if (timer != null) {
                for (int i = 0; i < timer.length(); i++) {
                    JSONObject timerItem = timer.getJSONObject(i);
                    DataDoctorReporter.Holder.INSTANCE.report(code, timerItem);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs at info level only in debug mode.
     */
    public static void logInfo(String msg) {
        if (MonitorGlobals.isDebugMode()) {
            Log.i("ApmInsight", Logger.join(msg, ""));
        }
    }

    /**
     * Builds an UploadInfo with the URL, event, response code, and params as its error message,
     * and passes it to CloudMsgUtils. The header map is copied, so the caller's later changes
     * don't affect the record; a null header stays null.
     */
    public static void reportEvent(String url, String event, String params, int code, Map<String, String> header) {
        if (Log2.debug) {
            Log2.log("ApmInsight", "report: commandId=" + event, ", message=" + params, ", code=" + code, ", specificParams=" + header);
        }
        HashMap<String, String> specificParams = (header != null) ? new HashMap<>(header) : null;
        UploadInfo uploadInfo = new UploadInfo(url, 0L, false, event, specificParams);
        uploadInfo.responseCode = code;
        uploadInfo.errorMsg = params;
        CloudMsgUtils.uploadInfo(uploadInfo);
    }

    /**
     * Copies each key of src whose value is neither missing nor JSON null into dst, overwriting
     * existing keys, and returns dst. If either argument is null it returns null and leaves dst
     * unchanged. mergeNonNullJson below does the same.
     */
    @SneakyThrows
    public static JSONObject mergeJsonInto(JSONObject dst, JSONObject src) {
        JSONObject res = null;
        if (dst != null && src != null) {
            Iterator<String> keys = src.keys();
            if (keys != null) {
                res = dst;
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!src.isNull(key)) {
                        res.put(key, src.opt(key));
                    }
                }
            }
        }
        return res;
    }

    @SneakyThrows
    public static JSONObject mergeNonNullJson(JSONObject dst, JSONObject src) {
        JSONObject res = null;
        if (dst != null && src != null) {
            Iterator<String> keys = src.keys();
            if (keys != null) {
                res = dst;
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!src.isNull(key)) {
                        res.put(key, src.opt(key));
                    }
                }
            }
        }
        return res;
    }

    /**
     * For a message longer than 3072 characters, each pass uses String.replace, which removes
     * every occurrence of the current first 3072-character chunk, so one pass can drop more than
     * 3072 characters. The loop stops once 3072 or fewer remain. tag must be non-null.
     */
    public static void splitLongMessage(String tag, String message) {
        if (tag.length() != 0 && message != null && message.length() != 0 && (long) message.length() > 3072) {
            while (message.length() > 3072) {
                message = message.replace(message.substring(0, 3072), "");
            }
        }
    }

    /**
     * Copies the map into a new JSON object stored under "custom" in desyncParams. A null map
     * leaves desyncParams unchanged, and any failure is ignored.
     */
    public static void putCustomParams(Map<String, String> desyncCustomParams, JSONObject desyncParams) {
        try {
            JSONObject customParams = new JSONObject();
            if (desyncCustomParams != null) {

                for (String key : desyncCustomParams.keySet()) {
                    customParams.put(key, desyncCustomParams.get(key));
                }

                desyncParams.put("custom", customParams);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Logs a warning naming the empty value and returns value unchanged, so the call can wrap an
     * assignment.
     */
    public static String warnIfEmpty(String value, String name) {
        if (TextUtils.isEmpty(value)) {
            Log.w("apm", name + " is empty, please make sure");
        }
        return value;
    }

    /**
     * Decodes the response with the platform default charset and, if it is non-empty, passes the
     * parsed JSON to reportDataSendResult with the status code and URL. Malformed JSON is printed
     * and ignored; resultBytes must be non-null.
     */
    public static void handleUploadResponse(String originUrl, byte[] resultBytes, int statusCode) {
        String result = new String(resultBytes);
        if (!TextUtils.isEmpty(result)) {
            try {
                reportDataSendResult(new JSONObject(result), statusCode, originUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads each existing file as a multipart part, named by the file's name with type "binary",
     * then sets the given headers. Uses the registered HTTP service, or a default one when none is
     * registered. The returned HttpResponse holds the body's error_code (0 if absent) and its
     * message bytes, not the HTTP status. An empty body, invalid JSON, or any exception returns
     * null.
     */
    public static HttpResponse uploadFiles(String url, List<File> fileList, Map<String, String> header) {

        HttpResponse response = null;
        try {
            IHttpService httpService = (IHttpService) ServiceManager.getService(IHttpService.class);
            if (httpService == null) {
                httpService = new DefaultHttpServiceImpl();
            }
            NetworkUploader uploader = httpService.buildMultipartUpload(url, "UTF-8", false);
            if (fileList != null && !fileList.isEmpty()) {
                for (File item : fileList) {
                    if (item.exists()) {
                        Map<String, String> dataHeader = new HashMap<>();
                        uploader.uploadFile(item.getName(), item, null, "binary", dataHeader);
                    }
                }
            }
            if (header != null && !header.isEmpty()) {
                for (Map.Entry<String, String> item : header.entrySet()) {
                    uploader.setHeader(item.getKey(), item.getValue());
                }
            }
            response = uploader.getResponse();
            String result = new String(response.getResponseBytes());
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.optInt("error_code", 0);
                    String message = json.optString("message", "");
                    return new HttpResponse(code, message.getBytes());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } catch (Exception ignore) {
        }

        return null;
    }

    /**
     * Completes a request's timing and posts it as network data. A missing start time is set to
     * now, and an unfinished task is marked COMPLETE with its duration measured up to now. The
     * record's toString output is parsed as JSON into request_log, with the consume type and
     * traffic totals added. Any failure is dropped silently.
     */
    public static void reportNetworkTiming(NetworkRequestTask task, String netConsumeType) {
        if (task.timingRecord.timing.startTime <= 0) {
            // If the start time was unset, it is set to now here, so an unfinished task's duration
            // comes out close to 0.
            task.timingRecord.timing.startTime = System.currentTimeMillis();
        }
        if (!task.isFinished()) {
            task.state = NetworkRequestTask.State.COMPLETE;
            task.timingRecord.timing.duration = System.currentTimeMillis() - task.timingRecord.timing.startTime;
        }
        NetworkTimingRecord record = task.timingRecord;

        try {
            record.requestInfo.netConsumeType = netConsumeType;

            JSONObject retNetData = new JSONObject(record.toString());
            retNetData.put("net_consume_type", netConsumeType);
            retNetData.put("timing_totalSendBytes", record.traffic.totalSendBytes);
            retNetData.put("timing_totalReceivedBytes", record.traffic.totalReceivedBytes);

            JSONObject netData = new JSONObject();
            netData.put("request_log", retNetData.toString());
            netData.put("data_type", record.dataType);
            netData.put("requestHeader", record.requestHeader != null ? record.requestHeader.toString() : "");
            NetworkTimingRecord.Timing timing = record.timing;
            ApmUtils.postNetData(
                timing.duration,
                timing.startTime,
                record.pageInfo.pageName, //Page name
                record.urlInfo.url,
                "",
                record.traffic.statusCode,
                netData
            );
            if (MonitorGlobals.isDebugMode()) {
                Log.i("ApmInsight", Logger.join("HttpURLConnection:" + netData.toString()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns false only when the delegate's field e is true, a("exception_filter_network")
     * returns false, and throwable is one of the listed network exception types. Every other case,
     * including a null throwable, returns true. Because SocketException is in the list, any of its
     * subclasses also counts.
     */
    public static boolean shouldReportException(Throwable throwable) {
        ExceptionReporter.getInstance();
        ApmDelegate delegate = ApmDelegate.g.a;
        boolean isNetworkException = false;
        if (delegate.e && !delegate.a("exception_filter_network")) {
            if (throwable != null) {
                try {
                    if (throwable instanceof ConnectTimeoutException
                            || throwable instanceof SocketTimeoutException
                            || throwable instanceof BindException
                            || throwable instanceof ConnectException
                            || throwable instanceof NoRouteToHostException
                            || throwable instanceof PortUnreachableException
                            || throwable instanceof SocketException
                            || throwable instanceof UnknownHostException
                            || throwable instanceof NoRouteToHostException
                            || throwable instanceof ProtocolException
                            || throwable instanceof SSLException
                            || throwable instanceof ConnectTimeoutException
                            || throwable instanceof SSLHandshakeException) {
                        isNetworkException = true;
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
            return !isNetworkException;
        }
        return true;
    }

    /**
     * Event name shared by reportMemoryMetric, reportDumpPhase and reportDumpPhaseWithSpec.
     */
    private static final String EVENT_NAME = "memory_dump_event";

    /**
     * Optionally compresses body, optionally encrypts it, then POSTs it through httpRequest and
     * returns the response bytes. Bodies of 128 bytes or fewer are sent uncompressed with no
     * Content-Encoding. A null url returns null, and a null body is sent as an empty one.
     */
    @SneakyThrows
    public static byte[] compressAndPost(String url, byte[] body, Compression compress, String contentType, boolean isEncrypt) {
        if (url == null) {
            return null;
        }
        if (body == null) {
            body = new byte[0];
        }
        String contentEncoding = null;
        int len = body.length;
        boolean needToGzip = ((Compression.GZIP == compress) && len > 128);
        boolean needToDeflater = Compression.DEFLATER == compress && len > 128;
        if (needToGzip) {
            ByteArrayOutputStream os = new ByteArrayOutputStream(BUFFER_SIZE);
            OutputStream gzipOut = new GZIPOutputStream(os);
            try {
                gzipOut.write(body);
            } catch (Throwable t) {
                // A failed gzip write ends the request and returns null instead of sending the raw
                // data.
                gzipOut.close();
                return null;
            }
            gzipOut.close();
            body = os.toByteArray();
            contentEncoding = "gzip";
        } else if (needToDeflater) {
            // Deflater with no arguments produces zlib-wrapped output. The loop drains it in
            // BUFFER_SIZE chunks until finished, and end() frees the native resources it used.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(BUFFER_SIZE);

            Deflater deflater = new Deflater();
            deflater.setInput(body);
            deflater.finish();
            byte[] bytes = new byte[BUFFER_SIZE];
            while (!deflater.finished()) {
                int len2 = deflater.deflate(bytes);
                baos.write(bytes, 0, len2);
            }
            deflater.end();
            body = baos.toByteArray();
            contentEncoding = "deflate";
        }
        // result keeps the compressed but unencrypted body, which is used when encryption is off
        // or returns null.
        byte[] result = body;
        if (isEncrypt) {
            body = EncryptorUtil.encrypt(body, body.length);
            if (body != null) {
                if (TextUtils.isEmpty(new URL(url).getQuery())) {
                    if (!url.endsWith("?")) {
                        url += "?";
                    }
                } else {
                    if (!url.endsWith("&")) {
                        url += "&";
                    }
                }
                url += "tt_data=a";
                contentType = "application/octet-stream;tt-data=a";
            } else {
                // encryption unavailable: send the unencrypted body
                body = result;
            }
            return httpRequest(url, body, contentType, contentEncoding, "POST", true, true);
        } else {
            return httpRequest(url, result, contentType, contentEncoding, "POST", true, false);
        }
    }

    /**
     * Sends bytes over HttpURLConnection with the given method and returns the response body,
     * unzipping it when the server answers with Content-Encoding gzip. Any status other than 200
     * throws UploadException with the code and message. The aid and x-auth-token headers are added
     * only when MonitorGlobals.channel is non-empty. The finally block closes the input stream and
     * disconnects the connection.
     */
    @SneakyThrows
    public static byte[] httpRequest(String url, byte[] bytes, String contentType, String contentEncode, String method, boolean doOutput, boolean isSSL) {
        InputStream is = null;
        HttpURLConnection req = null;
        try {
            List<Pair<String, String>> headers = new LinkedList<>();
            if (isSSL) {
                req = (HttpURLConnection) new URL(url).openConnection();
            } else {
                req = (HttpURLConnection) new URL(url).openConnection();
            }
            NetworkUtils.setupSSLFactory(req);

            if (isSSL && !headers.isEmpty()) {
                for (Pair<String, String> h : headers) {
                    if (h == null) {
                        continue;
                    }
                    req.setRequestProperty(h.first, h.second);
                }
            }
            if (doOutput) {
                req.setDoOutput(true);
            } else {
                req.setDoOutput(false);
            }
            if (contentType != null) {
                req.setRequestProperty("Content-Type", contentType);
            }
            if (contentEncode != null) {
                req.setRequestProperty("Content-Encoding", contentEncode);
            }
            req.setRequestProperty("Accept-Encoding", "gzip");
            req.setRequestProperty("Version-Code", "1");
            if (!TextUtils.isEmpty(MonitorGlobals.channel)) {
                req.setRequestProperty("aid", MonitorGlobals.getAid());
                req.setRequestProperty("x-auth-token", MonitorGlobals.channel);
            }

            req.setRequestMethod(method);
            // A null or empty body never opens the output stream; setDoOutput has to be called
            // before getOutputStream, which is why it is set above.
            if (bytes != null && bytes.length > 0) {
                DataOutputStream dos = new DataOutputStream(req.getOutputStream());
                dos.write(bytes);
                dos.flush();
                dos.close();
            }

            int code = req.getResponseCode();
            if (code != 200) {
                String msg = req.getResponseMessage();
                throw new UploadException(code, msg);
            }
            is = req.getInputStream();
            String encoding = req.getContentEncoding();
            byte[] data;
            // Only gzip is unwrapped; with any other encoding the bytes are returned as received.
            if (!TextUtils.isEmpty(encoding) && encoding.equalsIgnoreCase("gzip")) {
                GZIPInputStream gis = new GZIPInputStream(is);
                data = readAllBytes(gis);
                gis.close();
            } else {
                data = readAllBytes(is);
            }
            return data;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            if (req != null) {
                try {
                    req.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Initial capacity of the compression output buffers and the chunk size used when draining the
     * Deflater.
     */
    private static final int BUFFER_SIZE = 8192;
    public static String cachedSessionId;

    /**
     * Fills the map with the CPU time of each thread of process pid, read from
     * /proc/<pid>/task/<tid>/stat in each thread directory. Entries are keyed by thread id and
     * overwrite existing ones. Threads with id 0, an empty name or zero CPU time are left out, and
     * a thread whose stat cannot be read or parsed is skipped. If the task directory cannot be
     * listed, listFiles returns null and the loop throws NullPointerException.
     */
    public static void collectThreadStats(int pid, Map<Integer, ThreadExceptionItem> threadExceptionItemList) {
        File taskDirs = new File("/proc/" + pid + "/task/");

        BufferedReader reader = null;
        File[] fs = taskDirs.listFiles();
        for (File file : fs) {
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getPath() + "/stat")), 1000);
                String info = reader.readLine();
                // The thread name inside the parentheses can itself contain ')' or spaces, so the
                // last ')' marks where it ends.
                int index = info.lastIndexOf(')');

                String part1 = info.substring(0, index);
                // Skipping ") S " (close paren, space, one-character state, space) makes part2
                // start at field 4, so field 14 (utime) is index 10 and field 15 (stime) is index
                // 11. For "123 (main) S 1 ...", part2 starts at "1".
                String part2 = info.substring(index + 4);
                int index2 = part1.indexOf('(');
                // index2 - 1 drops the space before '(' so only the digits are parsed: "123 (main"
                // gives id 123 and name "main".
                int threadId = Integer.valueOf(part1.substring(0, index2 - 1));
                String threadName = part1.substring(index2 + 1);

                String[] part2InfoArray = part2.split(" ");
                // utime + stime of the thread
                long threadCpuTime = (Long.parseLong(part2InfoArray[10]) + Long.parseLong(part2InfoArray[11]));
                if (threadId != 0 && !threadName.isEmpty() && threadCpuTime != 0) {
                    ThreadExceptionItem threadExceptionItem = new ThreadExceptionItem();
                    threadExceptionItem.threadName = threadName;
                    threadExceptionItem.threadId = threadId;
                    threadExceptionItem.threadCpuTime = threadCpuTime;
                    threadExceptionItemList.put(threadId, threadExceptionItem);
                }
            } catch (Throwable t1) {
            } finally {
                closeStream(reader);
            }
        }
    }

    /**
     * Behaves the same as closeSafely.
     */
    public static void closeStream(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Throwable ignore) {
        }
    }
}

/*
 * Measures how the main looper spends its time and captures the main thread's stack while a
 * message runs too long. A MessageListener registered through MessageTracer calls
 * handleMessageTiming at each dispatch start and end on the main thread. That method bumps
 * sequence, folds short messages into batches, and writes records for long messages and long idle
 * gaps into a MessageRingBuffer, which toJsonArray exports. When the constructor enables it,
 * stackSampler runs every 300 ms on the looper_monitor thread, compares sequence with its previous
 * reading and stores StackSample entries in SampleQueue. The two sides share sequence and
 * blockSampling, and records only appear after startMonitoring.
 */
package app.anr;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.crash.MessageDispatcher;
import app.crash.ProcStatSorter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockMonitor {
    /**
     * Global switch read by the constructor; when it is false and force is not set, no sampler
     * thread or sample queue is created and looperThread stays null.
     */
    public static boolean monitorEnabled = false;
    public MessageRingBuffer messageRecords;
    /**
     * Number of further unchanged sequence readings the sampler needs between two stack captures.
     */
    public static int minRepeatCount = 2;
    public int recordCapacity = 100;
    private static final int SAMPLE_QUEUE_SIZE = 300;
    private static final int SAMPLE_INTERVAL_MS = 300;
    /**
     * With the 300 ms period and minRepeatCount 2, the first capture happens on the third
     * unchanged reading, about 900 ms after the sampler saw the change.
     */
    private static final int BLOCK_TIME = 700;
    /**
     * Gap in ms above which handleMessageTiming writes a record; resetThresholds raises it to 300
     * when monitoring starts.
     */
    public int blockThreshold = 200;
    /**
     * Messages finished since the last record; onEnd increments it and every record sets it back
     * to 0.
     */
    public int messageCount = 0;
    /**
     * dispatchStart opens the current batch window and lastEnd holds the previous start or end
     * timestamp, both on the millisecond clock of MessageListener.lastWallMs; they stay -1 until
     * the first dispatch fills them.
     */
    public long dispatchStart = -1, lastEnd = -1;
    /**
     * Main thread id and its CPU time in ms at the last CPU-measured record, both captured on the
     * first dispatch.
     */
    public int monitorTid = -1;
    public long cpuStart = -1;
    public volatile boolean started = false;
    public MessageListener messageListener;
    /**
     * Bumped on every dispatch start and end and masked to 16 bits; the same value across sampler
     * runs means the main looper has not moved.
     */
    public volatile int sequence = 0;
    /**
     * pendingMessage holds the log line of the message being dispatched and lastMessage the one
     * before it; onEnd rotates them only after recording.
     */
    public String pendingMessage;
    public String lastMessage;
    public final MessageDispatcher looperThread;
    public SampleQueue sampleQueue;
    public MonitorCallback monitorCallback = new MonitorCallback() {
    };

    public boolean messageRunning = false;


    /**
     * True between a dispatch start and its end, so stacks are captured while a message runs and
     * not during idle waits.
     */
    public volatile boolean blockSampling = false;

    public BlockMonitor(int recordCapacity) {
        this(recordCapacity, false);
    }


    /**
     * The stackSampler field initializer has already run when this body executes, so the runnable
     * can be posted at once; without monitorEnabled or force the instance keeps only the record
     * side.
     */
    public BlockMonitor(int recordCapacity, boolean force) {
        if (!monitorEnabled && !force) {
            looperThread = null;
            return;
        }
        looperThread = new MessageDispatcher("looper_monitor");
        looperThread.startThread();
        sampleQueue = new SampleQueue(SAMPLE_QUEUE_SIZE);
        looperThread.postDelayed(stackSampler, SAMPLE_INTERVAL_MS);

    }


    /**
     * Fixed-size ring of StackSample entries that recycles the overwritten sample through obtain.
     */
    public static class SampleQueue {
        public final List<StackSample> samples;
        public int writeIndex = 0;
        public StackSample spare;
        public final int capacity;

        public SampleQueue(int size) {
            this.capacity = size;
            this.samples = new ArrayList<>(size);
        }

        /**
         * Hands out the last overwritten sample if one is waiting, so once the queue is full each
         * sampler run reuses an object instead of allocating one.
         */
        public StackSample obtain() {
            StackSample s;
            if (spare != null) {
                s = spare;
                spare = null;
            } else {
                s = new StackSample();
            }
            return s;
        }

        /**
         * Appends until full, then overwrites at writeIndex modulo capacity, so capacity must be
         * positive. With capacity 3, the fourth add finds writeIndex 3, overwrites slot 0, clears
         * the old sample into spare and leaves writeIndex at 1.
         */
        public void add(StackSample sample) {
            int i;
            if (samples.size() < capacity) {
                samples.add(sample);
                i = samples.size();
            } else {
                i = writeIndex %= capacity;
                StackSample old = samples.set(i, sample);
                old.clear();

                spare = old;
                i = writeIndex + 1;
            }
            writeIndex = i;
        }

    }


    public static class StackSample {
        public long sampleTime;
        public StackTraceElement[] stackTrace;
        public long durationMs;
        public long idleTime;
        public int sequence;
        public boolean messageRunning;

        /**
         * Marks the sample empty with -1 values; messageRunning is left as is and is rewritten
         * when the sampler reuses the object.
         */
        public void clear() {
            stackTrace = null;
            sampleTime = durationMs = idleTime = -1;
            sequence = -1;

        }
    }

    /**
     * Uses the same ring and recycling scheme as SampleQueue, holding MessageRecord entries for
     * export.
     */
    public static class MessageRingBuffer {
        public List<MessageRecord> records = new ArrayList<>();
        public int writeIndex;
        public int capacity;
        public MessageRecord spare;

        public MessageRingBuffer(int capacity) {
            this.capacity = capacity;
        }

        /**
         * Returns a new list. Right after filling, writeIndex equals capacity, so the first loop
         * adds nothing and the second copies slots 0 to capacity-1. With capacity 3 and writeIndex
         * 1, the order is slots 1, 2, 0.
         */
        public List<MessageRecord> snapshot() {
            List<MessageRecord> snapshot = new ArrayList<>();
            if (records.size() == capacity) {
                // oldest entries start at the write position
                int writeIndex = this.writeIndex;
                for (int i = writeIndex; i < records.size(); i++) {
                    snapshot.add(this.records.get(i));
                }
                for (int i = 0; i < writeIndex; i++) {
                    snapshot.add(this.records.get(i));
                }
            } else {
                for (int i = 0; i < records.size(); i++) {
                    snapshot.add(this.records.get(i));
                }
            }

            return snapshot;
        }

        /**
         * Reuses the record cleared by the last overwriting add and sets only type;
         * recordMessageDetail assigns the other fields.
         */
        public MessageRecord obtain(int type) {
            MessageRecord record;
            if (spare != null) {
                record = spare;
                record.type = type;
                spare = null;
            } else {
                record = new MessageRecord();
                record.type = type;
            }
            return record;
        }

        public void add(MessageRecord record) {
            int i;
            if (this.records.size() < this.capacity) {
                this.records.add(record);
                i = this.records.size();
            } else {
                i = this.writeIndex %= this.capacity;
                MessageRecord old = this.records.set(i, record);
                // The evicted record is cleared and kept for the next obtain.
                old.reset();

                spare = old;
                i = this.writeIndex + 1;
            }
            this.writeIndex = i;
        }
    }

    /**
     * Type 1 marks an idle gap, type 8 a single long message and type 9 messages grouped into one
     * span, as chosen by handleMessageTiming; times are in milliseconds.
     */
    public static class MessageRecord {
        public int type;
        public long duration;
        public String message;
        public String lastMessage;
        public String uuid;
        public long start, previousEnd, end;
        public long cpuDuration;
        public int count;

        /**
         * msg holds the simplified log line and lastDuration the span from the previous event to
         * this record's end; a JSONException is printed and the partly filled object is returned.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("msg", simplifyMessage(message));
                obj.put("cpuDuration", cpuDuration);
                obj.put("duration", duration);
                obj.put("type", type);
                obj.put("count", count);
                obj.put("messageCount", count);
                obj.put("lastDuration", end - previousEnd);
                obj.put("start", start);
                obj.put("end", end);
                putUuids(obj);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj;
        }

        /**
         * Writes the same uuid under two keys, with belong_frame fixed to false.
         */
        public final void putUuids(JSONObject obj) throws JSONException {
            obj.put("block_uuid", uuid);
            obj.put("sblock_uuid", uuid);
            obj.put("belong_frame", false);
        }

        public void reset() {
            type = -1;
            duration = count = -1;
            message = null;
            uuid = null;
            lastMessage = null;


        }
    }

    /**
     * Returns the CPU time in ms that ProcStatSorter reports for the thread, or 0 for a negative
     * id or when the read throws.
     */
    public static long threadCpuTime(int tid) {
        if (tid < 0) {
            return 0;
        }
        try {
            return ProcStatSorter.getCpuTimeMs(tid);
        } catch (Throwable e) {
            return 0;
        }

    }

    /**
     * Shortens a looper log line to its handler class, callback class and message code. For
     * Handler (a.B) {1f} a.C@2e: 5, the suffix is a space and 5. Dropping the braced part gives
     * Handler (a.B)  a.C@2e: 5, cutting at @ gives Handler (a.B)  a.C, and taking the text after (
     * without ) gives a.B  a.C. The result is a.B  a.C 5.
     */
    public static String simplifyMessage(String raw) {
        if (TextUtils.isEmpty(raw)) return "unknown message";
        String prefix = raw;
        try {
            String[] split = raw.split(":");
            // The suffix is kept only when there is exactly one colon, because the @ step below
            // cuts the text after the colon off.
            String suffix = split.length != 2 ? "" : split[1];
            String simpleMsg = raw;
            if (simpleMsg.contains("{") && simpleMsg.contains("}")) {
                // drop the braced part
                prefix = simpleMsg.split("\\{")[0];
                // When } is the last character, this split yields one element and the index
                // throws; the catch then returns the text before {, which prefix already holds.
                simpleMsg = prefix + simpleMsg.split("\\}")[1];
            }
            if (simpleMsg.contains("@")) {
                split = simpleMsg.split("@");
                if (split.length > 1) {
                    simpleMsg = split[0];
                }
            }
            if (simpleMsg.contains("(") && simpleMsg.contains(")") && !simpleMsg.endsWith(" null")) {
                split = simpleMsg.split("\\(");
                if (split.length > 1) {
                    simpleMsg = split[1];
                }
                simpleMsg = simpleMsg.replace(")", "");
            }
            // A leading space removes every space in the string, not just the first.
            if (simpleMsg.startsWith(" ")) {
                simpleMsg = simpleMsg.replace(" ", "");
            }
            return simpleMsg + suffix;
        } catch (Throwable e) {
            return prefix;
        }
    }


    /**
     * Runs once, and later calls return at the started check. resetThresholds runs before the
     * buffer is built, so the buffer always holds 100 records. MessageTracer installs the looper
     * printer on first use, before the listener joins it.
     */
    public void startMonitoring() {
        if (started) return;
        started = true;
        resetThresholds();
        messageRecords = new MessageRingBuffer(recordCapacity);
        messageListener = new MessageListener() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public void onStart(String message) {
                // pendingMessage is set before recording so that the matching end can name this
                // message; the timestamp is the one MessageTracer stamped just before this call.
                blockSampling = true;
                pendingMessage = message;
                super.onStart(message);
                recordDispatch(BlockMonitor.this, true, MessageListener.lastWallMs);
            }

            @Override
            public void onEnd(String message) {
                // messageCount rises before recording so the finished message counts in the batch,
                // and the names rotate only after handleMessageTiming has read pendingMessage and
                // lastMessage.
                super.onEnd(message);
                messageCount++;

                recordDispatch(BlockMonitor.this, false, MessageListener.lastWallMs);
                lastMessage = pendingMessage;
                pendingMessage = "no message running";
                blockSampling = false;
            }


        };


        MessageTracer.install();

        MessageTracer.addListener(messageListener);

        LooperHookUtils.addHook(LooperHookUtils.getHook());
    }

    /**
     * Builds a record of the current state that is not pooled and not added to the buffer:
     * duration is the time since the last dispatch event, and count is the number of messages
     * finished since the last record.
     */
    public MessageRecord snapshotRecord(long timestamp) {
        MessageRecord record = new MessageRecord();
        record.message = pendingMessage;
        record.lastMessage = lastMessage;

        record.duration = timestamp - lastEnd;
        record.cpuDuration = threadCpuTime(monitorTid) - cpuStart;
        record.count = messageCount;
        return record;
    }

    public final void recordMessage(int type, long timestamp, String msg) {
        recordMessageDetail(type, timestamp, msg, true);
    }

    /**
     * Writes one record spanning dispatchStart to timestamp and opens a new window there. With
     * resetCount true, the CPU time since cpuStart is charged to this record and cpuStart moves
     * forward; with false, cpuDuration is -1 and that CPU time carries over to the next record.
     */
    public final void recordMessageDetail(int type, long timestamp, String msg, boolean resetCount) {
        messageRunning = true;
        MessageRecord record = messageRecords.obtain(type);
        record.duration = timestamp - dispatchStart;
        if (resetCount) {
            // Called on the main thread through the listener, so this reads the main thread's CPU
            // time.
            long cpuNow = SystemClock.currentThreadTimeMillis();
            record.cpuDuration = cpuNow - cpuStart;
            cpuStart = cpuNow;
        } else {
            record.cpuDuration = -1;
        }
        record.count = messageCount;
        record.message = msg;
        record.lastMessage = lastMessage;
        record.start = dispatchStart;
        record.end = timestamp;
        record.previousEnd = lastEnd;

        messageRecords.add(record);
        messageCount = 0;
        dispatchStart = timestamp;
    }

    public final void handleMessageTiming(boolean started, long timestamp) {
        // Starts and ends both bump the counter, so it stays still only while one message runs or
        // the looper idles.
        sequence = (sequence + 1) & 0xffff;

        messageRunning = false;
        if (dispatchStart < 0) dispatchStart = timestamp;
        if (lastEnd < 0) lastEnd = timestamp;
        // The first call fixes the calling thread, the main thread, as the one whose CPU time is
        // measured.
        if (monitorTid < 0) {
            monitorTid = Process.myTid();
            cpuStart = SystemClock.currentThreadTimeMillis();
        }

        // With threshold 300 and dispatchStart and lastEnd at 1000, a start at 1050 writes
        // nothing. Its end at 1500 is 500 past dispatchStart and 450 past lastEnd with
        // messageCount 1, so a type 9 record covers 1000 to 1050 for the earlier message and a
        // CPU-measured type 8 record covers 1050 to 1500.
        if (timestamp - dispatchStart > blockThreshold) {
            // A long gap since the last event is one long step: an idle wait when a message
            // starts, or the message itself when one ends. Any messages counted since
            // dispatchStart are written first as a span ending at lastEnd.
            if (timestamp - lastEnd > blockThreshold) {

                if (started) {
                    if (messageCount == 0) {
                        recordMessage(1, timestamp, "no message running");
                    } else {
                        recordMessage(RECORD_BLOCK_MESSAGE, lastEnd, lastMessage);
                        recordMessageDetail(1, timestamp, "no message running", false);
                    }
                } else {
                    if (messageCount == 0) {
                        recordMessageDetail(8, timestamp, pendingMessage, true);
                    } else {
                        recordMessageDetail(RECORD_BLOCK_MESSAGE, lastEnd, lastMessage, false);
                        recordMessageDetail(8, timestamp, pendingMessage, true);
                    }
                }
            } else {
                // Only the accumulated window is long, so the short messages since dispatchStart
                // are written together as one record.
                recordMessage(RECORD_BLOCK_MESSAGE, timestamp, pendingMessage);
            }
        }
        // lastEnd moves on every event, so the next gap is measured from here.
        lastEnd = timestamp;
    }

    public static void recordDispatch(BlockMonitor monitor, boolean started, long timestamp) {
        monitor.handleMessageTiming(started, timestamp);
    }

    public static boolean setBlockSampling(BlockMonitor monitor, boolean sampling) {
        monitor.blockSampling = sampling;
        return sampling;
    }

    private static final int RECORD_BLOCK_MESSAGE = 9;



    /**
     * Runs every 300 ms on looperThread. lastBlockTime is when this runnable first saw the current
     * sequence value, repeatCount counts the later runs that saw it unchanged, and reportedCount
     * is the repeatCount at the last capture.
     */
    public Runnable stackSampler = new Runnable() {
        long lastCpuTime = 0, lastBlockTime;
        private int lastSequence = -1;
        int repeatCount = 0;
        int reportedCount = 0;

        @Override
        public void run() {
            long realTime = SystemClock.uptimeMillis();
            StackSample sample = sampleQueue.obtain();
            if (lastSequence == sequence) {
                repeatCount++;
            } else {
                lastBlockTime = realTime;
                repeatCount = 0;
                reportedCount = 0;
            }
            lastSequence = sequence;
            // If sequence changes just before the run at 0 ms, the runs at 300 and 600 give
            // repeatCount 1 and 2, but 600 is not over 700. The run at 900 captures with
            // repeatCount 3 and sets reportedCount to 3, and the next capture needs repeatCount 5,
            // at 1500.
            if (repeatCount > 0 && repeatCount - reportedCount >= minRepeatCount) {
                boolean stuck = false;
                // lastCpuTime is 0 only before the first run finishes, so the first run never
                // captures.
                if (lastCpuTime != 0
                        && realTime - lastBlockTime > BLOCK_TIME
                        && blockSampling
                ) {
                    stuck = true;
                }
                if (stuck) {
                    sample.stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                    reportedCount = repeatCount;
                }
            }
            sample.messageRunning = blockSampling;
            // Subtracting the period from the time since the previous run ended gives how late
            // this run started; on the first run lastCpuTime is 0, so the value is not a delay.
            sample.idleTime = realTime - lastCpuTime - 300;
            sample.sampleTime = realTime;
            long endRealTime = SystemClock.uptimeMillis();
            sample.durationMs = endRealTime - realTime;
            sample.sequence = sequence;
            lastCpuTime = endRealTime;
            // Re-posting before storing keeps the period going even if storing the sample throws.
            looperThread.postDelayed(stackSampler, SAMPLE_INTERVAL_MS);
            sampleQueue.add(sample);
        }
    };

    public static int getMinRepeatCount() {
        return minRepeatCount;
    }




    public void start() {
        startMonitoring();
    }

    public static int getSequence(BlockMonitor monitor) {
        return monitor.sequence;
    }

    public static SampleQueue getSampleQueue(BlockMonitor monitor) {
        return monitor.sampleQueue;
    }

    public static Runnable getStackSampler(BlockMonitor monitor) {
        return monitor.stackSampler;
    }

    public static MessageDispatcher getLooperThread(BlockMonitor monitor) {
        return monitor.looperThread;
    }

    /**
     * ids count from 1 in oldest-first order and skip null entries. Before startMonitoring
     * messageRecords is null, so the exception is caught and an empty array is returned; any later
     * failure returns the entries added so far.
     */
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        try {
            List<MessageRecord> records = messageRecords.snapshot();
            int id = 0;
            if (records == null) return jsonArray;
            for (MessageRecord r : records) {
                if (r == null) continue;
                id++;
                JSONObject json = r.toJson().put("id", id);
                jsonArray.put(json);
            }
        } catch (Throwable ignored) {

        }
        return jsonArray;
    }

    public interface MonitorCallback {

    }

    /**
     * Overrides the field defaults when monitoring starts: 100 records and a 300 ms threshold.
     */
    public final void resetThresholds() {
        recordCapacity = 100;
        blockThreshold = 300;
    }

    /**
     * Returns the count from before the increment.
     */
    public static int nextMessageCount(BlockMonitor monitor) {
        return monitor.messageCount++;
    }

    public static String setPendingMessage(BlockMonitor monitor, String message) {
        return monitor.pendingMessage = message;
    }

    public static String setLastMessage(BlockMonitor monitor, String message) {
        return monitor.lastMessage = message;
    }

    public static boolean isBlockSampling(BlockMonitor monitor) {
        return monitor.blockSampling;
    }

    public static String getPendingMessage(BlockMonitor monitor) {
        return monitor.pendingMessage;
    }
}

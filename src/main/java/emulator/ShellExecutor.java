/*
 * Runs an external command and returns its exit status with everything it printed. execute starts
 * the process, and ProcessOutput starts two StreamPump threads that drain standard output and
 * standard error into one shared StringBuilder. It then waits for the process and both threads
 * before the text goes into an ExecResult.
 */
package emulator;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShellExecutor {
    public static final ShellExecutor instance = new ShellExecutor();

    public static ShellExecutor getInstance() {
        return instance;
    }

    /**
     * Runtime.exec(String) splits cmd on whitespace and runs it directly, without a shell, so
     * quotes and pipes are not interpreted.
     */
    public ExecResult execute(String cmd) {
        // Stays as the status, with an empty message, when exec or the wait throws.
        int status = -273;
        String msg = "";
        try {
            Process process = Runtime.getRuntime().exec(cmd);
            ProcessOutput processOutput = new ProcessOutput(process);
            // Joining both pumps before reading ensures every byte the process wrote has been
            // appended, not just what arrived before exit.
            status = processOutput.waitForExit();
            msg = processOutput.getOutput();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ExecResult(status, msg);
    }

    public static class ProcessOutput {
        public final Process process;
        public final StringBuilder output = new StringBuilder();
        private final StreamPump outPump;
        private final StreamPump errPump;

        public ProcessOutput(Process p) {
            process = p;
            // Both streams are drained from the start, because a pipe that fills up unread blocks
            // the child and waitFor would never return.
            outPump = new StreamPump(process.getInputStream(), this);
            errPump = new StreamPump(process.getErrorStream(), this);
            outPump.start();
            errPump.start();
        }

        /**
         * Synchronized because both pumps call it; stdout and stderr chunks land interleaved in
         * arrival order and cannot be told apart afterwards.
         */
        public synchronized void appendOutput(String s) {
            output.append(s);
        }

        synchronized public String getOutput() {
            return output.toString();
        }

        public int waitForExit() throws InterruptedException {
            int code = process.waitFor();
            outPump.join();
            errPump.join();
            return code;
        }

    }

    public static class ExecResult {
        public int status;
        public String message;

        public ExecResult(int code, String msg) {
            status = code;
            message = msg;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "Result{" + "status=" + status + ", msg='" + message + '\'' + '}';
        }
    }

    public static class StreamPump extends Thread {
        public final InputStream stream;
        public final ProcessOutput owner;

        public StreamPump(InputStream stream, ProcessOutput owner) {
            this.stream = stream;
            this.owner = owner;
        }

        @Override
        public void run() {
            super.run();
            InputStream inputStream = new BufferedInputStream(stream);
            byte[] bytes = new byte[4096];
            try {
                while (true) {
                    int count = inputStream.read(bytes);
                    // read returns -1 once the process side of the stream is closed, which ends
                    // this thread so join can return.
                    if (count == -1)
                        break;
                    // Decodes each chunk of up to 4096 bytes separately with the platform default
                    // charset.
                    owner.appendOutput(new String(bytes, 0, count));
                }
                inputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}

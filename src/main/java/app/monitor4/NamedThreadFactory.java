/*
 * Builds threads that all share one name, "MemoryWidget_" plus the given suffix, for example
 * "MemoryWidget_Normal".
 */
package app.monitor4;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(@NonNull String name) {
        this.threadName = "MemoryWidget_" + name;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, threadName);
    }
}

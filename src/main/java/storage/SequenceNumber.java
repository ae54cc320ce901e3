/*
 * Hands out increasing sequence numbers that survive restarts by keeping the last value in a
 * per-process file under the root storage folder. The first next() call maps the file. After that,
 * each call reads the stored long, increments it and writes it back. If mapping fails, it counts
 * in memory instead.
 */
package storage;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import app.config2.AppInfo;

import apm.log.Logger;

public class SequenceNumber
{
    public static class Holder
    {
        public static final SequenceNumber INSTANCE = new SequenceNumber();
    }

    public static String seqFileSuffix = "_seq_num.txt";
    public long seqNum = 0;
    public MappedByteBuffer mappedBuffer;

    public long next()
    {
        if (mappedBuffer == null)
        {
            try
            {
                // For a process named a.b:c the file becomes a_b-c_seq_num.txt.
                final String processName = AppInfo.getProcessName().replace(".", "_").replace(":", "-");
                final String fileName = processName + seqFileSuffix;
                final File file = new File(DirectoryManager.getRootDir(), fileName);
                boolean fileExists = file.exists();
                if (!fileExists)
                    file.createNewFile();

                // the counter is kept as a single long in an 8-byte memory-mapped file
                RandomAccessFile raf = new RandomAccessFile(file, "rw");
                FileChannel channel = raf.getChannel();
                mappedBuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, 8);
                if (!fileExists)
                {
                    mappedBuffer.putLong(0, 0);
                    // A fresh file yields 0 and stores 0, so the next call returns 1.
                    return 0;
                }

            }
            catch (Throwable t)
            {
                Logger.error(StorageConstants.TAG, "prepare seq_number fail.", t);
            }
        }

        if (mappedBuffer != null)
        {
            seqNum = mappedBuffer.getLong(0) + 1;
            mappedBuffer.putLong(0, seqNum);
            return seqNum;
        }

        // The fallback returns 0, 1, 2 and so on, restarting at 0 for each new instance.
        return seqNum++;
    }
}

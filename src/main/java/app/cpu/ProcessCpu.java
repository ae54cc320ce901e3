/*
 * Reads the first line of this process's /proc stat file and sums its user and system CPU times,
 * both in clock ticks.
 */
package app.cpu;

import apm.util.ApmUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessCpu {
   // utime + stime of this process from /proc/<pid>/stat, or -1 on failure
   public static long getCpuTime() {
      int pid = android.os.Process.myPid();
      BufferedReader reader = null;

      long utime;
      long stime;
      try {
         reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
         String line = reader.readLine();
         reader.close();
         String[] fields = line.split(" ");
         // Zero-based indexes 13 and 14 are the 14th and 15th stat fields; any read or parse
         // failure returns -1.
         utime = Long.parseLong(fields[13]);
         stime = Long.parseLong(fields[14]);
      } catch (Throwable e) {
         ApmUtils.closeResource(reader);
         return -1L;
      }

      ApmUtils.closeResource(reader);
      return utime + stime;
   }
}

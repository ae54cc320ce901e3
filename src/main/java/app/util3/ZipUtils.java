/*
 * Writes files and directory trees into a zip archive. zipFiles builds a file, CRC32 and zip
 * stream chain, then checks that each path exists and passes it to addToZip. addToZip recurses
 * through directories to build entry names, then copies each file's bytes into its own entry.
 * Failures are rethrown as RuntimeException, and streams are closed quietly afterwards.
 */
package app.util3;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

  /**
   * Swallows any Throwable from close, so cleanup in finally never replaces the exception already
   * in flight.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Throwable ignored) {}
    }

  }

  /**
   * 向zip压缩文件添加文件
   */
  public static void addToZip(File source, ZipOutputStream zipOutputStream, String base) {
    if (source.isDirectory()) {
      // A directory gets no entry of its own; its name plus the platform separator only extends
      // the prefix, for example logs under base "" becomes "logs/" on Unix.
      base = base + source.getName() + File.separator;
      if (source.exists()) {
        File[] fileArray = source.listFiles();
        for (int i = 0; fileArray != null && i < fileArray.length; i++) {
          addToZip(fileArray[i], zipOutputStream, base);
        }
      }
    } else {
      if (Log2.debug) {
        Log2.log("ApmInsight", "压缩：" + base + source.getName());
      }
      if (!source.exists()) {
        return;
      }

      FileInputStream fileInputStream = null;
      BufferedInputStream bufferedInputStream = null;
      try {
        fileInputStream = new FileInputStream(source);
        bufferedInputStream = new BufferedInputStream(fileInputStream);
        ZipEntry zipEntry = new ZipEntry(base + source.getName());
        zipOutputStream.putNextEntry(zipEntry);
        byte[] data = new byte[1024 * 8];
        int count;
        // Copies in 8 KB blocks until read returns -1; the entry stays open until the next
        // putNextEntry or close ends it.
        while ((count = bufferedInputStream.read(data, 0, data.length)) != -1) {
          zipOutputStream.write(data, 0, count);
        }
      } catch (Exception e) {
        throw new RuntimeException(e);
      } finally {
        closeQuietly(bufferedInputStream);
        closeQuietly(fileInputStream);
      }
    }
  }


  /**
   * 压缩文件数组
   *
   * @param destPath 压缩文件存放路径
   * @param filePaths 要压缩的文件数组
   */
  public static void zipFiles(String destPath, String... filePaths) {
    File fileNew = new File(destPath);
    FileOutputStream fileOutputStream = null;
    CheckedOutputStream checkedOutputStream = null;
    ZipOutputStream zipOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream(fileNew);
      checkedOutputStream = new CheckedOutputStream(fileOutputStream, new CRC32());

      zipOutputStream = new ZipOutputStream(checkedOutputStream);

      for (String fileName : filePaths) {
        File file = new File(fileName);
        if (!file.exists()) {
          // One missing top-level path aborts the whole archive.
          throw new RuntimeException(fileName + "不存在！");
        }
        addToZip(file, zipOutputStream, "");
      }
      // Closing here finishes the zip, so errors writing its final records reach the catch instead
      // of being swallowed in finally.
      zipOutputStream.close();
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      closeQuietly(zipOutputStream);
      closeQuietly(checkedOutputStream);
      closeQuietly(fileOutputStream);
    }
  }

}

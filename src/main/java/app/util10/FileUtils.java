/*
 * Holds two file helpers. One turns a file name into one without path or reserved characters. The
 * other deletes a directory tree depth-first and reports whether every entry was removed.
 */
package app.util10;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
   public static String sanitizeFileName(String fileName) {
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      // Each of \ / : * ? " < > | becomes an underscore, so "a/b:c" gives "a_b_c". Blank input
      // gives "unnamed_file".
      return StringsKt.isBlank(fileName) ? "unnamed_file" : new Regex(("[\\\\/:*?\"<>|]")).replace(fileName, "_");
   }

   public static boolean deleteRecursively(File directory) {
      boolean allDeleted;
      File[] files;
      Intrinsics.checkNotNullParameter(directory, "directory");
      if (!directory.exists()) {
         return true;
      }
      // A plain file, or a directory whose listing returns null, skips the loop and goes straight
      // to the final delete.
      if (!directory.isDirectory() || (files = directory.listFiles()) == null) {
         allDeleted = true;
      } else {
         allDeleted = true;
         for (File file : files) {
            if (file.isDirectory()) {
               Intrinsics.checkNotNullExpressionValue(file, "file");
               // A failure is recorded but the loop keeps going, so as many entries as possible
               // are still removed.
               if (!deleteRecursively(file) || !allDeleted) {
                  allDeleted = false;
               }
            } else if (!file.delete() || !allDeleted) {
               allDeleted = false;
            }
         }
      }
      // The delete runs even after child failures, but a non-empty directory cannot be removed, so
      // the result is then false.
      return directory.delete() && allDeleted;
   }
}

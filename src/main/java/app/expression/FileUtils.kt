/*
 * Small file helpers: one wraps a Bitmap in a Drawable, one deletes a directory tree, and two
 * store or load a Serializable object at a path with Java serialization. deleteRecursive moves the
 * root aside with renameToTemp before emptying it.
 */
package app.expression

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

internal object FileUtils {

    @JvmStatic
    fun toDrawable(bitmap: Bitmap?): Drawable {
        return BitmapDrawable(bitmap)
    }

    fun deletePath(path: String): Boolean {
        // Always treats the path as a root, so it is renamed before deletion.
        return deleteRecursive(path, true)
    }

    // isRootDir 为 true 时先把根目录重命名为临时目录再删除；路径不存在时返回 false
    fun deleteRecursive(path: String?, isRootDir: Boolean): Boolean {
        // Stays false when the path does not exist.
        var success = false

        var root: File? = File(path)
        if (root?.exists() == true) {
            // Renaming first frees the original path at once. If the rename fails, deletion goes
            // on under the original name.
            if (isRootDir) root = renameToTemp(root)
            val children = root?.listFiles()
            success = true
            if (children != null) {
                for (child in children) {
                    if (child.isDirectory) {
                        // Results from subdirectories do not affect success; only the files
                        // directly inside count.
                        deleteRecursive(child.path, false)
                    } else {
                        // The non-short-circuit "and" still tries every file after a failure. For
                        // example, if a.txt is deleted but b.txt is not, success becomes false and
                        // the root is kept.
                        success = success and child.delete()
                    }
                }
            }
            // The root is removed only when all direct files were deleted; the result of this
            // delete is not reflected in the return value.
            if (success) root?.delete()
        }

        return success
    }

    fun readObject(path: String?): Serializable? {
        var fos: FileInputStream? = null
        var ois: ObjectInputStream? = null

        return try {
            fos = FileInputStream(path)
            ois = ObjectInputStream(fos)
            // A stored object that is not Serializable raises a ClassCastException, which is
            // caught below and gives null.
            ois.readObject() as Serializable
        } catch (e: FileNotFoundException) {
            // A missing file gives null without logging.
            null
        } catch (e: Exception) {
            e.printStackTrace()
            // InvalidClassException means the stored data does not match the current class, so the
            // file is deleted to keep later reads from hitting the same error.
            if (e is InvalidClassException) {
                val file = File(path)
                if (file.exists()) file.delete()
            }
            null
        } finally {
            // Each stream is closed in its own try, so a failing close does not skip the other.
            try {
                ois?.close()
            } catch (ignored: Exception) {
            }
            try {
                fos?.close()
            } catch (ignored: Exception) {
            }
        }
    }

    fun writeObject(ser: Serializable?, path: String?): Boolean {
        var foos: FileOutputStream? = null
        var oos: ObjectOutputStream? = null

        try {
            foos = FileOutputStream(path)
            oos = ObjectOutputStream(foos)
            oos.writeObject(ser)
            // Closing flushes the serialized bytes before true is reported.
            oos.close()
            return true
        } catch (e: Exception) {
            // Any failure, including a null path, makes the method return false.
            e.printStackTrace()
        } finally {
            try {
                oos?.close()
            } catch (ignored: Exception) {
            }
            try {
                foos?.close()
            } catch (ignored: Exception) {
            }
        }
        return false
    }

    // 重命名为同目录下的临时文件，失败时返回原文件
    private fun renameToTemp(file: File?): File? {
        val suffix = "_tmp"
        // A directory /a/b/dir becomes /a/b/<millis>_tmp in the same parent.
        val nameToTemp = file?.parent + "/" + System.currentTimeMillis() + suffix
        val newDir = File(nameToTemp)
        // Returns the original file when the rename fails, so the caller still has a path to
        // delete.
        return if (file != null && file.renameTo(newDir)) newDir else file
    }

}

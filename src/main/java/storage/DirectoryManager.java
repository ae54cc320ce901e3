/*
 * Lazily builds and caches the app's storage folders: a root folder under the app files directory,
 * with flush and persistent subfolders inside it. Each getter is static and synchronized. It
 * creates its folder on the first call and returns the cached File after that. The subfolder
 * getters call getRootDir first, so all of them depend on AppContext.application being set.
 */
package storage;

import java.io.File;

import app.config2.AppInfo;

import app.util5.AppContext;

import apm.log.Logger;

public class DirectoryManager
{
    public static String rootDirName = "apm6";

    public static File cacheDir;
    public static File flushDir;
    public static File persistentDir;
    public static File rootDir;

    public static synchronized File getFlushDir()
    {
        if (flushDir == null)
        {
            final File dir = new File(getRootDir(), "flush");
            if (!dir.exists())
            {
                dir.mkdirs();
            }

            // The field is set only after mkdirs, so later calls skip the existence check.
            flushDir = dir;
            if(AppContext.isInitialized())
                Logger.debug(StorageConstants.TAG, "prepare FlushDirectory success. name=" + flushDir);
        }
        return flushDir;
    }

    public static synchronized File getPersistentDir()
    {
        if (persistentDir == null)
        {
            File dir;
            // The folder name depends on AppInfo.getSettings(): true gives persistent and false
            // gives child_process_persistent.
            if (AppInfo.getSettings())
                dir = new File(getRootDir(), "persistent");
            else
                dir = new File(getRootDir(), "child_process_persistent");

            if (!dir.exists())
                dir.mkdirs();

            persistentDir = dir;
            if(AppContext.isInitialized())
                Logger.debug(StorageConstants.TAG, "prepare PersistentDirectory success. name=" + persistentDir);
        }
        return persistentDir;
    }

    public static synchronized File getRootDir()
    {
        if (rootDir == null)
        {
            // Needs AppContext.application set. Changing rootDirName after this first call has no
            // effect.
            final File dir = new File(AppContext.application.getFilesDir(), rootDirName);
            rootDir = dir;
            if (!dir.exists())
                dir.mkdirs();
        }
        return rootDir;
    }
}

/*
 * Loads a class by name through the class loader of a given class, returning null instead of
 * throwing when the class cannot be found.
 */
package util.classloader;

import java.security.AccessController;
import java.security.PrivilegedAction;

public class ClassLoaderUtil
{
    public static Class loadClassOrNull(Class theClass, final String className)
    {
        try
        {
            ClassLoader loader = theClass.getClassLoader();

            // A null loader means theClass came from the bootstrap loader, so Class.forName runs
            // inside doPrivileged instead; any exception there also yields null.
            if (loader != null)
            {
                return loader.loadClass(className);
            }
            else
            {
                return (Class)AccessController.doPrivileged(new PrivilegedAction()
                {
                    public Object run()
                    {
                        try {
                            return Class.forName(className);
                        }
                        catch (Exception e) {

                        }
                        return null;
                    }
                });
            }
        }
        catch (ClassNotFoundException e)
        {
        }

        return null;
    }
}

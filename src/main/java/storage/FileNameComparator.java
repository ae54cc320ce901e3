/*
 * Orders String elements ignoring case, so "B.log" sorts after "a.log"; non-String elements fail
 * with ClassCastException.
 */
package storage;

import java.util.Comparator;

public class FileNameComparator implements Comparator
{
    public FileNameComparator(StorageManager manager)
    {
    }

    @Override
    public int compare(Object left, Object right)
    {
        String o1 = (String) left;
        String o2 = (String) right;
        return String.CASE_INSENSITIVE_ORDER.compare(o1, o2);
    }
}

/*
 * Holds a string key and an arbitrary value that can travel through a Parcel. writeToParcel writes
 * the key and then the value. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The value must be a type Parcel.writeValue supports, and it is read with this
 * class's class loader.
 */
package cc.dd.dd.aa;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValuePair implements Parcelable
{
    public String key;
    public Object value;

    public KeyValuePair(String key, Object value)
    {
        this.key = key;
        this.value = value;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(key);
        dest.writeValue(value);
    }

    public static final Creator<KeyValuePair> CREATOR = new Creator<KeyValuePair>()
    {

        @Override
        public KeyValuePair createFromParcel(Parcel source)
        {
            return new KeyValuePair(source);
        }

        @Override
        public KeyValuePair[] newArray(int size)
        {
            return new KeyValuePair[size];
        }
    };

    public KeyValuePair(Parcel source)
    {
        this.key = source.readString();
        this.value = source.readValue(KeyValuePair.class.getClassLoader());
    }
}

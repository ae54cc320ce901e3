/*
 * Pairs a string tag with an arbitrary payload so both can be sent through a Parcel. The tag is
 * written first and the payload second, and the Parcel constructor used by CREATOR must read them
 * in that order. The payload is restored with this class's class loader, so it must be a type
 * Parcel.writeValue accepts.
 */
package cc.dd.dd.b0;

import android.os.Parcel;
import android.os.Parcelable;

public class TaggedValue implements Parcelable
{
    public String tag;
    public Object payload;

    public TaggedValue(String tag, Object value)
    {
        this.tag = tag;
        this.payload = value;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(tag);
        dest.writeValue(payload);
    }

    public static final Creator<TaggedValue> CREATOR = new Creator<TaggedValue>()
    {

        @Override
        public TaggedValue createFromParcel(Parcel source)
        {
            return new TaggedValue(source);
        }

        @Override
        public TaggedValue[] newArray(int size)
        {
            return new TaggedValue[size];
        }
    };

    public TaggedValue(Parcel source)
    {
        this.tag = source.readString();
        this.payload = source.readValue(TaggedValue.class.getClassLoader());
    }
}

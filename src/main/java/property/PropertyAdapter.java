package property;

import android.util.Property;

import androidx.annotation.NonNull;

/**
 * An int-valued {@link Property}: every set goes to {@link #write}, with the value unboxed.
 */
public abstract class PropertyAdapter<T> extends Property<T, Integer> {

    public PropertyAdapter(String name) {
        super(Integer.class, name);
    }

    public abstract void write(@NonNull T object, int value);

    @Override
    public void set(@NonNull T object, @NonNull Integer value) {
        write(object, value);
    }
}

/*
 * Base for int-valued Android properties whose subclasses supply read and write. Here set unboxes
 * its value into write, and toProperty wraps the same read and write pair in a PropertyAdapter, so
 * callers that need that type reach the same accessors.
 */
package animator;

import property.PropertyAdapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

import androidx.annotation.NonNull;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class IntProperty<T> extends Property<T, Integer> {

    @SuppressLint("NewApi")
    @NonNull
    public Property<T, Integer> toProperty() {
        return new PropertyAdapter<T>(null) {
            @Override
            public void write(@NonNull T obj, int value) {
                IntProperty.this.write(obj, value);
            }

            @Override
            @NonNull
            public Integer get(@NonNull T obj) {
                return IntProperty.this.read(obj);
            }
        };
    }

    public IntProperty() {
        // Registers Integer as the value type and passes a null name.
        super(Integer.class, null);
    }

    @NonNull
    public abstract Integer read(T object);

    public abstract void write(@NonNull T object, int value);

    @Override
    public final void set(@NonNull T object, @NonNull Integer value) {
        // Unboxing here throws NullPointerException if a null Integer gets past the annotation.
        write(object, value);
    }
}

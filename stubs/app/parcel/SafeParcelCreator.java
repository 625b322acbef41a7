// Stand-in for the SafeParcelable creators R8 merged (ML Kit's and Play services' generated
// readers, not in the build): reads a parcel written by writeToParcel through the served
// SafeParcelReader, field id by field id, into the class's constructor parameters (field id
// firstId is the first parameter) or, for a class without one, into its public fields in order.
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds an object from a safe-parcel by reflection, not by a reader written for one class. Each
 * field id, minus firstId, picks a slot: with firstId 1, field id 3 fills the third slot. An id
 * outside the slots is skipped. The values then go to the widest public constructor, or, when that
 * takes no arguments, to the public non-final instance fields in the order getDeclaredFields
 * gives.
 */
public class SafeParcelCreator implements Parcelable.Creator {
    private final Class<?> type;
    private final int firstId;

    public SafeParcelCreator(Class<?> type, int firstId) {
        this.type = type;
        this.firstId = firstId;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        try {
            Constructor<?> constructor = widestConstructor();
            List<Field> fields = new ArrayList<>();
            Class<?>[] types;
            if (constructor.getParameterCount() > 0) {
                types = constructor.getParameterTypes();
            } else {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        fields.add(field);
                    }
                }
                types = new Class<?>[fields.size()];
                for (int i = 0; i < types.length; i++) {
                    types[i] = fields.get(i).getType();
                }
            }
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                values[i] = defaultValue(types[i]);
            }
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int index = SafeParcelReader.getFieldId(header) - firstId;
                if (index < 0 || index >= types.length) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    values[index] = read(parcel, header, types[index]);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            if (fields.isEmpty()) {
                return constructor.newInstance(values);
            }
            Object instance = constructor.newInstance();
            for (int i = 0; i < values.length; i++) {
                fields.get(i).set(instance, values[i]);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create " + type.getName(), e);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) Array.newInstance(type, size);
    }

    private Constructor<?> widestConstructor() {
        Constructor<?> widest = null;
        for (Constructor<?> constructor : type.getConstructors()) {
            if (widest == null || constructor.getParameterCount() > widest.getParameterCount()) {
                widest = constructor;
            }
        }
        if (widest == null) {
            throw new IllegalStateException(type.getName() + " has no public constructor");
        }
        return widest;
    }

    private static Object defaultValue(Class<?> type) {
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }

    private static Parcelable.Creator<?> creatorOf(Class<?> type) throws ReflectiveOperationException {
        return (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
    }

    private static Object read(Parcel parcel, int header, Class<?> type) throws ReflectiveOperationException {
        if (type == int.class) return SafeParcelReader.readInt(parcel, header);
        if (type == long.class) return SafeParcelReader.readLong(parcel, header);
        if (type == boolean.class) return SafeParcelReader.readBoolean(parcel, header);
        if (type == float.class) return SafeParcelReader.readFloat(parcel, header);
        if (type == double.class) return SafeParcelReader.readDouble(parcel, header);
        if (type == Integer.class) return SafeParcelReader.readIntegerObject(parcel, header);
        if (type == Long.class) return SafeParcelReader.readLongObject(parcel, header);
        if (type == Boolean.class) return SafeParcelReader.readBooleanObject(parcel, header);
        if (type == String.class) return SafeParcelReader.createString(parcel, header);
        if (type == byte[].class) return SafeParcelReader.createByteArray(parcel, header);
        if (type == String[].class) return SafeParcelReader.createStringArray(parcel, header);
        if (type == Bundle.class) return SafeParcelReader.createBundle(parcel, header);
        if (type.isArray() && Parcelable.class.isAssignableFrom(type.getComponentType())) {
            Object[] read = SafeParcelReader.createTypedArray(parcel, header, creatorOf(type.getComponentType()));
            if (read == null) return null;
            Object typed = Array.newInstance(type.getComponentType(), read.length);
            System.arraycopy(read, 0, typed, 0, read.length);
            return typed;
        }
        if (Parcelable.class.isAssignableFrom(type)) {
            @SuppressWarnings("unchecked")
            Parcelable.Creator<Parcelable> creator = (Parcelable.Creator<Parcelable>) creatorOf(type);
            return SafeParcelReader.createParcelable(parcel, header, creator);
        }
        // Unlike a generated creator, which reads each declared field with its own reader, this
        // stub skips a field of any type not listed above, such as a List, and leaves its default
        // value.
        SafeParcelReader.skipUnknownField(parcel, header);
        return null;
    }
}

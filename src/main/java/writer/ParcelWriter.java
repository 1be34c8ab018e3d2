package writer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes an object as fields: each a header int with the field id in its low 16 bits and the size
 * in its high 16 bits, or 0xFFFF there and the size in the next int. An object is such a field
 * with id 20293 around its own fields. Null values are left out.
 */
public final class ParcelWriter {
    public static final int OBJECT_HEADER = 20293;

    private ParcelWriter() {
    }

    /** Writes a header whose size is filled in by {@link #finishVariableField}; returns its start. */
    public static int beginVariableField(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishVariableField(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeFieldHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeFieldHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginVariableField(id, parcel);
            parcel.writeString(value);
            finishVariableField(start, parcel);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = beginVariableField(id, parcel);
            parcel.writeStrongBinder(value);
            finishVariableField(start, parcel);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginVariableField(id, parcel);
            parcel.writeBundle(value);
            finishVariableField(start, parcel);
        }
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value) {
        if (value != null) {
            int start = beginVariableField(id, parcel);
            parcel.writeIntArray(value);
            finishVariableField(start, parcel);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginVariableField(id, parcel);
            value.writeToParcel(parcel, flags);
            finishVariableField(start, parcel);
        }
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
        if (value != null) {
            int start = beginVariableField(id, parcel);
            parcel.writeTypedArray(value, flags);
            finishVariableField(start, parcel);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, int flags) {
        if (value != null) {
            int start = beginVariableField(id, parcel);
            parcel.writeTypedList(value, flags);
            finishVariableField(start, parcel);
        }
    }

    /** An object whose one field (id 1) is {@code value}. */
    public static void writeObjectString(Parcel parcel, String value) {
        int start = beginVariableField(OBJECT_HEADER, parcel);
        writeString(parcel, 1, value);
        finishVariableField(start, parcel);
    }
}

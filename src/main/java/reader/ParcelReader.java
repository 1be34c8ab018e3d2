/*
 * Reads the fields of a parcel laid out as an object header followed by fields. Each field starts
 * with an int header whose low 16 bits hold the field id. Its high 16 bits hold the size, or
 * 0xFFFF to say that the size follows as its own int. A caller takes the end from
 * validateObjectHeader, reads headers and passes each to a typed reader or skipField, then calls
 * ensureAtEnd.
 */
package reader;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads the fields that writer.ParcelWriter writes; a malformed parcel throws BadParcelableException. */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** Reads the object header and returns the position where the object's fields end. */
    public static int validateObjectHeader(Parcel parcel) {
        // The cast to char keeps the low 16 bits, the id part; the size in the high bits is read
        // next.
        int header = parcel.readInt();
        if ((char) header != writer.ParcelWriter.OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = readSize(header, parcel);
        // The end is measured from just after the header and any separate size int.
        return parcel.dataPosition() + size;
    }

    /** The field's size; throws when it runs past the parcel's data. */
    public static int readSize(int header, Parcel parcel) {
        // For example, header 0x00080001 gives size 8 for field 1, while header 0xFFFF0001 means
        // the next int is the size.
        int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
        // A negative separate size, or one that runs past dataSize, fails before any read or seek
        // uses it.
        if (size < 0 || parcel.dataPosition() + size > parcel.dataSize()) {
            throw new BadParcelableException("Field size " + size + " runs past the parcel");
        }
        return size;
    }

    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " at " + parcel.dataPosition());
        }
    }

    public static void ensureAtEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Fields end at " + parcel.dataPosition() + ", object at " + end);
        }
    }

    public static void skipField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        // This moves past the value without reading it, and readSize has already kept the target
        // within the data.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(int header, Parcel parcel) {
        // An int or boolean must take exactly 4 bytes; any other size fails instead of being
        // misread.
        checkSize(parcel, readSize(header, parcel), 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        // Any non-zero int reads as true.
        return readInt(header, parcel) != 0;
    }

    public static long readLong(int header, Parcel parcel) {
        // A long must take exactly 8 bytes.
        checkSize(parcel, readSize(header, parcel), 8);
        return parcel.readLong();
    }

    public static String readString(int header, Parcel parcel) {
        return read(header, parcel, Parcel::readString);
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        return read(header, parcel, Parcel::readStrongBinder);
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        return read(header, parcel, Parcel::readBundle);
    }

    public static int[] readIntArray(int header, Parcel parcel) {
        return read(header, parcel, Parcel::createIntArray);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(header, parcel, creator::createFromParcel);
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(header, parcel, p -> p.createTypedArray(creator));
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(header, parcel, p -> p.createTypedArrayList(creator));
    }

    /** Reads an object whose one field (id 1) is a string. */
    public static String readObjectString(Parcel parcel) {
        int end = validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field 1 holds the string and other fields are skipped. If field 1 appears twice, the
            // last value wins.
            if ((char) header == 1) {
                value = readString(header, parcel);
            } else {
                skipField(header, parcel);
            }
        }
        // This fails when the last field ended past the object's end.
        ensureAtEnd(end, parcel);
        return value;
    }

    /** Reads a variable-size field's value (null when empty) and moves to the field's end. */
    private static <T> T read(int header, Parcel parcel, java.util.function.Function<Parcel, T> value) {
        int size = readSize(header, parcel);
        // Size 0 marks an absent value, so null is returned without reading.
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T result = value.apply(parcel);
        // Seeking to start plus size, instead of staying where the reader stopped, leaves the
        // position at the next field's header.
        parcel.setDataPosition(start + size);
        return result;
    }
}

package enums;

/** Enum values are held as codes counted from 1; the ordinal counts from 0. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int code) {
        if (code == 0) {
            throw null;
        }
        return code - 1;
    }
}

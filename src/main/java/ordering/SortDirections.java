package ordering;

/** Sort directions by code: 1 ascending, 2 descending. */
public final class SortDirections {
    private SortDirections() {
    }

    /** The factor a comparison result is multiplied by for the direction. */
    public static int comparisonModifier(int direction) {
        switch (direction) {
            case 1:
                return 1;
            case 2:
                return -1;
            default:
                throw new IllegalArgumentException("Unknown sort direction: " + direction);
        }
    }
}

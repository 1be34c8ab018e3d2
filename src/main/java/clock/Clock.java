package clock;

/** The measurement runtime's clock. */
public interface Clock {
}

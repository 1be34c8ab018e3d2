package app.measurement;

/** The measurement runtime's log. */
public class Logger {
}

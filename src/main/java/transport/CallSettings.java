package transport;

public final class CallSettings {
}

package transport;

/** How a method's messages flow; the app's calls are unary: one request, one response. */
public enum MethodType {
    UNARY
}

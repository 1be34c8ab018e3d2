package api;

import transport.MethodDescriptor;

public final class FirestoreMethods {
    public static volatile MethodDescriptor commitMethod;
}

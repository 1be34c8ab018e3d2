package transport;

public enum MethodType { UNARY }

package protos;

/** Which end of the results a query's limit keeps. */
public enum LimitType { FIRST, LAST }

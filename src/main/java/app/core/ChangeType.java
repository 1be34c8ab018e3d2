/*
 * Enumerates the two change kinds, ADDED and REMOVED, that a DocumentChange records.
 */
package app.core;

public enum ChangeType {
    ADDED,
    REMOVED
}

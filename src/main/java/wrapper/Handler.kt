package wrapper

/** Marks the app's switchable callbacks: one object whose held value and type pick its job. */
interface Handler

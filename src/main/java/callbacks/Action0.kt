package callbacks

/** A callback with no argument, as the navigation lambdas are handed around. */
interface Action0 : () -> Any?

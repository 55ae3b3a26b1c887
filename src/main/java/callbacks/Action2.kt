package callbacks

/** A callback with two arguments: the navigator the routes are handed to (destination, route). */
interface Action2 : (Any?, Any?) -> Any?

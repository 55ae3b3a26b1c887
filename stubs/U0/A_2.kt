// Replacement for the shrunken name U0.A_2: the type of ComposeUiNode.Constructor (the LayoutNode factory lambda), seen as its function type.
package U0

typealias A_2 = Function0<Any>

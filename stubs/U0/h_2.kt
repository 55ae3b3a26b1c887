// Replacement for the shrunken name U0.h_2: the type of the ComposeUiNode.Set* setter lambdas, seen as their function type.
@file:JvmName("SetterLambdaTypes")

package U0

typealias h_2 = Function2<*, *, Unit>

package B7

/** Click handler of OptionButton (kind 17) and TextButton (kind 18): both run onClick. */
class o_2(private val kind: Int, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}

/*
 * Sets the view model's score to the passed value minus one, then marks it changed.
 */
package app.settings4

class DecrementScore(private val viewModel: HigherLowerViewModel, delta: Float) {
    private val delta = delta

    suspend operator fun invoke() {

        viewModel.score.emit(delta - 1f)

        viewModel.isEnabled.emit(true)
    }
}

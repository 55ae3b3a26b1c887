/*
 * Shows a bottom sheet that asks the user for feedback on the app and names the app in its title
 * and description. Once the view exists, the sheet registers the view's lifecycle with the app
 * registry's cancelled tracker, fills in the texts and sets itself as the button's click listener.
 * A click on the button builds a numbered list of questions, putting the app-specific ones before
 * the nine built-in ones, and passes it to sendFeedback. The sheet is dismissed when sending
 * reports back.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.Analytics
import app.dialog.DialogHelper
import app.lifecycle.LifecycleManager as AppRegistry
import app.sheet.AlertBottomSheetDialog
import app.support.sendFeedback
import com.facebook.appevents.j_2
import com.quanoria.android.apps.recommendation.lib.android.R

class FeedbackSheet :
    AlertBottomSheetDialog() {
    private val questionBuilder = DialogBuilder()
    override val title = "FeedbackSheet"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.recommendation_fragment_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val registry = requireNotNull(AppRegistry.instance)
        val owner = viewLifecycleOwner
        val tracker = registry.cancelledRegistry
        // Each view lifecycle is observed only once.
        if (tracker.owners.add(owner)) {
            owner.lifecycle.addObserver(tracker)
        }
        val appRegistry = requireNotNull(AppRegistry.instance)
        // A non-zero label resource id gives the localized app name; without one, the plain label
        // text is used.
        val appName = appRegistry.context.applicationInfo.labelRes.takeIf { it != 0 }
            ?.let { appRegistry.context.getString(it) }
            ?: appRegistry.context.applicationInfo.nonLocalizedLabel.toString()
        view.findViewById<TextView>(R.id.title)!!.text =
            view.context.getString(R.string.feedbackTitle, appName)
        view.findViewById<TextView>(R.id.description)!!.text =
            view.context.getString(R.string.feedbackDesc, appName, appName)
        // The sheet itself is the listener, and the click is handled in onViewClicked by the
        // button's id.
        view.findViewById<TextView>(R.id.button)!!.setOnClickListener(this)
    }

    override fun onViewClicked(id: Int) {
        if (id == R.id.button) {
            j_2.y(Analytics.get(), "FeedbackSendClick")
            val registry = requireNotNull(AppRegistry.instance)
            val context = registry.context
            val questions = listOf(
                context.getString(R.string.questionFeature1),
                context.getString(R.string.questionFeature2),
                context.getString(R.string.questionFeature3),
                context.getString(R.string.questionFeature4),
                context.getString(R.string.questionFeature5),
                context.getString(R.string.questionFeature6),
                context.getString(R.string.questionFeature7),
                context.getString(R.string.questionFeature8),
                context.getString(R.string.questionFeature9),
            )
            // Without a helper or an extra-question provider, only the built-in questions are
            // sent.
            val extraQuestions = DialogHelper.instance?.extraQuestions?.invoke(context) ?: emptyList()
            // Numbered questions, app-specific ones first.
            val message = buildList {
                addAll(extraQuestions)
                addAll(questions)
            }.mapIndexed { index, question -> "${index + 1}. $question" }
                .joinToString("\n\n\n") + "\n\n"
            // With two extra questions, the first built-in question is numbered 3. Entries are
            // separated by three line breaks, and the message ends with two.
            sendFeedback(message, onSent = { dismiss() })
        }
    }
}

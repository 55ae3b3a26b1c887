/*
 * Wraps another uncaught-exception handler and files one crash report, built from the top-level
 * throwable, when any throwable in its cause chain has a reportable stack frame. The exception is
 * always handed on to the delegate afterwards, when there is one.
 */
package app.crash

import app.report.ErrorAnalyzer
import app.report.ReportBuilder
import app.report.model.ReportType
import app.report.util.StackFrames

class CrashReportHandler(val delegate: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // previous ends the walk when a throwable names itself as its cause, which would otherwise
        // repeat forever.
        var previous: Throwable? = null
        var cause: Throwable? = throwable
        // Walks the cause chain and files one crash report as soon as a tracked frame shows up
        while (cause != null && cause !== previous) {
            if (cause.stackTrace.any { StackFrames.isReportableFrame(it) }) {
                ErrorAnalyzer.analyze(throwable)
                ReportBuilder.build(throwable, ReportType.CrashReport).save()
                break
            }
            previous = cause
            cause = cause.cause
        }
        // Runs whether or not a report was filed; with a null delegate the exception goes no
        // further.
        delegate?.uncaughtException(thread, throwable)
    }

    companion object {
        var defaultHandler: CrashReportHandler? = null
    }
}

// Library code that R8 merged into the holder AppUtils (RecyclerView scrollbar maths, Compose text input, Room
// query flow, WorkManager ids, Material icons, the Facebook SDK device id) and its old response handler: nothing
// in the tree calls it (the callers use the libraries and app.http.ResponseMapper); kept out of the build.
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.recyclerview.widget.Q_2
import androidx.recyclerview.widget.e0_2
import app.adapter.LambdaAdapter
import app.channel.FlowChannel
import app.colorspace.Colors
import app.colorspace.SolidColor
import app.fensatix.FensaTix
import app.dto.StorageResponseDto
import app.flow6.FlowOps
import app.flow2.FlowBuilder
import app.http.ApiResponse
import app.json.JsonConverter
import app.logging.Logger
import app.multiinstance.MultiInstanceFlow
import app.query.QueryResultFlow
import app.ranges.TextRangeFactory
import app.result.EmptyResult
import app.room.Database
import app.room.ObserveTablesBlock
import app.room.OrientationHelper
import app.sqlite.SQLiteConnection
import app.text.TextRangeUtils
import app.textinput.TextFieldValue
import app.work.ErrorMapper
import app.work.WorkGenerationalId
import app.work.WorkSpec
import com.facebook.appevents.k_2
import androidx.compose.ui.graphics.vector.ImageVector
import graphics.path.PathBuilder
import graphics.path.PathNode
import graphics.path.PathNodeClose
import graphics.path.PathNodeHorizontal
import graphics.path.PathNodeMoveTo
import graphics.path.PathNodeRelativeHorizontal
import graphics.path.PathNodeRelativeVertical
import graphics.path.VectorBuilder
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import java.util.UUID

abstract class AppUtilsMergedParts {

    /**
     * Turns an ApiResponse into a Result. When the raw response succeeds, the body data goes to
     * function and its Result is returned as is. When it fails, the error body is parsed as
     * StorageResponseDto and mapped by ErrorMapper, and a missing error body gives EmptyResult.
     * Anything thrown on the way, including by function itself or by the parse, is logged and
     * becomes Result.failure(EmptyResult), so the caller never sees an exception.
     */
    fun <R> handleResponse(response: ApiResponse, function: (Any?) -> Result<R>): Result<R> {
        return try {
            when (response.raw.isSuccessful()) {
                true -> {
                    // Both branches pass response.data on, so function must accept null as well as
                    // a value.
                    if (response.data == null) {
                        function(null)
                    } else {
                        function(response.data)
                    }
                }

                false -> {
                    val error = response.errorBody
                    if (error == null) {
                        Result.failure(EmptyResult)
                    } else {
                        // error.string() reads the whole error body as text before it is parsed.
                        val errorObj =
                            JsonConverter().fromJson(StorageResponseDto::class.java, error.string())
                        Result.failure(ErrorMapper.toError(errorObj!!))
                    }
                }
            }
        } catch (e: UnknownHostException) {
            // The log tags tell the cases apart: exception3 for an unknown host, exception2 for a
            // refused connection, and exception for anything else. The caller gets the same
            // EmptyResult in every case.
            Logger.log(this::class.java.name, "exception3 " + e.localizedMessage)
            Result.failure(EmptyResult)
        } catch (e: ConnectException) {
            Logger.log(this::class.java.name, "exception2 " + e.localizedMessage)
            Result.failure(EmptyResult)
        } catch (e: Exception) {
            Logger.log(this::class.java.name, "exception " + e.localizedMessage)
            Result.failure(EmptyResult)
        } catch (t: Throwable) {
            Logger.log(this::class.java.name, "exception " + t.localizedMessage)
            Result.failure(EmptyResult)
        }
    }

    companion object {
        var iconCacheA: ImageVector? = null
        /**
         * Lazily filled caches. ensureAlarmIcon fills alarmIcon and filledRemoveIcon fills
         * removeIcon, and once a cache is set its builder returns without drawing again.
         */
        var alarmIcon: ImageVector? = null
        var removeIcon: ImageVector? = null

        /**
         * Estimates the scrollbar offset from the visible children alone. It multiplies the number
         * of items before the first visible one by the average visible row size, then adds how
         * much of the first child lies above the start padding.
         */
        fun computeScrollOffsetPx(
            state: e0_2,
            orientationHelper: OrientationHelper,
            firstVisibleChild: View?,
            lastVisibleChild: View?,
            layoutManager: Q_2,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            // Each guard returns 0 when there is nothing to measure: no children, state.b() of
            // zero, or a missing end view.
            if (layoutManager.v() == 0) return 0
            if (state.b() == 0) return 0
            if (firstVisibleChild == null) return 0
            if (lastVisibleChild == null) return 0

            val minPosition = min(Q_2.G(firstVisibleChild), Q_2.G(lastVisibleChild))
            val maxPosition = max(Q_2.G(firstVisibleChild), Q_2.G(lastVisibleChild))
            // In a reversed layout the items "before" are those after maxPosition. For example,
            // state.b() 100 and maxPosition 89 give 100 - 89 - 1 = 10. Otherwise it is
            // minPosition, floored at 0.
            val itemsBefore = if (reverseLayout) {
                max(0, state.b() - maxPosition - 1)
            } else {
                max(0, minPosition)
            }

            // Without a smooth scrollbar all three compute functions work in item counts: offset
            // in items here, range as state.b(), extent as the visible item count. The units must
            // stay matched for the thumb to be placed right.
            if (!smoothScrollbarEnabled) {
                return itemsBefore
            }

            // Worked example: the first child starts at -30 and the last ends at 570, and the
            // positions run 10..15. That gives laidOutArea 600, itemRange 6 and avgSizePerRow 100.
            val laidOutArea =
                abs(orientationHelper.decoratedEnd(lastVisibleChild) - orientationHelper.decoratedStart(firstVisibleChild))
            val itemRange = abs(
                Q_2.G(
                    firstVisibleChild
                ) - Q_2.G(lastVisibleChild)
            ) + 1
            val avgSizePerRow = laidOutArea.toFloat() / itemRange

            // Continuing the example with startAfterPadding 0: 10 * 100 + (0 - (-30)) = 1030. The
            // second term adds the part of the first child already scrolled off.
            return (itemsBefore * avgSizePerRow + (orientationHelper.startAfterPadding() -
                    orientationHelper.decoratedStart(firstVisibleChild))).roundToInt()
        }

        /**
         * Estimates the total scrollable length as the average visible row size times state.b().
         * With the numbers above and 100 items, that is 100 * 100 = 10000.
         */
        fun computeScrollRange(
            state: e0_2,
            orientationHelper: OrientationHelper,
            firstVisibleChild: View?,
            lastVisibleChild: View?,
            layoutManager: Q_2,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.v() == 0) return 0
            if (state.b() == 0) return 0
            if (firstVisibleChild == null) return 0
            if (lastVisibleChild == null) return 0
            // Without a smooth scrollbar the range is simply the item count, matching the
            // item-based offset.
            if (!smoothScrollbarEnabled) return state.b()

            val laidOutArea =
                orientationHelper.decoratedEnd(lastVisibleChild) - orientationHelper.decoratedStart(firstVisibleChild)
            val itemRange = abs(
                Q_2.G(
                    firstVisibleChild
                ) - Q_2.G(lastVisibleChild)
            ) + 1
            val avgSizePerRow = laidOutArea.toFloat() / itemRange

            // toInt truncates here, while the offset is rounded with roundToInt.
            return (avgSizePerRow * state.b()).toInt()
        }

        /**
         * Gives the scrollbar's visible extent. It is the number of visible items when smoothing
         * is off, and the visible pixel span capped at totalSpace when it is on. For example, a
         * span of 600 with totalSpace 550 gives 550.
         */
        fun computeItemCountInRange(
            state: e0_2,
            orientationHelper: OrientationHelper,
            firstVisibleChild: View?,
            lastVisibleChild: View?,
            layoutManager: Q_2,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.v() == 0) return 0
            if (state.b() == 0) return 0
            if (firstVisibleChild == null) return 0
            if (lastVisibleChild == null) return 0

            return if (!smoothScrollbarEnabled) {
                abs(
                    Q_2.G(firstVisibleChild) - Q_2.G(lastVisibleChild)
                ) + 1
            } else {
                min(
                    orientationHelper.totalSpace(),
                    orientationHelper.decoratedEnd(lastVisibleChild) - orientationHelper.decoratedStart(firstVisibleChild)
                )
            }
        }

        /**
         * Moves a packed selection the way removing the text of markedSelection would. A selection
         * wholly inside the marked range collapses to its start. One containing the range shrinks
         * by its length. One overlapping at its start moves its start to the marked start and
         * shrinks. One overlapping at its end is cut at the marked start. One wholly after the
         * range shifts left. One before it is unchanged.
         */
        fun intersectSelectionRange(totalSelection: Long, markedSelection: Long): Long {
            var selectionStart = TextRangeUtils.start(totalSelection)
            var selectionEnd = TextRangeUtils.end(totalSelection)
            // The overlap test is strict, so touching ranges do not count as overlapping. For
            // example, selection (4,8) with marked (2,4) takes the shift branch and becomes (2,6).
            if (TextRangeUtils.start(markedSelection) < TextRangeUtils.end(totalSelection) &&
                TextRangeUtils.start(totalSelection) < TextRangeUtils.end(markedSelection)
            ) {
                if (TextRangeUtils.start(markedSelection) <= TextRangeUtils.start(totalSelection) &&
                    TextRangeUtils.end(totalSelection) <= TextRangeUtils.end(markedSelection)
                ) {
                    selectionStart = TextRangeUtils.start(markedSelection)
                    selectionEnd = selectionStart
                } else if (TextRangeUtils.start(totalSelection) <= TextRangeUtils.start(markedSelection) &&
                    TextRangeUtils.end(markedSelection) <= TextRangeUtils.end(totalSelection)
                ) {
                    // Example: selection (2,10) containing marked (4,6) loses 2 characters and
                    // becomes (2,8).
                    selectionEnd -= TextRangeUtils.length(markedSelection)
                } else if (selectionStart < TextRangeUtils.end(markedSelection) &&
                    TextRangeUtils.start(markedSelection) <= selectionStart
                ) {
                    // Example: selection (5,10) with marked (3,7) becomes (3,6). Characters 7..10
                    // land at 3..6 once 3..7 is removed.
                    selectionStart = TextRangeUtils.start(markedSelection)
                    selectionEnd -= TextRangeUtils.length(markedSelection)
                } else {
                    selectionEnd = TextRangeUtils.start(markedSelection)
                }
            } else if (selectionEnd > TextRangeUtils.start(markedSelection)) {
                // Example: selection (5,10) after marked (2,4) shifts left by 2 to (3,8).
                selectionStart -= TextRangeUtils.length(markedSelection)
                selectionEnd -= TextRangeUtils.length(markedSelection)
            }

            return TextRangeFactory.pack(selectionStart, selectionEnd)
        }

        /**
         * Builds the input method's ExtractedText from the whole text. A partialStartOffset of -1
         * tells the input method that the full text is being sent rather than a changed part.
         */
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val text = ExtractedText()
            val text2 = value.annotatedString.text
            text.text = text2
            text.startOffset = 0
            text.partialEndOffset = text2.length
            text.partialStartOffset = -1

            val selection = value.selection
            text.selectionStart = TextRangeUtils.start(selection)
            text.selectionEnd = TextRangeUtils.end(selection)
            // The single-line flag is set only when the text has no newline, so empty text is also
            // reported as single-line.
            text.flags = if (value.annotatedString.text.indexOf(
                    '\n'
                )
                < 0
            ) {
                ExtractedText.FLAG_SINGLE_LINE
            } else {
                0
            }

            return text
        }

        /**
         * Builds a QueryResultFlow from a stream of table-change signals for the given tables,
         * together with db and block. The table names are resolved to names and ids once, up
         * front.
         */
        fun createQueryFlow(db: Database, tables: Array<String>, block: (Any?) -> Any?): QueryResultFlow {
            val tracker = db.invalidationTracker()
            val tableNames = tables.copyOf()
            val core = tracker.core
            val (resolvedTableNames, tableIds) = core.resolveTableNames(tableNames)
            var multiInstanceFlow: MultiInstanceFlow? = null
            val trackerFlow = FlowBuilder(ObserveTablesBlock(core, tableIds, resolvedTableNames, null))
            val client = tracker.multiInstanceClient
            // When the tracker has a multi-instance client, its invalidated tables form a second
            // change source for the same resolved names.
            if (client != null) {
                multiInstanceFlow = MultiInstanceFlow(5, client.invalidatedTables, resolvedTableNames)
            }
            // With no client only the local tracker's flow feeds changes; with one, both flows are
            // merged, so a signal from either source reaches QueryResultFlow.
            val changes = FlowOps.buffer(
                -1,
                if (multiInstanceFlow != null) FlowOps.merge(trackerFlow, multiInstanceFlow) else trackerFlow
            )
            return QueryResultFlow(changes, db, block, 0)
        }

        /**
         * Pairs the spec's id with its generation in one value.
         */
        fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(id, generation)

        /**
         * Builds the alarm vector once, from five closed subpaths in a 24 by 24 viewport filled
         * with solid black. Later calls return early because alarmIcon is already set.
         */
        fun ensureAlarmIcon() {
            if (alarmIcon != null) {
                return
            }
            val builder = VectorBuilder("Outlined.Alarm", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
            val fill = SolidColor(Colors.black)
            val path = PathBuilder(0).apply {
                moveTo(12.5f, 8.0f)
                lineTo(11.0f, 8.0f)
                verticalLineToRelative(6.0f)
                lineToRelative(4.75f, 2.85f)
                lineToRelative(0.75f, -1.23f)
                lineToRelative(-4.0f, -2.37f)
                close()
                moveTo(17.337f, 1.81f)
                lineToRelative(4.607f, 3.845f)
                lineToRelative(-1.28f, 1.535f)
                lineToRelative(-4.61f, -3.843f)
                close()
                moveTo(6.663f, 1.81f)
                lineToRelative(1.282f, 1.536f)
                lineTo(3.337f, 7.19f)
                lineToRelative(-1.28f, -1.536f)
                close()
                moveTo(12.0f, 4.0f)
                curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                reflectiveCurveToRelative(4.03f, 9.0f, 9.0f, 9.0f)
                reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f)
                reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f)
                close()
                moveTo(12.0f, 20.0f)
                curveToRelative(-3.86f, 0.0f, -7.0f, -3.14f, -7.0f, -7.0f)
                reflectiveCurveToRelative(3.14f, -7.0f, 7.0f, -7.0f)
                reflectiveCurveToRelative(7.0f, 3.14f, 7.0f, 7.0f)
                reflectiveCurveToRelative(-3.14f, 7.0f, -7.0f, 7.0f)
                close()
            }
            VectorBuilder.addPath(builder, path.nodes, fill)
            alarmIcon = builder.build()
        }

        /**
         * Returns the cached device id, creating it at most once under the lock from k_2.c(). The
         * second null check inside the lock stops a thread that waited from repeating work another
         * thread has just done.
         */
        fun getAnonymousAppDeviceGuid(context: Context): String {
            if (k_2.a() == null) {
                synchronized(k_2.c()) {
                    if (k_2.a() == null) {
                        // The id stored earlier in the private preferences file is tried first, so
                        // the same id survives restarts.
                        val storedGuid = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .getString("anonymousAppDeviceGUID", null)
                        // Each assignment runs only when FensaTix does not flag k_2, and
                        // anything thrown is handed to FensaTix. If k_2.a() is still null at
                        // the end, the last line throws IllegalStateException.
                        if (!FensaTix.isCrashing(k_2::class.java)) {
                            try {
                                k_2.f = storedGuid
                            } catch (e: Throwable) {
                                FensaTix.handle(e, k_2::class.java)
                            }
                        }
                        if (k_2.a() == null) {
                            // Only when nothing was stored is a new id made, as "XZ" followed by a
                            // random UUID.
                            val newGuid = "XZ" + UUID.randomUUID()
                            if (!FensaTix.isCrashing(k_2::class.java)) {
                                try {
                                    k_2.f = newGuid
                                } catch (e: Throwable) {
                                    FensaTix.handle(e, k_2::class.java)
                                }
                            }
                            // The value of k_2.a() is written back with apply, which saves in the
                            // background, so the next run reads it in the branch above.
                            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                                .putString("anonymousAppDeviceGUID", k_2.a()).apply()
                        }
                    }
                }
            }
            return k_2.a() ?: throw IllegalStateException("Required value was null.")
        }

        /**
         * Returns the cached removeIcon, or builds it on first use. The path goes from (19,13)
         * left to (5,13), up 2 to (5,11), right 14 to (19,11), then down 2 and closes, giving a 14
         * by 2 bar in the 24 by 24 viewport.
         */
        fun filledRemoveIcon(): ImageVector {
            val cached = removeIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("Filled.Remove", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
            val fill = SolidColor(Colors.black)
            val nodes = ArrayList<PathNode>(32)
            nodes.add(PathNodeMoveTo(19.0f, 13.0f))
            nodes.add(PathNodeHorizontal(5.0f))
            nodes.add(PathNodeRelativeVertical(-2.0f))
            nodes.add(PathNodeRelativeHorizontal(14.0f))
            nodes.add(PathNodeRelativeVertical(2.0f))
            nodes.add(PathNodeClose)
            VectorBuilder.addPath(builder, nodes, fill)
            val icon = builder.build()
            removeIcon = icon
            return icon
        }

        /**
         * Returns the number of rows changed by the last statement run on [connection].
         */
        fun changeCount(connection: SQLiteConnection): Int {
            // SQLite's changes() reports on the connection, so this must run on the same
            // connection as the statement being counted. The use block closes the prepared
            // statement even if step or getLong throws.
            val changes = connection.prepare("SELECT changes()").use { statement ->
                statement.step()
                statement.getLong(0)
            }
            // The count comes back as a Long and is narrowed to Int.
            return changes.toInt()
        }

        /**
         * Wraps first in a LambdaAdapter built with the argument 23, then hands that adapter,
         * second and false to FlowChannel.
         */
        fun createFlowChannel(first: (Any?, Any?) -> Any?, second: (Any?) -> Any?): FlowChannel {
            val adapter = LambdaAdapter(first, 23)
            return FlowChannel(adapter, second, false)
        }
    }
}

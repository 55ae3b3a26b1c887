/*
 * Routes one-argument calls to one of about thirty handlers chosen by the constructor's id and run
 * against the bound receiver, which each branch casts to the type it expects. Most branches
 * convert the argument and hand the work to a coroutine launched in the receiver view model's
 * scope, so they return Unit at once and the real work runs later. Others work directly: they fan
 * out database invalidations, move focus, turn key presses into text edits, build date labels, or
 * read formatted field values. A branch whose cast does not fit its receiver or argument throws
 * ClassCastException.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.FocusFinder
import android.view.KeyCharacterMap
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.DialogMessenger
import app.analytics.AnalyticsHolder
import app.billing.BillingRepository
import app.chart2.HistoryDataType
import app.colorspace.MatrixHelper
import app.db.DatabaseSession
import app.db.InvalidationClient
import app.db.ObserverWrapper
import app.deleterange.DashboardViewModel
import app.deleterange.EmitLabelCoroutine
import app.deleterange.EmitNoteCoroutine
import app.deleterange.EmitTimestampCoroutine
import app.deleterange.HistoryViewModel
import app.deleterange.ItemTapUpdater
import app.deleterange.PressureViewModel
import app.deleterange.RemoveBeforeCoroutine
import app.deleterange.SelectDataTypeCoroutine
import app.di.SaveUnitLambda
import app.di.WeatherViewModel
import app.exception.FailureReporter
import app.focus.DispatchLambda
import app.focus.FocusMove
import app.focus.FocusUtils
import app.forecast.ui.PreferenceUpdateCoroutine
import app.forecast.ui.TrackerViewModel
import app.format.FieldAccessor
import app.format.FieldPredicate
import app.format.TextRangeUtils
import app.format.model.FormatValue
import app.input.KeyEventHolder
import app.input.KeyEvents
import app.interaction.InteractionEvent
import app.map.EmitLocationCoroutine
import app.map.FetchAddressContinuation
import app.map.MapViewModel
import app.node.InteractionNode
import app.node.ReleaseInteractionCoroutine
import app.resources.cache.TextFieldValue
import app.settings4.EmitFlags
import app.settings4.HigherLowerViewModel
import app.text.TextRanges
import app.textedit.CommandContext
import app.textinput.TextKeyDispatcher
import app.ui.model.BarometricDataListUI
import app.ui.model.ComparisonDataUI
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.view.HostView
import com.google.android.gms.maps.model.LatLng
import com.telvilor.coreui.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Bound function reference whose target is chosen by [id].
 */
class ReferenceDispatcher(
   arity: Int,
   boundReceiver: Any?,
   owner: Class<*>,
   name: String,
   signature: String,
   flags: Int,
   val id: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature), Function1<Any?, Any?> {

   /**
    * Only the id branch runs, and its value is the result: Unit for most branches, but Boolean for
    * focus moves, key handling and predicates, and a field value or String for the formatting
    * branches.
    */
   override operator fun invoke(arg: Any?): Any? {
      return when (id) {
         0 -> {
            val email = arg as String
            // The analytics event is recorded before any check, so it is sent even for an empty or
            // rejected email.
            val repository = receiver as AuthRepository
            com.facebook.appevents.j_2.y(AnalyticsHolder.tracker, "ActionAccountResetPassword")
            // An empty string does nothing else; a non-empty string that fails the email pattern
            // shows an error dialog, and only a match starts the reset coroutine.
            if (email.isNotEmpty()) {
               if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                  repository.viewModelScope.launch(block = ResetPasswordCoroutine(repository, email, null))
               } else {
                  (repository.messenger as DialogMessenger).showMessage(
                     R.string.error,
                     R.string.incorrect_email,
                     com.quanoria.android.apps.webcam.coredesignsystem.R.color.error,
                     null
                  )
               }
            }
            Unit
         }
         1 -> {
            val unit = arg as MeasurementUnit
            val viewModel = receiver as WeatherViewModel
            // Saving the unit happens in the launched coroutine, so this returns before the
            // preference is written.
            viewModel.viewModelScope.launch(block = SaveUnitLambda(viewModel, unit, null))
            Unit
         }
         2 -> {
            val active = arg as Boolean
            val node = receiver as InteractionNode
            // True only activates the node; false releases pending interactions and then always
            // clears the set and deactivates it.
            if (active) {
               node.activate()
            } else {
               val pending = node.pendingInteractions
               // With no interaction source no release coroutine starts, but the pending set is
               // still cleared below.
               if (node.interactionSource != null) {
                  // Walks the set's slot table; a metadata byte below 0x80 marks an occupied slot
                  val elements = pending.elements
                  val metadata = pending.metadata
                  // The slot table's metadata array holds groups of eight slots; lastIndex is the
                  // index of the last group that is read.
                  val lastIndex = metadata.size - 2
                  if (lastIndex >= 0) {
                     var group = 0
                     while (true) {
                        // The mask test skips a group at once when no slot in it passes the
                        // occupancy test.
                        var slots = metadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                           // For every group before the last, group - lastIndex is negative, so
                           // its inverse shifted right by 31 is 0 and count is 8. At the last
                           // group it is 0, so the shift gives 1 and count is 7.
                           val count = 8 - ((group - lastIndex).inv() ushr 31)
                           for (slot in 0 until count) {
                              if ((slots and 0xffL) < 128L) {
                                 // A group's slots start at element index group * 8, so slot 3 of
                                 // group 2 is element 19.
                                 val interaction = elements[(group shl 3) + slot] as InteractionEvent
                                 // Each release runs in its own coroutine, so all of them may
                                 // still be running after pending.clear().
                                 node.coroutineScope.launch(block = ReleaseInteractionCoroutine(node, interaction, null))
                              }
                              // Moves the next slot's metadata byte into the low eight bits for
                              // the test above.
                              slots = slots shr 8
                           }
                           // Only the last group has fewer than eight slots, so the loop ends
                           // after scanning it.
                           if (count != 8) {
                              break
                           }
                        }
                        if (group == lastIndex) {
                           break
                        }
                        group++
                     }
                  }
               }
               // Clearing after the scan means a set that is later reactivated starts empty.
               pending.clear()
               node.deactivate()
            }
            Unit
         }
         3 -> {
            val unit = arg as PressureUnit
            val viewModel = receiver as TrackerViewModel
            // The unit is only passed to the coroutine; this branch does no checking of its own.
            viewModel.viewModelScope.launch(block = PreferenceUpdateCoroutine(viewModel, unit, null))
            Unit
         }
         4 -> {
            @Suppress("UNCHECKED_CAST")
            val invalidatedIds = arg as Set<Int>
            val session = receiver as DatabaseSession
            // The observers are copied under the session lock, so broadcasts below run without
            // holding it and observers added or removed meanwhile do not affect this pass.
            val lock = session.lock
            lock.lock()
            val wrappers: List<ObserverWrapper>
            try {
               wrappers = session.observerMap.values.toList()
            } finally {
               lock.unlock()
            }
            // For each observer this finds which of its tables were invalidated and sends their
            // names only to observers that match.
            for (wrapper in wrappers) {
               val tableIds = wrapper.tableIds
               var tables: Set<String> = emptySet()
               if (tableIds.isNotEmpty()) {
                  // With several tables, each invalidated id picks the name at the same index;
                  // tableIds [3, 7] with names [a, b] and invalidated {7} yields {b}.
                  if (tableIds.size != 1) {
                     tables = buildSet {
                        tableIds.forEachIndexed { index, tableId ->
                           if (invalidatedIds.contains(tableId)) {
                              add(wrapper.tableNames[index])
                           }
                        }
                     }
                  } else if (invalidatedIds.contains(tableIds[0])) {
                     // A single matching table reuses the observer's prepared one-element set
                     // instead of building a new one.
                     tables = wrapper.singleTableSet
                  }
               }
               if (tables.isNotEmpty()) {
                  val client = wrapper.observer.client as InvalidationClient
                  // A stopped client is skipped but the loop goes on to the other observers.
                  if (client.stopped.get()) {
                     continue
                  }
                  try {
                     // A null service makes this a no-op, and a RemoteException is only logged, so
                     // one failing client does not stop the others.
                     client.service?.broadcastInvalidation(client.clientId, tables.toTypedArray())
                  } catch (e: RemoteException) {
                     Log.w("ROOM", "Cannot broadcast invalidation", e)
                  }
               }
            }
            Unit
         }
         5 -> {
            val listener = arg as Function0<*>
            val pending = (receiver as HostView).pendingCallbacks
            // A listener already in the list is not added again, so registering it twice queues it
            // once.
            if (pending.indexOf(listener) < 0) {
               pending.add(listener)
            }
            Unit
         }
         6 -> {
            val direction = (arg as FocusMove).value
            val view = receiver as HostView
            val moved: Boolean
            // Directions 7 and 8 report false without a focus search; for other values an unmapped
            // direction throws.
            if (direction != 7 && direction != 8) {
               val androidDirection = FocusUtils.toAndroidDirection(direction)
                  ?: throw IllegalStateException("Invalid focus direction")
               val bounds = view.focusedBounds()
               val rect = if (bounds != null) MatrixHelper.toRect(bounds) else null
               val finder = FocusFinder.getInstance()
               // With no focused bounds the search starts from the currently focused view,
               // otherwise from the rectangle, which is also passed on to the focus request.
               val next = if (rect == null) {
                  finder.findNextFocus(view, view.findFocus(), androidDirection)
               } else {
                  finder.findNextFocusFromRect(view, rect, androidDirection)
               }
               // The result is true only when a candidate was found and accepted the focus
               // request.
               moved = if (next != null) FocusUtils.requestFocus(next, androidDirection, rect) else false
            } else {
               moved = false
            }
            moved
         }
         7 -> {
            val event = (arg as KeyEventHolder).event
            val dispatcher = receiver as TextKeyDispatcher
            // Starts as true and is cleared on every path that leaves the event unhandled.
            var consumed = true
            val command: TextFieldValue?
            if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
               val combiner = dispatcher.deadKeyCombiner
               val unicodeChar = event.unicodeChar
               val codePoint: Int?
               if ((unicodeChar and Int.MIN_VALUE) != 0) {
                  // Combining accent: kept until the next key press
                  combiner.pendingDeadChar = unicodeChar and 0x7fffffff
                  codePoint = null
               } else {
                  val deadChar = combiner.pendingDeadChar
                  if (deadChar != null) {
                     combiner.pendingDeadChar = null
                     // When the accent cannot combine with this character, getDeadChar returns 0
                     // and the plain character is typed, dropping the accent.
                     val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                     codePoint = if (combined == 0) unicodeChar else combined
                  } else {
                     codePoint = unicodeChar
                  }
               }
               command = if (codePoint != null) {
                  // The typed code point is turned into a one-character edit with cursor offset 1,
                  // so the cursor ends after the inserted character.
                  TextFieldValue(StringBuilder().appendCodePoint(codePoint).toString(), 1)
               } else {
                  null
               }
            } else {
               command = null
            }
            val selectionState = dispatcher.selectionState
            val editable = dispatcher.editable
            if (command != null) {
               // A read-only field leaves a character unconsumed so it can be handled elsewhere.
               if (editable) {
                  dispatcher.apply(listOf(command))
                  selectionState.cachedX = null
               } else {
                  consumed = false
               }
            } else if (KeyEvents.type(event) == 2) {
               val keyCommand = dispatcher.keyMapping.map(event)
               // Commands that edit text are refused on read-only fields, while commands that do
               // not edit text still run.
               if (keyCommand != null && (!keyCommand.editsText || editable)) {
                  // Holds the result reported back by the command action
                  val consumedRef = kotlin.jvm.internal.u()
                  consumedRef.a = true
                  val action = DispatchLambda(keyCommand, dispatcher, consumedRef, 14)
                  val layout = dispatcher.state.layoutResult()
                  val value = dispatcher.value
                  val offsetMapping = dispatcher.offsetMapping
                  val context = CommandContext(value, offsetMapping, layout, selectionState)
                  action.invoke(context)
                  // onValueChange fires only when the command changed the text or the selection,
                  // so pure navigation that ends on the same selection sends no update.
                  if (!TextRanges.sameRange(context.selection, value.selection) || context.text != value.text) {
                     val updated = value.copy(context.text, context.selection)
                     dispatcher.onValueChange.invoke(updated)
                  }
                  // Set after every mapped command, so the next edit begins a new undo snapshot.
                  dispatcher.undoManager?.forceNextSnapshot = true
                  // The command action may clear this flag, making a mapped key report itself as
                  // unhandled.
                  consumed = consumedRef.a
               } else {
                  consumed = false
               }
            } else {
               consumed = false
            }
            consumed
         }
         8 -> {
            val item = arg as ComparisonDataUI
            val viewModel = receiver as PressureViewModel
            // The tapped item and view model go to the coroutine, which does the update.
            viewModel.viewModelScope.launch(block = ItemTapUpdater(item, viewModel, null))
            Unit
         }
         9 -> {
            val page = (arg as Number).toInt()
            val viewModel = receiver as DashboardViewModel
            // Week mode labels a seven-day window, and month mode labels a calendar month.
            val weekMode = viewModel.weekMode.value as Boolean
            val context = viewModel.appContext
            if (weekMode) {
               // Finds Monday of the current week at local midnight and shifts it by page weeks;
               // page -2 gives the Monday two weeks back and page 1 the next Monday.
               val weekStart = LocalDate.now()
                  .with(TemporalAdjusters.previousOrSame(LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1L).dayOfWeek))
                  .atStartOfDay(ZoneId.systemDefault())
                  .plusWeeks(if (page > 0) page.toLong() else 0L)
                  .minusWeeks(if (page < 0) Math.abs(page.toLong()) else 0L)
                  .toInstant()
                  .toEpochMilli()
               // The end of the window is the start plus seven days minus one second, so it falls
               // on Sunday at 23:59:59.
               val weekEnd = TimeUnit.DAYS.toMillis(7L) + weekStart - 1000
               val pageCount = ((viewModel.summary.state as StateFlow<*>).value as List<*>).size
               println("========= page state stream ONPAGEEEE $page $pageCount")
               val label: String
               // Page 0 uses a fixed localized string, and other pages show both ends as dates
               // formatted with style 3.
               if (page == 0) {
                  label = context.getString(R.string.this_week)
               } else {
                  val formatter = viewModel.formatter
                  label = "${formatter.formatDate(3, weekStart)} - ${formatter.formatDate(3, weekEnd)}"
               }
               viewModel.viewModelScope.launch(block = EmitNoteCoroutine(viewModel, label, null))
            } else {
               // The month offset uses the absolute page, so pages 2 and -2 both give the first
               // day of the month two months back.
               val monthStart = LocalDate.now().withDayOfMonth(1).minusMonths(Math.abs(page).toLong()).atStartOfDay()
               var label: String
               if (page == 0) {
                  label = context.getString(R.string.this_month)
               } else {
                  label = monthStart.toLocalDate().format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.getDefault()))
                  val locale = Locale.getDefault()
                  // Capitalizes the first letter of the month name
                  if (label.isNotEmpty()) {
                     val first = label[0]
                     if (Character.isLowerCase(first)) {
                        val builder = StringBuilder()
                        val titleCase = Character.toTitleCase(first)
                        // Title case is used where it differs from upper case for that character;
                        // otherwise the first letter is upper-cased with the default locale.
                        if (titleCase != Character.toUpperCase(first)) {
                           builder.append(titleCase)
                        } else {
                           builder.append(label.substring(0, 1).uppercase(locale))
                        }
                        label = builder.append(label.substring(1)).toString()
                     }
                  }
               }
               viewModel.viewModelScope.launch(block = EmitLabelCoroutine(viewModel, label, null))
            }
            Unit
         }
         10 -> {
            val dataType = arg as HistoryDataType
            val viewModel = receiver as DashboardViewModel
            val ordinal = dataType.ordinal
            // The map is built but not used further
            mapOf("DataType" to ordinal.toString())
            // Selecting the data type is done in the coroutine; the ordinal is used only for the
            // unused map.
            viewModel.viewModelScope.launch(block = SelectDataTypeCoroutine(viewModel, dataType, null))
            Unit
         }
         11 -> {
            val item = arg as BarometricDataListUI
            val viewModel = receiver as DashboardViewModel
            val latitude = item.latitude
            val longitude = item.longitude
            val launcher = viewModel.launcher
            try {
               // Builds a geo URI that both centres on and queries the item's coordinates, with
               // "-" as the marker label.
               val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(-)")
               val intent = Intent("android.intent.action.VIEW", uri)
               intent.addFlags(268435456)
               // Any exception from parsing or starting the activity is swallowed, so a device
               // with no map app shows nothing.
               launcher.activity.startActivity(intent)
            } catch (e: Exception) {
               // Failures to open the map are ignored
            }
            Unit
         }
         12 -> {
            val timestamp = (arg as Number).toLong()
            val viewModel = receiver as HistoryViewModel
            // Ids 12 and 14 launch the same coroutine with the timestamp.
            viewModel.viewModelScope.launch(block = EmitTimestampCoroutine(viewModel, timestamp, null))
            Unit
         }
         13 -> {
            val timestamp = (arg as Number).toLong()
            val viewModel = receiver as HistoryViewModel
            // Ids 13 and 15 launch the same removal coroutine with the timestamp.
            viewModel.viewModelScope.launch(block = RemoveBeforeCoroutine(viewModel, timestamp, null))
            Unit
         }
         14 -> {
            val timestamp = (arg as Number).toLong()
            val viewModel = receiver as HistoryViewModel
            viewModel.viewModelScope.launch(block = EmitTimestampCoroutine(viewModel, timestamp, null))
            Unit
         }
         15 -> {
            val timestamp = (arg as Number).toLong()
            val viewModel = receiver as HistoryViewModel
            viewModel.viewModelScope.launch(block = RemoveBeforeCoroutine(viewModel, timestamp, null))
            Unit
         }
         16 -> {
            (receiver as FailureReporter).report(arg as Throwable)
            Unit
         }
         17 -> {
            (receiver as MapViewModel).onMapLongClicked(arg as LatLng)
            Unit
         }
         18 -> {
            val position = arg as LatLng
            val viewModel = receiver as MapViewModel
            // Records the marker analytics event before the location is emitted.
            com.facebook.appevents.j_2.y(AnalyticsHolder.tracker, "Barometer_Map_Marker")
            viewModel.viewModelScope.launch(block = EmitLocationCoroutine(viewModel, position, null))
            Unit
         }
         19 -> {
            val query = arg as String
            val viewModel = receiver as MapViewModel
            // The map is built but not used further
            mapOf("query" to query)
            // Address lookup for the query runs in the coroutine; this returns before any result
            // exists.
            viewModel.viewModelScope.launch(block = FetchAddressContinuation(viewModel, query, null))
            Unit
         }
         20 -> {
            val continuation = arg as Continuation<*>
            // The caller's continuation is passed on, so this branch returns whatever
            // launchPurchaseFlow returns for it.
            BillingRepository.launchPurchaseFlow(receiver as BillingRepository, continuation)
         }
         21 -> (receiver as FieldAccessor).read(arg) as FormatValue
         22 -> {
            val directive = receiver as TextRangeUtils
            val field = directive.field
            // The field's numeric value is shifted by the field offset to index the string list;
            // offset 1 and value 3 read entry 2.
            val value = (field.source.read(arg) as Number).toInt()
            val text = directive.values.getOrNull(value - field.offset) as String?
            text ?: "The value $value of ${field.name} does not have a corresponding string representation"
         }
         // Reads the property directly, without the cast applied by ids 21, 27 and 28.
         23 -> (receiver as FieldAccessor).property.get(arg)
         24 -> (receiver as FieldPredicate).test(arg)
         // Id 25 accepts every argument, and id 26 always throws.
         25 -> true
         26 -> throw NullPointerException()
         27 -> (receiver as FieldAccessor).read(arg) as Int?
         28 -> (receiver as FieldAccessor).read(arg) as Int?
         else -> {
            val enabled = arg as Boolean
            val viewModel = receiver as HigherLowerViewModel
            // Every id not listed above, including values above 28, reaches this branch and needs
            // a Boolean argument and a HigherLowerViewModel receiver.
            viewModel.viewModelScope.launch(block = EmitFlags(viewModel, enabled, null))
            Unit
         }
      }
   }
}

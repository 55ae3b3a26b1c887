/*
 * Builds a Compose editor for one time-based alert. scheduleSheet shows a bottom sheet only while
 * visible is true, and the sheet's body is scheduleForm. scheduleForm hosts a time picker, a
 * daySelector row, and either an Add button or Save and Delete buttons. The chosen days live in
 * one state object created in scheduleForm: daySelector only reads the list and reports taps
 * through onSelect, so changes to the selection flow back through that object. orderedDaysOfWeek
 * gives the locale's week order, both for the toggle row and as the default selection. Each
 * composable packs per-argument change flags into an Int and calls skipToGroupEnd when its skip
 * test passes.
 */
package app.settings4

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.ui.platform.LocalContext
import app.altimeter.ui.UnitFormatter
import app.buttons.ActionButton
import app.components.DayToggle
import app.di.SelectDayAction
import app.effects.LifecycleEffect
import app.ui.ButtonVariant
import app.ui.LifecycleResumeObserver
import app.ui.ValueSetter
import com.google.android.gms.internal.measurement.D1_2
import com.telvilor.coreui.R
import app.barometer.ui.H3_2
import app.barometer.ui.L5_2
import app.barometer.ui.X5_2
import app.barometer.ui.a6_2
import app.barometer.ui.j3_2
import ui.notifications.TimeBasedNotificationUI
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import j0.*
import v0.*
import f0.p

/**
 * Draws one DayToggle per weekday in locale order, marks the days found in selectedDays, and calls
 * onSelect with the tapped day.
 */
fun daySelector(
    selectedDays: List<DayOfWeek>,
    onSelect: (DayOfWeek) -> Unit,
    modifier: v0.q_2?,
    composer: j0.o_2,
    changed: Int,
) {
    var rowModifier = modifier
    composer.a0(-238051389)
    // Masked with 0x93, the flags equal 0x92 only when three things hold: composer.i(selectedDays)
    // is false (so 2 is added, not 4), bit 0x10 of changed is set, and bit 0x1 is clear. The
    // constant 0x180 always supplies bit 0x80.
    if ((((if (composer.i(selectedDays)) 4 else 2) or changed or 0x180) and 0x93) == 146 && composer.B()) {
        composer.skipToGroupEnd()
    } else {
        rowModifier = v0.n_2.a
        composer.Y(1849434622)
        var next = composer.L()
        val empty = j0.k_2.a
        // The week order is built from orderedDaysOfWeek only on the path where L() yields the
        // marker j0.k_2.a. Otherwise the stored list is cast and used.
        if (next == empty) {
            next = j0.b_2.v(orderedDaysOfWeek())
            composer.j0(next)
        }
        val dayOrder: j0.P0_2 = next as j0.W_2<Any?>
        composer.p(false)
        val rowMeasurePolicy = O.Y_2.a(O.k_2.g(6f), v0.c_2.j, composer, 6)
        val density = composer.P
        val scope = composer.m()
        val materialized = v0.a_2.c(composer, rowModifier)
        U0.j_2.S0.javaClass
        val factory = U0.i_2.b
        composer.c0()
        if (composer.O) composer.l(factory) else composer.m0()
        j0.b_2.A(U0.i_2.f, composer, rowMeasurePolicy)
        j0.b_2.A(U0.i_2.e, composer, scope)
        val update = U0.i_2.i
        if (composer.O || composer.L() != density) {
            A1.g_2.z(density, composer, density, update)
        }
        j0.b_2.A(U0.i_2.c, composer, materialized)
        composer.Y(50711909)
        // This loop follows the stored order rather than DayOfWeek.values(), so a SUNDAY-first
        // locale shows S M T W T F S with English narrow names.
        for (week in dayOrder.value as List<DayOfWeek>) {
            val displayName = week.getDisplayName(TextStyle.NARROW, Locale.getDefault())
            val contains = selectedDays.contains(week)
            composer.Y(-1633490746)
            // The click action is keyed on the day's ordinal. A new SelectDayAction for this day
            // is built when that check is true or when the empty marker comes back.
            val ordinalChanged = composer.e(week.ordinal)
            var selectAction = composer.L()
            if (ordinalChanged || selectAction == empty) {
                selectAction = SelectDayAction(23, onSelect, week)
                composer.j0(selectAction)
            }
            val onClick = selectAction as () -> Unit
            composer.p(false)
            DayToggle(
                displayName,
                contains,
                onClick,
                androidx.compose.foundation.layout.c_2.k(rowModifier, 36f),
                composer,
                3072
            )
        }
        composer.p(false)
        composer.p(true)
    }
    // When t() returns null, no restart lambda is set and the function ends here.
    val endRestartGroup = composer.t() ?: return
    endRestartGroup.d = DaySelectorRestart(selectedDays, onSelect, rowModifier, changed, 0)
}

/**
 * Shows the schedule bottom sheet while visible is true, hands notification and the callbacks to
 * scheduleForm, and registers a LifecycleResumeObserver through LifecycleEffect.
 */
fun scheduleSheet(
    visible: Boolean,
    notification: TimeBasedNotificationUI?,
    onAdd: (TimeBasedNotificationUI) -> Unit,
    onModify: (TimeBasedNotificationUI) -> Unit,
    onDelete: (TimeBasedNotificationUI) -> Unit,
    display: UnitFormatter,
    onDismiss: () -> Unit,
    modifier: v0.q_2?,
    composer: j0.o_2,
    changed: Int,
) {
    composer.a0(1817437067)
    // Bit flags recording which arguments changed since the last composition
    var dirty = if ((changed and 6) == 0) (if (composer.h(visible)) 4 else 2) or changed else changed
    // Each argument owns a three-bit slot: notification 0x30, onAdd 0x180, onModify 0xc00,
    // onDelete 0x6000, display 0x30000 and onDismiss 0x180000. A slot the caller already set is
    // kept. Otherwise it gets the upper value (for example 32) when composer.i returns true, and
    // the lower value (16) when it returns false.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(notification)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onAdd)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onModify)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onDelete)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.i(display)) 131072 else 65536)
    }
    val sheetDirty = 0xc00000 or
        (if ((0x180000 and changed) == 0) dirty or (if (composer.i(onDismiss)) 1048576 else 524288) else dirty)
    val resolvedModifier: v0.q_2?
    if ((0x492493 and sheetDirty) == 4793490 && composer.B()) {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    } else if (!visible) {
        val endRestartGroup = composer.t() ?: return
        // This file's restart lambdas, sheet content and delete click are lambdas of its own: the
        // R8 groups that hold them (ComposeDispatchLambda, ContentLambda, ThresholdContinuation,
        // ActionLambda) need classes missing from the first commit for their other kinds.
        endRestartGroup.d = { c: j0.o_2, _: Int ->
            scheduleSheet(visible, notification, onAdd, onModify, onDelete, display, onDismiss, v0.n_2.a, c, j0.b_2.E(changed or 1))
        }
        return
    } else {
        val companion = v0.n_2.a
        val lifecycleOwner = composer.k(z2.e_2.a) as androidx.lifecycle.v_2
        val sheetState = j3_2.f(null, composer, 6, 2)
        val shape = W.e_2.c(12f, 12f)
        val createDefaultDragHandle = BarometerFlowBlock.dragHandle
        // The sheet body ignores its scope and flags and calls scheduleForm with a null modifier
        // and changed 0.
        val sheetContent = r0.d_2.e(-190374423,
            { _: Any?, c: j0.o_2, _: Int -> scheduleForm(notification, onAdd, onModify, onDelete, onDismiss, display, null, c, 0) },
            composer)
        resolvedModifier = companion
        // The flags argument is sheetDirty shifted right 18 and masked with 0x7e. The onDismiss
        // slot (0x180000) lands on 0x6, and the forced 0xc00000 lands on 0x30.
        j3_2.a(
            onDismiss,
            resolvedModifier,
            sheetState,
            0.0f,
            false,
            shape,
            0L,
            0L,
            0.0f,
            0L,
            createDefaultDragHandle,
            null,
            null,
            sheetContent,
            composer,
            sheetDirty shr 18 and 0x7e,
            7128
        )
        composer.Y(5004770)
        val ownerChanged = composer.i(lifecycleOwner)
        var observer = composer.L()
        // A new LifecycleResumeObserver is built when composer.i(lifecycleOwner) is true or
        // nothing is stored yet. It is then passed to LifecycleEffect.
        if (ownerChanged || observer == j0.k_2.a) {
            observer = LifecycleResumeObserver(lifecycleOwner, 13)
            composer.j0(observer)
        }
        composer.p(false)
        LifecycleEffect(observer as (Any?, Any?) -> Unit, composer, 0)
    }
    // The restart re-enters scheduleSheet with the same arguments, resolvedModifier, and changed
    // with bit 0x1 set.
    val endRestartGroup = composer.t() ?: return
    endRestartGroup.d = { c: j0.o_2, _: Int ->
        scheduleSheet(visible, notification, onAdd, onModify, onDelete, display, onDismiss, resolvedModifier, c, j0.b_2.E(changed or 1))
    }

}

/**
 * Lists weekdays starting at the first day of the week for Locale.getDefault(), appending one day
 * per loop pass.
 */
fun orderedDaysOfWeek(): ArrayList<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    val result = ArrayList<DayOfWeek>()
    var currentDay = firstDayOfWeek
    for (i in D1_2.n0(0, DayOfWeek.values().size)) {
        result.add(currentDay)
        // DayOfWeek.plus(1) wraps SUNDAY to MONDAY. So a SUNDAY-first locale continues MONDAY
        // through SATURDAY, and a MONDAY-first locale ends on SUNDAY.
        currentDay = currentDay.plus(1)
    }
    return result
}

/**
 * Edits one alert. With notification null it prepares a new alert and shows Add; otherwise it
 * starts from the alert's hour, minute and days and shows Save and Delete.
 */
fun scheduleForm(
    notification: TimeBasedNotificationUI?,
    onAdd: (TimeBasedNotificationUI) -> Unit,
    onModify: (TimeBasedNotificationUI) -> Unit,
    onDelete: (TimeBasedNotificationUI) -> Unit,
    onDismiss: () -> Unit,
    display: UnitFormatter,
    modifier: v0.n_2?,
    composer: j0.o_2,
    changed: Int,
) {
    composer.a0(554597150)
    // Unlike scheduleSheet, every slot is ORed in whatever the caller passed: notification at 0x6
    // up to display at 0x30000. The bits 0x180000 are always forced on.
    val dirty = 0x180000 or (changed or (if (composer.i(notification)) 4 else 2) or
        (if (composer.i(onAdd)) 32 else 16) or (if (composer.i(onModify)) 256 else 128) or
        (if (composer.i(onDelete)) 2048 else 1024) or (if (composer.i(onDismiss)) 16384 else 8192) or
        (if (composer.i(display)) 131072 else 65536))
    val resolvedModifier: v0.n_2?
    if ((0x92493 and dirty) == 599186 && composer.B()) {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        resolvedModifier = v0.n_2.a
        // A new alert starts at the current time
        val hour = if (notification != null) notification.hour else Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val minute = if (notification != null) notification.minute else Calendar.getInstance().get(Calendar.MINUTE)
        val timePickerDefault = X5_2.a
        // The picker's clock format follows the device 12/24-hour setting, read from the current
        // Context.
        val is24Hour = DateFormat.is24HourFormat(composer.k(LocalContext) as Context)
        val inputs = arrayOf<Any>()
        val saveState = Fb.b_2(20)
        val restoreState = L5_2(3)
        val defaultSaver = s0.m_2.a
        val saver = e.b_2(saveState, restoreState, false)
        // The a6_2 state factory is rebuilt whenever the hour, the minute or is24Hour differs, so
        // it always seeds the picker with the current values.
        val keysChanged = composer.e(hour) or composer.e(minute) or composer.h(is24Hour)
        var stateFactory = composer.L()
        if (keysChanged || stateFactory == j0.k_2.a) {
            stateFactory = { a6_2(hour, minute, is24Hour) }
            composer.j0(stateFactory)
        }
        val timePickerState = L4.b_2.E(inputs, saver, stateFactory as () -> Any?, composer, 0, 4) as a6_2
        composer.Y(1849434622)
        var next2 = composer.L()
        if (next2 == j0.k_2.a) {
            // A new alert starts with all seven days selected, because orderedDaysOfWeek lists the
            // whole week. An existing alert starts from its saved days.
            next2 = j0.b_2.v(if (notification != null) notification.days else orderedDaysOfWeek())
            composer.j0(next2)
        }
        composer.p(false)
        val daySelection = next2 as j0.W_2<Any?>
        val modifier2 = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.b(resolvedModifier, 1.0f),
            24f
        )
        val alignment = v0.c_2.n
        val columnMeasurePolicy = O.u.a(
            O.k_2.g(12f),
            alignment,
            composer,
            54
        )
        val density = composer.P
        val scope = composer.m()
        val materialized = v0.a_2.c(composer, modifier2)
        U0.j_2.S0.javaClass
        val factory = U0.i_2.b
        composer.c0()
        if (composer.O) composer.l(factory) else composer.m0()
        j0.b_2.A(U0.i_2.f, composer, columnMeasurePolicy)
        j0.b_2.A(U0.i_2.e, composer, scope)
        val update = U0.i_2.i
        if (composer.O || composer.L() != density) {
            A1.g_2.z(density, composer, density, update)
        }
        j0.b_2.A(U0.i_2.c, composer, materialized)
        val textFieldColors = f0.v_2.l(composer)
        val backgroundState = composer.k(f0.c0.a) as f0.b0_2
        val pickerModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.b(resolvedModifier, backgroundState.p, W.e_2.a(16f)),
            16f
        )
        X5_2.j(
            timePickerState,
            pickerModifier,
            textFieldColors,
            0,
            composer,
            0
        )
        // The toggle row reads the current list from daySelection. Taps go to a ValueSetter built
        // on the empty-marker path around daySelection.
        val selectedDays = daySelection.value as List<DayOfWeek>
        composer.Y(5004770)
        var next3 = composer.L()
        if (next3 == j0.k_2.a) {
            next3 = ValueSetter(daySelection, 14)
            composer.j0(next3)
        }
        composer.p(false)
        daySelector(
            selectedDays,
            next3 as (DayOfWeek) -> Unit,
            null,
            composer,
            48
        )
        if (notification == null) {
            composer.Y(1234357406)
            val stringResult = com.facebook.appevents.m_2.Y(R.string.add, composer)
            composer.Y(-1224400529)
            // On the add path, (dirty and 0xe000) == 16384 means onDismiss got its upper value,
            // and (dirty and 0x70) == 32 means onAdd did. Either of these, or composer.i returning
            // true for the picker state or display, rebuilds the H3_2 add action.
            val changed2 = ((0xe000 and dirty) == 16384) or
                (((dirty and 0x70) == 32) or composer.i(timePickerState) or composer.i(display))
            var next4 = composer.L()
            if (changed2 || next4 == j0.k_2.a) {
                val addAction = H3_2(onAdd, timePickerState, display, onDismiss, daySelection, 1)
                composer.j0(addAction)
                next4 = addAction
            }
            val onClick = next4 as () -> Unit
            composer.p(false)
            ActionButton(
                stringResult,
                onClick,
                null,
                null,
                false,
                false,
                0.0f,
                null,
                composer,
                0,
                252
            )
            composer.p(false)
        } else {
            composer.Y(1234903998)
            val stringResult = com.facebook.appevents.m_2.Y(R.string.save, composer)
            composer.Y(-1224400529)
            // On the save path, the onModify slot (0x380 == 256), the onDismiss slot, and
            // composer.i on notification and the picker state decide whether the H3_2 save action
            // is rebuilt.
            val changed3 = composer.i(notification) or composer.i(timePickerState) or ((dirty and 0x380) == 256)
            val dismissBits = dirty and 0xe000
            val saveChanged = (dismissBits == 16384) or changed3
            var next4 = composer.L()
            if (saveChanged || next4 == j0.k_2.a) {
                val saveAction = H3_2(notification, timePickerState, onModify, onDismiss, daySelection, 2)
                composer.j0(saveAction)
                next4 = saveAction
            }
            val onSave = next4 as () -> Unit
            composer.p(false)
            ActionButton(
                stringResult,
                onSave,
                null,
                null,
                false,
                false,
                0.0f,
                null,
                composer,
                0,
                252
            )
            val deleteLabel = com.facebook.appevents.m_2.Y(R.string.delete, composer)
            composer.Y(-1746271574)
            // The delete action is keyed on the onDismiss slot, the onDelete slot (0x1c00 == 2048)
            // and notification. It calls onDelete with the edited alert first and then onDismiss.
            val changed4 = (dismissBits == 16384) or (((dirty and 0x1c00) == 2048) or composer.i(notification))
            var next5 = composer.L()
            if (changed4 || next5 == j0.k_2.a) {
                next5 = { onDelete(notification); onDismiss() }
                composer.j0(next5)
            }
            val onDeleteClick = next5 as () -> Unit
            composer.p(false)
            ActionButton(
                deleteLabel,
                onDeleteClick,
                null,
                ButtonVariant.DESTRUCTIVE,
                false,
                false,
                0.0f,
                null,
                composer,
                3072,
                244
            )
            composer.p(false)
        }
        composer.p(true)
    }
    // The restart re-enters scheduleForm with resolvedModifier and changed with bit 0x1 set.
    val endRestartGroup = composer.t() ?: return
    endRestartGroup.d = { c: j0.o_2, _: Int ->
        scheduleForm(notification, onAdd, onModify, onDelete, onDismiss, display, resolvedModifier, c, j0.b_2.E(changed or 1))
    }

}

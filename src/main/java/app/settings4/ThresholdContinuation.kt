/*
 * Packs the arguments of one of two composable bodies into seven shared fields and replays them
 * when called with a scope, a composer and change flags. Kind 0 wraps a RainContinuation built
 * from threshold settings and callbacks inside GradientBackground. Kind 1 lays out a container and
 * calls scheduleForm with the stored alert and callbacks. Each constructor fixes kind and fills
 * the fields in its own layout, so the casts in invoke must match the constructor that set kind.
 * invoke returns Unit in both cases.
 */
package app.settings4

import app.altimeter.ui.UnitFormatter
import app.search.compose.GradientBackground
import ui.notifications.HigherLowerNotificationsUI
import ui.notifications.TimeBasedNotificationUI
import j0.*
import v0.*

/**
 * Composable content lambda: kind 0 receives the inner padding of a scaffold,
 * kind 1 fills the schedule bottom sheet.
 */
class ThresholdContinuation : Function3<Any?, Any?, Any?, Any?> {
    // subject holds the modifier in kind 0 and the nullable alert in kind 1. extra holds the
    // settings in kind 0 and onModify in kind 1.
    @JvmField
    val subject: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val valueCallback: Function1<*, *>
    // Holds onTimeBasedNotificationsClick in kind 0 and onDismiss in kind 1.
    @JvmField
    val actionCallback: Function0<*>
    // Holds onAlwaysClick in kind 0 and onDelete in kind 1. Both are stored as a plain Function
    // and cast back in invoke.
    @JvmField
    val secondaryCallback: Function<*>
    // Holds onNeverClick in kind 0 and the UnitFormatter in kind 1.
    @JvmField
    val trailing: Any?
    @JvmField
    val kind: Int

    // Sets kind 0. The kind 0 branch of invoke casts subject back to v0.n_2 and extra back to
    // HigherLowerNotificationsUI, so these assignments must stay in step with those casts.
    constructor(
        modifier: v0.n_2,
        settings: HigherLowerNotificationsUI,
        onThresholdChanged: (Float) -> Unit,
        onTimeBasedNotificationsClick: () -> Unit,
        onAlwaysClick: () -> Unit,
        onNeverClick: () -> Unit
    ) {
        this.kind = 0
        this.subject = modifier
        this.extra = settings
        this.valueCallback = onThresholdChanged
        this.actionCallback = onTimeBasedNotificationsClick
        this.secondaryCallback = onAlwaysClick
        this.trailing = onNeverClick
    }

    // Sets kind 1. Note that onModify goes into extra and onAdd into valueCallback, and invoke
    // reads them back in exactly that layout.
    constructor(
        notification: TimeBasedNotificationUI?,
        onAdd: (TimeBasedNotificationUI) -> Unit,
        onModify: (TimeBasedNotificationUI) -> Unit,
        onDelete: (TimeBasedNotificationUI) -> Unit,
        onDismiss: () -> Unit,
        display: UnitFormatter
    ) {
        this.kind = 1
        this.subject = notification
        this.extra = onModify
        this.valueCallback = onAdd
        this.actionCallback = onDismiss
        this.secondaryCallback = onDelete
        this.trailing = display
    }

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Any kind other than 0 falls through to the sheet branch.
        when (this.kind) {
            0 -> {
                val innerPadding = scopeArg as O.Q_2
                val composer = composerArg as j0.o_2
                val changed = (changedArg as Number).toInt()
                // The innerPadding slot 0x6 gets 4 when composer.g returns true and 2 otherwise,
                // unless the caller already set it.
                val dirty = if ((changed and 6) == 0) {
                    changed or if (composer.g(innerPadding)) 4 else 2
                } else changed
                // Masked with 0x13, the flags equal 0x12 only when innerPadding got 2, bit 0x10 is
                // set and bit 0x1 is clear.
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = this.extra as HigherLowerNotificationsUI
                    val onThresholdChanged = this.valueCallback as (Float) -> Unit
                    val onTimeBasedNotificationsClick = this.actionCallback as () -> Unit
                    val onAlwaysClick = this.secondaryCallback as () -> Unit
                    val onNeverClick = this.trailing as () -> Unit
                    val modifier = this.subject as v0.n_2
                    // The scaffold padding and every stored callback pass into RainContinuation,
                    // which becomes the content of GradientBackground.
                    GradientBackground(
                        null,
                        0L,
                        0L,
                        r0.d_2.e(526091383, RainContinuation(
                            modifier, innerPadding, settings, onThresholdChanged, onTimeBasedNotificationsClick,
                            onAlwaysClick, onNeverClick
                        ), composer),
                        composer,
                        3072
                    )
                }
            }

            else -> {
                val sheetScope = scopeArg as O.w_2
                val composer = composerArg as j0.o_2
                val changed = (changedArg as Number).toInt()
                // Masked with 0x11, the flags equal 0x10 only when bit 0x10 is set and bit 0x1 is
                // clear. sheetScope is cast but not examined.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMax = v0.n_2.a
                    composer.Y(1849434622)
                    var next = composer.L()
                    // TaggedFunction(2) is built only on the empty-marker path and then passed to
                    // androidx.compose.ui.draw.a_2.b on the base modifier.
                    if (next == j0.k_2.a) {
                        next = TaggedFunction(2)
                        composer.j0(next)
                    }
                    composer.p(false)
                    val base = androidx.compose.ui.draw.a_2.b(fillMax, next as (Any?) -> Unit)
                    val policy = O.q_2.d(v0.c_2.a, false)
                    val density = composer.P
                    val scope = composer.m()
                    val materialized = v0.a_2.c(composer, base)
                    U0.j_2.S0.javaClass
                    val factory = U0.i_2.b
                    composer.c0()
                    if (composer.O) composer.l(factory) else composer.m0()
                    j0.b_2.A(U0.i_2.f, composer, policy)
                    j0.b_2.A(U0.i_2.e, composer, scope)
                    val update = U0.i_2.i
                    if (composer.O || composer.L() != density) {
                        A1.g_2.z(density, composer, density, update)
                    }
                    j0.b_2.A(U0.i_2.c, composer, materialized)
                    // Reads the fields back in the kind 1 layout set by the second constructor,
                    // then calls scheduleForm with a null modifier and changed 0.
                    val notification = this.subject as TimeBasedNotificationUI?
                    val onAdd = this.valueCallback as (TimeBasedNotificationUI) -> Unit
                    val onModify = this.extra as (TimeBasedNotificationUI) -> Unit
                    val onDelete = this.secondaryCallback as (TimeBasedNotificationUI) -> Unit
                    val onDismiss = this.actionCallback as () -> Unit
                    val display = this.trailing as UnitFormatter
                    scheduleForm(
                        notification,
                        onAdd,
                        onModify,
                        onDelete,
                        onDismiss,
                        display,
                        null,
                        composer,
                        0
                    )
                    composer.p(true)
                }
            }
        }
        // Both branches end here and return Unit.
        return Unit
    }
}

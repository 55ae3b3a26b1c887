/*
 * Puts many unrelated sort orders behind one Comparator, choosing among them by the integer type
 * passed at construction. Each branch casts both arguments to the type it expects, so a caller
 * must pair a type value with lists of matching elements, or a ClassCastException is thrown. Most
 * branches return ascending order through SizeModifiers.compareValues, while several swap lhs and
 * rhs or negate a difference to sort descending. Any type outside 0 to 27 falls to the
 * duration-unit comparison at the end.
 */
package app.sorting

import android.location.Location
import android.support.wearable.watchface.decomposition.ComplicationComponent
import android.view.View
import androidx.recyclerview.widget.r_2
import app.billing.PricingPhase
import app.billing.model.ProductOffer
import app.chart2.ChartEntry
import app.collections.CollectionUtils
import app.common.EnumValueIterator
import kotlin.Pair
import app.duration.DurationItem
import app.duration.DurationUnit
import app.entries.IndexedEntry
import app.keyed.KeyedItem
import app.layout.PositionedItem
import app.lifecycle.PriorityProvider
import app.model.RecordType
import app.model.StorageItemImpl
import java.time.Period as PeriodValue
import app.ranking.OrderedItem
import app.ranking.OrderedRecord
import app.scoring.ScoredItem
import app.util.SizeModifiers
import app.view.ViewDepth
import app.view.ViewSupport
import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeedTimeSeries
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.gms.internal.measurement.x1_2
import net.time4j.S_2
import java.io.File
import java.time.DayOfWeek
import java.util.Comparator

/** Comparator whose ordering is selected by [type]. */
class SelectableComparator(@JvmField val type: Int): Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        return when (type) {
            // A higher Z comes first: for z values 4 and 2, -1 is returned, so the view with the
            // larger Z sorts to the front.
            0 -> {
                val a1 = lhs as View
                val a2 = rhs as View
                val viewMap = ViewSupport.viewMap
                val z1 = ViewDepth.getZ(a1)
                val z2 = ViewDepth.getZ(a2)
                if (z1 > z2) -1 else if (z1 < z2) 1 else 0
            }

            1 -> SizeModifiers.compareValues((lhs as Location).time, (rhs as Location).time)
            // Delegates to the elements' natural order, so both arguments must be comparable with
            // each other.
            2 -> (lhs as Comparable<Any>).compareTo(rhs)
            3 -> {
                val h1 = lhs as ScoredItem
                val h2 = rhs as ScoredItem
                val diff = h1.score - h2.score
                // Only the sign of the score difference is used, so 0.25 minus 0.75 gives -1
                // rather than a fractional difference that would truncate to 0 as an int.
                if (diff == 0.0f) 0 else if (diff > 0.0f) 1 else -1
            }
            // A null result for either series' time counts as 0, which places it before any
            // positive timestamp.
            4 -> SizeModifiers.compareValues(v1_2.w((lhs as NetworkWeatherFeedTimeSeries).time)?.time ?: 0L, v1_2.w((rhs as NetworkWeatherFeedTimeSeries).time)?.time ?: 0L)
            5 -> (lhs as Long).compareTo(rhs as Long)
            6 -> {
                val v1 = lhs as IndexedEntry
                val v2 = rhs as IndexedEntry
                v1.index - v2.index
            }
            7 -> SizeModifiers.compareValues((lhs as Map.Entry<*, *>).key as Int, (rhs as Map.Entry<*, *>).key as Int)
            8 -> SizeModifiers.compareValues((lhs as Map.Entry<*, *>).key as Int, (rhs as Map.Entry<*, *>).key as Int)
            9 -> SizeModifiers.compareValues((lhs as OrderedItem).order, (rhs as OrderedItem).order)
            10 -> SizeModifiers.compareValues((lhs as OrderedRecord).order, (rhs as OrderedRecord).order)
            // The arguments are swapped, so pairs sort by descending priority of their second
            // value.
            11 -> SizeModifiers.compareValues(((rhs as Pair<*, *>).second as PriorityProvider).priority(), ((lhs as Pair<*, *>).second as PriorityProvider).priority())
            // Branches 12 to 15 all order numbers ascending after truncating to int, so 2.9 and
            // 2.1 compare as equal.
            12 -> SizeModifiers.compareValues((lhs as Number).toInt(), (rhs as Number).toInt())
            13 -> SizeModifiers.compareValues((lhs as Number).toInt(), (rhs as Number).toInt())
            14 -> SizeModifiers.compareValues((lhs as Number).toInt(), (rhs as Number).toInt())
            15 -> SizeModifiers.compareValues((lhs as Number).toInt(), (rhs as Number).toInt())
            16 -> SizeModifiers.compareValues((lhs as KeyedItem).key, (rhs as KeyedItem).key)
            17 -> {
                // Newest file first
                val file = lhs as File
                // With lhs modified at 200 and rhs at 100, diff is -100 and -1 is returned, which
                // puts the newer file first. Reducing the Long difference to a sign keeps it
                // within the Int result.
                val diff = (rhs as File).lastModified() - file.lastModified()
                if (diff == 0L) 0 else if (diff >= 0L) 1 else -1
            }
            18 -> SizeModifiers.compareValues((lhs as Pair<*, *>).first as String, (rhs as Pair<*, *>).first as String)
            19 -> {
                val a1 = lhs as r_2
                val a2 = rhs as r_2
                // Successive tie-breaks decide the order: elements with a non-null d come first,
                // then those whose a is true, then larger b, then smaller c. Only when all four
                // match are the two elements equal.
                if ((a1.d == null) != (a2.d == null)) {
                    return if (a1.d != null) -1 else 1
                }
                if (a1.a != a2.a) {
                    return if (a1.a) -1 else 1
                }
                if (a1.b != a2.b) {
                    return a2.b - a1.b
                }
                if (a1.c != a2.c) {
                    return a1.c - a2.c
                }
                0
            }

            20 -> {
                (lhs as PositionedItem).position - (rhs as PositionedItem).position
            }

            // Ordinal order puts MONDAY first and SUNDAY last.
            21 -> SizeModifiers.compareValues((lhs as DayOfWeek).ordinal, (rhs as DayOfWeek).ordinal)
            22 -> SizeModifiers.compareValues((lhs as ChartEntry).entry.value, (rhs as ChartEntry).entry.value)
            // Sorts views from top to bottom by their top edge.
            23 -> (lhs as View).top - (rhs as View).top
            // The operands are swapped, giving descending order of a().
            24 -> (rhs as ComplicationComponent).a() - (lhs as ComplicationComponent).a()
            25 -> {
                val h1 = (lhs as ProductOffer)
                // Each offer is ranked by the billing period of its first pricing phase, which is
                // parsed as an ISO-8601 period such as P1M before being passed through x1_2.v.
                val d1 = x1_2.v(PeriodValue.parse((CollectionUtils.first(h1.offerDetails.pricingPhases.pricingPhaseList) as PricingPhase).billingPeriod))
                val h2 = (rhs as ProductOffer)
                val d2 = x1_2.v(PeriodValue.parse((CollectionUtils.first(h2.offerDetails.pricingPhases.pricingPhaseList) as PricingPhase).billingPeriod))
                SizeModifiers.compareValues(d1, d2)
            }
            26 -> {
                val item1 = lhs as StorageItemImpl
                var type1: RecordType? = null
                // Scans RecordType.allTypes for the type whose key equals the item's key. An item
                // with no matching type gets rank 0.
                val types1 = EnumValueIterator(RecordType.allTypes, 4)
                while (types1.hasNext()) {
                    val candidate = types1.next() as RecordType
                    if (candidate.key.equals(item1.key)) {
                        type1 = candidate
                        break
                    }
                }
                val rank1 = if (type1 != null) x1_2.s(type1) else 0
                val item2 = rhs as StorageItemImpl
                var type2: RecordType? = null
                val types2 = EnumValueIterator(RecordType.allTypes, 4)
                while (types2.hasNext()) {
                    val candidate = types2.next() as RecordType
                    if (candidate.key.equals(item2.key)) {
                        type2 = candidate
                        break
                    }
                }
                SizeModifiers.compareValues(rank1, if (type2 != null) x1_2.s(type2) else 0)
            }
            27 -> {
                val d1 = (lhs as S_2)
                val d2 = (rhs as S_2)
                d1.o(d2)
            }
            else -> {
                val h1 = lhs as DurationItem
                val h2 = rhs as DurationItem
                val term1 = h1.unit() as DurationUnit
                val term2 = h2.unit() as DurationUnit
                // Comparing term2 to term1 sorts the unit with the greater length first.
                val e = term2.length().compareTo(term1.length())
                // Equal lengths are accepted only for the same unit. Two distinct units of equal
                // length make require throw IllegalArgumentException, so the 0 below is never
                // reached.
                if (e != 0 || term1 == term2) {
                    e
                } else {
                    require(false) { "Mixing different units of same length not allowed." }
                    0
                }
            }
        }
    }
}

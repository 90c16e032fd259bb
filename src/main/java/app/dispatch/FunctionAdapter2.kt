package app.dispatch

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.camera.core.ZoomState
import androidx.lifecycle.CoroutineLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.e

import com.google.mlkit.vision.barcode.common.Barcode
import com.evrevan.common.ext.inflateBinding
import com.evrevan.wiseguard.databinding.LayoutCalenderViewBinding
import com.evrevan.wiseguard.ui.DatePickerBottomSheetFragment

import dev.steenbakker.mobile_scanner.MobileScannerUtilitiesKt
import dev.steenbakker.mobile_scanner.d

import java.util.LinkedHashMap

import kotlin.collections.AbstractMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.text.`MatcherMatchResult$groups$1`

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer

import okhttp3.internal.cache.DiskLruCache

/**
 * 单参数函数：按 [kind] 选择行为，作用于 [target]。
 */
class FunctionAdapter2(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // p1 is an element index, which gives "name: serialName". An out-of-range index
            // throws.
            19 -> (target as SerialDescriptorImpl).run { "${elementNames[p1 as Int]}: ${elementDescriptors[p1].serialName}" }
            // p1 is ignored. Any call marks the journal as having errors.
            0 -> {
                (target as DiskLruCache).hasJournalErrors = true
                Unit
            }

            11 -> {
                // Prints a placeholder for a self-reference, so a collection that contains itself
                // does not recurse forever.
                return if (p1 === target) "(this Collection)" else p1.toString()
            }

            18 -> (p1 as ClassSerialDescriptorBuilder).run {
                element("type", StringSerializer.descriptor)
                // A polymorphic value is a "type" string plus a contextual "value". A base class
                // Foo yields "kotlinx.serialization.Polymorphic<Foo>".
                element(
                    "value", buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${(target as PolymorphicSerializer<*>).baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    )
                )
                annotations = (target as PolymorphicSerializer<*>)._annotations
            }

            1 -> {
                (target as CoroutineLiveData<Any?>).value = p1
                Unit
            }

            6 -> {
                (target as Ref.ObjectRef<ProgressDialog>).element.setProgress(p1 as Int)
            }

            7 -> {
                val monthData = p1 as Map<String, Map<String, Pair<String, String>>>
                val fragment = target as DatePickerBottomSheetFragment
                // A month with no entry gets an empty map, so old marks are cleared before
                // redrawing.
                fragment.dateMarks = monthData[fragment.currentKey] ?: LinkedHashMap()
                val curYear = (fragment.binding!! as LayoutCalenderViewBinding).yfCalendar.curYear
                fragment.showMonth(curYear, (fragment.binding!! as LayoutCalenderViewBinding).yfCalendar.curMonth)
                (fragment.binding!! as LayoutCalenderViewBinding).yfCalendar.d()
                Unit
            }

            3 -> {
                // Two nulls compare equal.
                return (p1 as String?) == (target as String?)
            }

            4 -> {
                // True when the bundle lacks the key.
                return !(target as Bundle).containsKey(p1 as String)
            }

            12 -> {
                (p1 as Map.Entry<*, *>).run {
                    // Same self-reference guard, applied to both the entry's key and its value.
                    val map = target as AbstractMap<*, *>
                    "${if (key === map) "(this Map)" else key}=${if (value === map) "(this Map)" else value}"
                }
            }

            5 -> {
                inflateBinding(target as LayoutInflater, p1 as Class<*>)
            }

            9, 16 -> {
                (p1 as Int)
                // p1 is cast to Int before branching, so a non-Int fails for both kinds.
                return when (kind) {
                    9 -> {
                        (target as d).invoke(p1)
                        Unit
                    }
                    else -> (target as `MatcherMatchResult$groups$1`).get(p1)
                }
            }

            2 -> {
                return e(target as FragmentNavigator, p1 as NavBackStackEntry)
            }

            17 -> {
                val ex = p1 as Throwable
                val result = runCatching<Throwable> { (target as (Throwable) -> Throwable).invoke(ex) }
                // Returns the rebuilt throwable only if its message equals the original's message
                // or the original's toString. Otherwise it returns null, including when the
                // factory throws.
                return result.getOrNull()?.run { takeIf { it.message == ex.message || it.message == ex.toString() } }
            }

            10 -> {
                (target as d).invoke((p1 as ZoomState).d().toDouble())
                Unit
            }

            8 -> {
                (target as d).invoke((p1 as List<Barcode>).map { MobileScannerUtilitiesKt.b(it) })
                return Unit
            }

            20 -> {
                (p1 as ClassSerialDescriptorBuilder).annotations = (target as ObjectSerializer<*>)._annotations
                return Unit
            }

            21 -> {
                p1 as Int
                return (target as PluginGeneratedSerialDescriptor).run { "${elementNames[p1]}: ${getElementDescriptor(p1).serialName}" }
            }

            13 -> {
                p1 as KTypeProjection
                // A null variance is a star projection, printed as "*".
                val variance = p1.variance ?: return "*"
                val stringValue: String =
                    (p1.type as? TypeReference)?.asString(true) ?: p1.type.toString()
                return when (variance) {
                    KVariance.INVARIANT -> stringValue
                    KVariance.IN -> "in $stringValue"
                    KVariance.OUT -> "out $stringValue"
                }
            }

            14 -> return (target as Function0<Any?>).invoke()
            // Only the first null input returns false, and it sets the flag. Every later input,
            // and any non-null input, returns true. Inputs null, null give false, then true.
            15 -> (target as Ref.BooleanRef).run {
                if (!element && p1 == null) {
                    element = true
                    false
                } else {
                    true
                }
            }
            else -> {
                // Elements are added in index order: first, second, third.
                val serializer = target as TripleSerializer<*, *, *>
                (p1 as ClassSerialDescriptorBuilder).element("first", serializer.aSerializer.descriptor)
                p1.element("second", serializer.bSerializer.descriptor)
                p1.element("third", serializer.cSerializer.descriptor)
                Unit
            }
        }
    }
}

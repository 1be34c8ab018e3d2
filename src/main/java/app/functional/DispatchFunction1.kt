/*
 * Packs many unrelated one-argument callbacks into one Function1 class. Each instance holds a
 * target object and an integer kind, both fixed at construction, and invoke switches on kind to
 * decide how to cast target and the argument and which routine to run. Nothing changes after
 * construction, so an instance always takes the same branch. Kinds 0 to 28 each have their own
 * branch, and every other value, including negatives, falls to the final branch. Casts are checked
 * only at run time, so pairing a kind with a target or argument of the wrong type throws
 * ClassCastException when the function is called.
 */
package app.functional

import android.os.Bundle

import androidx.datastore.preferences.core.MutablePreferences

import com.google.android.gms.appset.AppSetIdInfo
import com.google.firebase.firestore.UserDataReader
import com.google.firestore.v1.Value
import com.inmobi.media.b8
import com.inmobi.media.c1_2
import com.inmobi.media.cp
import com.inmobi.media.d70
import com.inmobi.media.dy
import com.inmobi.media.f1_2
import com.inmobi.media.ib
import com.inmobi.media.ix
import com.inmobi.media.lo
import com.inmobi.media.lt
import com.inmobi.media.nd
import com.inmobi.media.p6
import com.inmobi.media.pe
import com.inmobi.media.pq
import com.inmobi.media.qq
import com.inmobi.media.re0
import com.inmobi.media.rw
import com.inmobi.media.s40
import com.inmobi.media.sp
import com.inmobi.media.te
import com.inmobi.media.th
import com.inmobi.media.ue
import com.inmobi.media.wy
import com.inmobi.media.wz
import com.inmobi.media.x50
import com.inmobi.media.ze
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.AdRevenueObserver
import com.unity3d.ads.core.domain.events.LifecycleEventObserver
import com.unity3d.services.core.di.UnityAdsModule

import descriptor.ClassDescriptor
import evaluation.ConstantResult
import model.MutableDocument
import pipeline.Constant
import pipeline.Ordering
import proto.ProtoMap
import settings.PreferenceStore

import org.json.JSONObject

/** One-argument function whose behaviour is selected by [kind], applied to [target]. */
class DispatchFunction1(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds a kind-22 instance with value as the target, so invoke writes that string into the
     * preferences it is given.
     */
    constructor(store: PreferenceStore, value: String) : this(value, 22)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The argument is ignored; target must be a zero-argument function, and its result is
            // returned.
            0 -> {
                (target as () -> Any?)()
            }

            1 -> {
                // The argument is only cast, which checks its type; the result depends only on the
                // target constant's value.
                p1 as MutableDocument
                ConstantResult((target as Constant).value)
            }

            2 -> {
                // Builds a map Value holding the ordering's direction value and its expression,
                // converted with the reader, under the labels "direction" and "expression".
                val result = p1 as Ordering
                val target = target as UserDataReader
                val builder = Value.E()
                val mapBuilder = ProtoMap.newBuilder()
                mapBuilder.put(result.direction.value, "direction")
                mapBuilder.put(result.expression.toProto(target), "expression")
                builder.setMap(mapBuilder)
                builder.build() as Value
            }

            // Kinds 3 to 20 each cast target and argument to the types the static call expects and
            // return that call's result unchanged; the target type is not always the class that
            // owns the call, as in kinds 7, 11, 13, 14, 17 and 20.
            3 -> {
                cp.a((target as cp), p1 as dy)
            }

            4 -> {
                d70.a((target as d70), p1 as Boolean)
            }

            5 -> {
                f1_2.a((target as f1_2), p1 as c1_2)
            }

            6 -> {
                lo.a((target as lo), p1 as ze)
            }

            7 -> {
                lt.a((target as IntArray), p1 as b8)
            }

            8 -> {
                nd.a((target as nd), p1 as Throwable)
            }

            9 -> {
                p6.a((target as p6), p1 as ze)
            }

            10 -> {
                pe.a((target as pe), p1 as JSONObject)
            }

            11 -> {
                pq.a((target as qq), p1 as c1_2)
            }

            12 -> {
                re0.a((target as re0), p1 as b8)
            }

            13 -> {
                rw.a((target as ix), p1 as Short)
            }

            14 -> {
                s40.a((target as JSONObject), p1 as String)
            }

            15 -> {
                sp.a((target as sp), p1 as b8)
            }

            16 -> {
                te.a((target as te), p1 as String)
            }

            17 -> {
                th.a((target as wz), p1 as d70)
            }

            18 -> {
                ue.a((target as ue), p1 as JSONObject)
            }

            19 -> {
                wy.a((target as wy), p1 as Throwable)
            }

            20 -> {
                x50.a((target as Set<*>), p1 as ib)
            }

            21 -> {
                // Formats an element description: for example, index 0 with element name "id"
                // gives "id: " followed by the name() of element 0; an index outside the
                // descriptor's elements fails in the lookup.
                val index = p1 as Int
                val descriptor = target as ClassDescriptor
                descriptor.elementNames[index] + ": " + descriptor.getElement(index).name()
            }

            22 -> {
                val preferences = p1 as MutablePreferences
                val key = PreferenceStore.KEY
                // The target of a kind-22 instance is the string passed to the secondary
                // constructor.
                val value = target as String
                preferences.e(key, value)
                PreferenceStore.update(preferences, value)
                // This kind returns null, so callers get no result from it.
                null
            }

            // Kinds 23, 25, 27 and 28 pass a Throwable argument on to a static handler together
            // with the target.
            23 -> {
                AndroidFullscreenWebViewAdPlayer.b(
                    (target as AndroidFullscreenWebViewAdPlayer),
                    p1 as Throwable
                )
            }

            24 -> {
                AndroidAppSetIdDataSource.b(
                    (target as AndroidAppSetIdDataSource),
                    p1 as AppSetIdInfo
                )
            }

            25 -> {
                CachedFIdDataSource.a(
                    (target as CachedFIdDataSource),
                    p1 as Throwable
                )
            }

            26 -> {
                MaxAdRevenueListener.a((target as Bundle), p1 as String)
            }

            27 -> {
                AdRevenueObserver.a((target as AdRevenueObserver), p1 as Throwable)
            }

            28 -> {
                LifecycleEventObserver.a(
                    (target as LifecycleEventObserver),
                    p1 as Throwable
                )
            }

            else -> {
                // Reached for any kind not matched above, so an unexpected kind ends up here and
                // needs a DiagnosticEventRepository target and a Throwable argument.
                UnityAdsModule.b(
                    (target as DiagnosticEventRepository),
                    p1 as Throwable
                )
            }
        }

    }
}

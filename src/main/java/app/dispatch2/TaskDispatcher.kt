/*
 * Runs one of many small deferred actions, picking the action by the integer kind and casting
 * target to the type that branch expects, so a target of the wrong type for its kind fails with
 * ClassCastException when run. Some branches drive storage work directly: running a transaction's
 * update function, backfilling indexes, collecting garbage, rebuilding overlays, opening a stream
 * and timing out an online-state check. The backfill and garbage collection branches reschedule
 * themselves on the async queue with a new dispatcher holding the same target and kind, so each
 * keeps repeating after a fixed delay. Many other branches only hand the target to a static method
 * of its own class.
 */
package app.dispatch2

import logging.Logger

import support.DatabaseHolder
import support.QueryStatement

import scheduling.MethodDescriptorBuilder

import app.core.StreamCallback
import app.core.WriteCompletion

import local.CollectionResults
import local.DocumentCache
import local.GarbageCollector
import local.IndexBackfiller
import local.LocalStore
import local.RowConsumer
import local.SqliteDatabase
import local.SqliteMutationQueue

import model.DeferredCall
import model.User

import mutation.MutationBatch

import timing.TimerKind

import androidx.core.content.res.ResourcesCompat
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.facebook.appevents.suggestedevents.ViewObserver
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.messaging.x_2
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.d70
import com.inmobi.media.g2_2
import com.inmobi.media.i70
import com.inmobi.media.l6
import com.inmobi.media.pe
import com.inmobi.media.s7
import com.inmobi.media.xk
import com.inmobi.media.yb
import com.inmobi.media.zm0

import firestore.local.DispatchingCallback

import remote.AbstractStream
import remote.OnlineStateTracker
import remote.StreamState
import remote.StreamTask

import java.util.Locale
import java.util.concurrent.ScheduledFuture

import util.ParcelWriter

/**
 * Target is held as Any? and only cast inside the chosen branch, so one class can wrap work for
 * unrelated types; kind must match what target really is.
 */
class TaskDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as ViewObserver
                ViewObserver.a(dispatcher)
            }
            1 -> {
                val registration = target as ListenerRegistration
                registration.remove()
            }
            2 -> {
                val writeCompletion = target as WriteCompletion
                val client = writeCompletion.client
                // A fresh Transaction is built on the client's connection each time this runs, so
                // every attempt starts with no earlier reads or writes.
                val transaction = Transaction(client.connection)
                (writeCompletion.updateFunction.apply(transaction) as Task<Any?>).addOnCompleteListener(
                    writeCompletion.queue.executor,
                    DispatchingCallback(1, writeCompletion, transaction)
                )
            }
            3 -> {
                val statement = target as QueryStatement
                val index = statement.subject as IndexBackfiller
                // The whole backfill runs as one persistence transaction, and its result is read
                // as the count of documents written.
                val documentsWritten = index.persistence.runTransaction("Backfill Indexes", DeferredCall(index, 3)) as Int
                Logger.log(1, "IndexBackfiller", "Documents written: %s", documentsWritten)
                // The new dispatcher has the same statement and kind 3, so the backfill repeats
                // every BACKFILL_DELAY; storing the handle in statement.task keeps the latest
                // pending run reachable.
                statement.task = (statement.handle as AsyncQueue).b(
                    TimerKind.INDEX_BACKFILL,
                    IndexBackfiller.BACKFILL_DELAY,
                    TaskDispatcher(statement, 3)
                )
            }
            4 -> {
                val entry = target as MethodDescriptorBuilder
                val store = entry.store as LocalStore
                // The collection results are not used here; the branch relies only on the
                // collection having run inside the transaction.
                store.persistence.runTransaction("Collect garbage", DispatchingCallback(3, store, entry.collector as GarbageCollector)) as CollectionResults
                // hasRun is set after the first pass finishes, and the next pass is then queued
                // GC_DELAY later, so collection keeps repeating on its own.
                entry.hasRun = true
                val timeInterval = GarbageCollector.GC_DELAY
                entry.gcTask = (entry.queue as AsyncQueue).b(
                    TimerKind.GARBAGE_COLLECTION,
                    timeInterval,
                    TaskDispatcher(entry, 4)
                )
            }
            5 -> {
                // Rebuilds the overlays of every user while the BUILD_OVERLAYS migration is pending, then clears it.
                val migrationFound = arrayOf(false)
                val database = (target as DatabaseHolder).database as SqliteDatabase
                // RowConsumer with mode 1 may set migrationFound[0] while scanning the rows; a
                // one-element array lets it write a flag this code then reads.
                database.query("SELECT migration_name FROM data_migrations").forEach(RowConsumer(migrationFound, 1))
                if (migrationFound[0]) {
                    // Collecting uids in a set means each user is rebuilt only once, however many
                    // queue rows share the uid.
                    val uids = HashSet<String>()
                    database.query("SELECT DISTINCT uid FROM mutation_queues").open().use { cursor ->
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0))
                        }
                    }
                    for (uid in uids) {
                        val user = User(uid)
                        val mutationQueue = database.getMutationQueue(user, database.getIndexManager(user))
                        // Keys from all of the user's pending batches are merged into one set, so
                        // a document touched by several batches is loaded once.
                        val keys = HashSet<Any?>()
                        val batches = (mutationQueue as SqliteMutationQueue).getAllMutationBatches() as ArrayList<*>
                        for (batch in batches) {
                            keys.addAll((batch as MutationBatch).getKeys())
                        }
                        val overlayCache = database.getOverlayCache(user)
                        val indexManager = database.getIndexManager(user)
                        val documentCache: DocumentCache = database.documentCache
                        x_2(documentCache, mutationQueue, overlayCache, indexManager, 6).F(documentCache.getAll(keys))
                    }
                    // The migration row is deleted only after every user is done, so if a rebuild
                    // throws, the flag stays and the work runs again later.
                    database.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            6 -> {
                InMobiAudio.a(target as InMobiAudio)
            }
            7 -> {
                (target as com.fyber.inneractive.sdk.flow.promo.ignite.ui.b_2).a("if(typeof animateModalIn === 'function') { animateModalIn(); }")
            }
            8 -> d70.b(target as d70)
            9 -> g2_2.a(target as g2_2)
            10 -> i70.a(target as i70)
            11 -> l6.a(target as l6)
            12 -> s7.a(target as s7)
            // This branch casts target to pe but calls the static method on xk.
            13 -> xk.a(target as pe)
            14 -> yb.a(target as yb)
            15 -> zm0.a(target as zm0)
            16 -> {
                val client = target as StreamCallback
                val stream = client.stream as AbstractStream
                val className = stream.javaClass.simpleName
                val systemHashCode = System.identityHashCode(stream)
                Logger.log(1, className, "(%x) Stream is open", systemHashCode)
                // The state is set to Open before the listener hears about it, so a listener that
                // reads the state sees the new value.
                stream.state = StreamState.Open
                stream.listener.onOpen()
                // A health check is queued only when none exists, so opening twice does not stack
                // timers.
                if (stream.healthCheck == null) {
                    stream.healthCheck = stream.queue.b(
                        TimerKind.HEALTH_CHECK_TIMEOUT,
                        AbstractStream.HEALTH_CHECK_INTERVAL,
                        StreamTask(stream, 1)
                    )
                }
            }
            17 -> {
                val watchStream = target as OnlineStateTracker
                // The timer field is cleared first because this run is that timer firing, leaving
                // no pending handle to cancel.
                watchStream.timer = null
                // This fires only while state is still 1; any change of state should have
                // cancelled the timer, and the check throws otherwise.
                ParcelWriter.checkState(watchStream.state == 1, "Timer should be canceled if we transitioned to a different state.")
                val locale = Locale.ENGLISH
                watchStream.warn("Backend didn't respond within 10 seconds\n")
                // The tracker moves to state 3 after the warning.
                watchStream.setState(3)
            }
            18 -> {
                val throwable = target as Throwable
                // Out-of-memory errors are rethrown as a new OutOfMemoryError with the original as
                // cause, so they keep their error type; every other throwable is wrapped in a
                // RuntimeException.
                if (throwable is OutOfMemoryError) {
                    val out = OutOfMemoryError("Firestore (26.4.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    out.initCause(throwable)
                    throw out
                } else {
                    throw RuntimeException("Internal error in Cloud Firestore (26.4.0).", throwable)
                }
            }
            19 -> {
                val statement = target as QueryStatement
                (statement.subject as AsyncQueue).d()
                // The timer is cancelled and the stored task run only when a handle is set; with
                // no handle, only the call on the queue happens.
                if ((statement.handle as ScheduledFuture<*>?) != null) {
                    statement.cancelTimer()
                    (statement.task as Runnable).run()
                }
            }
            20 -> {
                val callback = target as ResourcesCompat.FontCallback
                callback.javaClass
            }
            21 -> {
                val listView = target as android.view.View
                // The flags value 0 asks for the soft keyboard with no extra options.
                val imm = listView.context.getSystemService("input_method") as android.view.inputmethod.InputMethodManager
                imm.showSoftInput(listView, 0)
            }
            22 -> {
                val instance = androidx.lifecycle.ProcessLifecycleOwner.i
                val owner = target as androidx.lifecycle.ProcessLifecycleOwner
                // ON_PAUSE is sent only when b is zero; ON_STOP additionally needs a to be zero
                // and c set, and c is set in the first block, so both events can fire in one run.
                if (owner.b == 0) {
                    owner.c = true
                    owner.f.f(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    owner.f.f(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            23 -> DefaultAnalyticsCollector.Q(target as DefaultAnalyticsCollector)
            24 -> {
                CompositingVideoSinkProvider.a(target as CompositingVideoSinkProvider)
            }
            25 -> AppLovinFullscreenActivity.d(target as AppLovinFullscreenActivity)
            26 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            27 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            28 -> {
                com.applovin.impl.sdk.g_2.a(target as com.applovin.impl.sdk.g_2)
            }
            else -> {
                com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            }
        }
    }
}

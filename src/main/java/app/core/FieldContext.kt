/*
 * Holds two untyped slots, context and holder, plus a closed flag, and each group of methods casts
 * those slots to the types its role needs. In the parsing role they are a ParseAccumulator and a
 * FieldPath, in the index query role a document source and a DocumentIndex, in the transport role
 * a ClientTransport and a Subchannel, and in the callback role an error or result target. A method
 * only works on an instance whose constructor filled the slots with the types it casts to; any
 * other instance fails its cast. closed limits shutdown, error reporting and future storage to the
 * first time they are reached.
 */
package app.core

import android.content.Context
import android.os.Binder
import collection.SortedSetIterator
import collection.SortedValueMap
import collection.SortedValueSet
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.internal.util.client.zzb
import com.google.android.gms.internal.ads.Ba
import com.google.android.gms.internal.ads.Bh
import com.google.android.gms.internal.ads.Yw
import com.google.android.gms.internal.ads.cG
import com.google.android.gms.internal.ads.cx
import com.google.android.gms.internal.ads.g9
import com.google.android.gms.internal.ads.k9
import com.google.android.gms.internal.ads.ns
import com.google.android.gms.internal.ads.os
import com.google.android.gms.internal.ads.ot
import com.google.firebase.firestore.model.Document
import com.google.firebase.firestore.model.FieldPath
import enums.EnumCodes
import local.DocumentIndex
import logging.Logger
import mutation.FieldTransformEntry
import mutation.TransformOp
import precondition.Guard
import rpc.RpcStatus
import model.SnapshotVersion
import support.ParcelWriter
import wrapper.ClientTransport
import wrapper.ListenerTask
import wrapper.Subchannel
import wrapper.TaggedTask
import wrapper.TransportListener
import wrapper.TransportStateTask
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

class FieldContext : cG, TransportListener {
    /**
     * Primary slot, read as ParseAccumulator, ClientTransport or another role type depending on
     * the method called.
     */
    var context : Any? = null
    /**
     * Secondary slot: the current FieldPath when parsing, the index or subchannel in other roles,
     * or a plain object that disconnect locks on.
     */
    var holder : Any? = null
    /**
     * Set by shutdownWith and onError and never cleared here; parse contexts take it from the
     * constructor.
     */
    var closed : Boolean = false

    /**
     * context stays null here, so only methods that do not cast context can be called on this
     * instance.
     */
    constructor(context: Context, kind: Int) {
        when (kind) {
            // Kind 4 keeps the shared background executor and schedules a task on it.
            4 -> {
                val executor: Executor = zzb.zzb
                holder = executor
                executor.execute(k9(1, this, context))
            }
            else -> holder = Any()
        }
    }

    /**
     * Used by forField to build child parse contexts that share one accumulator.
     */
    constructor(closed: Boolean, context: Any?, holder: Any?) {
        this.context = context
        this.holder = holder
        this.closed = closed
    }

    /**
     * holder stays null, so error adds no field suffix and forField gives children a null path
     * that skips name checks.
     */
    constructor(context: Any?) {
        this.context = context
    }

    constructor()

    /**
     * Requires context to be a ParseAccumulator; the path joins the mask that all children of this
     * accumulator share.
     */
    fun addFieldPath(path: FieldPath) {
        (context as ParseAccumulator).fieldMask.add(path)
    }

    /**
     * Adds a [FieldTransformEntry] for [path] to the parse context.
     */
    fun addFieldTransform(path: FieldPath, operation: TransformOp) {
        (context as ParseAccumulator).fieldTransforms.add(FieldTransformEntry(path, operation))
    }

    /**
     * The child shares this accumulator, is always built with closed false, and takes the value
     * from holder's a with path as its own path. Each index of that result is passed to
     * validateFieldName, so a bad name fails while the child is built. A null holder skips the
     * checks.
     */
    fun forField(path: FieldPath) =
        holder.let {
            (it as FieldPath?)?.let { fp -> fp.a(path) as FieldPath }
        }.let {
            FieldContext(false, context as ParseAccumulator, it).apply {
                it?.let { fp ->
                    for (i in fp.a.indices) {
                        validateFieldName(fp.m(i))
                    }
                }
            }
        }

    /**
     * Returns the exception without throwing it, so callers write throw error(...). The field
     * suffix appears only when a non-empty path is held.
     */
    fun error(message: String): IllegalArgumentException {
        val path = holder as FieldPath?
        val suffix = if (path != null && !path.isEmpty()) " (found in field ${path.d()})" else ""
        return IllegalArgumentException(androidx.core.app.a_2.j("Invalid data. ", message, suffix))
    }

    /**
     * Ordinals 0 to 2 give true and 3 or 4 give false. Any other ordinal throws with the source's
     * name, or throws NullPointerException when dataSource is outside 1 to 5.
     */
    val isValidSource : Boolean
        get() {
            val source = context as ParseAccumulator
            return when (EnumCodes.ordinal(source.dataSource)) {
                0, 1, 2 -> true
                3, 4 -> false
                else -> {
                    val name = when (source.dataSource) {
                        1 -> "Set"
                        2 -> "MergeSet"
                        3 -> "Update"
                        4 -> "Argument"
                        5 -> "ArrayArgument"
                        else -> throw NullPointerException()
                    }
                    throw ParcelWriter.fail("Unexpected case for UserDataSource: %s", name)
                }
            }
        }

    /**
     * A null return tells the caller to skip the index: for pipelines, for queries that skip
     * indexes, and when the index type equals 1.
     */
    fun getIndexedDocuments(filter: KeyFilter): SortedValueMap? {
        if (filter is PipelineFilter) {
            Logger.log(1, "QueryEngine", "Skipping using indexes for pipelines.")
            return null
        }
        if (!filter.query().skipsIndex()) {
            val target = filter.query().toTarget()
            val indexType = (holder as DocumentIndex).indexTypeOf(target)
            if (!EnumCodes.same(indexType, 1)) {
                // A limit of -1 means no limit. For index type 2 with a limit, the query is
                // retried without one, and that retry cannot come back to this branch.
                if ((filter.query().limit != -1L) && EnumCodes.same(indexType, 2))
                    return getIndexedDocuments(QueryFilter(filter.query().withLimit(-1L)))
                val list = (holder as DocumentIndex).matchingKeys(target)
                // Fails with the given message if the index returns no list.
                ParcelWriter.check(
                    list != null,
                    "index manager must return results for partial and full indexes."
                )
                val documents = (context as com.google.firebase.messaging.x_2).r(list)
                val offset = (holder as DocumentIndex).offsetFor(target)
                val matching = filterMatching(filter, documents)
                // If the limited result can't be trusted from the index alone, the query runs
                // again without its limit.
                if (isLimitReached(filter, list.size, matching, offset.readVersion))
                    return getIndexedDocuments(QueryFilter(filter.query().withLimit(-1L)))
                // Starts from the documents the context gives for the filter and offset, then
                // inserts every matching indexed document by key, reassigning because insert
                // returns a new map.
                var result = (context as com.google.firebase.messaging.x_2).u(filter, offset, null)
                val iterator = matching.iterator()
                while (true) {
                    val setIterator = iterator as SortedSetIterator
                    if (!setIterator.inner.hasNext()) {
                        return result
                    }
                    val document = setIterator.next() as Document
                    result = result.insert(
                        document.key,
                        document
                    )
                }
            }
        }
        return null
    }

    /**
     * context must be non-null to serve as the lock. A future that arrives after closing is
     * dropped.
     */
    fun setFuture(future: ScheduledFuture<*>) {
        synchronized(context!!) {
            if (!closed) holder = future
        }
    }

    fun runShutdown(inUse: Boolean) {
        val transport = context as ClientTransport
        holder.let { (it as Subchannel).syncContext.execute(TransportStateTask(it, transport, inUse)) }
    }

    /**
     * closed is set before the task is queued, so a later onTerminated passes its state check.
     */
    fun shutdownWith(reason: RpcStatus) {
        holder.let {
            (it as Subchannel).logger.log("{0} SHUTDOWN with {1}", 2, (context as ClientTransport).logId(), Subchannel.describe(reason))
            closed = true
            it.syncContext.execute(TaggedTask(15, this, reason))
        }
    }

    fun onTerminated() {
        // Throws unless shutdownWith has already run on this instance.
        Guard.checkState("transportShutdown() must be called before transportTerminated().", closed)
        val subchannel = holder as Subchannel
        val transport = context as ClientTransport
        subchannel.logger.log("{0} Terminated", 2, transport.logId())
        subchannel.registry.entries.remove(java.lang.Long.valueOf(transport.logId().id))
        val syncContext = subchannel.syncContext
        syncContext.execute(TransportStateTask(subchannel, transport, false))
        val iterator = subchannel.transports.iterator()
        // With no transports left on the subchannel, a listener task is queued and the method
        // ends.
        if (!iterator.hasNext()) {
            syncContext.execute(ListenerTask(this@FieldContext, 1))
            return
        }
        if (iterator.next() == null) {
            transport.attributes()
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * Empty names are always rejected. A name such as "__id__", or "__" itself, is rejected only
     * when isValidSource is true, so it passes for ordinals 3 and 4.
     */
    fun validateFieldName(fieldName: String) {
        if (fieldName.isEmpty()) throw error("Document fields must not be empty")
        else if (isValidSource && fieldName.startsWith("__") && fieldName.endsWith("__")) throw
                error("Document fields cannot begin and end with \"__\"")
    }

    /**
     * Locks on holder. Clearing context makes later calls do nothing, since the null cast skips
     * the block.
     */
    fun disconnect() {
        synchronized(holder!!) {
            (context as g9?)?.let {
                it.disconnect()
                context = null
                Binder.flushPendingCommands()
            }
        }
    }

    @Synchronized
    fun onError(code: Int) {
        // Only the first call reports. Later codes are ignored because closed is already true.
        if(!closed){
            closed = true
            reportError(ot.c(code, (context as ns).a).let {
                zze(code, it, "undefined", null, null)
            })
        }
    }

    @Synchronized
    fun reportError(error: zze) {
        (holder as Bh).zzd(os(if (zzba.zzc().a(Ba.M6) as Boolean) 3 else 1, error))
    }

    override fun zza(error: Throwable) {
        (holder as Yw).let {
            // Nothing happens unless holder's zzb() returns true; h() on context runs only once
            // closed is set.
            if (it.zzb()) {
                it.a(error)
                it.zzd(false)
                (context as cx).a(it)
                if (closed) (context as cx).h()
            }
        }
    }

    override fun zzb(result: Any?) {
        (holder as Yw).let {
            // Unlike zza, this path runs whatever zzb() returns and passes true to zzd.
            it.zzd(true)
            (context as cx).a(it)
            if (closed) (context as cx).h()
        }
    }

    companion object {
        @JvmStatic
        fun filterMatching(filter: KeyFilter, documents: SortedValueMap): SortedValueSet {
            // The set is ordered by the filter's comparator. insert returns a new set, so the
            // result is reassigned on each match.
            var matching = SortedValueSet(Collections.EMPTY_LIST, filter.comparator())
            val iterator = documents.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val doc = entry.value as Document

                if (filter.matches(doc)) matching = matching.insert(doc)
            }
            return matching
        }

        @JvmStatic
        fun isLimitReached(filter: KeyFilter, count: Int, set: SortedValueSet, version: SnapshotVersion): Boolean {
            if (filter is PipelineFilter) {
                val iterator = filter.pipeline.stages().iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().name == "limit") return true
                }
                return false
            }
            if (filter.query().limit == -1L) return false
            val map = set.map
            if (count != map.size()) return true
            val edge =
                if (filter.query().limitType == 1) map.maxKey() as Document?
                else map.minKey() as Document?
            return edge != null && (edge.d() || edge.version.compareTo(version) > 0)
        }
    }
}

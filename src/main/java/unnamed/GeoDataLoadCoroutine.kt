/*
 * Runs one of three coroutine bodies, chosen by caseId. Case 0 forwards items from an
 * UpdateChannel into launched GeoItemBlock jobs. Case 1 downloads the geoip/geosite files into the
 * updater's cache and writes a sources.sha256 stamp. Case 2 keeps a LifecycleRepeatObserver
 * attached to a LifecycleRegistry until it resumes this coroutine. The generic fields source, arg1
 * to arg3, pendingState and receiver change meaning per case. Each body saves its locals into them
 * before suspending and reads them back on resume, with invoked telling the two entries apart.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okio.FileSystem
import okio.Path
class GeoDataLoadCoroutine(
    var source: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    completion: ContinuationHandle?,
    val caseId: Byte
) : SuspendLambda(2, completion), BinaryFunction {

    var invoked: Boolean = false
    /**
     * Per-case saved value: the channel iterator in case 0, the selected URL map in case 1 and the
     * job ValueRef in case 2.
     */
    var pendingState: Any? = null
    /**
     * Holds the launch scope in case 0, the map of part paths in case 1 and the observer ValueRef
     * in case 2.
     */
    var receiver: Any? = null

    /**
     * Builds a case-1 download coroutine; source stays null until it holds the entry iterator
     * across suspensions.
     */
    constructor(updater: GeoFileUpdater, geoipUrl: String, geositeUrl: String, completion: ContinuationHandle?) :
        this(null, updater, geoipUrl, geositeUrl, completion, 1)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope?
        return (create(continuation as ContinuationHandle, coroutineScope) as GeoDataLoadCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationHandle, input: Any?): ContinuationHandle = when (caseId.toInt()) {
        0 -> GeoDataLoadCoroutine(
            source as UpdateChannel?,
            arg1 as ActionConfig?,
            arg2 as ObservableState?,
            arg3 as ObservableState?,
            completion,
            0
        ).also {
            // Only case 0 keeps the scope passed to invoke, because loadAll launches its item
            // blocks in it; cases 1 and 2 drop it.
            it.receiver = input
        }
        1 -> GeoDataLoadCoroutine(arg1 as GeoFileUpdater, arg2 as String, arg3 as String, completion)
        else -> GeoDataLoadCoroutine(
            source as LifecycleRegistry?,
            arg1 as State?,
            arg2 as CoroutineScope?,
            arg3 as LifecycleBlock?,
            completion,
            2
        )
    }

    override fun invokeSuspend(result: Any?): Any? = when (caseId.toInt()) {
        0 -> loadAll(result)
        1 -> loadGeoFiles(result)
        else -> observeLifecycle(result)
    }

    private fun loadAll(result: Any?): Any? {
        val channel = source as UpdateChannel
        val iterator: UpdateChannelIterator
        val scope: CoroutineScope?
        var hasNext: Any?
        if (invoked) {
            if (!invoked) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            iterator = pendingState as UpdateChannelIterator
            scope = receiver as CoroutineScope?
            ResultKt.throwOnFailure(result)
            hasNext = result
        } else {
            ResultKt.throwOnFailure(result)
            scope = receiver as CoroutineScope?
            iterator = channel.iterator()
            receiver = scope
            pendingState = iterator
            invoked = true
            // hasNext may suspend; on resume the Boolean arrives as result, which is why the first
            // branch assigns hasNext from it.
            hasNext = iterator.hasNext(this)
            if (hasNext === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        do {
            if (!(hasNext as Boolean)) {
                return Unit
            }
            val received = iterator.next()
            // prefer an element that is already queued over the one just received
            val latest = ChannelResults.getOrNull(channel.tryReceive())
            // Example: if A was just received and B is already queued, B is launched and A is
            // skipped; with nothing queued, A is used.
            val item = latest ?: received
            Launcher.launch(
                scope,
                null,
                null,
                GeoItemBlock(item, arg1 as ActionConfig?, arg2 as ObservableState?, arg3 as ObservableState?, null),
                3
            )
            // State is saved before each hasNext so a resume continues the same loop; the loop
            // keeps going only while hasNext answers without suspending.
            receiver = scope
            pendingState = iterator
            invoked = true
            hasNext = iterator.hasNext(this)
        } while (hasNext !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadGeoFiles(result: Any?): Any? {
        val geositeUrl = arg3 as String
        val geoipUrl = arg2 as String
        val updater = arg1 as GeoFileUpdater
        // The updater's storage must be an okio FileSystem.
        val fileSystem = updater.storage as FileSystem
        val partPaths: Map<Path, Path>
        val entries: Iterator<Map.Entry<Path, String>>
        val activeUrls: Map<Path, String>
        if (invoked) {
            if (!invoked) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            entries = source as Iterator<Map.Entry<Path, String>>
            partPaths = receiver as Map<Path, Path>
            activeUrls = pendingState as Map<Path, String>
            // On resume, a failed download removes every part file before the error propagates.
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: Throwable) {
                for (part in partPaths.values) {
                    fileSystem.delete(part)
                }
                throw e
            }
        } else {
            ResultKt.throwOnFailure(result)
            // create the cache directory and its missing parents, outermost first
            val missingDirs = ArrayDeque<Path>()
            // Example: for cache /a/b/c where only /a exists, the walk collects /a/b/c, then /a/b,
            // and creates /a/b followed by /a/b/c.
            var dir: Path? = updater.getCacheFile()
            while (dir != null && fileSystem.metadataOrNull(dir) == null) {
                missingDirs.addFirst(dir)
                dir = dir.parent()
            }
            for (missing in missingDirs) {
                fileSystem.createDirectory(missing)
            }
            val geoip = updater.getCacheFile().resolve("geoip.dat")
            val geosite = updater.getCacheFile().resolve("geosite.dat")
            val rawUrls = mapOf(geoip to geoipUrl, geosite to geositeUrl)
            val selectedUrls = LinkedHashMap<Path, String>()
            for ((key, value) in rawUrls) {
                // Keeps a URL only if it is not blank and its file name without ".dat" (geoip or
                // geosite) is listed in updater.categories.
                if (!value.isBlank() && updater.categories.contains(key.name().removeSuffix(".dat"))) {
                    selectedUrls[key] = value
                }
            }
            // Fails when no file survives the filter, before any part path or download exists.
            if (selectedUrls.isEmpty()) {
                Failures.illegalState("Ссылки гео-списков не указаны")
                return null
            }
            // each download goes to "<name>.part" next to its target file
            partPaths = selectedUrls.keys.associateWith { key -> key.parent()!!.resolve(key.name() + ".part") }
            entries = selectedUrls.entries.iterator()
            activeUrls = selectedUrls
        }
        var written: Any? = null
        try {
            while (true) {
                // Every download has finished. The old stamp is removed before the parts are moved
                // over their targets, so a failure during the moves leaves no stamp beside a
                // partly replaced set.
                if (!entries.hasNext()) {
                    fileSystem.delete(updater.getCacheFile().resolve("sources.sha256"))
                    for ((target, part) in partPaths) {
                        fileSystem.atomicMove(part, target)
                    }
                    val sink = BufferedFileSink(fileSystem.sink(updater.getCacheFile().resolve("sources.sha256")))
                    var failure: Throwable? = null
                    try {
                        // The stamp has three lines: a digest over both URLs (even one that was
                        // filtered out), the value from stampSupplier, and the comma-joined kept
                        // names, such as "geoip,geosite".
                        val sources = GeoFileUpdater.sourcesDigest(geoipUrl, geositeUrl)
                        val stamp = (updater.stampSupplier as NullaryFunction).invoke()
                        val names = activeUrls.keys.joinToString(",") { it.name().removeSuffix(".dat") }
                        sink.writeUtf8(sources + "\n" + stamp + "\n" + names)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // If writing failed, a close error is attached to it as suppressed; if writing
                    // succeeded, a close error becomes the failure itself.
                    if (failure != null) {
                        try {
                            sink.close()
                        } catch (closeError: Throwable) {
                            CoroutineSupport.addSuppressed(failure, closeError)
                        }
                    } else {
                        try {
                            sink.close()
                        } catch (closeError: Throwable) {
                            failure = closeError
                        }
                        written = sink
                    }
                    if (failure != null) {
                        throw failure
                    }
                    break
                }
                // The iterator and both maps are stored before fetchGeoFile, so a resume after the
                // download continues with the next entry.
                val entry = entries.next()
                val url = entry.value
                val part = partPaths.getValue(entry.key)
                pendingState = activeUrls
                receiver = partPaths
                source = entries
                invoked = true
                if (updater.fetchGeoFile(url, part, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } catch (e: Throwable) {
            // Any failure, whether in a download, a move or the stamp write, removes all part
            // paths before rethrowing.
            for (part in partPaths.values) {
                fileSystem.delete(part)
            }
            throw e
        }
        // Once finished, any part path still present is deleted, and the closed stamp sink becomes
        // the coroutine's result.
        for (part in partPaths.values) {
            fileSystem.delete(part)
        }
        return written
    }

    private fun observeLifecycle(result: Any?): Any? {
        val owner = source as LifecycleRegistry
        val jobRef: ValueRef
        val observerRef: ValueRef
        if (!invoked) {
            ResultKt.throwOnFailure(result)
            // A destroyed lifecycle is never observed; the coroutine ends at once with nothing
            // registered.
            if (owner.state == State.DESTROYED) {
                return Unit
            }
            // These holders let releaseObserver reach the job and the observer on every exit path,
            // including failures before either is set.
            jobRef = ValueRef(0)
            observerRef = ValueRef(0)
            val outcome: Any? = try {
                val targetState = arg1 as State
                val scope = arg2 as CoroutineScope?
                val block = arg3 as LifecycleBlock?
                pendingState = jobRef
                receiver = observerRef
                invoked = true
                val waiter = ResumableContinuation(1, CoroutineSupport.intercepted(this))
                waiter.initCancellability()
                // events that start and stop the block for the target state
                val startEvent = when (targetState.ordinal) {
                    2 -> Lifecycle.Event.ON_CREATE
                    3 -> Lifecycle.Event.ON_START
                    4 -> Lifecycle.Event.ON_RESUME
                    else -> null
                }
                val stopEvent = when (targetState.ordinal) {
                    2 -> Lifecycle.Event.ON_DESTROY
                    3 -> Lifecycle.Event.ON_STOP
                    4 -> Lifecycle.Event.ON_PAUSE
                    else -> null
                }
                // The observer receives both events, the job holder, the scope, the waiter, this
                // ConnectionJob and the block.
                val lock = ConnectionJob()
                val observer = LifecycleRepeatObserver(startEvent, jobRef, scope, stopEvent, waiter, lock, block)
                observerRef.value = observer
                owner.addObserver(observer)
                // The waiter's result decides whether this call suspends; until then the
                // registered observer stays attached.
                waiter.getResult()
            } catch (e: Throwable) {
                releaseObserver(owner, jobRef, observerRef)
                throw e
            }
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            if (!invoked) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            observerRef = receiver as ValueRef
            jobRef = pendingState as ValueRef
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: Throwable) {
                releaseObserver(owner, jobRef, observerRef)
                throw e
            }
        }
        // The same cleanup runs on normal completion, whether or not the coroutine suspended
        // first.
        releaseObserver(owner, jobRef, observerRef)
        return Unit
    }

    /**
     * Cancels the job stored in jobRef and removes the observer, skipping either one while its
     * holder is still null.
     */
    private fun releaseObserver(owner: LifecycleRegistry, jobRef: ValueRef, observerRef: ValueRef) {
        val activeJob = jobRef.value as Job?
        if (activeJob != null) {
            activeJob.cancel(null)
        }
        val observer = observerRef.value as LifecycleObserver?
        if (observer != null) {
            owner.removeObserver(observer)
        }
    }
}

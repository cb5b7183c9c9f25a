/*
 * Streams an HTTP body into a geo list file, or runs a block under a runner's lock while
 * registering the caller as that runner's current entry; the byte field kind chooses the mode and
 * every method branches on it. For kind 0, create keeps the updater and target Path, and
 * invokeSuspend checks the status, reads the body channel and copies it in chunks into a sink on
 * the updater's FileSystem. For kind 1, invokeSuspend registers an entry, locks, runs the block,
 * then clears the entry and unlocks. Both modes record their progress in label and keep their
 * locals in the shared Any? fields between suspensions.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package unnamed

import androidx.compose.foundation.MutatePriority
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import java.io.Closeable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okio.Buffer
import okio.FileSystem
import okio.Path
import okio.Sink

/**
 * Each instance is one run of a resumable state machine: invoke builds a fresh copy through create
 * and starts it, and later resumptions re-enter invokeSuspend, which reads label to pick up after
 * the last suspension.
 */
class GeoFileDownloader : SuspendLambda, BinaryFunction {
    /**
     * In kind 0 this holds the HttpResponse until the body read starts. In kind 1 it holds the
     * block before the lock is taken and the runner afterwards.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Resume point: 0 means not started, 1 means waiting on the body read or the lock, 2 means
     * waiting on a chunk read or the block. Any other value fails with an error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Kind 0 keeps the body ByteReadChannel here across reads. Kind 1 keeps the SuspendLock here,
     * so the same lock can be unlocked later.
     */
    @JvmField
    var channel: Any? = null

    /**
     * Kind 0 keeps the 8192-byte read array here. Kind 1 keeps the block's receiver here while it
     * waits for the lock.
     */
    @JvmField
    var buffer: Any? = null

    @JvmField
    var counter: Any? = null

    /**
     * Kind 0 keeps the file sink here so it can still be closed after a resume. Kind 1 first holds
     * the CoroutineScope from invoke, then the MutatorEntry.
     */
    @JvmField
    var closeable: Any? = null

    /**
     * Set once by the constructor: 0 for the download mode and 1 for the locked-block mode. Only
     * the kind-1 constructor sets 1.
     */
    @JvmField
    val kind: Byte

    @JvmField
    val dependency: Any?

    @JvmField
    val argument: Any?

    @JvmField
    var sink: Any? = null

    /**
     * In kind 0 this is the okio Buffer that stages each chunk. In kind 1 the constructor stores
     * the runner here, and state 0 reads it back from here.
     */
    @JvmField
    var chunk: Any? = null

    /**
     * Builds the kind-1 mode. The priority and runner go into sink and chunk, which act as
     * constructor storage until the first run reads them.
     */
    constructor(
        priority: MutatePriority?,
        runner: ExclusiveRunner?,
        block: MutateBlock?,
        blockReceiver: BlockReceiver?,
        completion: ContinuationHandle?,
    ) : super(2, completion) {
        kind = 1
        sink = priority
        chunk = runner
        dependency = block
        argument = blockReceiver
    }

    /**
     * Builds the kind-0 mode. It only keeps the updater that owns the FileSystem and the Path the
     * download is written to.
     */
    constructor(
        holder: GeoFileUpdater?,
        file: Path?,
        completion: ContinuationHandle?,
    ) : super(2, completion) {
        kind = 0
        dependency = holder
        argument = file
    }

    /**
     * The first argument is the response for kind 0 or the scope for kind 1. A fresh instance is
     * always created, so each call starts from label 0.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = Unit
        return when (kind.toInt()) {
            0 -> {
                val response = value as HttpResponse?
                (create(continuation as ContinuationHandle?, response) as GeoFileDownloader).invokeSuspend(unit)
            }
            else -> {
                val scope = value as CoroutineScope?
                (create(continuation as ContinuationHandle?, scope) as GeoFileDownloader).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies the constructor inputs into a new instance and stores the invoke argument where state
     * 0 reads it: receiver for kind 0, closeable for kind 1.
     */
    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        return when (kind.toInt()) {
            0 -> {
                val copy = GeoFileDownloader(dependency as GeoFileUpdater?, argument as Path?, completion)
                copy.receiver = value
                copy
            }
            else -> {
                val copy = GeoFileDownloader(
                    sink as MutatePriority?,
                    chunk as ExclusiveRunner?,
                    dependency as MutateBlock?,
                    argument as BlockReceiver?,
                    completion,
                )
                copy.closeable = value
                copy
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (kind.toInt()) {
            0 -> {
                val state = label
                val inBufferedSource: ByteReadChannel
                val buf: ByteArray
                val st: SpeedCounter
                val file2: Closeable?
                val outBufferedSink: Sink
                var bytesRead: Any?
                var e: Throwable? = null
                // State 2 restores every local saved before a chunk read and takes the read count
                // from the resumed result. The other states set up the read from scratch.
                if (state == 2) {
                    outBufferedSink = sink as Sink
                    file2 = closeable as Closeable?
                    st = counter as SpeedCounter
                    buf = buffer as ByteArray
                    inBufferedSource = channel as ByteReadChannel
                    bytesRead = result
                } else {
                    val body: Any?
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        body = result
                    } else if (state == 0) {
                        val request = receiver as HttpResponse
                        ResultUtils.throwOnFailure(result)
                        // Any status other than 200 fails with an IllegalStateException whose
                        // message includes the status code, before any file is opened.
                        if (request.status().code != 200) {
                            val message = Messages.withCode(request.status().code, "Сервер гео-списков ответил ").toString()
                            throw IllegalStateException(message)
                        }
                        // The response is dropped and label is set to 1 before the read, so that
                        // if readBody suspends, the resumption lands in the state-1 branch with
                        // the body as its result.
                        receiver = null
                        label = 1
                        body = ContextUtils.readBody(request, this)
                        if (body === suspended) {
                            return suspended
                        }
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    inBufferedSource = body as ByteReadChannel
                    buf = ByteArray(8192)
                    st = SpeedCounter()
                    // The target file is opened only after a successful status and body. Opening
                    // it through the updater's FileSystem means all writes go to that store.
                    val fileStore = (dependency as GeoFileUpdater).fileStore as FileSystem
                    outBufferedSink = fileStore.sink(argument as Path)
                    // The sink is also tracked as a Closeable so that the shared close logic below
                    // closes it exactly once, whether the copy succeeds or fails.
                    file2 = outBufferedSink
                    bytesRead = null
                }

                try {
                    val tmpFileSink: Buffer
                    if (state == 2) {
                        tmpFileSink = chunk as Buffer
                        ResultUtils.throwOnFailure(result)
                    } else {
                        // On first entry a new staging Buffer is made, and all locals are saved
                        // before the first readAvailable, which may suspend and resume in the
                        // state-2 branch.
                        tmpFileSink = Buffer()
                        receiver = null
                        channel = inBufferedSource
                        buffer = buf
                        counter = st
                        closeable = file2
                        sink = outBufferedSink
                        chunk = tmpFileSink
                        label = 2
                        bytesRead = ChannelReads.readAvailable(inBufferedSource, buf, buf.size, this)
                        if (bytesRead === suspended) {
                            return suspended
                        }
                    }
                    while (true) {
                        val count = (bytesRead as Number).toInt()
                        // A negative count means the channel has ended. Zero simply leads to
                        // another read.
                        if (count < 0) {
                            break
                        }
                        // The first-byte check applies only to the first non-empty chunk, while
                        // the running total is still 0.
                        val total = st.byteCount
                        // A valid geo file starts with the byte 0x0A
                        if (total == 0L && count > 0 && buf[0] != 10.toByte()) {
                            throw IllegalStateException("Ответ не является гео-файлом")
                        }
                        st.byteCount = total + count
                        // The cap is 128 shl 20 = 134,217,728 bytes. A download reaching
                        // 134,217,729 bytes throws here, before that chunk is written.
                        if (st.byteCount > 128.toLong() shl 20) throw IllegalStateException("Гео-файл слишком большой")
                        tmpFileSink.write(buf, 0, count)
                        // Each chunk is staged in the okio Buffer and then moved in full into the
                        // file sink, so the Buffer is empty again before the next read.
                        outBufferedSink.write(count.toLong(), tmpFileSink)
                        // The locals are saved again before every read, because a suspension
                        // inside readAvailable returns from this method and resumes from the
                        // fields.
                        receiver = null
                        channel = inBufferedSource
                        buffer = buf
                        counter = st
                        closeable = file2
                        sink = outBufferedSink
                        chunk = tmpFileSink
                        label = 2
                        bytesRead = ChannelReads.readAvailable(inBufferedSource, buf, buf.size, this)
                        if (bytesRead === suspended) {
                            return suspended
                        }
                    }
                } catch (t: Throwable) {
                    e = t
                }

                // On failure the sink is still closed, and any close error is attached to the
                // original exception as suppressed. On success a close error becomes the thrown
                // exception.
                if (e != null) {
                    if (file2 != null) {
                        try {
                            file2.close()
                        } catch (t: Throwable) {
                            ContextUtils.addSuppressed(e, t)
                        }
                    }
                } else if (file2 != null) {
                    try {
                        file2.close()
                    } catch (t: Throwable) {
                        e = t
                    }
                }
                if (e != null) throw e
                // Anything of 8 bytes or less counts as incomplete: a 9-byte file completes with
                // Unit, and an 8-byte file raises an error after the sink is already closed.
                if (st.byteCount > 8L) {
                    Unit
                } else {
                    error("Гео-файл скачался не полностью")
                }
            }
            else -> {
                // The runner is read from chunk, where the constructor stored it. Later states
                // reload it from counter or receiver instead.
                var runner = chunk as ExclusiveRunner
                val state = label
                val lock: SuspendLock
                val entry: MutatorEntry
                var outcome: Any? = null
                var failure: Throwable? = null
                // State 2 resumes after the block. The block's failure is kept, not thrown, so
                // that the entry is cleared and the lock released first.
                if (state == 2) {
                    runner = receiver as ExclusiveRunner
                    lock = channel as SuspendLock
                    entry = closeable as MutatorEntry
                    try {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    val block: BinaryFunction
                    val blockReceiver: BlockReceiver?
                    if (state == 1) {
                        // State 1 resumes after the lock was acquired and reloads the block, its
                        // receiver, the lock and the entry that were saved before suspending.
                        runner = counter as ExclusiveRunner
                        blockReceiver = buffer as BlockReceiver?
                        block = receiver as BinaryFunction
                        lock = channel as SuspendLock
                        entry = closeable as MutatorEntry
                        ResultUtils.throwOnFailure(result)
                    } else if (state == 0) {
                        // The entry pairs the priority with the scope's Job, and replaceCurrent
                        // installs it on the runner before waiting for the lock.
                        ResultUtils.throwOnFailure(result)
                        val scope = closeable as CoroutineScope
                        val priority = sink as MutatePriority?
                        val job = scope.context().get(ContextKeys.JOB) as Job
                        // Registers this entry as the runner's current owner, then runs the block under the lock
                        entry = MutatorEntry(priority, job)
                        runner.replaceCurrent(entry)
                        lock = runner.lock
                        block = dependency as MutateBlock
                        blockReceiver = argument as BlockReceiver?
                        closeable = entry
                        channel = lock
                        receiver = block
                        buffer = blockReceiver
                        counter = runner
                        label = 1
                        // If the lock is busy, this returns COROUTINE_SUSPENDED and resumes in
                        // state 1 once the lock is held.
                        if (lock.lock(this) === suspended) {
                            return suspended
                        }
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The runner moves into receiver and the block fields are cleared before the
                    // call, so a suspension inside the block resumes in state 2 with only the
                    // entry, the lock and the runner.
                    try {
                        closeable = entry
                        channel = lock
                        receiver = runner
                        buffer = null
                        counter = null
                        label = 2
                        outcome = block.invoke(blockReceiver, this)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }

                // The current slot is reset to null only while it still holds this entry. If
                // another entry has replaced it, the loop stops and leaves that entry in place.
                try {
                    val current = runner.current
                    while (!current.compareAndSet(entry, null) && current.get() === entry) {
                    }
                } catch (t: Throwable) {
                    // The lock is released on both paths, even if clearing the entry throws.
                    lock.unlock(null)
                    throw t
                }
                lock.unlock(null)
                // The block's failure is rethrown only after the unlock. Otherwise its outcome is
                // returned.
                if (failure != null) throw failure
                outcome
            }
        }
    }
}

/*
 * Coroutine body with two behaviours chosen by caseId. In case 0 it returns an update file that is
 * already downloaded, or fetches the update over HTTP into a .part file. It resumes with a Range
 * request when part of the file exists, reports progress, checks the size, verifies the file and
 * renames it to the target. In case 1 it launches two child coroutines in the receiving scope and
 * returns at once. invoke calls create to copy the captured values into a fresh instance holding
 * the scope, then runs invokeSuspend on that instance.
 */
package unnamed;

import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class UpdateDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope receiver, assigned only by create. invokeSuspend reads it back, so it
     * must not run on an instance that create did not produce.
     */
    public Object scope;
    public final byte caseId;
    /**
     * storage, update and listener are cast to different types depending on caseId. A caller must
     * pass objects that match the case it selects.
     */
    public final Object storage;
    public final Object update;
    public final Object listener;

    public UpdateDownloader(Object storage, Object update, Object listener, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.storage = storage;
        this.update = update;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope2 = (CoroutineScope) scope;
        Continuation completion2 = (Continuation) completion;
        switch (caseId) {
            case 0:
                // Case 0 hands back whatever invokeSuspend produced: the file, null, or a
                // suspension marker. Any other case discards the result and returns Unit.
                return ((UpdateDownloader) create(completion2, scope2)).invokeSuspend(unit);
            default:
                UpdateDownloader downloader = (UpdateDownloader) create(completion2, scope2);
                downloader.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        byte caseId = this.caseId;
        Object listener = this.listener;
        Object update = this.update;
        Object storage = this.storage;
        switch (caseId) {
            case 0:
                UpdateDownloader downloader = new UpdateDownloader((UpdateChecker) storage, (UpdateInfo) update, (ProgressListener) listener, completion, (byte) 0);
                downloader.scope = value;
                return downloader;
            default:
                UpdateDownloader downloader2 = new UpdateDownloader((ExtendedMarker) storage, (UpdateRequest) update, (UpdateSink) listener, completion, (byte) 1);
                downloader2.scope = value;
                return downloader2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte caseId = this.caseId;
            Object listener = this.listener;
            boolean append = true;
            Object update = this.update;
            Object storage = this.storage;
            switch (caseId) {
                case 0: {
                    ProgressListener progress = (ProgressListener) listener;
                    CoroutineScope scope = (CoroutineScope) this.scope;
                    CoroutineSupport.throwOnFailure(result);
                    UpdateChecker checker = (UpdateChecker) storage;
                    UpdateInfo info = (UpdateInfo) update;
                    // A file that already counts as downloaded skips the network entirely and
                    // reports full progress as 1.0.
                    File file = checker.findDownloadedFile(info);
                    long size = info.sizeBytes;
                    if (file != null) {
                        progress.onProgress(new Float(1.0f));
                        return file;
                    }
                    File partFile = new File(checker.getDownloadDir(), checker.getTargetFile(info).getName() + ".part");
                    // A part file longer than the declared size cannot be a prefix of the update,
                    // and one that holds every byte leaves no range to resume. Deleting it makes
                    // the download start from zero.
                    if (partFile.length() >= size) {
                        partFile.delete();
                    }
                    // Example: a declared size of 100 MB with 40 MB already in the part file gives
                    // 60 MB remaining. The device then needs more than 124 MB free.
                    long remaining = size - partFile.length();
                    StatFs stats = new StatFs(checker.getDownloadDir().getPath());
                    // Keep a 64 MB reserve on top of the bytes still to download
                    if (stats.getAvailableBytes() > remaining + 67108864) {
                        URLConnection connection = UpdateChecker.getUri(info).toURL().openConnection();
                        connection.getClass();
                        // A connection that is not HTTP fails this cast with ClassCastException.
                        HttpURLConnection http = (HttpURLConnection) connection;
                        try {
                            http.setConnectTimeout(15000);
                            http.setReadTimeout(60000);
                            // Redirects are not followed, so a 3xx status falls through to the
                            // status check and throws.
                            http.setInstanceFollowRedirects(false);
                            http.setRequestProperty("User-Agent", "EXAMPLE-APP/1.1.27");
                            long downloaded = partFile.length();
                            if (downloaded > 0) {
                                http.setRequestProperty("Range", "bytes=" + downloaded + "-");
                            }
                            int code = http.getResponseCode();
                            // Appending needs both a non-empty part file and a 206 reply. A 200
                            // reply to a Range request resends the whole file, so the part file is
                            // rewritten from zero.
                            if (downloaded <= 0 || code != 206) {
                                append = false;
                            }
                            // After the append decision, only 200, or 206 with appending, gets
                            // past this check. Any other status throws with the code in the
                            // message.
                            if (code != 200 && !append) {
                                String message = "Сервер обновлений ответил " + code;
                                throw new IllegalArgumentException(message.toString());
                            }
                            if (!append) {
                                downloaded = 0L;
                            }
                            InputStream rawStream = http.getInputStream();
                            rawStream.getClass();
                            BufferedInputStream input = rawStream instanceof BufferedInputStream
                                    ? (BufferedInputStream) rawStream
                                    : new BufferedInputStream(rawStream, 131072);
                            try {
                                // With append false the stream truncates the part file, so stale
                                // bytes from an earlier attempt never mix with the new body.
                                FileOutputStream fileStream = new FileOutputStream(partFile, append);
                                BufferedOutputStream output = new BufferedOutputStream(fileStream, 131072);
                                try {
                                    byte[] buffer = new byte[131072];
                                    int lastPercent = -1;
                                    while (true) {
                                        // Checked before every read, so cancelling the scope stops
                                        // the transfer within one 128 KB chunk by throwing
                                        // CancellationException.
                                        CoroutineSupport.ensureActive(scope.getCoroutineContext());
                                        int read = input.read(buffer);
                                        if (read < 0) {
                                            break;
                                        }
                                        downloaded += read;
                                        // This runs before the write, so an oversized body never
                                        // adds bytes past the declared size to the part file.
                                        if (downloaded > size) {
                                            throw new IllegalArgumentException("Файл обновления больше заявленного");
                                        }
                                        output.write(buffer, 0, read);
                                        // Example: 50 MB of 200 MB gives 25. Progress fires only
                                        // when this whole percentage changes, at most about 101
                                        // times. With a size of 0, any byte read throws above, so
                                        // this division is never reached.
                                        int percent = (int) (downloaded * 100 / size);
                                        if (percent != lastPercent) {
                                            progress.onProgress(new Float((float) downloaded / (float) size));
                                            lastPercent = percent;
                                        }
                                    }
                                } catch (Throwable th) {
                                    // closeFinally closes the stream and keeps the original
                                    // failure as the one that propagates.
                                    CloseableKt.closeFinally(output, th);
                                    throw th;
                                }
                                output.close();
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(input, th);
                                throw th;
                            }
                            input.close();
                            // A stream that ends early leaves the part file in place. A later run
                            // then resumes from its length.
                            if (downloaded != size) {
                                throw new IllegalArgumentException("Обновление загрузилось не полностью");
                            }
                        } catch (Throwable th) {
                            // Every failure path disconnects before propagating, including a
                            // status error, cancellation or a size mismatch.
                            http.disconnect();
                            throw th;
                        }
                        http.disconnect();
                        // Verification runs on the part file, so a file that fails it never takes
                        // the target name.
                        checker.verifyDownload(partFile, info);
                        file = checker.getTargetFile(info);
                        // Any existing target is deleted first so the rename has no file in its
                        // way.
                        file.delete();
                        if (partFile.renameTo(file)) {
                            return file;
                        }
                        // A failed rename throws, and the verified part file stays in place.
                        CheckUtils.reportFailure("Не удалось сохранить обновление");
                        return null;
                    }
                    // Remaining bytes are shown in megabytes with one decimal, and a point becomes
                    // a comma. For example, 157286400 bytes becomes "150,0 МБ".
                    String message = String.format("%.1f МБ", Arrays.copyOf(new Object[]{Double.valueOf(remaining / 1024.0 / 1024.0)}, 1));
                    message = message.replace('.', ',');
                    message.getClass();
                    CheckUtils.report("Недостаточно места для обновления: нужно ".concat(message));
                    return null;
                }
                // Both children start UNDISPATCHED and run on the current thread until they first
                // suspend. Neither is awaited, so Unit is returned while they may still be
                // running.
                default: {
                    CoroutineSupport.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.scope;
                    ExtendedMarker marker = (ExtendedMarker) storage;
                    UpdateTask updateTask = new UpdateTask(marker, (UpdateRequest) update, null, (byte) 0);
                    CoroutineStart startMode = CoroutineStart.UNDISPATCHED;
                    Launcher.launch(scope, null, startMode, updateTask, 1);
                    Launcher.launch(scope, null, startMode, new ChildTask(marker, (UpdateSink) listener, null, (byte) 8), 1);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable cause) {
            // Every failure leaves through here unchanged, including checked ones such as
            // IOException from the connection.
            throw rethrow(cause);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The return
     * type exists only so callers can write throw rethrow(cause).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}

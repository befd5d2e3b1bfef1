/*
 * Writes formatted log messages to an encrypted text file, one file per open, named from a prefix
 * and a timestamp. log hands each message to a named executor, whose task formats it and calls
 * writeMessage. writeMessage, openFile, closeFile, flushStream and stop are synchronized on the
 * sink, so the file and stream fields change only under that lock. Each file starts with the
 * cipher's IV, followed by the CipherOutputStream output. Once stop has closed the file and shut
 * the executor down, log and writeMessage both return without writing.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public class EncryptedFileLogSink implements LogSink {
    /**
     * The file currently being written; writeMessage reopens when this is null or the file has
     * been deleted from disk.
     */
    public File currentFile;
    public CipherOutputStream cipherStream;
    /**
     * Result of createNewFile: false when a file of that name already existed.
     */
    public boolean fileCreated;
    public final SecretKey secretKey;
    public final String logDirectory;
    public final String filePrefix;
    public final ExecutorService executor;

    public EncryptedFileLogSink(SecretKey secretKey, String pathToLogDirectory, String filePrefix) {
        try {
            Intrinsics.checkNotNullParameter(secretKey, "secretKey");
            Intrinsics.checkNotNullParameter(pathToLogDirectory, "pathToLogDirectory");
            Intrinsics.checkNotNullParameter(filePrefix, "filePrefix");
            this.secretKey = secretKey;
            this.logDirectory = pathToLogDirectory;
            this.filePrefix = filePrefix;
            this.executor = new NamedThreadExecutor("EncryptedFileLogSink");
            // getEncoded returns the raw key bytes, so 32 bytes means a 256-bit key. The check
            // runs before any file is opened, so a wrong key creates no log file.
            if (secretKey.getEncoded().length != 32) {
                throw new InvalidKeyException("Secret key must be 256 bit long!");
            }
            // The first file is opened eagerly. Any failure, such as a directory that cannot be
            // created, propagates unchanged out of the constructor through rethrow.
            openFile(filePrefix);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Runs on the executor thread: converts the message's millisecond timestamp to a Date, formats
     * the message, then writes it under the sink's lock.
     */
    public static final void writeLogMessage(EncryptedFileLogSink sink, AppLogMessage message) {
        sink.writeMessage(sink.formatMessage(new Date(message.getMillisTimestamp()), message.getLogLevel(), message.getLocation(), message.getFormattedMessage()));
    }

    @Override
    public void log(final AppLogMessage logMessage) {
        Intrinsics.checkNotNullParameter(logMessage, "logMessage");
        // The check avoids submitting after stop. If submit still throws, for example a
        // RejectedExecutionException when a shutdown races this call, the message is dropped and
        // only logged.
        if (!this.executor.isShutdown()) {
            try {
                EncryptedFileLogSink sink = this;
                this.executor.submit(() -> {
                    writeLogMessage(sink, logMessage);
                });
            } catch (Exception ex) {
                Log.e("EncryptedFileLogSink", "Already stopped. -> Unable to log message.", ex);
            }
        }
    }

    /**
     * Flushes before releasing. The fields are cleared in finally even when flush throws, so a
     * later writeMessage opens a fresh file; close errors are rethrown unchecked.
     */
    public final synchronized void closeFile() {
        try {
            try {
                flushStream();
            } finally {
                CipherOutputStream cipherOutputStream = this.cipherStream;
                this.cipherStream = null;
                this.currentFile = null;
                if (cipherOutputStream != null) {
                    cipherOutputStream.close();
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String buildFileName(String str) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        // Locale.US keeps the timestamp in ASCII digits whatever the device locale. Names are
        // unique only to the second and follow prefix_yyyyMMdd-HHmmss.txt.
        return str + "_" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".txt";
    }

    public File createLogFile(String str) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        return new File(this.logDirectory, buildFileName(str));
    }

    public final synchronized void flushStream() throws IOException {
        CipherOutputStream cipherOutputStream = this.cipherStream;
        if (cipherOutputStream != null) {
            cipherOutputStream.flush();
        }
    }

    public String formatMessage(Date date, LogLevel logLevel, String str, String str2) {
        return LogSink.DefaultImpls.formatMessage(this, date, logLevel, str, str2);
    }

    public final synchronized void writeMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        // Queued tasks can still reach here after stop; returning keeps a stopped sink from
        // opening a new file.
        if (this.executor.isShutdown()) {
            return;
        }
        try {
            File file;
            // Reopening also covers a file deleted from outside: closeFile drops the old stream,
            // and openFile starts a new file with a fresh IV.
            if (this.cipherStream == null || (file = this.currentFile) == null || !file.exists()) {
                closeFile();
                openFile(this.filePrefix);
            }
            CipherOutputStream cipherOutputStream = this.cipherStream;
            if (cipherOutputStream != null) {
                byte[] bytes = str.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                cipherOutputStream.write(bytes);
            }
            CipherOutputStream cipherOutputStream2 = this.cipherStream;
            if (cipherOutputStream2 != null) {
                // Flushing after each message pushes out whatever the cipher has emitted so far; a
                // block cipher may hold back an incomplete block until close.
                cipherOutputStream2.flush();
            }
        } catch (Exception ex) {
            String message = ex.getMessage();
            // Permission errors, recognised by EACCES or Permission denied in the message, are not
            // logged, and neither is an exception without a message. In every case the file is
            // closed, so the next write tries to reopen it.
            if (message != null && !StringsKt.contains(message, "EACCES", false)) {
                String message2 = ex.getMessage();
                if (message2 != null && !StringsKt.contains(message2, "Permission denied", false)) {
                    Log.e("EncryptedFileLogSink", "logMessage(): Exception while trying to log the message. -> Close file", ex);
                }
            }
            closeFile();
        }
    }

    public final synchronized void openFile(String str) {
        try {
            File fileCreateLogFile = createLogFile(str);
            if (fileCreateLogFile != null) {
                this.currentFile = fileCreateLogFile;
                File parentFile = fileCreateLogFile.getParentFile();
                if (parentFile == null || (!parentFile.isDirectory() && !parentFile.mkdirs())) {
                    throw new IOException("Could not create directory for log files");
                }
                // FileOutputStream opens without append, so an existing file of the same name is
                // truncated anyway.
                this.fileCreated = fileCreateLogFile.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(fileCreateLogFile);
                Cipher instanceCipher = Cipher.getInstance(new String(CipherConstants.transformation(), Charsets.UTF_8));
                // Mode 1 is Cipher.ENCRYPT_MODE. Because init picks the IV, each file gets its own
                // IV, which decryption then needs.
                instanceCipher.init(1, this.secretKey);
                // The IV is written in plain text at the start of the file.
                fileOutputStream.write(instanceCipher.getIV());
                this.cipherStream = new CipherOutputStream(fileOutputStream, instanceCipher);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public synchronized void stop() {
        closeFile();
        // Closing first, under the lock, finishes the current file. shutdownNow then halts queued
        // tasks per the ExecutorService contract, so pending messages are not written.
        this.executor.shutdownNow();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

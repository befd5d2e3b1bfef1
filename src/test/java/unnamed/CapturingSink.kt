package unnamed

import java.util.concurrent.CopyOnWriteArrayList

// Test sink: keeps what AppLogger delivers from the one thread [threadName] (the test's own, unless
// told): threads that earlier tests left running may still log. drain() waits until the logger's
// executor has delivered.
class CapturingSink(private val threadName: String = Thread.currentThread().name) : LogSink {
    val messages = CopyOnWriteArrayList<AppLogMessage>()

    override fun log(logMessage: AppLogMessage) {
        if (logMessage.threadName == threadName) messages.add(logMessage)
    }

    override fun stop() = Unit

    fun drain(): List<AppLogMessage> {
        AppLogger.executor.submit {}.get()
        return messages
    }
}

package unnamed

import java.util.concurrent.CopyOnWriteArrayList

// Test sink: keeps what Logger2 delivers from the one thread [threadName] (the test's own, unless
// told): threads that earlier tests left running may still log. drain() waits until the logger's
// executor has delivered.
class CapturingSink(private val threadName: String = Thread.currentThread().name) : LogSink {
    val messages = CopyOnWriteArrayList<LogMessage2>()

    override fun log(logMessage: LogMessage2) {
        if (logMessage.threadName == threadName) messages.add(logMessage)
    }

    override fun stop() = Unit

    fun drain(): List<LogMessage2> {
        Logger2.executor.submit {}.get()
        return messages
    }
}

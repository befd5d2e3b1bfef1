package unnamed

import java.util.concurrent.CopyOnWriteArrayList

// Test sink: keeps what Logger2 delivers; drain() waits until the logger's executor has delivered.
class CapturingSink : LogSink {
    val messages = CopyOnWriteArrayList<LogMessage2>()

    override fun log(logMessage: LogMessage2) {
        messages.add(logMessage)
    }

    override fun stop() = Unit

    fun drain(): List<LogMessage2> {
        Logger2.executor.submit {}.get()
        return messages
    }
}

package unnamed

import android.app.Application

/**
 * The Application, handed over by MainActivity when it is created.
 */
object AppContextHolder {
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}

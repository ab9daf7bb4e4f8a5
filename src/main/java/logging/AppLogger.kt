package logging

import android.util.Log

/** Logs which method reached a point of note. */
class AppLogger {
    fun debug() = Log.d(TAG, caller())

    fun info() = Log.i(TAG, caller())

    fun error() = Log.e(TAG, caller())

    private fun caller() = Throwable().stackTrace[2].let { "${it.className}.${it.methodName}" }

    companion object {
        private const val TAG = "FenveDor"
        val logger = AppLogger()
    }
}

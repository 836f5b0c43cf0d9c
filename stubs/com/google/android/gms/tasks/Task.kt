// Stand-in for the Play services Task that the remote-configuration stand-in returns: a task that
// is already complete, with its result, when it is handed out.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T>(val result: T?) {
    /**
     * Runs the listener at once here. The real Task posts it to the main thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { listener.onComplete(this) }
}

// Stand-in for Play services Tasks (not served here): a task that is already complete; listeners
// run on the main thread, or on the executor they are added with.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

object TaskExecutors {
    @JvmField
    val MAIN_THREAD: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}

class Task<T>(private val value: T?, val exception: Exception? = null) {
    val isSuccessful get() = exception == null
    val isComplete get() = true
    val result: T? get() = value

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> =
        addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener)

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<T>): Task<T> {
        executor.execute { listener.onComplete(this) }
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>): Task<T> {
        if (exception == null) executor.execute { listener.onSuccess(value as T) }
        return this
    }

    fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<T> {
        exception?.let { e -> executor.execute { listener.onFailure(e) } }
        return this
    }
}

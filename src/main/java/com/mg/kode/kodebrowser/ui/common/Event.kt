package com.mg.kode.kodebrowser.ui.common

/**
 * Wraps a value sent through LiveData that must be acted on once, such as a navigation or a
 * message, even though observers see the last value again after a configuration change.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time and null afterwards.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content whether or not it has been handled.
     */
    fun peek(): T = content
}

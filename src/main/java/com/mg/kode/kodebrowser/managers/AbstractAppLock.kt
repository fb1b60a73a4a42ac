package com.mg.kode.kodebrowser.managers

import android.content.Intent

/**
 * The app's pass-code lock. While the pass-code screen is showing, the screen that should follow
 * it is handed over as the finished intent instead of being started.
 */
abstract class AbstractAppLock {

    companion object {
        /** Modes the pass-code screen is opened in. */
        val ENABLE_PINLOCK = 0
        val DISABLE_PINLOCK = 1
        val CHANGE_PIN = 2
    }

    abstract fun isPassCodeSet(): Boolean

    abstract fun isPassCodeSecretQuestionSet(): Boolean

    abstract fun isPassCodeScreenActiveNow(): Boolean

    abstract fun setPassCodeScreenActiveNow(active: Boolean)

    abstract fun setFinishedIntent(intent: Intent?)

    abstract fun getFinishedIntent(): Intent?

    /** Stores the pass code; null turns the lock off. */
    abstract fun setPassCode(passCode: String?)

    abstract fun checkPassCode(passCode: String): Boolean

    abstract fun setSecretQuestion(question: String, answer: String)

    abstract fun getSecretQuestion(): String?

    abstract fun checkSecretAnswer(answer: String): Boolean
}

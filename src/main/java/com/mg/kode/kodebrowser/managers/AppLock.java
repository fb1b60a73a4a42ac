package com.mg.kode.kodebrowser.managers;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;

/**
 * The pass-code lock over the code and secret question kept in the preferences. Which screen is
 * waiting behind the pass-code screen is kept in memory only.
 */
public class AppLock extends AbstractAppLock {

    private final IPreferenceManager preferenceManager;
    private final FirebaseAnalytics firebaseAnalytics;
    private final IRemoteConfigManager remoteConfigManager;

    private boolean passCodeScreenActiveNow;
    private Intent finishedIntent;

    public AppLock(IPreferenceManager preferenceManager, FirebaseAnalytics firebaseAnalytics,
                   IRemoteConfigManager remoteConfigManager) {
        this.preferenceManager = preferenceManager;
        this.firebaseAnalytics = firebaseAnalytics;
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public boolean isPassCodeSet() {
        return preferenceManager.isPinCodeActuallyInstalled();
    }

    @Override
    public boolean isPassCodeSecretQuestionSet() {
        return preferenceManager.getSecretQuestion() != null;
    }

    @Override
    public boolean isPassCodeScreenActiveNow() {
        return passCodeScreenActiveNow;
    }

    @Override
    public void setPassCodeScreenActiveNow(boolean active) {
        passCodeScreenActiveNow = active;
    }

    @Override
    public void setFinishedIntent(Intent intent) {
        finishedIntent = intent;
    }

    @Override
    public Intent getFinishedIntent() {
        return finishedIntent;
    }

    @Override
    public void setPassCode(String passCode) {
        preferenceManager.setPassCode(passCode);
    }

    @Override
    public boolean checkPassCode(String passCode) {
        return isPassCodeSet() && passCode.equals(preferenceManager.getPassCode());
    }

    @Override
    public void setSecretQuestion(String question, String answer) {
        preferenceManager.setSecretQuestion(question, answer);
    }

    @Override
    public String getSecretQuestion() {
        return preferenceManager.getSecretQuestion();
    }

    @Override
    public boolean checkSecretAnswer(String answer) {
        return isPassCodeSecretQuestionSet() && answer.trim().equalsIgnoreCase(preferenceManager.getSecretAnswer());
    }
}

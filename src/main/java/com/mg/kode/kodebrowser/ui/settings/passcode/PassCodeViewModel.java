package com.mg.kode.kodebrowser.ui.settings.passcode;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.managers.biometric.IBiometricHelper;
import com.mg.kode.kodebrowser.ui.common.Event;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * State of the pass-code screen. ENABLE_PINLOCK asks for a new code twice; CHANGE_PIN asks for the
 * current code first; DISABLE_PINLOCK asks for the current code and, when opened from the settings'
 * switch, then removes it. A right security answer lets the user set a new code instead.
 */
@HiltViewModel
public class PassCodeViewModel extends ViewModel {

    public static final int PASS_CODE_LENGTH = 4;

    private enum Step { CHECK, NEW, CONFIRM }

    private final AbstractAppLock appLock;
    private final ResourceProvider resourceProvider;
    private final IRemoteConfigManager remoteConfigManager;
    private final IBiometricHelper biometricHelper;

    final MutableLiveData<String> title = new MutableLiveData<>();
    final MutableLiveData<Integer> enteredLength = new MutableLiveData<>(0);
    final MutableLiveData<Boolean> checkingCode = new MutableLiveData<>(false);
    /** Fires once the mode's job is done: the screen closes with RESULT_OK. */
    final MutableLiveData<Event<Unit>> done = new MutableLiveData<>();

    private int mode = -1;
    private boolean removeOnCheck;
    private Step step;
    private String newCode;
    private final StringBuilder entered = new StringBuilder();

    @Inject
    public PassCodeViewModel(AbstractAppLock appLock, ResourceProvider resourceProvider,
                             IRemoteConfigManager remoteConfigManager, IBiometricHelper biometricHelper) {
        this.appLock = appLock;
        this.resourceProvider = resourceProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.biometricHelper = biometricHelper;
    }

    /**
     * Sets the mode once; a view model kept over a configuration change keeps its step.
     */
    void init(int mode, boolean removeOnCheck) {
        if (this.mode != -1) return;
        this.mode = mode;
        this.removeOnCheck = removeOnCheck;
        setStep(mode == AbstractAppLock.Companion.getENABLE_PINLOCK() ? Step.NEW : Step.CHECK, null);
    }

    boolean isBiometricAvailable() {
        return biometricHelper.isBiometricAvailable();
    }

    boolean isSecretQuestionSet() {
        return appLock.isPassCodeSecretQuestionSet();
    }

    void onDigit(String digit) {
        if (entered.length() == PASS_CODE_LENGTH) return;
        entered.append(digit);
        enteredLength.setValue(entered.length());
        if (entered.length() == PASS_CODE_LENGTH) {
            onCodeEntered(entered.toString());
        }
    }

    void onBack() {
        if (entered.length() == 0) return;
        entered.setLength(entered.length() - 1);
        enteredLength.setValue(entered.length());
    }

    /** The code was proven without typing it (biometrics). */
    void onCheckPassed() {
        if (mode == AbstractAppLock.Companion.getCHANGE_PIN()) {
            setStep(Step.NEW, null);
        } else {
            if (removeOnCheck) appLock.setPassCode(null);
            done.setValue(new Event<>(Unit.INSTANCE));
        }
    }

    /** The security question was answered right: the user sets a new code. */
    void onSecretAnswerAccepted() {
        setStep(Step.NEW, null);
    }

    private void onCodeEntered(String code) {
        switch (step) {
            case CHECK:
                if (appLock.checkPassCode(code)) {
                    onCheckPassed();
                } else {
                    setStep(Step.CHECK, resourceProvider.getString(R.string.passcode_wrong));
                }
                break;
            case NEW:
                newCode = code;
                setStep(Step.CONFIRM, null);
                break;
            case CONFIRM:
                if (code.equals(newCode)) {
                    appLock.setPassCode(code);
                    done.setValue(new Event<>(Unit.INSTANCE));
                } else {
                    setStep(Step.NEW, resourceProvider.getString(R.string.passcode_mismatch));
                }
                break;
        }
    }

    private void setStep(Step step, String error) {
        this.step = step;
        entered.setLength(0);
        enteredLength.setValue(0);
        checkingCode.setValue(step == Step.CHECK);
        if (error != null) {
            title.setValue(error);
        } else {
            title.setValue(resourceProvider.getString(step == Step.CHECK ? R.string.passcode_enter
                    : step == Step.NEW ? R.string.passcode_enter_new : R.string.passcode_confirm));
        }
    }
}

package com.mg.kode.kodebrowser.ui.settings.passcode;

import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.ui.custom.PinCodeRoundView;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The pass-code screen, opened in one of AbstractAppLock's modes. When the code is proven, the
 * app lock's finished intent (the screen that waited behind the lock) is started and the screen
 * closes with RESULT_OK.
 */
@AndroidEntryPoint
public class PassCodeActivity extends Hilt_PassCodeActivity implements AnswerSecurityQuestionDialog.OnAnswerAcceptedListener {

    private static final String EXTRA_MODE = "EXTRA_MODE";

    private static final String EXTRA_SETTINGS_DISABLE = "EXTRA_SETTINGS_DISABLE";

    @Inject
    KodeInterstitialAdHolder interstitialAdHolder;

    ViewGroup rootView;
    TextView passCodeTitle;
    PinCodeRoundView pinCodeRoundView;
    View keyboardView;
    ImageView biometricKey;
    TextView forgotPassword;

    private PassCodeViewModel viewModel;

    public static Intent getIntent(Context context, int mode) {
        return new Intent(context, PassCodeActivity.class).putExtra(EXTRA_MODE, mode);
    }

    /**
     * DISABLE_PINLOCK from the settings' switch: the code is removed once it is entered.
     */
    public static Intent getSettingsDisableIntent(Context context, int mode) {
        return getIntent(context, mode).putExtra(EXTRA_SETTINGS_DISABLE, true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pass_code;
    }

    @Override
    protected void initLayout() {
        appLock.setPassCodeScreenActiveNow(true);
        viewModel = new ViewModelProvider(this).get(PassCodeViewModel.class);
        viewModel.init(getIntent().getIntExtra(EXTRA_MODE, AbstractAppLock.Companion.getDISABLE_PINLOCK()),
                getIntent().getBooleanExtra(EXTRA_SETTINGS_DISABLE, false));
        pinCodeRoundView.setPinLength(PassCodeViewModel.PASS_CODE_LENGTH);
        viewModel.title.observe(this, passCodeTitle::setText);
        viewModel.enteredLength.observe(this, pinCodeRoundView::refresh);
        viewModel.checkingCode.observe(this, checking -> {
            biometricKey.setVisibility(checking && viewModel.isBiometricAvailable() ? View.VISIBLE : View.INVISIBLE);
            forgotPassword.setVisibility(checking && viewModel.isSecretQuestionSet() ? View.VISIBLE : View.INVISIBLE);
        });
        viewModel.done.observe(this, event -> {
            if (event.getContentIfNotHandled() != null) onDone();
        });
    }

    void onKeyButtonListener(TextView key) {
        viewModel.onDigit(key.getText().toString());
    }

    void onBackKeyClick() {
        viewModel.onBack();
    }

    void onForgotPasswordClick() {
        new AnswerSecurityQuestionDialog().show(getSupportFragmentManager(), AnswerSecurityQuestionDialog.TAG);
    }

    /**
     * Only offered when the biometric helper reports a sensor with an enrolled biometric (API 29+).
     */
    void showBiometricAuth() {
        if (!viewModel.isBiometricAvailable()) return;
        new BiometricPrompt.Builder(this)
                .setTitle(getString(R.string.use_biometrics))
                .setNegativeButton(getString(R.string.cancel), getMainExecutor(), (dialog, which) -> { })
                .build()
                .authenticate(new CancellationSignal(), getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        viewModel.onCheckPassed();
                    }
                });
    }

    @Override
    public void onSecretAnswerAccepted() {
        viewModel.onSecretAnswerAccepted();
    }

    private void onDone() {
        Intent finishedIntent = appLock.getFinishedIntent();
        if (finishedIntent != null) {
            startActivity(finishedIntent);
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opened by the app's start (not for a result), the lock can't be left to the screen below it:
     * back closes the app.
     */
    @Override
    public void onBackPressed() {
        if (getCallingActivity() == null) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            appLock.setPassCodeScreenActiveNow(false);
            appLock.setFinishedIntent(null);
        }
        super.onDestroy();
    }
}

package com.mg.kode.kodebrowser.ui.settings.passcode;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.ResourceProvider;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Asks the security question before the pass code can be reset. A right answer reaches the host
 * activity's OnAnswerAcceptedListener; a wrong one keeps the dialog open.
 */
@AndroidEntryPoint
public class AnswerSecurityQuestionDialog extends Hilt_AnswerSecurityQuestionDialog {

    public static final String TAG = "AnswerSecurityQuestionDialog";

    public interface OnAnswerAcceptedListener {

        void onSecretAnswerAccepted();
    }

    @Inject
    AbstractAppLock appLock;
    @Inject
    ResourceProvider resourceProvider;

    private EditText answer;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_security_question, null);
        view.findViewById(R.id.security_question).setVisibility(View.GONE);
        answer = view.findViewById(R.id.security_answer);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.forgot_password)
                .setMessage(appLock.getSecretQuestion())
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here so that a wrong answer keeps the dialog open.
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onAnswer());
    }

    private void onAnswer() {
        if (!appLock.checkSecretAnswer(answer.getText().toString())) {
            answer.setError(resourceProvider.getString(R.string.security_answer_wrong));
            return;
        }
        dismiss();
        ((OnAnswerAcceptedListener) requireActivity()).onSecretAnswerAccepted();
    }
}

package com.mg.kode.kodebrowser.ui.settings.passcode;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
 * Asks the user to set the pass code's security question and its answer. It can't be dismissed
 * until both are filled in.
 */
@AndroidEntryPoint
public class SecurityQuestionDialog extends Hilt_SecurityQuestionDialog {

    public static final String TAG = "SecurityQuestionDialog";

    @Inject
    AbstractAppLock appLock;
    @Inject
    ResourceProvider resourceProvider;

    private EditText question;
    private EditText answer;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        View view = View.inflate(getContext(), R.layout.dialog_security_question, null);
        question = view.findViewById(R.id.security_question);
        answer = view.findViewById(R.id.security_answer);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.security_question_title)
                .setMessage(R.string.security_question_message)
                .setView(view)
                .setPositiveButton(R.string.save, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here so that an empty field keeps the dialog open.
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onSave());
    }

    private void onSave() {
        String questionText = question.getText().toString().trim();
        String answerText = answer.getText().toString().trim();
        if (TextUtils.isEmpty(questionText) || TextUtils.isEmpty(answerText)) {
            (TextUtils.isEmpty(questionText) ? question : answer).setError(resourceProvider.getString(R.string.fill_field_msg));
            return;
        }
        appLock.setSecretQuestion(questionText, answerText);
        dismiss();
    }
}

package com.mg.kode.kodebrowser.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Asks the user to confirm an action. A confirmation reaches the target fragment's
 * onActivityResult with RESULT_CONFIRMED, or else the host activity's IConfirmationCallback with
 * the request id and the data bundle.
 */
public class SimpleConfirmationDialog extends DialogFragment {

    public static final String TAG = "SimpleConfirmationDialog";

    public static final int RESULT_CONFIRMED = 353535;

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEGATIVE = "negative";
    private static final String ARG_REQUEST_ID = "request_id";
    private static final String ARG_THEME = "theme";
    private static final String ARG_DATA = "data";

    public interface IConfirmationCallback {

        void onActionConfirmed(int requestId, Bundle data);
    }

    public static SimpleConfirmationDialog newInstance(Context context, int title, int message, int positive,
                                                       int negative, int requestId) {
        return newInstance(context, title, message, positive, negative, requestId, 0, null);
    }

    public static SimpleConfirmationDialog newInstance(Context context, int title, int message, int positive,
                                                       int negative, int requestId, int theme, Bundle data) {
        SimpleConfirmationDialog dialog = newInstance(context.getString(title), context.getString(message),
                context.getString(positive), context.getString(negative), requestId, theme);
        dialog.requireArguments().putBundle(ARG_DATA, data);
        return dialog;
    }

    public static SimpleConfirmationDialog newInstance(String title, String message, String positive,
                                                       String negative, int requestId, int theme) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE, positive);
        args.putString(ARG_NEGATIVE, negative);
        args.putInt(ARG_REQUEST_ID, requestId);
        args.putInt(ARG_THEME, theme);
        SimpleConfirmationDialog dialog = new SimpleConfirmationDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext(), args.getInt(ARG_THEME))
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(args.getString(ARG_POSITIVE), (dialog, which) -> onConfirmed(args))
                .setNegativeButton(args.getString(ARG_NEGATIVE), null)
                .create();
    }

    private void onConfirmed(Bundle args) {
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), RESULT_CONFIRMED, null);
        } else if (getActivity() instanceof IConfirmationCallback) {
            ((IConfirmationCallback) getActivity()).onActionConfirmed(args.getInt(ARG_REQUEST_ID), args.getBundle(ARG_DATA));
        }
    }
}

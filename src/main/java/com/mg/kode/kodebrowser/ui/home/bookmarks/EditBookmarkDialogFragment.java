/*
 * Shows a non-cancelable alert dialog for editing a bookmark's title and URL, prefilled from the
 * arguments stored by newInstance. onCreateDialog builds the dialog with empty Save and Cancel
 * handlers, and onResume replaces the button click listeners so that a tap runs onSaveClick or
 * onCancelClick instead of closing the dialog at once. Save checks both fields for emptiness. If
 * the URL changed and a presenter was set, it validates the URL on an io thread, then either
 * reports the trimmed title and URL to the listener and dismisses, or shows the error under the
 * URL field. The pending validation is held in urlValidation.
 */
package com.mg.kode.kodebrowser.ui.home.bookmarks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.utils.UIUtils;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@AndroidEntryPoint
public class EditBookmarkDialogFragment extends Hilt_EditBookmarkDialogFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreateDialog and onSaveClick,
     * which read them.
     */
    private static final String ITEM_NAME = "itemName";
    private static final String DIALOG_TITLE = "dialogTitle";
    private static final String ITEM_URL = "itemUrl";
    /**
     * The fully qualified class name, for use as the tag when the fragment is shown.
     */
    public static final String FRAGMENT_TAG = EditBookmarkDialogFragment.class.getName();

    /**
     * Optional; when null, dismissDialog still hides the keyboard and dismisses but reports
     * nothing.
     */
    private BookmarkDialogListener clickListener;
    private EditText titleEditText;
    private EditText txtUrl;
    private TextInputLayout txtTitleHolder;
    private TextInputLayout txtUrlHolder;
    /**
     * Optional; when null, a changed URL is accepted without validation or analytics logging.
     */
    private BookmarksContract.Presenter presenter;
    /**
     * The running URL check, kept so it can be disposed on a second Save tap or when the view is
     * destroyed.
     */
    private Disposable urlValidation;

    @Inject
    FirebaseAnalytics analytics;

    public interface BookmarkDialogListener {
        void onSaveClicked(String title, String url);
    }

    /**
     * Hides the keyboard, then passes the trimmed field values to the listener, so " Docs " is
     * reported as "Docs", and only then closes the dialog.
     */
    private void dismissDialog(AlertDialog dialog) {
        UIUtils.hideKeyboard(getActivity());
        if (clickListener != null)
            clickListener.onSaveClicked(titleEditText.getText().toString().trim(), txtUrl.getText().toString().trim());

        dialog.dismiss();
    }

    /**
     * Wraps dismissDialog with a throws clause so it can serve as the RxJava completion action.
     */
    private void dismissAfterSave(AlertDialog dialog) throws Exception {
        dismissDialog(dialog);
    }

    /**
     * Shows the failure's message on the URL field's layout, and the dialog stays open for
     * correction.
     */
    private void showUrlError(Throwable throwable) throws Exception {
        txtUrlHolder.setError(throwable.getMessage());
    }

    /**
     * Checks fields in order, so when both are empty only the title error appears. Analytics is
     * logged only on the path that validates a changed URL.
     */
    private void onSaveClick(AlertDialog dialog, View view) {
        if (isEmpty(titleEditText)) {
            txtTitleHolder.setError(getString(R.string.fill_field_msg));
        } else {
            if (isEmpty(txtUrl)) {
                txtUrlHolder.setError(getString(R.string.fill_field_msg));
            } else {
                Bundle parameters;
                // The comparison ignores case, so changing "Example.com" to "example.com" closes
                // the dialog without validation or logging.
                if (txtUrl.getText().toString().equalsIgnoreCase(getArguments().getString(ITEM_URL))) {
                    dismissDialog(dialog);
                } else {
                    if (presenter != null) {
                        parameters = new Bundle();
                        parameters.putString("click", "updated");
                        analytics.logEvent("kode_screen_bookmark", parameters);
                        // Cancels an earlier check so that its late result cannot dismiss the
                        // dialog or set an error after a newer tap.
                        if (urlValidation != null) {
                            urlValidation.dispose();
                        }
                        // Validation is subscribed on the io scheduler, and its result is observed
                        // on the main thread because setError and dismiss touch views.
                        urlValidation = presenter
                                .validateBookmarkFormURLInputField(
                                        txtUrl.getText().toString())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                        () -> dismissAfterSave(dialog),
                                        throwable -> showUrlError(throwable));
                    } else {
                        // With no presenter, a changed URL is saved through the listener
                        // unvalidated.
                        dismissDialog(dialog);
                    }
                }
            }
        }
    }

    /**
     * Only a zero-length text counts as empty; a field holding just spaces passes.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().isEmpty();
    }

    /**
     * Closes without calling the listener, so nothing is saved.
     */
    private void onCancelClick(AlertDialog dialog, View view) {
        UIUtils.hideKeyboard(getActivity());
        dialog.dismiss();
    }

    /**
     * Values go into the arguments Bundle, which the fragment keeps across recreation. The title
     * becomes the dialog title, and the other two values prefill the fields.
     */
    public static EditBookmarkDialogFragment newInstance(@NonNull String title, String itemName, String itemUrl) {

        Bundle args = new Bundle();
        args.putString(ITEM_NAME, itemName);
        args.putString(ITEM_URL, itemUrl);
        args.putString(DIALOG_TITLE, title);

        EditBookmarkDialogFragment fragment = new EditBookmarkDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_bookmark, null);
        // Combined with the dialog's own setCancelable(false), back presses and outside taps do
        // not close it; only the buttons do.
        setCancelable(false);
        Bundle args = getArguments();
        titleEditText = view.findViewById(R.id.et_quicklaunch_dialog_title);
        txtUrl = view.findViewById(R.id.et_quicklaunch_dialog_url);
        txtTitleHolder = view.findViewById(R.id.et_quicklaunch_dialog_title_holder);
        txtUrlHolder = view.findViewById(R.id.et_quicklaunch_dialog_url_holder);

        if (args != null) {
            txtUrl.setText(args.getString(ITEM_URL));
            titleEditText.setText(args.getString(ITEM_NAME));
        }

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .setTitle(args.getString(DIALOG_TITLE))
                .setCancelable(false)
                .create();

        // The no-op handlers make AlertDialog create the buttons, which onResume then fetches with
        // getButton and rewires.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.save),
                (dialogInterface, which) -> {
                });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                (dialogInterface, which) -> {
                });

        // Pans the window so the focused field stays visible above the soft keyboard.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // By onResume the dialog is shown, so its buttons exist; the listeners are set again on
        // each resume.
        final AlertDialog dialog = (AlertDialog) getDialog();
        // Listeners set on the buttons themselves keep the dialog open until the input is valid
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(
                view -> {
                    onSaveClick(dialog, view);
                });

        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(
                view -> {
                    onCancelClick(dialog, view);
                });
    }

    /**
     * Held only in a field, so the host must set it after creating the fragment.
     */
    public void setDialogListener(BookmarkDialogListener listener) {
        this.clickListener = listener;
    }

    public void setPresenter(BookmarksContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view goes away so that a late result cannot set errors on, or
        // dismiss, a dialog whose views are gone.
        if (urlValidation != null) {
            urlValidation.dispose();
        }
        super.onDestroyView();
    }
}

/*
 * Shows a dialog where the user edits a page name and address and saves it either as a bookmark or
 * as a quick-launch entry. show and Builder copy the title, URL and two "already present" flags
 * into a new instance before it is shown. onCreateDialog then inflates and binds the layout and
 * preselects a radio button based on the flags. On Save, the chosen entry type goes through a
 * Callback to TabsViewModel, obtained from the parent fragment. The callback assigned in
 * onCreateDialog replaces any callback set through Builder.setCallback.
 */
package com.mg.kode.kodebrowser.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsViewModel;

public class AddToDialog extends DialogFragment {

    /**
     * Receives the edited name and address when Save is pressed, or onCancelled when Cancel is
     * pressed.
     */
    public interface Callback {
        void onBookmarkAdded(String name, String address, boolean isAlreadyAdded);

        void onQuickLaunchAdded(String name, String address, boolean isAlreadyAdded);

        void onCancelled();
    }

    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";
    private static final String ARG_IN_BOOKMARK = "is_already_in_bookmark";
    private static final String ARG_IN_QUICK_LAUNCH = "is_already_in_quick_launch";

    /**
     * Read in onCreateDialog from the arguments that Builder.show sets, so they survive the
     * dialog's recreation.
     */
    private String mTitle;
    private String mUrl;
    private boolean isAlreadyInBookmark;
    private boolean isAlreadyInQuickLaunch;

    @BindView(R.id.name)
    EditText mNameInput;
    @BindView(R.id.address)
    EditText mAddressInput;
    @BindView(R.id.entity_type)
    RadioGroup mEntityType;
    @BindView(R.id.add_to_bookmarks)
    RadioButton rbBookmark;
    @BindView(R.id.add_to_quicklaunch)
    RadioButton rbQuicklaunch;

    private Callback callback;

    TabsViewModel tabsViewModel;

    /**
     * Convenience entry point. It sets no callback, relying on the one assigned in onCreateDialog.
     */
    public static void show(FragmentManager fragmentManager, String title, String url, boolean isAlreadyInBookmark, boolean isAlreadyInQuickLaunch) {
        new AddToDialog.Builder()
                .setTitle(title)
                .setUrl(url)
                .setIsAlreadyInBookmark(isAlreadyInBookmark)
                .setIsAlreadyInQuickLaunch(isAlreadyInQuickLaunch)
                .show(fragmentManager);
    }

    /**
     * The text is read at click time, so the user's edits are saved. Any checked id other than
     * quick launch, including -1 when nothing is checked, takes the bookmark branch.
     */
    private void onSaveClicked(DialogInterface dialog, int which) {
        if (callback != null) {
            if (mEntityType.getCheckedRadioButtonId() == R.id.add_to_quicklaunch) {
                callback.onQuickLaunchAdded(mNameInput.getText().toString(), mAddressInput.getText().toString(), isAlreadyInQuickLaunch);
            }else{
                callback.onBookmarkAdded(mNameInput.getText().toString(), mAddressInput.getText().toString(), isAlreadyInBookmark);
            }

        }
    }

    /**
     * Only notifies the callback. The dialog closes through the button itself.
     */
    private void onCancelClicked(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onCancelled();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        View rootView = inflater.inflate(R.layout.dialog_add_bookmark, null);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString(ARG_TITLE);
            mUrl = args.getString(ARG_URL);
            isAlreadyInBookmark = args.getBoolean(ARG_IN_BOOKMARK);
            isAlreadyInQuickLaunch = args.getBoolean(ARG_IN_QUICK_LAUNCH);
        }
        mNameInput.setText(mTitle);
        mAddressInput.setText(mUrl);
        // Example: bookmark already present and quick launch not present gives a disabled,
        // unchecked bookmark button and a checked quick-launch button. Both absent checks bookmark
        // only. Both present leaves both disabled and unchecked, so Save takes the bookmark
        // branch.
        rbBookmark.setEnabled(!isAlreadyInBookmark);
        rbBookmark.setClickable(!isAlreadyInBookmark);
        rbBookmark.setChecked(!(isAlreadyInBookmark));
        rbQuicklaunch.setEnabled(!isAlreadyInQuickLaunch);
        rbQuicklaunch.setClickable(!isAlreadyInQuickLaunch);
        rbQuicklaunch.setChecked(!(isAlreadyInQuickLaunch)&&isAlreadyInBookmark);
        // The ViewModel is scoped to the parent fragment, so this dialog must be shown from a
        // child fragment and shares that fragment's TabsViewModel.
        tabsViewModel = new ViewModelProvider(getParentFragment()) .get(TabsViewModel.class);

        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog_Default)
                .setView(rootView)
                .setTitle(R.string.add_to)
                .setCancelable(false)
                .create();
        // The buttons are added to the already created dialog, and both lambdas only delegate to
        // the handlers above.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.save), (dialogInterface, which) -> onSaveClicked(dialogInterface, which));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialogInterface, which) -> onCancelClicked(dialogInterface, which));

        // ADJUST_PAN moves the window so the focused input stays visible above the keyboard
        // instead of resizing the layout.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Save routes to the TabsViewModel save methods. Cancel does nothing beyond closing.
        callback = new Callback() {
            @Override
            public void onBookmarkAdded(String name, String url, boolean isAlreadyAdded) {
                tabsViewModel.saveToBookmarks(name, url, isAlreadyAdded);
            }

            @Override
            public void onQuickLaunchAdded(String name, String url, boolean isAlreadyAdded) {
                tabsViewModel.saveToQuickLaunch(name, url, isAlreadyAdded);
            }

            @Override
            public void onCancelled() {

            }
        };
        return dialog;
    }

    /**
     * Collects the values and hands them to a new dialog in show.
     */
    public static class Builder {
        private Callback mCallback;
        private String mTitle;
        private String mUrl;
        private boolean isAlreadyInBookmark;
        private boolean isAlreadyInQuickLaunch;

        public Builder setCallback(Callback callback) {
            mCallback = callback;
            return this;
        }


        public Builder setIsAlreadyInBookmark(boolean isAlreadyInBookmark){
            this.isAlreadyInBookmark = isAlreadyInBookmark;
            return this;
        }
        public Builder setIsAlreadyInQuickLaunch(boolean isAlreadyInQuickLaunch){
            this.isAlreadyInQuickLaunch = isAlreadyInQuickLaunch;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public void show(FragmentManager fragmentManager) {
            AddToDialog dialog = new AddToDialog();
            dialog.callback = mCallback;
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, mTitle);
            args.putString(ARG_URL, mUrl);
            args.putBoolean(ARG_IN_BOOKMARK, isAlreadyInBookmark);
            args.putBoolean(ARG_IN_QUICK_LAUNCH, isAlreadyInQuickLaunch);
            dialog.setArguments(args);

            // The class's simple name is used as the fragment tag.
            dialog.show(fragmentManager, AddToDialog.class.getSimpleName());
        }
    }
}

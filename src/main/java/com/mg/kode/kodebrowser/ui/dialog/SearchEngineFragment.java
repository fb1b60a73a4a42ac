/*
 * Lets the user choose a search engine in a dialog and stores the choice in injected shared
 * preferences. When the dialog is created, one radio button is built for each entry in the search
 * engine string array, with its id equal to its index. The button whose text equals the saved
 * preference is then checked. A later change of selection saves the checked button's text,
 * notifies the callback and closes the dialog. The Cancel button only notifies the callback. The
 * nested Builder passes the callback in and shows the fragment under its simple class name.
 */
package com.mg.kode.kodebrowser.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.kode.kodebrowser.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class SearchEngineFragment extends Hilt_SearchEngineFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @BindView(R.id.rb_search_engines)
    RadioGroup radioGrp;

    @Inject
    SharedPreferences sharedPreferences;

    private Callback mCallback;
    private List<String> mSearchEngines = new ArrayList<>();
    /**
     * Indexed by radio button id, since each button's id is set to its position. onEngineSelected
     * relies on this to map the checked id back to a button.
     */
    private RadioButton[] radioButtons;

    private void onEngineSelected(AlertDialog dialog, RadioGroup group, int checkedId){

        // Reads the group's checked id rather than the checkedId argument. Because ids equal
        // indexes, id 2 picks radioButtons[2], and that button's text becomes the stored value.
        int selectedId = radioGrp.getCheckedRadioButtonId();
        RadioButton radioButton = radioButtons[selectedId];

        String engine = (String) radioButton.getText();

        // store chosen search engine in settings
        sharedPreferences.edit()
                .putString(getString(R.string.preference_key_search_engine), engine)
                .apply();

        if(mCallback != null){
            mCallback.onClicked();
        }
        // A single tap both saves and closes. The in-memory preference already holds the new
        // engine when the callback runs, even though apply writes to disk later.
        dialog.dismiss();

    }

    private void onCancelClick(DialogInterface dialogInterface, int which){
        if(mCallback != null){
            mCallback.onCancelled();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated with no parent because the view is handed to the AlertDialog through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_search_engine, null);
        ButterKnife.bind(this, view);

        // get current search engine preference
        String engine = sharedPreferences.getString(
                getActivity().getString(R.string.preference_key_search_engine),
                getActivity().getString(R.string.google));
        // create dialog box

        AlertDialog dialog = new AlertDialog.Builder(getContext(),R.style.AppTheme_Dialog_Default)
                .setView(view)
                .setTitle(R.string.dialog_title_search_engines)
                .setCancelable(false)
                .create();

        // Retrieve list of available search engines
        mSearchEngines = Arrays.asList(getActivity().getResources().getStringArray(R.array.entryvalues_search_engine));
        // Create radio button
        radioButtons = new RadioButton[7];
        for (int i = 0; i < mSearchEngines.size(); i++) {
            radioButtons[i] = new RadioButton(getActivity());
            radioButtons[i].setId(i);
            radioButtons[i].setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
            radioButtons[i].setText(mSearchEngines.get(i));
            radioButtons[i].setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.reddish_pink)));
            radioGrp.addView((radioButtons[i]));
        }


        // Matching is by exact text against the button labels. A saved value that matches no entry
        // leaves every button unchecked.
        if (engine != null) {
            // find RadioButton that matches current preference and select
            for (int i = 0; i < mSearchEngines.size(); i++) {
                if (engine.equals(radioButtons[i].getText()))
                    radioButtons[i].setChecked(true);
            }
        } else {
            // set default search engine
            radioButtons[0].setChecked(true);
        }

        // Registered only after the initial check, so restoring the saved choice neither saves it
        // again nor dismisses the dialog.
        radioGrp.setOnCheckedChangeListener((group, checkedId) -> {
            onEngineSelected(dialog, group, checkedId);
        });

        // AlertDialog closes itself after a button's click handler runs, so onCancelClick does not
        // need to dismiss.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                (dialogInterface, which) -> onCancelClick(dialogInterface, which));


        if (dialog.getWindow() != null) {
            // Pan mode shifts the window instead of resizing it when a soft keyboard appears.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        return dialog;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    public interface Callback{

        void onCancelled();
        void onClicked();
    }
        public static class Builder{

        private Callback mCallback;

        public Builder setCallback(Callback callback){
            this.mCallback = callback;
            return this;
        }

        public void show(FragmentManager fragmentManager){

            // The callback is copied into a field, not the arguments bundle, so a fragment the
            // framework recreates has a null callback.
            SearchEngineFragment fragment = new SearchEngineFragment();
            fragment.mCallback = this.mCallback;
            fragment.show(fragmentManager, SearchEngineFragment.class.getSimpleName());
        }
    }
}

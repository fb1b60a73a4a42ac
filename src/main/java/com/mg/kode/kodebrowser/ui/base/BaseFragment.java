package com.mg.kode.kodebrowser.ui.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Common superclass of the app's fragments; each fragment inflates and binds its own view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Shows an error message to the user.
     */
    protected void onError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}

package com.mg.kode.kodebrowser.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Common superclass of the app's fragments; each fragment inflates and binds its own view.
 */
public abstract class BaseFragment extends Fragment {
}

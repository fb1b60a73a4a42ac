/*
 * Shows and removes a full-screen progress spinner dialog, tracked in a FragmentManager under the
 * fixed tag DEFAULT_FRAGMENT_TAG. The static show reuses or creates the fragment under that tag,
 * and the static dismiss removes it. Both commit with state loss allowed, then execute pending
 * transactions at once, so a later findFragmentByTag sees the change. The instance dismiss throws,
 * which forces callers to use the static form with a manager.
 */
package com.mg.kode.kodebrowser.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mg.kode.kodebrowser.R;

public class FullscreenSpinnerProgress extends DialogFragment {
    public static final String DEFAULT_FRAGMENT_TAG = "progress_animation";

    /**
     * Does nothing when the manager is null or no fragment is registered under the tag.
     */
    public static void dismiss(@Nullable FragmentManager manager) {
        Fragment progressFragment = null;
        if (manager != null) {
            progressFragment = manager.findFragmentByTag(FullscreenSpinnerProgress.DEFAULT_FRAGMENT_TAG);
        }

        if (progressFragment != null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.remove(progressFragment);
            // Allowing state loss lets removal happen even after the host has saved its state.
            // executePendingTransactions applies the removal immediately.
            fragmentTransaction.commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
    }

    public static void show(Activity activity, @Nullable FragmentManager manager, @NonNull String fragmentTag) {
        // Nothing is shown for a missing or finishing activity, or when there is no manager.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (manager == null) {
            return;
        }

        Fragment progressFragment = manager.findFragmentByTag(DEFAULT_FRAGMENT_TAG);
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (progressFragment != null) {
            // A fragment found under the tag but no longer added is added again under the same
            // tag.
            if (!progressFragment.isAdded()) {
                fragmentTransaction.add(progressFragment, FullscreenSpinnerProgress.DEFAULT_FRAGMENT_TAG);
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(progressFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            progressFragment = new FullscreenSpinnerProgress();
            fragmentTransaction.add(progressFragment, FullscreenSpinnerProgress.DEFAULT_FRAGMENT_TAG);
            fragmentTransaction.commitAllowingStateLoss();
        }
        manager.executePendingTransactions();
    }

    /**
     * Throws on every call. Callers must use dismiss(FragmentManager) instead.
     */
    @Override
    public void dismiss() {
        throw new IllegalStateException("Wrong method. You need to provide fragment manager. ");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A color value of 0 is fully transparent, so only the spinner layout is visible.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // The back key can close the spinner.
        setCancelable(true);
        return inflater.inflate(R.layout.layout_progress_dialog, container, false);
    }
}

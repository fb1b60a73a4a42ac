package com.mg.kode.kodebrowser.ui.base;

/**
 * The two sides every screen contract extends: a passive View, and a Presenter that a view attaches
 * to when it is created and detaches from when it goes away.
 */
public interface BaseContract {

    interface View {
    }

    interface Presenter<V extends View> {

        void onAttach(V view);

        void onDetach();
    }
}

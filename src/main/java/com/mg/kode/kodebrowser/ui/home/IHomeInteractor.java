package com.mg.kode.kodebrowser.ui.home;

/**
 * Operations of the home screen.
 */
public interface IHomeInteractor {
}

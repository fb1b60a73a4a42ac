package com.mg.kode.kodebrowser.ui.home.quick_launch;

/**
 * The quick-launch entries the grid shows.
 */
public interface IQuickLaunchInteractor {
}

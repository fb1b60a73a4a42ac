package com.mg.kode.kodebrowser.ui.settings.passcode;

import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.ResourceProvider;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Asks the user to set the pass code's security question (the pass-code issue fills it).
 */
@AndroidEntryPoint
public class SecurityQuestionDialog extends Hilt_SecurityQuestionDialog {

    @Inject
    AbstractAppLock appLock;
    @Inject
    ResourceProvider resourceProvider;
}

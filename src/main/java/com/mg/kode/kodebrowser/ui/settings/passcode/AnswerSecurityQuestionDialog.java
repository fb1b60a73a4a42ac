package com.mg.kode.kodebrowser.ui.settings.passcode;

import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.ResourceProvider;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Asks the security question before the pass code can be reset (the pass-code issue fills it).
 */
@AndroidEntryPoint
public class AnswerSecurityQuestionDialog extends Hilt_AnswerSecurityQuestionDialog {

    @Inject
    AbstractAppLock appLock;
    @Inject
    ResourceProvider resourceProvider;
}

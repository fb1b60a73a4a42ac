package com.mg.kode.kodebrowser.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.managers.NetworkManager;

/**
 * Writes an email to the app's support address in the user's mail app: a bug report carries the
 * device, its Android version and whether it is online; feedback is left to the user.
 */
public class ReportGenerator {

    private final Context context;
    private final NetworkManager networkManager;

    public ReportGenerator(Context context, NetworkManager networkManager) {
        this.context = context;
        this.networkManager = networkManager;
    }

    public void reportBug() {
        send(R.string.report_bug_subject, context.getString(R.string.report_bug_body,
                Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE,
                context.getString(networkManager.isNetworkConnected() ? R.string.network_connected : R.string.network_none)));
    }

    public void sendFeedback() {
        send(R.string.feedback_subject, "");
    }

    private void send(int subject, String body) {
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.support_email)});
        email.putExtra(Intent.EXTRA_SUBJECT, context.getString(subject));
        email.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(email, context.getString(R.string.send_email_with)));
    }
}

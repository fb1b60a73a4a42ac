/*
 * Connects PassCodeActivity's layout to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up six views under a source view and assigns them to the target's
 * fields. It then attaches debounced click listeners to ten digit keys, a back key, the
 * forgot-password text and the biometric key, and keeps each of those views in its own field.
 * unbind may run only once: it clears the target's fields, removes every listener and drops the
 * stored views. Both steps are marked for the UI thread.
 */
package com.mg.kode.kodebrowser.ui.settings.passcode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.ui.custom.PinCodeRoundView;

public class PassCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, so a second unbind throws.
   */
  private PassCodeActivity target;

  /**
   * This field and the twelve below each hold a view that got a click listener, so unbind can
   * detach it; they are assigned only in the constructor.
   */
  private View view7f0a01dc;

  private View view7f0a01dd;

  private View view7f0a01de;

  private View view7f0a01df;

  private View view7f0a01e0;

  private View view7f0a01e1;

  private View view7f0a01e2;

  private View view7f0a01e3;

  private View view7f0a01e4;

  private View view7f0a01e5;

  private View view7f0a01e6;

  private View view7f0a0190;

  private View view7f0a0077;

  @UiThread
  public PassCodeActivity_ViewBinding(PassCodeActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassCodeActivity_ViewBinding(final PassCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.passcode_screen_container, "field 'rootView'", ViewGroup.class);
    target.passCodeTitle = Utils.findRequiredViewAsType(source, R.id.passcode_title, "field 'passCodeTitle'", TextView.class);
    target.pinCodeRoundView = Utils.findRequiredViewAsType(source, R.id.pin_code_round_view, "field 'pinCodeRoundView'", PinCodeRoundView.class);
    // Bound as a plain View, so no type check is made here.
    target.keyboardView = Utils.findRequiredView(source, R.id.keyboard, "field 'keyboardView'");
    target.biometricKey = Utils.findRequiredViewAsType(source, R.id.biometric_key, "field 'biometricKey'", ImageView.class);
    // The same forgot_password and biometric_key views are looked up again further down to attach
    // their listeners.
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    // The one local variable is reused for every listener, so each view is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.key_0, "method 'onKeyButtonListener'");
    view7f0a01dc = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten digit keys call the same handler with the clicked view cast to TextView, so the
        // handler can tell the keys apart; a key that is not a TextView makes the click throw.
        target.onKeyButtonListener(Utils.castParam(v, "doClick", 0, "onKeyButtonListener", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key_1, "method 'onKeyButtonListener'");
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyButtonListener(Utils.castParam(v, "doClick", 0, "onKeyButtonListener", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key_2, "method 'onKeyButtonListener'");
    view7f0a01de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyButtonListener(Utils.castParam(v, "doClick", 0, "onKeyButtonListener", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key_3, "method 'onKeyButtonListener'");
    view7f0a01df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyButtonListener(Utils.castParam(v, "doClick", 0, "onKeyButtonListener", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key_4, "method 'onKeyButtonListener'");
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyButtonListener(Utils.castParam(v, "doClick", 0, "onKeyButtonListener", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key_5, "method 'onKeyButtonListener'");
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyButtonListener(Utils.castParam(v, "doClick", 0, "onKeyButtonListener", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key_6, "method 'onKeyButtonListener'");
    view7f0a01e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyButtonListener(Utils.castParam(v, "doClick", 0, "onKeyButtonListener", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key_7, "method 'onKeyButtonListener'");
    view7f0a01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyButtonListener(Utils.castParam(v, "doClick", 0, "onKeyButtonListener", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key_8, "method 'onKeyButtonListener'");
    view7f0a01e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyButtonListener(Utils.castParam(v, "doClick", 0, "onKeyButtonListener", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key_9, "method 'onKeyButtonListener'");
    view7f0a01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyButtonListener(Utils.castParam(v, "doClick", 0, "onKeyButtonListener", 0, TextView.class));
      }
    });
    // The back key's handler takes no argument, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.key_back, "method 'onBackKeyClick'");
    view7f0a01e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackKeyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onForgotPasswordClick'");
    view7f0a0190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.biometric_key, "method 'showBiometricAuth'");
    view7f0a0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBiometricAuth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassCodeActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first and the rest of the method works on the local copy.
    this.target = null;

    target.rootView = null;
    target.passCodeTitle = null;
    target.pinCodeRoundView = null;
    target.keyboardView = null;
    target.biometricKey = null;
    target.forgotPassword = null;

    // Removing each listener frees the anonymous listeners, which capture target, so the views no
    // longer keep the activity reachable.
    view7f0a01dc.setOnClickListener(null);
    view7f0a01dc = null;
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
    view7f0a01de.setOnClickListener(null);
    view7f0a01de = null;
    view7f0a01df.setOnClickListener(null);
    view7f0a01df = null;
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
    view7f0a01e2.setOnClickListener(null);
    view7f0a01e2 = null;
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a01e4.setOnClickListener(null);
    view7f0a01e4 = null;
    view7f0a01e5.setOnClickListener(null);
    view7f0a01e5 = null;
    view7f0a01e6.setOnClickListener(null);
    view7f0a01e6 = null;
    view7f0a0190.setOnClickListener(null);
    view7f0a0190 = null;
    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
  }
}

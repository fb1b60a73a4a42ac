package com.mg.kode.kodebrowser.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

/**
 * Finds the views of dialog_add_bookmark for AddToDialog's fields, and clears them in unbind().
 */
public class AddToDialog_ViewBinding implements Unbinder {
  private AddToDialog target;

  @UiThread
  public AddToDialog_ViewBinding(AddToDialog target, View source) {
    this.target = target;

    target.mNameInput = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameInput'", EditText.class);
    target.mAddressInput = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddressInput'", EditText.class);
    target.mEntityType = Utils.findRequiredViewAsType(source, R.id.entity_type, "field 'mEntityType'", RadioGroup.class);
    target.rbBookmark = Utils.findRequiredViewAsType(source, R.id.add_to_bookmarks, "field 'rbBookmark'", RadioButton.class);
    target.rbQuicklaunch = Utils.findRequiredViewAsType(source, R.id.add_to_quicklaunch, "field 'rbQuicklaunch'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameInput = null;
    target.mAddressInput = null;
    target.mEntityType = null;
    target.rbBookmark = null;
    target.rbQuicklaunch = null;
  }
}

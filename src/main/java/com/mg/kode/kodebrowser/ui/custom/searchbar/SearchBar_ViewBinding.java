/*
 * Binds the views of a search bar layout to fields of SearchBar and sends their click, long-click,
 * editor-action, focus and text events to its handler methods. The constructor looks up each
 * required view by id, casts it, stores it on the target, and keeps its own reference to every
 * view that gets listeners. unbind uses those references to detach everything after clearing the
 * target's fields, and it may run only once. The search input is looked up twice and gets two
 * separate watchers: one forwards afterTextChanged and the other forwards onTextChanged.
 */
package com.mg.kode.kodebrowser.ui.custom.searchbar;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

public class SearchBar_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null value means the bindings are already
     * gone.
     */
    private SearchBar target;

    /**
     * Own references to each view that has listeners, so unbind can still reach the views after it
     * has nulled the target's fields.
     */
    private View vpnButtonView;
    private View undoButtonView;
    private View searchEngineButtonView;
    private View searchInputView;
    /**
     * Kept so unbind can remove this exact instance, because removeTextChangedListener matches
     * watchers by identity.
     */
    private TextWatcher searchInputAfterTextWatcher;
    private View titleLabelView;
    private View clearButtonView;
    private View reloadButtonView;
    private View cancelButtonView;
    private View searchInputTextChangedView;
    private TextWatcher searchInputTextChangedWatcher;

    @UiThread
    public SearchBar_ViewBinding(SearchBar target) {
        // Uses the SearchBar itself as the root for every id lookup, so the layout ids below must
        // be inside that view.
        this(target, target);
    }

    @UiThread
    public SearchBar_ViewBinding(final SearchBar target, View source) {
        this.target = target;

        // A required lookup fails with an error if the id is missing or has the wrong type, and
        // the quoted text names the field in that error.
        target.startContainer = Utils.findRequiredViewAsType(source, R.id.container_start, "field 'startContainer'", ViewGroup.class);
        target.mMiddleContainer = Utils.findRequiredViewAsType(source, R.id.container_middle, "field 'mMiddleContainer'", ViewGroup.class);
        target.mEndContainer = Utils.findRequiredViewAsType(source, R.id.container_end, "field 'mEndContainer'", ViewGroup.class);
        View view;
        // One lookup serves the field and both listeners, and the description lists all of them so
        // an error names each use.
        view = Utils.findRequiredView(source, R.id.button_vpn, "field 'mVpnButton', method 'onVpnClick', and method 'onVpnLongClick'");
        target.mVpnButton = Utils.castView(view, R.id.button_vpn, "field 'mVpnButton'", ImageButton.class);
        vpnButtonView = view;
        // The debouncing listener ignores a click that arrives before the previous click has been
        // released, so a quick double tap calls onVpnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVpnClick();
            }
        });
        // Returns the target's result. Returning true consumes the long press, so the view does
        // not also fire its click listener.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onVpnLongClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_undo, "field 'mUndoButton' and method 'onUndoClick'");
        target.mUndoButton = Utils.castView(view, R.id.button_undo, "field 'mUndoButton'", ImageButton.class);
        undoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUndoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_search_engine, "field 'mSearchEngineButton' and method 'OnSearchEngineClick'");
        target.mSearchEngineButton = Utils.castView(view, R.id.button_search_engine, "field 'mSearchEngineButton'", ImageButton.class);
        searchEngineButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSearchEngineClick();
            }
        });
        // No listeners are attached here, so no view reference is kept and unbind only nulls the
        // field.
        target.mHttpsImage = Utils.findRequiredViewAsType(source, R.id.image_https, "field 'mHttpsImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.input_search, "field 'searchInput', method 'onUrlClick', method 'onSearchInputEditorAction', method 'onSearchInputFocusChange', and method 'onSearchInputAfterTextChanged'");
        target.searchInput = Utils.castView(view, R.id.input_search, "field 'searchInput'", AppCompatAutoCompleteTextView.class);
        searchInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUrlClick();
            }
        });
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id is passed on; the TextView and KeyEvent are dropped. The
                // boolean tells the TextView whether the action was handled.
                return target.onSearchInputEditorAction(p1);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // p1 is the new focus state: true when the input gains focus, false when it loses
                // it.
                target.onSearchInputFocusChange(p1);
            }
        });
        // Only afterTextChanged forwards anything. The other two callbacks are intentionally
        // empty.
        searchInputAfterTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.onSearchInputAfterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(searchInputAfterTextWatcher);
        // The title label has both a click handler and a long-click handler. The long-click result
        // decides whether the click is suppressed.
        view = Utils.findRequiredView(source, R.id.label_title, "field 'mTitleLabel', method 'onTitleLabelClick', and method 'onLongClick'");
        target.mTitleLabel = Utils.castView(view, R.id.label_title, "field 'mTitleLabel'", TextView.class);
        titleLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleLabelClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_clear, "field 'mClearButton' and method 'onClearClick'");
        target.mClearButton = Utils.castView(view, R.id.button_clear, "field 'mClearButton'", ImageButton.class);
        clearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_reload, "field 'mReloadButton' and method 'onReloadClick'");
        target.mReloadButton = Utils.castView(view, R.id.button_reload, "field 'mReloadButton'", ImageButton.class);
        reloadButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReloadClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel, "field 'mCancelButton' and method 'onCancelClick'");
        target.mCancelButton = Utils.castView(view, R.id.button_cancel, "field 'mCancelButton'", ImageButton.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        // Second lookup of the same input_search view. It is stored separately so unbind removes
        // this watcher independently of the first.
        view = Utils.findRequiredView(source, R.id.input_search, "method 'onSearchInputTextChanged'");
        searchInputTextChangedView = view;
        searchInputTextChangedWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // The CharSequence is cast to Editable for the handler. The cast fails with a
                // message naming both methods if the text is not Editable.
                target.onSearchInputTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onSearchInputTextChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchInputTextChangedWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchBar target = this.target;
        // Because target is cleared right after this check, a repeated unbind always throws here
        // instead of touching views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the SearchBar no longer holds its views after unbind.
        target.startContainer = null;
        target.mMiddleContainer = null;
        target.mEndContainer = null;
        target.mVpnButton = null;
        target.mUndoButton = null;
        target.mSearchEngineButton = null;
        target.mHttpsImage = null;
        target.searchInput = null;
        target.mTitleLabel = null;
        target.mClearButton = null;
        target.mReloadButton = null;
        target.mCancelButton = null;

        // Listeners are removed through the stored references, since the target's fields were
        // nulled above.
        vpnButtonView.setOnClickListener(null);
        vpnButtonView.setOnLongClickListener(null);
        vpnButtonView = null;
        undoButtonView.setOnClickListener(null);
        undoButtonView = null;
        searchEngineButtonView.setOnClickListener(null);
        searchEngineButtonView = null;
        searchInputView.setOnClickListener(null);
        ((TextView) searchInputView).setOnEditorActionListener(null);
        searchInputView.setOnFocusChangeListener(null);
        ((TextView) searchInputView).removeTextChangedListener(searchInputAfterTextWatcher);
        // The watcher reference is dropped only after it has been removed by this same instance.
        searchInputAfterTextWatcher = null;
        searchInputView = null;
        titleLabelView.setOnClickListener(null);
        titleLabelView.setOnLongClickListener(null);
        titleLabelView = null;
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
        reloadButtonView.setOnClickListener(null);
        reloadButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        ((TextView) searchInputTextChangedView).removeTextChangedListener(searchInputTextChangedWatcher);
        // Same order as the first watcher: remove by instance, then drop the references.
        searchInputTextChangedWatcher = null;
        searchInputTextChangedView = null;
    }
}

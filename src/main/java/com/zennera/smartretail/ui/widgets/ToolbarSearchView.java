/*
 * Provides a search bar view that inflates its own layout, starts hidden, and reports back, close,
 * visibility and query events to one optional SearchListener. show and hide switch the view's
 * visibility and the soft keyboard, and hide also clears the text. The keyboard steps only act
 * after setActivity supplies an Activity. A TextWatcher on the edit field drives the close
 * button's visibility and passes each trimmed query to the listener.
 */
package com.zennera.smartretail.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.utils.Utils;


public class ToolbarSearchView extends LinearLayout {
    public EditText searchEdit;
    public String hint = "";
    public SearchListener searchListener;
    public Activity activity;

    /**
     * With no attributes, init runs with a null set, so the hint stays unset.
     */
    public ToolbarSearchView(Context context) {
        super(context);
        init(context, null);
    }

    public ToolbarSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToolbarSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void hideKeyboard() {
        if (activity != null)
            Utils.hideKeyboard(activity);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Reads the hint from index 0 of the ToolbarSearch styleable, which gives null when the
        // attribute is absent. The TypedArray is recycled in finally even if reading fails.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ToolbarSearch, 0, 0);
        try {
            hint = a.getString(0);
        } finally {
            a.recycle();
        }
        LayoutInflater.from(context)
                .inflate(R.layout.view_search_custom, this);

        LinearLayout btnBack = findViewById(R.id.btnBack);
        LinearLayout btnClose = findViewById(R.id.btnClose);
        searchEdit = findViewById(R.id.edtSearch);


        // Runs before the watcher is added and while no listener is set, so starting hidden sends
        // no callbacks.
        hide();

        searchEdit.setHint(hint);

        btnBack.setOnClickListener(view -> {
            if (searchListener != null)
                searchListener.onBackClick();
            hide();
        });

        // Clearing the text first runs the watcher, which hides this button and reports an empty
        // query, and only then is onCloseClick called.
        btnClose.setOnClickListener(view -> {
            searchEdit.setText("");
            if (searchListener != null)
                searchListener.onCloseClick();
        });

        searchEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Visibility uses the untrimmed length but the query is trimmed: typing
                        // two spaces shows the close button yet sends an empty query.
                        btnClose.setVisibility(charSequence.toString().length() > 0 ? VISIBLE : GONE);
                        if (searchListener != null)
                            searchListener.onQueryChanged(charSequence.toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                }
        );

    }

    /**
     * Listeners get onVisibilityChanged(false) first, and clearing the text afterwards runs the
     * watcher with empty text once it is attached.
     */
    public void hide() {
        setVisibility(GONE);
        if (searchListener != null)
            searchListener.onVisibilityChanged(false);
        hideKeyboard();
        searchEdit.setText("");
    }

    public void show() {
        setVisibility(VISIBLE);
        if (searchListener != null)
            searchListener.onVisibilityChanged(true);
        // Without an Activity the view still becomes visible but gets no focus request or
        // keyboard.
        if (activity != null) {
            searchEdit.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            searchEdit.requestFocus();
            inputMethodManager.showSoftInput(searchEdit, 0);
        }
    }

    public boolean isSearchVisible() {
        return getVisibility() == VISIBLE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface SearchListener {
        void onBackClick();

        void onCloseClick();

        void onVisibilityChanged(boolean opened);

        void onQueryChanged(String query);
    }
}

// Small working replacement for mancj's MaterialSearchBar library, which no registry here
// serves: a search field with the suggestions under it, and only the members the app calls.
// The keyboard's search action confirms the text; focusing and leaving the field open and
// close the search.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class MaterialSearchBar extends LinearLayout {

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        /**
         * This stub never calls onButtonClicked, whereas the library reports taps on its
         * navigation, speech and back buttons through it.
         */
        void onButtonClicked(int buttonCode);
    }

    private final EditText searchEdit;
    private final LinearLayout suggestions;
    private OnSearchActionListener onSearchActionListener;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        suggestions = new LinearLayout(context);
        suggestions.setOrientation(VERTICAL);
        suggestions.setVisibility(GONE);
        addView(searchEdit);
        addView(suggestions);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId != EditorInfo.IME_ACTION_SEARCH || onSearchActionListener == null)
                    return false;
                onSearchActionListener.onSearchConfirmed(searchEdit.getText());
                return true;
            }
        });
        // Here search opens and closes with the field's focus. The library instead enables search
        // from its search icon and disables it from its back arrow, reporting each change through
        // onSearchStateChanged.
        searchEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                suggestions.setVisibility(hasFocus ? VISIBLE : GONE);
                if (onSearchActionListener != null)
                    onSearchActionListener.onSearchStateChanged(hasFocus);
            }
        });
    }

    public void setHint(CharSequence hint) {
        searchEdit.setHint(hint);
    }

    public void setCardViewElevation(int elevation) {
        setElevation(elevation);
    }

    public void addTextChangeListener(TextWatcher textWatcher) {
        searchEdit.addTextChangedListener(textWatcher);
    }

    public String getText() {
        return searchEdit.getText().toString();
    }

    public void setLastSuggestions(List<String> suggestList) {
        suggestions.removeAllViews();
        for (String suggestion : suggestList) {
            TextView item = new TextView(getContext());
            item.setText(suggestion);
            suggestions.addView(item);
        }
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        onSearchActionListener = listener;
    }
}

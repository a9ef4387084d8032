/*
 * Only afterTextChanged acts. It reads the field's text and forwards it to the search controller's
 * view model when it differs from the current query value.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Pushes edit-field text into the search page's view model as the typed query.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MutableValue query;
    public final MutableValue controller;

    public SearchTextWatcher(MutableValue mutableValue, MutableValue mutableValue2) {
        this.query = mutableValue;
        this.controller = mutableValue2;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        String string;
        if (s != null) {
            string = s.toString();
        } else {
            string = null;
        }
        // A null Editable is treated as empty text.
        if (string == null) {
            string = "";
        }
        // Text equal to the current query is not resent, so writing the query back into the field
        // triggers no new request.
        if (!string.equals(this.query.getValue())) {
            SearchSink searchController = (SearchSink) this.controller.getValue();
            searchController.viewModel.sendTypedQuery(string);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

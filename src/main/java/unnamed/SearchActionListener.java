/*
 * Handles the search field's editor actions. On the search action or an Enter press it submits the
 * field text to the controller, hides the soft keyboard, records the keyboard as hidden and, if
 * the controller asks, clears focus.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class SearchActionListener implements android.widget.TextView.OnEditorActionListener {
   public final MutableValue searchState;
   public final Context context;
   public final SearchEditText editText;
   public final MutableValue keyboardState;

   public SearchActionListener(MutableValue searchState, Context context, SearchEditText editText, MutableValue keyboardState) {
      this.searchState = searchState;
      this.context = context;
      this.editText = editText;
      this.keyboardState = keyboardState;
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      byte enterPressed;
      // 66 is KeyEvent.KEYCODE_ENTER and 0 is ACTION_DOWN, so only the press of Enter counts, not
      // its release.
      if (event != null && event.getKeyCode() == 66 && event.getAction() == 0) {
         enterPressed = 1;
      } else {
         enterPressed = 0;
      }

      // 3 is EditorInfo.IME_ACTION_SEARCH; returning false leaves every other action to the
      // platform.
      if (actionId != 3 && enterPressed == 0) {
         return false;
      } else {
         SearchUiState state = (SearchUiState) this.searchState.getValue();
         String query = view.getText().toString();
         state.controller.submitQuery(query);
         Object service = this.context.getSystemService("input_method");
         InputMethodManager manager = (InputMethodManager) service;
         View field = this.editText;
         manager.hideSoftInputFromWindow(field.getWindowToken(), 0);
         ((KeyboardVisibility) this.keyboardState.getValue()).setVisible(false);
         if (((SearchUiState) this.searchState.getValue()).controller.clearsFocus) {
            field.clearFocus();
         }
         // Returning true consumes the action.
         return true;
      }
   }
}

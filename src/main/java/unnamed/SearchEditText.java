/*
 * Search text field that keeps shared focus state in step with the view and lets a native core
 * decide what the back key does. Attach registers a global layout listener, and detach removes it
 * along with any pending window-focus listener set through setPendingShow. Focus loss clears the
 * shared focused flag, and a touch release while focused sets it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.KeyboardActionConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class SearchEditText extends EditText {
    public final MutableValue focusStateHolder;
    public final MutableValue searchStateHolder;
    public final GlobalLayoutSync layoutListener;
    public Boolean focusState;
    public ViewTreeObserver.OnWindowFocusChangeListener pendingShow;

    public SearchEditText(Context context, MutableValue mutableValue, MutableValue mutableValue2) {
        super(context);
        this.focusStateHolder = mutableValue;
        this.searchStateHolder = mutableValue2;
        this.layoutListener = new GlobalLayoutSync(this, mutableValue);
    }

    public final ViewTreeObserver.OnWindowFocusChangeListener getPendingShow() {
        return this.pendingShow;
    }

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.focusState = null;
        getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    public final void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        // A pending window-focus listener is removed before the super call and then cleared, so a
        // later attach starts without one.
        ViewTreeObserver.OnWindowFocusChangeListener n = this.pendingShow;
        if (n != null) {
            ViewTreeObserver viewTreeObserver = getViewTreeObserver();
            Objects.requireNonNull(viewTreeObserver);
            viewTreeObserver.removeOnWindowFocusChangeListener(n);
        }
        this.pendingShow = null;
        super.onDetachedFromWindow();
    }

    public final void onFocusChanged(boolean z, int i, Rect rect) {
        super.onFocusChanged(z, i, rect);
        // Only focus loss is written here; gaining focus is recorded on touch release instead.
        if (!z) {
            ((SearchFocusState) this.focusStateHolder.getValue()).setFocused(false);
        }
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Objects.requireNonNull(event);
        SearchFocusState focusState = (SearchFocusState) this.focusStateHolder.getValue();
        // Back key while focused: ask the core whether it should only close the keyboard
        if (keyCode == 4 && isFocused() && ((SearchConfig) this.searchStateHolder.getValue()).state.enabled && focusState.clearAction != null) {
            // The Boolean closeOnBack goes to the core as byte 1 or 0.
            int closeOnBack = ((Boolean) focusState.closeOnBack.getValue()).booleanValue() ? 1 : 0;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_search_back((byte) closeOnBack,
                    status);
            // Status is checked before the buffer is lifted, so a failed core call goes through
            // CallErrorHandler rather than yielding a result.
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            if ((KeyboardAction) KeyboardActionConverter.INSTANCE.lift(buffer) == KeyboardAction.CLOSE_KEYBOARD) {
                if (event.getAction() == 1 && !event.isCanceled()) {
                    Function0 clearAction = focusState.clearAction;
                    if (clearAction != null) {
                        clearAction.invoke();
                    }
                }
                // Both down and up events are consumed, but clearAction runs only on an up event
                // (action 1) that wasn't cancelled, so one press clears once.
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Objects.requireNonNull(motionEvent);
        boolean handled = super.onTouchEvent(motionEvent);
        // Action 1 is a release; super runs first, so focus taken by this tap already shows in
        // isFocused().
        if (motionEvent.getActionMasked() == 1 && isFocused()) {
            ((SearchFocusState) this.focusStateHolder.getValue()).setFocused(true);
        }
        return handled;
    }

    public final void setPendingShow(ViewTreeObserver.OnWindowFocusChangeListener n) {
        this.pendingShow = n;
    }
}

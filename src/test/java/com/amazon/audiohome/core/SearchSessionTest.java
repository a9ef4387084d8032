package com.amazon.audiohome.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.DisplayLayout;
import unnamed.FocusTarget;
import unnamed.KeyboardFocusMode;

/**
 * The search page's session, driven through SearchSession into the native core: how the keyboard
 * is handled when the empty page opens depends on the screen the page is shown on.
 */
public class SearchSessionTest {

    @Test
    public void emptyPageRaisesKeyboardOnTouchScreensAndFocusesFieldOnTv() {
        try (SearchSession session = new SearchSession()) {
            assertEquals(KeyboardFocusMode.RAISE_KEYBOARD, session.focusOnEnter(new FocusTarget(DisplayLayout.HUB8)));
            assertEquals(KeyboardFocusMode.FOCUS_FIELD, session.focusOnEnter(new FocusTarget(DisplayLayout.TV10FT)));
        }
    }
}

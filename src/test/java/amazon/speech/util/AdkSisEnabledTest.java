package amazon.speech.util;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdkSisEnabledTest {
    @Test
    public void anAppWithoutTheBoolResourceKeepsSisOff() {
        AdkSisEnabled.initialize(RuntimeEnvironment.getApplication());
        assertFalse(AdkSisEnabled.isEnabled());
    }
}

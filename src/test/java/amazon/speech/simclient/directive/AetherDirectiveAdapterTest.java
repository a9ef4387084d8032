/*
 * Checks that DirectiveIntent.fromIntent reads a directive from a holder binder carried in the
 * intent extras, copying its id, namespace, name and payload. It returns null when the held
 * directive has no payload.
 */
package amazon.speech.simclient.directive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import com.amazon.caf.neo.directives.IDirectiveHolder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AetherDirectiveAdapterTest {
    /**
     * Puts the holder into the extras as a binder, under the key the adapter looks up.
     */
    private static Directive fromIntent(AetherHolder holder) {
        final Bundle extras = new Bundle();
        extras.putBinder(IDirectiveHolder.HOLDER_INTENT_EXTRA_KEY, holder);
        return DirectiveIntent.fromIntent(new Intent().putExtras(extras));
    }

    @Test
    public void anAetherDirectiveIsReadFieldByFieldAndOneWithoutItsPayloadIsDropped() {
        final Directive directive = fromIntent(new AetherHolder(AetherHolder.directive("dir-1", "{\"token\":\"t-1\"}")));
        assertEquals(Arrays.asList("dir-1", "SpeechSynthesizer", "Speak", "{\"token\":\"t-1\"}"),
                Arrays.asList(directive.getDirectiveId(), directive.getNamespace(), directive.getName(),
                        directive.getPayload()));

        // A null payload yields no Directive at all, rather than one with an empty payload.
        assertNull(fromIntent(new AetherHolder(AetherHolder.directive("dir-2", null))));
    }
}

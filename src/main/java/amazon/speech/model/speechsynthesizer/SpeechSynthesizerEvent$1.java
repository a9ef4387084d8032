package amazon.speech.model.speechsynthesizer;

import amazon.speech.model.Payload;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * The payload sent along with this event, containing the
 * information passed back by the device.
 */
class SpeechSynthesizerEvent$1 extends Payload {

    @Override
    protected final void writePayload(JsonWriter w) throws IOException {    
    	w.beginObject();
        // JsonWriter writes a null String as the JSON literal null, so the key is kept.
        w.name("contentToken").value((String) null);
        w.name("offsetInMilliseconds").value(0);
        w.name("activity");
        // always throws a NullPointerException
        throw null;
    }
}

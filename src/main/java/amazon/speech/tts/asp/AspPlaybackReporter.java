package amazon.speech.tts.asp;

import amazon.speech.util.DebugUtil;

/**
 * Registers this class with DebugUtil under the CSM module when the class loads.
 */
public class AspPlaybackReporter {

    static {
        DebugUtil.register(DebugUtil.Module.CSM, AspPlaybackReporter.class);
    }
}

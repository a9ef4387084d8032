package amazon.speech.tts.asp;

import amazon.speech.util.DebugUtil;

/**
 * Computes its CSM-module log tag when the class loads.
 */
public class AspPlaybackReporter {

    static {
        DebugUtil.getTag(DebugUtil.Module.CSM, AspPlaybackReporter.class);
    }
}

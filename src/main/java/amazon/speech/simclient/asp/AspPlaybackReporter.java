/*
 * Its static initializer requests a CSM-module log tag for this class and discards the result.
 */
package amazon.speech.simclient.asp;

import amazon.speech.util.DebugUtil;

public class AspPlaybackReporter {
    //region logging
    static {
        DebugUtil.getTag(DebugUtil.Module.CSM, AspPlaybackReporter.class);
    }
    //endregion
}

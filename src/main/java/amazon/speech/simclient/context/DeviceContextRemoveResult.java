/*
 * Two remove result constants, which ContextClient$3 parses from callback strings by name.
 */
package amazon.speech.simclient.context;

public enum DeviceContextRemoveResult {
    SUCCESS,
    FAIL_INTERNAL_ERROR
}

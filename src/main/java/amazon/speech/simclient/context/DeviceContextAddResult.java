/*
 * Three add result constants, which ContextClient$2 parses from callback strings by name.
 */
package amazon.speech.simclient.context;

public enum DeviceContextAddResult {
    SUCCESS,
    FAIL_INVALID_FORMAT,
    FAIL_INTERNAL_ERROR
}

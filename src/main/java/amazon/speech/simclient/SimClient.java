package amazon.speech.simclient;

/**
 * Base of the SIM clients of the older client library. Its users call no member of it.
 */
public abstract class SimClient {
}

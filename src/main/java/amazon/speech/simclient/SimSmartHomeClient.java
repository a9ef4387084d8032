/*
 * Declares a SimClient subclass with no members of its own, inheriting everything from SimClient.
 */
package amazon.speech.simclient;

public class SimSmartHomeClient extends SimClient {
}

/*
 * Empty public interface marked deprecated, with no members.
 */
package amazon.speech.simclient.context;

@Deprecated
public interface NamespaceContextManagerProvider {
}

/*
 * A public class with no fields or methods beyond its implicit default constructor.
 */
package amazon.speech.simclient;

public class UrlWrapper {
}

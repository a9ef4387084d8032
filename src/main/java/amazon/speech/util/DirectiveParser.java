package amazon.speech.util;

public class DirectiveParser {
    /**
     * The private constructor means instances are never created outside this class.
     */
    private DirectiveParser() {}
}

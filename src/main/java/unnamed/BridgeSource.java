package unnamed;

/** The Alexa bridge MainActivity may hold; read() gives its state (2 is ready). */
public interface BridgeSource {
    int read();
}

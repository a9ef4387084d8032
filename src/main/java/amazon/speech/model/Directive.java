/*
 * Holds one directive's four header strings and its payload as plain mutable fields. The header is
 * replaced as a whole through setHeader, and the payload through setPayload. Nothing here checks
 * or parses values.
 */
package amazon.speech.model;

/**
 * A directive from the voice service: its header fields and its payload. Filled by
 * {@link amazon.speech.util.DirectiveParser}.
 */
public class Directive {
    private String namespace;
    private String name;
    private String messageId;
    private String dialogRequestId;
    /**
     * Starts as a Payload with no JSON text, which writes as an empty object {}, so a directive
     * whose payload was never set still yields a payload to write.
     */
    private Payload payload = new Payload();

    public final String getNamespace() {
        return namespace;
    }

    public final String getName() {
        return name;
    }

    public final String getMessageId() {
        return messageId;
    }

    public final String getDialogRequestId() {
        return dialogRequestId;
    }

    public final Payload getPayload() {
        return payload;
    }

    /**
     * All four header fields are overwritten together; a null argument clears that field.
     */
    public final void setHeader(final String namespace, final String name, final String messageId,
            final String dialogRequestId) {
        this.namespace = namespace;
        this.name = name;
        this.messageId = messageId;
        this.dialogRequestId = dialogRequestId;
    }

    public final void setPayload(final Payload payload) {
        this.payload = payload;
    }
}

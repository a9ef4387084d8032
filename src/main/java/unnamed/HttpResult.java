/*
 * A value type for the HTTP case of RequestResult. It holds a status, an optional code, a body
 * byte count and a request id, and implements equality, hashing and toString over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResult extends RequestResult {

    public final short status;

    public final String code;

    public final long bodyBytes;

    public final String requestId;

    public HttpResult(short status, String code, long bodyBytes, String requestId) {
        super();
        this.status = status;
        this.code = code;
        this.bodyBytes = bodyBytes;
        this.requestId = requestId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // code may be null and is compared null-safely. requestId is compared with equals, so
            // it must be non-null on this instance.
            return obj instanceof HttpResult && status == ((HttpResult) obj).status && Intrinsics.areEqual(code, ((HttpResult) obj).code) && bodyBytes == ((HttpResult) obj).bodyBytes && requestId.equals(((HttpResult) obj).requestId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiply-by-31 pattern, and hashLong folds in
        // bodyBytes. A null code contributes 0, which matches the null-safe equals.
        return CommonUtils.hashLong(((Short.hashCode(status) * 31) + (code == null ? 0 : code.hashCode())) * 31, 31, bodyBytes) + requestId.hashCode();
    }

    @Override
    public final String toString() {
        String statusText = UnsignedShort.toUnsignedString(status);
        // bodyBytes is printed as unsigned, so a stored -1 shows as 18446744073709551615.
        String bodyBytesText = Long.toUnsignedString(bodyBytes);
        return "Http(status=" + statusText + ", code=" + code + ", bodyBytes=" + bodyBytesText + ", requestId=" + requestId + ")";
    }
}

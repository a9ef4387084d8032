package amazon.speech.simclient.event;

/**
 * Utility class that maps between Aether error codes and codes for the event methods.
 *
 */
public final class NeoEventResultMapping {

    /**
     * Lower bound (inclusive) of the HTTP success range.
     * @hide
     */
    private static final int HTTP_SUCCESS_MIN = 200;

    /**
     * Upper bound (exclusive) of the HTTP success range.
     * @hide
     */
    private static final int HTTP_SUCCESS_MAX_EXCLUSIVE = 300;

    /**
     * HTTP status indicating that the event was received but currently throttled.
     * @hide
     */
    private static final int HTTP_TOO_MANY_REQUESTS = 429;

    /**
     * HTTP status indicating that sending the event requires authentication.
     * @hide
     */
    private static final int HTTP_UNAUTHORIZED = 401;

    /**
     * HTTP status indicating that sending the event is forbidden.
     * @hide
     */
    private static final int HTTP_FORBIDDEN = 403;

    /**
     * HTTP status indicating a fatal server-side error.
     * @hide
     */
    private static final int HTTP_INTERNAL_SERVER_ERROR = 500;

    /**
     * HTTP status indicating that the server is temporarily unavailable.
     * @hide
     */
    private static final int HTTP_SERVICE_UNAVAILABLE = 503;

    /**
     * HTTP status indicating that the event was successfully received.
     * @hide
     */
    private static final int HTTP_NO_CONTENT = 204;

    /**
     * HTTP status indicating that the event was successfully received.
     * @hide
     */
    private static final int HTTP_ACCEPTED = 202;

    /**
     * HTTP: Bad request.  The request could not be processed by the server due to invalid syntax.
     * @hide
     */
    private static final int HTTP_BAD_REQUEST = 400;

    /**
     * Prevents instantiation.
     *
     */
    private NeoEventResultMapping() {
    }

    /**
     * Translate HTTP response code to a Result instance with the appropriate result
     *
     * @param httpResponseCode HTTP response code to translate.
     * @return a Result instance containing the AVSEventResult and EventResult from the
     *         translated values.
     */
    public static Result fromHttpResponse(int httpResponseCode) {
        Result result;
        // Listed codes are matched before the range test in default, so 202 and 204 keep their own
        // AVS values while any other code from 200 to 299 gets plain SUCCESS.
        switch (httpResponseCode) {
            case HTTP_NO_CONTENT:
                result = new Result(EventResult.SUCCESS, AVSEventResult.SUCCESS_NO_CONTENT);
                break;
            case HTTP_ACCEPTED:
                result = new Result(EventResult.SUCCESS, AVSEventResult.SUCCESS_ACCEPTED);
                break;
            // 401 and 403 give the same pair, so callers cannot tell them apart from the Result.
            case HTTP_UNAUTHORIZED:
            case HTTP_FORBIDDEN:
                result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.INVALID_AUTH);
                break;
            case HTTP_TOO_MANY_REQUESTS:
                result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.THROTTLED);
                break;
            case HTTP_INTERNAL_SERVER_ERROR:
                result =
                        new Result(EventResult.INTERNAL_ERROR,
                                AVSEventResult.SERVER_INTERNAL_ERROR_V2);
                break;
            case HTTP_SERVICE_UNAVAILABLE:
                result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.REFUSED);
                break;
            case HTTP_BAD_REQUEST:
                result = new Result(EventResult.INVALID_EVENT, AVSEventResult.BAD_REQUEST);
                break;
            // Only codes with no case of their own reach here. For example, 201 gives
            // SUCCESS/SUCCESS, while 302, 404, 100 or a negative value gives
            // INTERNAL_ERROR/SERVER_OTHER_ERROR.
            default:
                if ((httpResponseCode >= HTTP_SUCCESS_MIN)
                        && (httpResponseCode < HTTP_SUCCESS_MAX_EXCLUSIVE)) {
                    result = new Result(EventResult.SUCCESS, AVSEventResult.SUCCESS);
                } else {
                    result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.SERVER_OTHER_ERROR);
                }
        }
        return result;
    }

    /**
     * Translate communication failure error code to appropriate and convenient error enum values.
     *
     * @param errorCode Aether failure code.
     * @return a Result instance containing the AVSEventResult and EventResult from the
     *         translated values.
     */
    public static Result fromLocalFailure(int errorCode) {
        Result result;
        // Codes are matched by raw value and case order has no effect. Codes 1, 7, 8, 9 and 12
        // share one pair. Code 6 gives the same pair as the default, which also covers 0, negative
        // values and anything above 13.
        switch (errorCode) {
            case 2:
                result = new Result(EventResult.ALEXA_DISCONNECTED, AVSEventResult.NOT_CONNECTED);
                break;
            case 3:
                result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.INVALID_AUTH);
                break;
            case 5:
                result = new Result(EventResult.TIMEOUT, AVSEventResult.TIMEDOUT);
                break;
            case 4:
                result = new Result(EventResult.INVALID_EVENT, AVSEventResult.BAD_REQUEST);
                break;
            case 10:
                result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.NOT_SYNCHRONIZED);
                break;
            case 1:
            case 7:
            case 8:
            case 9:
            case 12:
                result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.INTERNAL_ERROR);
                break;
            case 6:
                result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.SERVER_OTHER_ERROR);
                break;
            case 11:
                result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.PROTOCOL_ERROR);
                break;
            case 13:
                result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.CANCELED);
                break;
            default:
                result = new Result(EventResult.INTERNAL_ERROR, AVSEventResult.SERVER_OTHER_ERROR);
                break;
        }
        return result;
    }

    /**
     * Test if a response code does not represent the existence of content.
     *
     * @param responseCode
     *            an HTTP response code.
     * @return true if the given response code is a success response known to not have content.
     * @hide
     */
    public static boolean isNoContent(int responseCode) {
        // True for exactly 204 only. 202 and other 2xx codes are successes but return false here.
        return (responseCode == HTTP_NO_CONTENT);
    }

    /**
     * Storage class for results in this utility class.
     *
     */
    public static final class Result {
        /**
         * Both values are final and set once in the constructor. No null check is made, so callers
         * that call name() on them rely on non-null arguments.
         */
        private final EventResult mEventResult;
        private final AVSEventResult mAvsEventResult;

        /**
         * Creates an instance from a pair of event result values.
         *
         * @param eventResult
         *            an event result value
         * @param avsEventResult
         *            an AVS event result value that maps to eventResult
         * @hide
         */
        public Result(EventResult eventResult, AVSEventResult avsEventResult) {
            this.mEventResult = eventResult;
            this.mAvsEventResult = avsEventResult;
        }

        /**
         * Gets the result value for the AVS event.
         *
         * @return result value
         */
        public AVSEventResult getAvsEventResult() {
            return mAvsEventResult;
        }

        /**
         * Gets the result value for the event.
         *
         * @return result value
         */
        public EventResult getEventResult() {
            return mEventResult;
        }
    }
}

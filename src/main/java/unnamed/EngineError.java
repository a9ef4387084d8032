package unnamed;

/**
 * The player engine's error kinds that the metrics count per session; code names each one to the
 * core, which gives its metric name.
 */
public enum EngineError {
    DECODE_INIT_AUDIO("decode_init_audio"),
    CODEC_RUNTIME_AUDIO("codec_runtime_audio"),
    DECODE_INIT_VIDEO("decode_init_video"),
    CODEC_RUNTIME_VIDEO("codec_runtime_video"),
    LOAD_CLIENT_ERROR("load_client_error"),
    LOAD_SERVER_ERROR("load_server_error"),
    LOAD_NETWORK("load_network"),
    LOAD_PARSE("load_parse"),
    LOAD_OTHER("load_other");

    public final String code;

    EngineError(String code) {
        this.code = code;
    }
}

package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

public final class HttpsOnlyFunction extends FunctionReferenceImpl implements Function1 {
    public static final HttpsOnlyFunction INSTANCE = new HttpsOnlyFunction(1, CoroutineLauncher.class, "httpsOnly", "httpsOnly(Ljava/lang/String;)Z", 1);

    @Override
    public final Object invoke(Object E) {
        String url = (String) E;
        // Throws NullPointerException for a null argument before the prefix test.
        url.getClass();
        return Boolean.valueOf(url.startsWith("https://"));
    }

    public HttpsOnlyFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

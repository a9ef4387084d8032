package unnamed;

import android.util.Base64;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

import com.google.common.base.Supplier;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * type selects what get() builds: 0 a video frame processor factory, 1 a random token, anything
 * else the default load control (64 KiB allocator segments, 50 s buffer, 2.5 s to start, 5 s after a rebuffer).
 */
public final class SupplierFactory implements Supplier {

    public final int type;

    public SupplierFactory(int t){
        this.type = t;
    }

    @Override
    public Object get(){
        switch (type) {
            case 0:
                // Builds the default frame processor factory through its builder via reflection.
                Class builderClass;
                try {
                    // The builder is looked up by name at run time. Any reflection or cast failure
                    // is rethrown as IllegalStateException.
                    builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    Constructor builderContructor = builderClass.getConstructor();
                    Object builderInstance = builderContructor.newInstance();
                    Method buildMethod = builderClass.getMethod("build");
                    Object buildMethodInvoked = buildMethod.invoke(builderInstance);

                    SerializationProbe castedLambda = (SerializationProbe) buildMethodInvoked;
                    return castedLambda;
                } catch (Exception e){
                    throw new IllegalStateException(e);
                }
            case 1:
                byte[] bytes = new byte[12];
                RandomHolder.random.nextBytes(bytes);
                // Flag 10 is NO_WRAP | URL_SAFE. Twelve bytes encode to exactly 16 characters, so
                // no padding appears.
                String encoded = Base64.encodeToString(bytes, 10);

                return encoded;
            default:
                return new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 65536)).setBufferDurationsMs(50000, 50000, 2500, 5000).build();
        }

    }
}

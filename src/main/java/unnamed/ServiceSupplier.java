package unnamed;

import com.amazon.audiohome.player.EmpService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The playback service's TSB client (ServiceProbe kind 0), made on first use and kept.
 */
public final class ServiceSupplier implements Function0 {
    public final Lazy client;

    public ServiceSupplier(EmpService service) {
        this.client = LazyKt.lazy(new ServiceProbe(service, 0));
    }

    @Override
    public Object invoke() {
        return client.getValue();
    }
}

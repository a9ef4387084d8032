/*
 * Passes an EmpService to its superclass and adds nothing else.
 */
package unnamed;

import com.amazon.audiohome.player.EmpService;

public final class EmpServiceWrapper extends UserPerceivedFatalsClient {
    public EmpServiceWrapper(EmpService service) {
        super(service);
    }
}

/*
 * Function reference that adapts CarouselMath.pickArt to a three-argument Function3 and is exposed
 * as the shared pickArt instance.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function3;
import java.util.List;

public final class PickArtFunction extends FunctionReferenceImpl implements Function3 {

	public static final PickArtFunction pickArt = new PickArtFunction(3, CarouselMath.class, "pickArt", "pickArt(Ljava/util/List;Ljava/lang/String;F)Ljava/lang/String;",1);

	@Override
	public final Object invoke(Object obj,Object p1,Object p2) {
		List p0 = (List) obj;
		String requested = (String) p1;
		// Any Number is accepted for progress and narrowed to float; for example, a Double 0.5
		// becomes 0.5f. A null here throws NullPointerException.
		float progress = ((Number) p2).floatValue();
		// Fail fast on null arguments.
		p0.getClass();
		requested.getClass();
		return CarouselMath.pick(p0,requested,progress);
	}

	public PickArtFunction(int arity,Class owner,String name,String signature,int flags) {
		super(arity,owner,name,signature,flags);
	}

}

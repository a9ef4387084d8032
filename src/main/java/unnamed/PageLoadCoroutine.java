/*
 * Captured arguments for one logo fetch are replayed as a coroutine: invoke builds a fresh copy
 * bound to the caller's continuation through create and runs its invokeSuspend, which returns
 * whatever fetchAndSaveLogo returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that calls cache.fetchAndSaveLogo with the captured values. Variant 0 and the other variant
 * run identical code.
 */
public final class PageLoadCoroutine extends SuspendLambda implements Function2 {
    /**
     * Copied by create, where 0 stays 0 and any other value becomes 1.
     */
    public final int variant;
    public final LogoImageCache cache;
    public final String firstText;
    public final String secondText;
    public final int firstNumber;
    public final int secondNumber;

    /**
     * Takes both texts before both numbers, with the variant last after the continuation.
     */
    public PageLoadCoroutine(LogoImageCache cache, String firstText, String secondText, int firstNumber, int secondNumber, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.cache = cache;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * The scope argument is cast but not passed on; the fresh copy starts with Unit as its resume
     * value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                // The cast holds because create returns a PageLoadCoroutine in both branches.
                return ((PageLoadCoroutine) create(continuation, scope)).invokeSuspend(unit);
            default:
                return ((PageLoadCoroutine) create(continuation, scope)).invokeSuspend(unit);
        }
    }

    /**
     * The scope argument is ignored; only the continuation differs from this instance.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                {
                    int secondNumber = this.secondNumber;
                    return new PageLoadCoroutine(this.cache, this.firstText, this.secondText, this.firstNumber, secondNumber, continuation, 0);
                }
            default:
                {
                    int secondNumber = this.secondNumber;
                    return new PageLoadCoroutine(this.cache, this.firstText, this.secondText, this.firstNumber, secondNumber, continuation, 1);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        int secondNumber = this.secondNumber;
        int firstNumber = this.firstNumber;
        String secondText = this.secondText;
        String firstText = this.firstText;
        LogoImageCache cache = this.cache;
        switch (variant) {
            case 0:
                // A failed result passed back in is rethrown here before the fetch runs.
                ResultKt.throwOnFailure(obj);
                // fetchAndSaveLogo takes the two numbers before the two texts, unlike the constructor order.
                return cache.fetchAndSaveLogo(firstNumber, secondNumber, firstText, secondText);
            default:
                ResultKt.throwOnFailure(obj);
                return cache.fetchAndSaveLogo(firstNumber, secondNumber, firstText, secondText);
        }
    }
}

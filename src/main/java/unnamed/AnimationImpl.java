package unnamed;

/**
 * The animation a WindowInsetsAnimationCompat holds: the platform's from API 30 on
 * (AnimationImplApi30), its own description before (AnimationImplLegacy).
 */
public abstract class AnimationImpl {
}

/*
 * Packs its five fields, with null as the last argument, into a ScaledLaunchBlock and runs that
 * block through ScopeRunner.runInScope.
 */
package unnamed

final class   FreeFormCuePointImpl(
    val scope: Any?,
    val target: Any?,
    val host: TransitionHolder,
    val config: NeroJobConstructor,
    val scale: Float
) {

    public final suspend fun run()  {

        val block = ScaledLaunchBlock(this.scope, this.target, this.host, this.config, this.scale, null)
        ScopeRunner.runInScope(block)
    }
}

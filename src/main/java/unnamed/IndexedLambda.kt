package unnamed

/**
 * Merged no-op lambdas the code passes by index: 14 is the block StartupSuspendLambda's toggle runs before reading
 * the stored choice, 17 the per-frame block of a library animation; both return Unit.
 */
class IndexedLambda(@JvmField val index: Int) : Function0<Any?>, Function1<Any?, Any?> {
    override fun invoke(): Any? = Unit

    override fun invoke(p1: Any?): Any? = Unit
}

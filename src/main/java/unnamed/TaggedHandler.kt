package unnamed

/** A merged lambda class; kind 19 is the wall clock GeoFileUpdater stamps its downloads with (milliseconds). */
class TaggedHandler(@JvmField val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? = System.currentTimeMillis()
}

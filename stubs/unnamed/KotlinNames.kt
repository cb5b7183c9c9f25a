// Library types that the Kotlin files of package `unnamed` call under other names: each alias hands on to the
// real type (Java files import the real type, or name it).
package unnamed

typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias BinaryFunction = Function2<Any?, Any?, Any?>
typealias Invocable2 = Function2<Any?, Any?, Any?>

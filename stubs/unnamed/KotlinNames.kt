// Library types that the Kotlin files of package `unnamed` call under other names: each alias hands on to the
// real type (Java files import the real type, or name it).
package unnamed

typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias BinaryFunction = Function2<Any?, Any?, Any?>
typealias Invocable2 = Function2<Any?, Any?, Any?>
typealias UpdateChannel = kotlinx.coroutines.channels.Channel<Any?>
typealias UpdateChannelIterator = kotlinx.coroutines.channels.ChannelIterator<Any?>
typealias ObservableState = androidx.compose.runtime.State<Any?>
typealias LifecycleBlock = Function2<Any?, Any?, Any?>
typealias MutateBlock = Function2<Any?, Any?, Any?>
typealias NullaryFunction = Function0<Any?>
typealias ValueSerializer = kotlinx.serialization.KSerializer<Any?>
typealias BlockReceiver = Any
// TunnelController's `config`: the "connected" callback that TunnelStartJob hands it.
typealias ServiceConfig = () -> Unit
// TextClassificationCache (a copy of Compose foundation's PlatformSelectionBehaviorsImpl): its context and its locales.
typealias TaskContext = kotlin.coroutines.CoroutineContext
typealias AppLocaleList = androidx.compose.ui.text.intl.LocaleList
// TunnelController.start's and BoxPlatformInterface's `options`: the "core exited" callback.
typealias Options = () -> Unit

/*
 * One class implements three two-argument suspend blocks, and kind picks which one runs: 0 writes
 * the flag into settings, 1 awaits frames while a coroutine scope stays active, and any other
 * value turns an HTTP response into a routing link. invoke casts its first argument, has create
 * build a fresh instance holding it, and runs invokeSuspend on that instance. The fields argument
 * and flag carry state across a suspension. Setting flag to true before suspending makes a resume
 * skip straight to the code after the suspension point.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package unnamed

import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
/**
 * Общая реализация трёх suspend-лямбд; нужную ветку выбирает [kind].
 */
class RoutingSubscriptionJob : SuspendLambda, Invocable2 {

    /**
     * Holds the value handed to create: a settings scope, a coroutine scope or a response. Kind 1
     * stores the scope again before each frame wait, and kind 2 clears it once the body read
     * starts.
     */
    @JvmField
    var argument: Any? = null

    /**
     * Fixed at construction; 0 and 1 select their own branches, and every other value falls into
     * the response branch.
     */
    @JvmField
    val kind: Byte

    /**
     * For kind 0 this is the value written to settings; for kinds 1 and 2 it records that the
     * block has already suspended once.
     */
    @JvmField
    var flag: Boolean = false

    constructor(flag: Boolean, completion: CoroutineContinuation) : super(2, completion) {
        kind = 0
        this.flag = flag
    }

    constructor(arity: Int, completion: CoroutineContinuation?, kind: Byte) : super(arity, completion) {
        this.kind = kind
    }

    /**
     * Kind 0 ignores what invokeSuspend returns and yields Unit, while the other kinds return its
     * result, which can be the suspension marker.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit
        return when (kind.toInt()) {
            0 -> {
                val scope = first as SettingsEditScope
                (create(second as CoroutineContinuation, scope) as RoutingSubscriptionJob).invokeSuspend(unit)
                unit
            }
            1 -> {
                val scope = first as CoroutineScope
                (create(second as CoroutineContinuation, scope) as RoutingSubscriptionJob).invokeSuspend(unit)
            }
            else -> {
                val response = first as HttpResponse
                (create(second as CoroutineContinuation, response) as RoutingSubscriptionJob).invokeSuspend(unit)
            }
        }
    }

    /**
     * Each call gets a new instance carrying the same kind, and for kind 0 the same flag, so
     * concurrent runs do not share argument.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> {
                val job = RoutingSubscriptionJob(flag, completion)
                job.argument = value
                job
            }
            1 -> {
                val job = RoutingSubscriptionJob(2, completion, 1.toByte())
                job.argument = value
                job
            }
            else -> {
                val job = RoutingSubscriptionJob(2, completion, 2.toByte())
                job.argument = value
                job
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = Unit
        val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // Записывает значение флага в настройки
                val scope = this.argument as SettingsEditScope
                CoroutineUtils.throwOnFailure(result)
                val settings = scope.settings
                val key = SettingKeys.toggleKey
                val value = this.flag
                settings.set(key) { value }
                return unit
            }
            1 -> {
                val resumed = this.flag
                val scope: CoroutineScope
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = this.argument as CoroutineScope
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = this.argument as CoroutineScope
                }
                var outcome: Any? = unit
                // Ждёт кадр за кадром, пока область активна
                while (CoroutineUtils.isActive(scope.coroutineContext())) {
                    val callback = FrameCallback(20.toByte())
                    // Locals do not survive suspension, so the scope and the resumed mark must be
                    // stored in fields before awaiting.
                    this.argument = scope
                    this.flag = true
                    if (FrameClocks.clockOf(context).awaitFrame(callback, this) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
            else -> {
                val response = this.argument as HttpResponse?
                val resumed = this.flag
                var body: Any? = result
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(body)
                } else {
                    CoroutineUtils.throwOnFailure(body)
                    // Any status other than OK fails before the body is read.
                    if (!HttpUtils.statusEquals(response!!.status(), HttpStatuses.OK)) {
                        throw DisplayableException("Не удалось загрузить правила маршрутизации подписки")
                    }
                    // Setting flag before readBody means a resume skips the status check, and the
                    // bytes then arrive as result.
                    this.argument = null
                    this.flag = true
                    body = HttpUtils.readBody(response, 4194304L, this)
                    if (body === suspended) {
                        return suspended
                    }
                }
                val text = TextUtils.bytesToString(body as ByteArray)
                val companion = RoutingProfile.Companion
                // When the text already yields a link, that link is returned unchanged.
                var link: Any? = companion.extractLink(text)
                if (link == null) {
                    // Текст не является готовой ссылкой — разбираем как профиль и кодируем в ссылку
                    val profile = companion.parse(text)
                    // For example, text that is not a link but parses as a profile becomes JSON,
                    // then UTF-8 bytes, then the encoder's output appended to the prefix.
                    if (profile != null) {
                        val encoder = LinkEncoder.shared
                        val json = RoutingProfile.json
                        val bytes = json.encode(companion.serializer() as ValueSerializer, profile)
                            .toByteArray(Charsets.UTF_8)
                        link = "happ://routing/add/" + LinkEncoder.encode(encoder, bytes)
                    } else {
                        link = null
                    }
                    // The link can be null here only when parse returned null, so unparseable text
                    // ends in this exception.
                    if (link == null) {
                        throw DisplayableException("Правила маршрутизации подписки имеют неподдерживаемый формат")
                    }
                }
                return link
            }
        }
    }
}

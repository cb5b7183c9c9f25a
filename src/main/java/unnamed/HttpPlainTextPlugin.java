package unnamed;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import org.slf4j.Logger;

public abstract class HttpPlainTextPlugin {

    /**
     * Logger name is the Ktor plugin name, not this class.
     */
    public static final Logger logger = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText");

    /**
     * Key for the plugin named HttpPlainText.
     */
    public static final ServiceHub pluginKey = new ServiceHub("HttpPlainText", HttpPlainTextConfigFactory.INSTANCE, new PluginBody((byte) 12));

}

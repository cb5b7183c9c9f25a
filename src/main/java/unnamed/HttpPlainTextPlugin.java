package unnamed;

import org.slf4j.Logger;

public abstract class HttpPlainTextPlugin {

    /**
     * Logger name is the Ktor plugin name, not this class.
     */
    public static final Logger logger = ux0.a("io.ktor.client.plugins.HttpPlainText");

    /**
     * Key for the plugin named HttpPlainText.
     */
    public static final ServiceHub pluginKey = new ServiceHub("HttpPlainText", kn0.m, new ed0((byte) 12));

}

/*
 * Reads the useEngineDispatcher system property once at class load; unset means false.
 */
package unnamed;

public abstract class StatementConfig {
    public static final boolean useEngineDispatcher = Boolean.parseBoolean(System.getProperty("io.ktor.client.statement.useEngineDispatcher", "false"));
}

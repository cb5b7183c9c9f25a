package unnamed;

/**
 * What SuspendTaskContinuation's tag 3 stops. The first commit builds that tag nowhere, so only the
 * one call it makes is declared.
 */
public interface ServiceStopper {
    void stop();
}

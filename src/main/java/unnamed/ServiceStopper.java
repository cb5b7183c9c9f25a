package unnamed;

/**
 * What SuspendTaskContinuation's tag 3 stops. Nothing builds that tag, so only the
 * one call it makes is declared.
 */
public interface ServiceStopper {
    void stop();
}

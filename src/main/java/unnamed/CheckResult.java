package unnamed;

/** A latency-probe result by node key (BackgroundWorker.results); ControlActionLambda kind 18 reads the successes. */
public abstract class CheckResult {
}

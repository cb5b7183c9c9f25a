// Compile-only: the state CoroutineTask kind 0 repositions (a library copy the program never runs); it declares what it reads.
package unnamed;

public class FlowHolder {
    public Channel channel;
    public PrefetchState prefetchState;
    public Job job;
}

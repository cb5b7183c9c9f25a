package com.torlanex.trusttunnel.utils.concurrent.thread;

import java.util.concurrent.ScheduledExecutorService;

public final class ExtensionsKt {
   // Runs the runnable on the executor while holding the given lock
   public static final void execute(ScheduledExecutorService service, Object lock, Runnable runnable) {
      // Every task sharing the same lock object runs one at a time, even on a pool with several
      // threads.
      service.execute(() -> runSynchronized(lock, runnable));
   }

   private static final void runSynchronized(Object lock, Runnable runnable) {
      synchronized (lock) {
         runnable.run();
      }
   }
}

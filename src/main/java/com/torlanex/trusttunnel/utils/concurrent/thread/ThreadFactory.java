package com.torlanex.trusttunnel.utils.concurrent.thread;

import java.util.concurrent.Executors;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThreadFactory implements java.util.concurrent.ThreadFactory {
   private final boolean daemon;
   private final String namePrefix;
   private final java.util.concurrent.ThreadFactory defaultFactory;
   private final ThreadPoolExceptionHandler handler;

   public ThreadFactory(String namePrefix, boolean daemon) {
      this.namePrefix = namePrefix;
      this.daemon = daemon;
      this.defaultFactory = Executors.defaultThreadFactory();
      this.handler = new ThreadPoolExceptionHandler();
   }

   @Override
   public Thread newThread(Runnable r) {
      Thread thread = this.defaultFactory.newThread(r);
      thread.setDaemon(this.daemon);
      // Every thread from this factory shares one handler instance.
      thread.setUncaughtExceptionHandler(this.handler);
      // Keeps the default name as a suffix, so prefix "io" gives a name like "io-pool-1-thread-1".
      thread.setName(this.namePrefix + "-" + thread.getName());
      return thread;
   }

   // Default-arguments constructor: bit 2 of the mask means "daemon" was omitted
   public ThreadFactory(String namePrefix, boolean daemon, int mask, DefaultConstructorMarker marker) {
      // An omitted daemon flag becomes false, so the threads keep the JVM running.
      this(namePrefix, (mask & 2) != 0 ? false : daemon);
   }
}

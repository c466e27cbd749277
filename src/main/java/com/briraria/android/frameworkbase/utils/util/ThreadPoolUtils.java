/*
 * Wraps a scheduled thread pool that runs repeating tasks and that can be stopped with all of its
 * threads.
 */
package com.briraria.android.frameworkbase.utils.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工具
 */
public final class ThreadPoolUtils {

    /**
     * Passing this value as type forces a pool with one thread, whatever corePoolSize is.
     */
    public static final int SingleThread = 2;

    private ScheduledExecutorService mScheduledExecutor;

    /**
     * @param type         线程池类型，SingleThread只用一个线程
     * @param corePoolSize 定时任务的线程数
     */
    public ThreadPoolUtils(int type, int corePoolSize) {
        // For example, type SingleThread with corePoolSize 4 gives a pool of 1 thread, while any
        // other type with 4 gives 4 threads.
        mScheduledExecutor = Executors.newScheduledThreadPool(type == SingleThread ? 1 : corePoolSize);
    }

    /**
     * 延迟 initialDelay 后执行，之后每次结束再等 delay 执行下一次
     */
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        // If one run of command throws, later runs are cancelled; the returned future can also
        // cancel the task.
        return mScheduledExecutor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    /**
     * 停掉所有任务并结束线程
     */
    public void shutdownNow() {
        // Running tasks are interrupted, and scheduling on this instance afterwards throws
        // RejectedExecutionException.
        mScheduledExecutor.shutdownNow();
    }
}

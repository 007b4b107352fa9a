package com.meldenix.cloud.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 线程池封装
 */
public final class ThreadPoolUtils {

    /**
     * Type codes for the two-argument constructor; any other value matches no case and leaves exec
     * unset.
     */
    public static final int ScheduledThread = 0;
    public static final int FixedThread = 1;
    public static final int CachedThread = 2;
    public static final int SingleThread = 3;

    /**
     * Source retention only, so it marks int parameters as a type code but enforces nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Created lazily by the getters below, which all lock on the class. Once set, a field is never
     * reset, so a shut-down shared pool stays shut down.
     */
    public static ThreadPoolUtils singleThreadPool = null;
    public static ThreadPoolUtils fixedThreadPool = null;
    public static ThreadPoolUtils cacheThreadPool = null;
    public static ThreadPoolUtils scheduledThreadPool = null;

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private ExecutorService exec;

    /**
     * Only the two-argument constructor can create an instance; this one always throws.
     */
    private ThreadPoolUtils(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static ThreadPoolUtils getSingleThreadPool(){
        if (singleThreadPool == null){
            synchronized (ThreadPoolUtils.class){
                if (singleThreadPool == null){
                    // The count is ignored for this type; tasks run one at a time in submit order.
                    singleThreadPool = new ThreadPoolUtils(SingleThread, 1);
                }
            }
        }
        return singleThreadPool;
    }

    public static ThreadPoolUtils getFixedThreadPool(){
        if (fixedThreadPool == null){
            synchronized (ThreadPoolUtils.class){
                if (fixedThreadPool == null){
                    // Twice the core count plus one, e.g. 4 cores give 9 threads.
                    fixedThreadPool = new ThreadPoolUtils(FixedThread, CPU_COUNT * 2 + 1);
                }
            }
        }
        return fixedThreadPool;
    }

    public static ThreadPoolUtils getCacheThreadPool(){
        if (cacheThreadPool == null){
            synchronized (ThreadPoolUtils.class){
                if (cacheThreadPool == null){
                    // The count is ignored for a cached pool; it grows threads on demand without a
                    // fixed limit.
                    cacheThreadPool = new ThreadPoolUtils(CachedThread, CPU_COUNT*2+1);
                }
            }
        }
        return cacheThreadPool;
    }

    public static ThreadPoolUtils getScheduledThread(){
        if (scheduledThreadPool == null){
            synchronized (ThreadPoolUtils.class){
                if (scheduledThreadPool == null){
                    // This is the only shared instance the schedule methods accept. With one core
                    // thread, its scheduled tasks run one after another.
                    scheduledThreadPool = new ThreadPoolUtils(ScheduledThread, 1);
                }
            }
        }
        return scheduledThreadPool;
    }

    /**
     * 构造函数
     *
     * @param type  池类型
     * @param threadCount 线程数
     */
    public ThreadPoolUtils(@Type int type, int threadCount) {
        switch (type) {
            case SingleThread:
                exec = Executors.newSingleThreadExecutor();
                break;
            case FixedThread:
                exec = Executors.newFixedThreadPool(threadCount);
                break;
            case CachedThread:
                exec = Executors.newCachedThreadPool();
                break;
            case ScheduledThread:
                exec = Executors.newScheduledThreadPool(threadCount);
                break;
            default:
                break;
        }
    }

    /**
     * 在未来某个时间执行给定的指令
     *
     * @param command 指令
     */
    public void execute(Runnable command) {
        // After shutDown, the executor rejects new commands with RejectedExecutionException.
        exec.execute(command);
    }

    /**
     * 在未来某个时间执行指定的指令
     *
     * @param commands 指令
     */
    public void execute(List<Runnable> commands) {
        // Stops at the first rejected command; commands submitted before it stay queued.
        for (Runnable command : commands) {
            exec.execute(command);
        }
    }

    /**
     * 启动一次顺序关闭，执行以前提交的任务，但不接受新任务
     */
    public void shutDown() {
        // On a shared instance this ends the pool for every caller.
        exec.shutdown();
    }

    /**
     * 试图停止所有正在执行的活动任务
     *
     * @return 等待执行的任务的列表
     */
    public List<Runnable> shutDownNow() {
        // Running tasks are interrupted; the returned tasks were queued but never started.
        return exec.shutdownNow();
    }

    /**
     * 如果此执行器已关闭，则返回 true
     *
     * @return {@code true}如果此执行程序已关闭
     */
    public boolean isShutDown() {
        return exec.isShutdown();
    }

    /**
     * 如果关闭后所有任务都已完成，则返回 true
     *
     * @return {@code true}如果关闭后所有任务都已完成
     */
    public boolean isTerminated() {
        return exec.isTerminated();
    }

    /**
     * 请求关闭、发生超时或者当前线程中断，无论哪一个首先发生之后，都将导致阻塞，直到所有任务完成执行
     *
     * @param timeout 最长等待时间
     * @param unit    时间单位
     * @return {@code true}如果此执行器终止
     * @throws InterruptedException 中断异常
     */
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Returns false if the timeout passes first; without a prior shutdown it simply waits out
        // the full timeout.
        return exec.awaitTermination(timeout, unit);
    }

    /**
     * 提交一个Callable任务用于执行
     *
     * @param task 任务
     * @param <T>  泛型
     * @return 表示任务等待完成的Future, 该Future的`get`方法在成功完成时将会返回该任务的结果。
     */
    public <T> Future<T> submit(Callable<T> task) {
        return exec.submit(task);
    }

    /**
     * 提交一个Runnable任务用于执行
     *
     * @param task   任务
     * @param result 返回的结果
     * @param <T>    泛型
     * @return 表示任务等待完成的Future, 该Future的`get`方法在成功完成时将会返回该任务的结果。
     */
    public <T> Future<T> submit(Runnable task, T result) {
        return exec.submit(task, result);
    }

    /**
     * 提交一个Runnable任务用于执行
     *
     * @param task 任务
     * @return 表示任务等待完成的Future, 该Future的`get`方法在成功完成时将会返回null结果。
     */
    public Future<?> submit(Runnable task) {
        return exec.submit(task);
    }

    /**
     * 执行给定的任务
     *
     * @param tasks 任务集合
     * @param <T>   泛型
     * @return 表示任务等待完成的Future列表
     * @throws InterruptedException 中断异常
     */
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        // Blocks until every task has finished, so each returned Future is done.
        return exec.invokeAll(tasks);
    }

    /**
     * 执行给定的任务
     *
     * @param tasks   任务集合
     * @param timeout 超时时间
     * @param unit    时间单位
     * @param <T>     泛型
     * @return 表示任务等待完成的Future列表
     * @throws InterruptedException 中断异常
     */
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks,
                                         long timeout, TimeUnit unit) throws InterruptedException {
        // Tasks not finished when the timeout expires are cancelled.
        return exec.invokeAll(tasks, timeout, unit);
    }

    /**
     * 执行给定的任务
     *
     * @param tasks 任务集合
     * @param <T>   泛型
     * @return 某个成功完成的任务的结果
     * @throws InterruptedException 中断异常
     * @throws ExecutionException   执行异常
     */
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
            throws InterruptedException, ExecutionException {
        // Blocks until one task succeeds, then cancels the rest.
        return exec.invokeAny(tasks);
    }

    /**
     * 执行给定的任务
     *
     * @param tasks   任务集合
     * @param timeout 超时时间
     * @param unit    时间单位
     * @param <T>     泛型
     * @return 某个成功完成的任务的结果
     * @throws InterruptedException 中断异常
     * @throws ExecutionException   执行异常
     * @throws TimeoutException     超时异常
     */
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return exec.invokeAny(tasks, timeout, unit);
    }

    /**
     * 提交一个在给定的延迟过后启用的一次性任务。
     * 注意:此方法仅在{@link #ScheduledThread}时可用
     *
     * @param command 命令
     * @param delay   延迟
     * @param unit    单元
     * @return 一个ScheduledFuture表示挂起完成的任务,其{@code get()}方法将返回{@code null}
     * @throws ClassCastException         不恰当的转型异常
     */
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Only the ScheduledThread type builds a ScheduledExecutorService, so every other type
        // fails here.
        if (!(exec instanceof ScheduledExecutorService)) {
            throw new ClassCastException("Exec can't cast to ScheduledExecutorService.");
        }
        return ((ScheduledExecutorService) exec).schedule(command, delay, unit);
    }

    /**
     * 提交一个在给定的延迟过后启用的ScheduledFuture任务。
     * 注意:此方法仅在{@link #ScheduledThread}时可用
     *
     * @param callable 任务
     * @param delay    延时
     * @param unit     单元
     * @param <T>      泛型
     * @return 表示待定完成的任务的ScheduledFuture
     * @throws ClassCastException       不恰当的转型异常
     */
    public <T> ScheduledFuture<T> schedule(Callable<T> callable, long delay, TimeUnit unit) {
        if (!(exec instanceof ScheduledExecutorService)) {
            throw new ClassCastException("Exec can't cast to ScheduledExecutorService.");
        }
        return ((ScheduledExecutorService) exec).schedule(callable, delay, unit);
    }

    /**
     * 提交一个周期性的动作,并启用后第一个给定的初始延迟,并随后,给定{@code period}>0，再后给定{@code period}，
     * 即该任务将在{@code initialDelay}之后执行,
     * 然后{@code initialDelay + period}，然后{@code initialDelay + 2 * period}，等等启用。
     * 注意:此方法仅在{@link #ScheduledThread}时可用
     *
     * @param command       任务
     * @param initialDelay  初始任务延迟
     * @param period        周期
     * @param unit          单元
     * @return 一个ScheduledFuture表示挂起完成的任务
     * @throws ClassCastException       不恰当的转型异常
     */
    public ScheduledFuture<?> scheduleWithFixedRate(Runnable command, long initialDelay,
                                                    long period, TimeUnit unit) {
        if (!(exec instanceof ScheduledExecutorService)) {
            throw new ClassCastException("Exec can't cast to ScheduledExecutorService.");
        }
        // Runs start at initialDelay + n * period, e.g. 1, 6, 11 for initialDelay 1 and period 5.
        // A run that overruns delays the next one, so runs never overlap.
        return ((ScheduledExecutorService) exec).scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    /**
     * 提交一个周期性的动作,并启用后第一个给定的初始延迟,然后随后,给定{@code delay}之间的终止
     * 注意:此方法仅在{@link #ScheduledThread}时可用
     *
     * @param command       任务
     * @param initialDelay  初始任务延迟
     * @param delay         方法完成与下一个方法开始之间的延迟
     * @param unit          单元
     * @return 一个ScheduledFuture表示挂起完成的任务
     * @throws ClassCastException       不恰当的转型异常
     */
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay,
                                                     long delay, TimeUnit unit) {
        if (!(exec instanceof ScheduledExecutorService)) {
            throw new ClassCastException("Exec can't cast to ScheduledExecutorService.");
        }
        // The delay counts from the end of one run, e.g. initialDelay 0, delay 5 and 2-unit runs
        // start at 0, 7, 14.
        return ((ScheduledExecutorService) exec).scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

}

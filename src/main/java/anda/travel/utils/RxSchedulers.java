/*
 * Gives RxJava 1 Transformers that move the subscription onto the io scheduler and delivery onto
 * the Android main thread, plus a MainThread object that works both as a Scheduler and as a
 * Transformer. The other Transformer factories all return applySchedulers() unchanged; this
 * includes io, which also switches back to the main thread.
 */
package anda.travel.utils;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava 线程切换
 * <p>
 * 用法：{@code observable.compose(RxSchedulers.applySchedulers())} 在 io 线程订阅、主线程回调；
 * {@link #mainThread()} 既可作为主线程 Scheduler（{@code observeOn(RxSchedulers.mainThread())}），
 * 也可作为只切换回调线程的 Transformer（{@code compose(RxSchedulers.mainThread())}）
 */
public class RxSchedulers {

    /**
     * io 线程执行，主线程回调
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // subscribeOn sets where the upstream work runs and observeOn sets where downstream
        // callbacks run, so the work runs on io and onNext, onError and onCompleted arrive on the
        // main thread.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioMain() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> io_main() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> io2Main() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> compose3() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> io() {
        return applySchedulers();
    }

    /**
     * 主线程：Scheduler 与 Transformer 两用
     */
    public static <T> MainThread<T> mainThread() {
        // A new MainThread is made per call; it holds no state, so any instance behaves the same.
        return new MainThread<>();
    }

    /**
     * 主线程 Scheduler；作为 Transformer 时把回调切换到主线程
     */
    public static class MainThread<T> extends Scheduler implements Observable.Transformer<T, T> {

        @Override
        public Worker createWorker() {
            // Work is handed to the Android main-thread scheduler's worker, so
            // observeOn(mainThread()) behaves like observeOn(AndroidSchedulers.mainThread()).
            return AndroidSchedulers.mainThread().createWorker();
        }

        @Override
        public Observable<T> call(Observable<T> observable) {
            // Only observeOn is applied, so the subscription stays on whatever thread it already
            // used.
            return observable.observeOn(AndroidSchedulers.mainThread());
        }
    }
}

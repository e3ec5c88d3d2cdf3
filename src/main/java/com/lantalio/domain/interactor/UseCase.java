package com.lantalio.domain.interactor;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * One repository call: it runs on the thread executor and its result reaches the subscriber on
 * the scheduler's thread. setParam (or request) sets the param and the action, execute (or
 * subscribe) starts the call, unsubscribe (or cancel) drops the result.
 */
public abstract class UseCase {

    private final ThreadExecutor threadExecutor;
    private final Scheduler postExecutionThread;
    private Subscription subscription = Subscriptions.empty();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected BaseParam param;
    protected int action;

    protected UseCase(ThreadExecutor threadExecutor, Scheduler postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable buildUseCaseObservable();

    public void setParam(BaseParam param, int action) {
        this.param = param;
        this.action = action;
    }

    public final void request(BaseParam param, int action) {
        setParam(param, action);
    }

    public void execute(Subscriber subscriber) {
        if (subscriber instanceof BaseSubscriber) {
            ((BaseSubscriber) subscriber).requestCode = action;
        }
        subscription = buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
        subscriptions.add(subscription);
    }

    public final void subscribe(Subscriber subscriber) {
        execute(subscriber);
    }

    public void unsubscribe() {
        subscriptions.clear();
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public final void cancel() {
        unsubscribe();
    }
}

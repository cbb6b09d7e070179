/*
 * A single static instance collects subscriptions into one CompositeSubscription; add hands each
 * one to it.
 */
package com.project.WhiteCoat.module.rx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the app-wide subscriptions of the presenters.
 */
public class RxDisposeManager {

    public static RxDisposeManager instance = new RxDisposeManager();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }
}

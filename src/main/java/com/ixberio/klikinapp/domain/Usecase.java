package com.ixberio.klikinapp.domain;

import rx.Observable;

/**
 * A use case whose no-argument form runs its repository call
 */
public interface Usecase<T> {

    Observable<T> execute();
}

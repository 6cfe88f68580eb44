package com.cyvano.http.api

import javax.inject.Inject
import rx.Observable

/**
 * Emits the configuration it holds, so request builders can start their chains from it.
 */
class GetConfiguration<T : Configuration> @Inject constructor(private val configuration: T) {

    fun execute(): Observable<T> {
        return Observable.just(configuration)
    }
}

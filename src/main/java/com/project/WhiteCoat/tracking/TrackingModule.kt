/*
 * Registers one shared TrackingServiceKoin with Koin; startTracking stops any running Koin first,
 * so afterwards only this module is loaded.
 */
package com.project.WhiteCoat.tracking

import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

val trackingModule = module {
    single { TrackingServiceKoin() }
}

fun startTracking() {
    if (GlobalContext.getOrNull() != null) {
        stopKoin()
    }
    startKoin { modules(trackingModule) }
}

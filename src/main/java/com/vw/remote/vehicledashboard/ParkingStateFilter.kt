/*
 * Forwards only true values to the delegate and drops false ones; each value is cast to Boolean,
 * so T must be Boolean in practice.
 */
package com.vw.remote.vehicledashboard

import kotlinx.coroutines.flow.FlowCollector

class ParkingStateFilter<T>(
    private val delegate: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val isParking = value as Boolean
        if (isParking) {
            delegate.emit(value)
        }
    }
}

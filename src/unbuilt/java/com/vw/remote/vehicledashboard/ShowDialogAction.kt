/*
 * Opens a new DashboardDialogFragment through ScreenNavigator without the clearBackStack flag that
 * ShowSettingsAction passes.
 */
package com.vw.remote.vehicledashboard

import unnamed.DashboardDialogFragment
import unnamed.ScreenNavigator

object ShowDialogAction : () -> Unit {
    override fun invoke() {
        val factory = DashboardDialogFragment.Companion
        val instance = factory.newInstance()
        ScreenNavigator.navigate(instance)
    }
}

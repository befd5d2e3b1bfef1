/*
 * Closes the bottom sheet first, then opens a new SettingsFragment through ScreenNavigator with
 * clearBackStack set.
 */
package com.vw.remote.vehicledashboard

import unnamed.BottomSheetController
import unnamed.ScreenNavigator
import unnamed.SettingsFragment

object ShowSettingsAction : () -> Unit {
    override fun invoke() {
        BottomSheetController.dismiss()
        val factory = SettingsFragment.Companion
        val instance = factory.newInstance()
        ScreenNavigator.navigate(instance, clearBackStack = true)
    }
}

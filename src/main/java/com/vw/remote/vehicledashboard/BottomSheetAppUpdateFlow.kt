/*
 * Its only work is DialogManager.dismiss(), called from a suspend function.
 */
package com.vw.remote.vehicledashboard

import unnamed.DialogManager

object BottomSheetAppUpdateFlow {

    suspend fun run() {
        DialogManager.dismiss()
    }
}

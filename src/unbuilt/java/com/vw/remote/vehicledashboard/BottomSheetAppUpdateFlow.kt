package com.vw.remote.vehicledashboard

import unnamed.BottomSheetController

object BottomSheetAppUpdateFlow {

    suspend fun run() {
        BottomSheetController.dismiss()
    }
}

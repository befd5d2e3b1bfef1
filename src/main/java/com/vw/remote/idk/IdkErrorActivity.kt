package com.vw.remote.idk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

/**
 * Shows the identity kit's error that a tapped error notification carries (IdkErrorNotifier's
 * Intent.EXTRA_TEXT), as plain text.
 */
class IdkErrorActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra(Intent.EXTRA_TEXT) })
    }
}

/*
 * Launcher screen that only shows its layout. Callers build its intent with makeIntent, which
 * records whether the launch came from a notification.
 */
package com.taldavo.android.member.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taldavo.android.member.R

/**
 * The launcher screen, also opened by tapping a push notification.
 */
class SplashActivity : BaseApplicationFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    companion object {
        const val FROM_NOTIFICATION_EXTRA = "fromNotification"

        @JvmStatic
        fun makeIntent(context: Context, fromNotification: Boolean): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            // Stored as a boolean extra. An intent not built here lacks it, so a getBooleanExtra
            // reader falls back to its default.
            intent.putExtra(FROM_NOTIFICATION_EXTRA, fromNotification)
            return intent
        }
    }
}

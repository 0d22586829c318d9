package com.taldavo.android.member.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens.
 */
open class BaseApplicationFragmentActivity : AppCompatActivity()

/*
 * Lets a check report pass or fail separately from having no result yet.
 */
package com.taldavo.android.member.mvvm.base.model

/**
 * A check's outcome: passed, failed, or not known yet.
 */
enum class ThreeStateBoolean {
    TRUE, FALSE, DEFAULT
}

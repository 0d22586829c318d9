package com.taldavo.android.member.mvvm.techcheck.model

/**
 * The state of the speaker check's test sound.
 */
data class SpeakerData(val isPlaying: Boolean, val progress: Int)

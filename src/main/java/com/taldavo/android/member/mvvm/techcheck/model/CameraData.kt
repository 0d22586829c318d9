package com.taldavo.android.member.mvvm.techcheck.model

import android.util.Size

/**
 * The camera check's preview: the size of the frames the camera sends.
 */
data class CameraData(val previewSize: Size)

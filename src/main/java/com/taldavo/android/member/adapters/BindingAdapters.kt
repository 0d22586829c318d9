package com.taldavo.android.member.adapters

import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.taldavo.android.member.R
import com.taldavo.android.member.mvvm.base.model.ThreeStateBoolean
import com.taldavo.android.member.mvvm.techcheck.model.CameraData
import com.taldavo.android.member.mvvm.techcheck.model.SpeakerData
import com.taldavo.android.member.mvvm.techcheck.view.AutoFitTextureView

/**
 * Setter for the [ProgressBar.setProgress] attribute using by Data Binding as follows:
 *
 * <ProgressBar
 *         progressBarBinding="@{recordingViewModel.progress}"/>
 *
 * @param view The view that owns the [ProgressBar]
 * @param livedata The [LiveData] from which to find the progress int.
 */
@BindingAdapter("progressBarBinding")
fun setProgressBarBinding(view: ProgressBar, livedata: LiveData<Int>) {
    // The view's context must be a LifecycleOwner or the cast throws. The observer follows that
    // lifecycle, and each binding call adds another observer.
    livedata.observe(view.context as LifecycleOwner, object : Observer<Int> {
        override fun onChanged(value: Int) {
            view.progress = value
        }
    })
}

@BindingAdapter("speakerPlayStatusBinding")
fun setSpeakerPlayStatusBinding(imageButton: ImageButton, liveData: LiveData<SpeakerData>) {
    // Disabled while playing so playback cannot be started again until it ends.
    liveData.observe(imageButton.context as LifecycleOwner, Observer {
        imageButton.isClickable = ! it.isPlaying
        imageButton.isEnabled = ! it.isPlaying
    })
}

@BindingAdapter("speakerProgressBarBinding")
fun setSpeakerProgressBarBinding(view: ProgressBar, liveData: LiveData<SpeakerData>) {
    liveData.observe(view.context as LifecycleOwner, Observer {
        view.progress = it.progress
    })
}

/**
 * @param view The view that owns the [TextView]
 * @param state The Three State Boolean value from which to set the icon.
 * @param isExpanded the Boolean value from where to set the drop down icon to expand or collapse.
 */
@BindingAdapter("state","isExpanded")
fun setStatusIcon(view: TextView, state: ThreeStateBoolean,isExpanded:Boolean) {
    val dropDownIcon =  if(isExpanded) R.drawable.ic_drop_down_expanded else R.drawable.ic_drop_down_collapsed
    // DEFAULT maps to 0, which leaves the start slot without an icon.
    val statusIcon = when (state) {
        ThreeStateBoolean.TRUE -> R.drawable.ic_check_mark_green
        ThreeStateBoolean.FALSE -> R.drawable.icon_failed
        ThreeStateBoolean.DEFAULT -> 0
    }
    // Status icon goes on the start side, drop-down icon on the end. A 0 leaves that slot empty.
    view.setCompoundDrawablesWithIntrinsicBounds(statusIcon, 0, dropDownIcon, 0)
}

/**
 * @param view The view that owns the [AutoFitTextureView]
 */
@BindingAdapter("textureSurfaceAspectRatio")
fun setTextureSurfaceAspectRatio(view: AutoFitTextureView, liveData: LiveData<CameraData>) {
    liveData.observe(view.context as LifecycleOwner, Observer {
        view.transformAndApply(it)
    })
}

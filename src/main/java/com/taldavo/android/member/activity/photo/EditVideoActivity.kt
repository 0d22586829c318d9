/*
 * Shows a video instead of a photo on the edit screen. It reuses EditPhotoActivity and overrides
 * its layout and preview hooks: the layout becomes a data-bound video layout, and the preview is a
 * VideoView given documentUri. Playback starts once the VideoView reports it is prepared, and it
 * pauses whenever the activity pauses.
 */
package com.taldavo.android.member.activity.photo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.VideoView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.taldavo.android.member.R
import com.taldavo.android.member.entities.engagement.DocumentRecordType

class EditVideoActivity : EditPhotoActivity() {

    lateinit var dataBinding: ViewDataBinding

    override fun onPause() {
        super.onPause()
        findViewById<VideoView>(R.id.video_view).pause()
    }

    override fun onResume() {
        super.onResume()
        // Starting inside the prepared callback keeps start from running before the URI set in
        // showPreview has loaded. The listener is attached again on every resume.
        findViewById<VideoView>(R.id.video_view).setOnPreparedListener {
            findViewById<VideoView>(R.id.video_view).start()
        }

    }

    override fun setContentView() {
        // you have to inflate a different layout for a different type of documentUri
        dataBinding = DataBindingUtil.setContentView(this, R.layout.edit_video)
    }

    override fun showPreview() {
        findViewById<VideoView>(R.id.video_view).setVideoURI(documentUri)
    }

    companion object {
        @JvmStatic
        fun makeIntent(context: Context, documentUri: Uri, documentRecordType: DocumentRecordType): Intent {
            val intent = Intent(context, EditVideoActivity::class.java)
            intent.putExtra("documentUri", documentUri)
            intent.putExtra("documentRecord", documentRecordType)
            return intent
        }
    }
}

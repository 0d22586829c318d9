/*
 * Reads the document's URI and kind from the launching intent, then lays out the screen and fills
 * the preview through two overridable hooks. onCreate fixes their order: both fields are set
 * first, and the layout exists before showPreview looks up its views.
 */
package com.taldavo.android.member.activity.photo

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.taldavo.android.member.R
import com.taldavo.android.member.activity.BaseApplicationFragmentActivity
import com.taldavo.android.member.entities.engagement.DocumentRecordType

/**
 * Shows a document's photo. Subclasses swap the layout and the preview for other kinds of
 * document.
 */
open class EditPhotoActivity : BaseApplicationFragmentActivity() {

    protected var documentUri: Uri? = null
    protected var documentRecordType: DocumentRecordType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        documentUri = intent.getParcelableExtra("documentUri")
        // A missing extra leaves that field null, and a null URI leaves the image view empty.
        documentRecordType = intent.getSerializableExtra("documentRecord") as DocumentRecordType?
        setContentView()
        showPreview()
    }

    open fun setContentView() {
        setContentView(R.layout.edit_photo)
    }

    open fun showPreview() {
        findViewById<ImageView>(R.id.photo_view).setImageURI(documentUri)
    }
}

/*
 * Sizes itself to the preview's aspect ratio in onMeasure. When the parent still gives it another
 * shape, it scales the drawn frame about its centre so the frame covers the view.
 * transformAndApply stores the ratio, and onSizeChanged reapplies the scale whenever the size
 * settles.
 */
package com.taldavo.android.member.mvvm.techcheck.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView
import com.taldavo.android.member.mvvm.techcheck.model.CameraData

/**
 * A TextureView that keeps the aspect ratio of the camera preview it shows, so the preview is
 * not stretched.
 */
class AutoFitTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        TextureView(context, attrs) {

    /**
     * Zero means there is no preview size yet. The view then measures to the full space offered
     * and applies no transform.
     */
    private var ratioWidth = 0
    private var ratioHeight = 0

    /**
     * Takes the preview's aspect ratio from [cameraData], measures to it and scales the preview
     * to fill the view at that ratio.
     */
    fun transformAndApply(cameraData: CameraData) {
        ratioWidth = cameraData.previewSize.width
        ratioHeight = cameraData.previewSize.height
        applyTransform()
        requestLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyTransform()
    }

    /**
     * The frame is drawn stretched over the whole view: undo the stretch, then scale up evenly
     * until the view is covered.
     */
    private fun applyTransform() {
        if (ratioWidth == 0 || ratioHeight == 0 || width == 0 || height == 0) return
        // Example: a 1600x900 preview in a 1000x1000 view gives 1.78, which stretches the width
        // and crops the sides. A 900x1600 preview gives 0.5625, so the height is scaled by 1.78
        // instead. One axis always stays at 1.
        var scaleX = ratioWidth.toFloat() * height / (ratioHeight.toFloat() * width)
        var scaleY = 1f
        if (scaleX < 1f) {
            scaleY = 1f / scaleX
            scaleX = 1f
        }
        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY, width / 2f, height / 2f)
        setTransform(matrix)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else if (width.toLong() * ratioHeight < height.toLong() * ratioWidth) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth)
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height)
        }
    }
}

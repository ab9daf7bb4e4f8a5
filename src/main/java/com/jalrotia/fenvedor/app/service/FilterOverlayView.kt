package com.jalrotia.fenvedor.app.service

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.attention.FilterSettings

/**
 * The overlay drawn over other apps: a black veil whose opacity is the state's intensity and,
 * with the privacy matrix on, stripes in the matrix colour whose spacing grows with the
 * coefficient.
 */
class FilterOverlayView(context: Context) : View(context) {
    var intensity = 0f
        private set
    private var settings = FilterSettings()
    private val paint = Paint()

    fun update(intensity: Float, settings: FilterSettings) {
        this.intensity = intensity
        this.settings = settings
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (intensity <= 0f) return
        canvas.drawColor(Color.argb((intensity * 255).toInt(), 0, 0, 0))
        if (!settings.privacyMatrixEnabled) return
        paint.color = settings.matrixColorArgb.toInt()
        paint.alpha = (settings.matrixStripeAlpha * intensity * 255).toInt()
        val period = settings.privacyMatrixCoefficient * resources.displayMetrics.density * 4f
        var y = 0f
        while (y < height) {
            canvas.drawRect(0f, y, width.toFloat(), y + period / 2f, paint)
            y += period
        }
    }
}

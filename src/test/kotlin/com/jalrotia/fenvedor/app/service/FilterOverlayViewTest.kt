/*
 * Draws FilterOverlayView into a 20 by 20 bitmap with native graphics and reads the pixels back.
 * It checks that the veil's alpha follows the intensity and that matrix stripes tint only their
 * own rows.
 */
package com.jalrotia.fenvedor.app.service

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.attention.FilterSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterOverlayViewTest {
    private fun draw(intensity: Float, matrix: Boolean): Bitmap {
        val view = FilterOverlayView(ApplicationProvider.getApplicationContext())
        view.layout(0, 0, 20, 20)
        // Uses an opaque red matrix colour, coefficient 2 and stripe alpha 0.5. The matrix
        // parameter switches the stripes on or off.
        view.update(intensity, FilterSettings(3, 3, 1500L, 10, true, false, 10, true, false, matrix, 2f, 0xffff0000L, 0.5f))
        return Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun veilDarkensByIntensityAndTheMatrixAddsStripes() {
        // Intensity 0 draws nothing, stripes included.
        assertEquals(0, draw(0f, true).getPixel(0, 1))
        val plain = draw(0.6f, false)
        // 0.6 of 255 gives an alpha of 153.
        assertEquals(153, Color.alpha(plain.getPixel(0, 5)))
        assertEquals(plain.getPixel(0, 1), plain.getPixel(0, 5))
        // coefficient 2 at density 1: stripes 4 px high every 8 px, in the matrix colour
        val striped = draw(0.6f, true)
        assertTrue(Color.red(striped.getPixel(0, 1)) > Color.red(striped.getPixel(0, 5)) + 50)
        // Row 5 lies between stripes and matches the plain veil, while row 1 lies inside a stripe.
        assertEquals(plain.getPixel(0, 5), striped.getPixel(0, 5))
    }
}

/*
 * Brush whose a() reports its alpha; b() is fixed and c() is null.
 */
package app.brush

data class BrushStyle(private val value: m0.l_2, private val alpha: Float) : Brush {
    override fun a() = alpha
    override fun b() = m0.o_2.g
    override fun c(): m0.k_2? = null
}

/*
 * Returns brush.a() when id is 0, otherwise the brush itself.
 */
package app.brush

class BrushGetter(private val brush: Brush, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> brush.a()
            else -> brush
        }
    }
}

package app.brush

/** How text is filled: a() its alpha, b() its colour (packed), c() its brush, if any. */
interface Brush {
    fun a(): Float
    fun b(): Long
    fun c(): m0.k_2?
}

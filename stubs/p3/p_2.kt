// Stand-in for kotlin.Unit under the name the compiled-form Java files return (p_2.a).
package p3

class p_2 private constructor() {
    override fun toString() = "kotlin.Unit"

    companion object {
        @JvmField val a = p_2()
    }
}

// Stand-ins for Kotlin's function types under the names the compiled-form Java files use:
// a_2 Function0, e_2 Function2, f_2 Function3.
package C3

interface a_2 : () -> Unit

interface e_2 : (Any?, Any?) -> Any?

interface f_2 : (Any?, Any?, Any?) -> Any?

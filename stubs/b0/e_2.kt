// Stand-in for the Compose runtime's composable lambda under the name app/ui/Composables uses: it
// hands the block on to composableLambdaInstance.
package b0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class e_2(block: Any, tracked: Boolean, key: Int) {
    val lambda: ComposableLambda = composableLambdaInstance(key, tracked, block)
}

// Stand-ins for the activity-result registry's internals, which ActivityResultRegistry keeps
// private, under the names app/ui/StateObserver uses: i the registry (e_3 the live callbacks by
// key, f results parsed while no callback listened, g raw results kept across recreation, e()
// unregisters a key), b_2 a result callback, d_2 a callback with its contract, a_2 a raw result.
package e

import android.content.Intent
import android.os.Bundle
import activityresult.ActivityResultContract

class i {
    @JvmField val e_3 = HashMap<String, d_2>()
    @JvmField val f = LinkedHashMap<String, Any?>()
    @JvmField val g = Bundle()

    fun e(key: String) {
        e_3.remove(key)
        f.remove(key)
        g.remove(key)
    }
}

fun interface b_2 {
    fun a(result: Any?)
}

class d_2(val contract: ActivityResultContract, val callback: b_2)

class a_2(@JvmField val d: Int, @JvmField val e: Intent?)

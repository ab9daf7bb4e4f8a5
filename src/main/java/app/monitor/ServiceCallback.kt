package app.monitor

import app.attention.CameraBusy
import com.jalrotia.fenvedor.app.service.FenveDorService

/** Camera session callback (kind 2): a camera held by another app makes the filter wait. */
class ServiceCallback(private val service: FenveDorService, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        val fsm = service.fsm
        if (!available && fsm.state.value !is CameraBusy) {
            fsm.setState(CameraBusy(FenveDorService.CAMERA_RETRY_MS))
        }
    }
}

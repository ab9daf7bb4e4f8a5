package app.monitor

import app.attention.FaceData
import com.jalrotia.fenvedor.app.service.FenveDorService

/** Analyzer callbacks: kind 4 feeds each verdict to the state machine; kind 3 drops it. */
class ServiceAction(private val service: FenveDorService, private val kind: Int) : (FaceData?, Boolean) -> Unit {
    override fun invoke(face: FaceData?, looking: Boolean) {
        if (kind == 4) service.fsm.onFrame(looking)
    }
}

package app.fenvedor

import android.app.PendingIntent
import android.content.Intent
import com.jalrotia.fenvedor.app.service.FenveDorService
import com.jalrotia.fenvedor.app.ui.KeyguardUnlockActivity

/**
 * Construit un [PendingIntent] activant [KeyguardUnlockActivity] avec l'action
 * interne indiquée.
 */
internal fun createUnlockIntent(service: FenveDorService, action: String, requestCode: Int): PendingIntent =
    PendingIntent.getActivity(
        service, requestCode,
        Intent(service, KeyguardUnlockActivity::class.java)
            .putExtra("action", action)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

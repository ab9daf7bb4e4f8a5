package com.jalrotia.fenvedor.app.tile

import android.content.Intent
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import app.state.AppStateHolder
import com.jalrotia.fenvedor.R
import com.jalrotia.fenvedor.app.service.FenveDorService
import logging.AppLogger

/**
 * Quick Settings tile service providing one-tap toggle for Privacy Filter.
 *
 * States:
 * - ACTIVE: Filter is running
 * - INACTIVE: Filter is off (normal state)
 *
 * Tap behavior:
 * - Starts/stops the service accordingly
 * - Updates tile state immediately
 */
class FenveDorTileService : TileService() {

    /** Each time the panel shows the tile it shows whether the service's session runs. */
    override fun onStartListening() {
        super.onStartListening()
        // Tile is now visible, update state
        refreshTileState(AppStateHolder.filterOn.value)
    }

    override fun onTileAdded() {
        super.onTileAdded()
        refreshTileState(false)
    }

    override fun onClick() {
        super.onClick()

        val tile = qsTile ?: return

        // Toggle
        if (tile.state == Tile.STATE_ACTIVE) {
            // Stop
            val intent = Intent(this, FenveDorService::class.java)
                .setAction(FenveDorService.ACTION_STOP)
            // Stopping is sent to the service as an action through startService, and the tile
            // turns inactive right away.
            startService(intent)
            refreshTileState(false)
        } else {
            // Start
            try {
                val intent = Intent(this, FenveDorService::class.java)
                    .setAction(FenveDorService.ACTION_START)
                // A failed start is only logged, and the tile stays inactive.
                startForegroundService(intent)
                refreshTileState(true)
            } catch (e: Exception) {
                AppLogger.logger.error()
            }
        }
    }

    /**
     * Does nothing when the tile is not bound; the label is reapplied on every refresh.
     */
    fun refreshTileState(active: Boolean) {
        val tile = qsTile ?: return
        tile.state = if (active) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        tile.label = getString(R.string.privacy_filter_tile_label)
        tile.updateTile()
    }
}

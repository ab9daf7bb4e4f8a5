package com.jalrotia.fenvedor.app.tile

import android.content.Intent
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import com.jalrotia.fenvedor.R
import com.jalrotia.fenvedor.app.service.FenveDorService
import logging.AppLogger

/**
 * Quick Settings tile service providing one-tap toggle for Privacy Filter.
 *
 * States:
 * - ACTIVE: Filter was started from the tile
 * - INACTIVE: Filter is off (normal state)
 *
 * Tap behavior:
 * - Starts/stops the service accordingly
 * - Updates tile state immediately
 */
class FenveDorTileService : TileService() {

    /**
     * Each time the panel shows the tile it is reset to inactive, so the active state lasts only
     * until then.
     */
    override fun onStartListening() {
        super.onStartListening()
        // Tile is now visible, update state
        refreshTileState(false)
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
                .setAction("com.jalrotia.fenvedor.ACTION_STOP")
            // Stopping is sent to the service as an action through startService, and the tile
            // turns inactive right away.
            startService(intent)
            refreshTileState(false)
        } else {
            // Start
            try {
                val intent = Intent(this, FenveDorService::class.java)
                    .setAction("com.jalrotia.fenvedor.ACTION_START")
                // A failed start is only logged; the tile is still shown as active below.
                startForegroundService(intent)
            } catch (e: Exception) {
                AppLogger.logger.error()
            }
            refreshTileState(true)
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

/*
 * Unit tests for AttentionStateMachine and FrameAnalyzer that feed frames with explicit
 * timestamps. They check three things: looking away for the configured delay dims the screen at
 * the filter strength; forced, stopped and paused states ignore frames until their own event
 * arrives; and the tolerance for looking narrows as sensitivity rises.
 */
package alert.state

import analysis.FrameAnalyzer
import app.attention.AttentionEvent
import app.attention.AutoPaused
import app.attention.FaceData
import app.attention.FilterSettings
import app.attention.IdleState
import app.attention.Inattention
import app.attention.Nominal
import app.attention.PauseReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AttentionStateMachineTest {
    /**
     * JUnit builds a new instance for each test, so every test starts from defaultState() with a
     * machine of its own.
     */
    private val fsm = AttentionStateMachine().apply { setState(defaultState()) }

    @Test
    fun lookingAwayForTheDelayGivesInattentionAtTheFilterStrength() {
        // Strength 5 and a delay of 1000 ms. At strength 5 of 5, the inattention intensity is 1f.
        fsm.settings = FilterSettings(5, 3, 1000L, 10, true, false, 10, true, false, true, 2f, 0L, 0.4f)
        fsm.onFrame(false, now = 0)
        fsm.onFrame(false, now = 999)
        // 999 ms after the first away frame is still short of the 1000 ms delay.
        assertEquals(Nominal(0f), fsm.state.value)
        fsm.onFrame(false, now = 1000)
        // At exactly 1000 ms the delay is reached, so the threshold is inclusive.
        assertEquals(Inattention(1f), fsm.state.value)
        fsm.onFrame(true, now = 1100)
        // A single looking frame is enough to drop straight back to Nominal.
        assertEquals(Nominal(0f), fsm.state.value)
        // a glance back restarts the delay
        fsm.onFrame(false, now = 1200)
        fsm.onFrame(true, now = 1300)
        fsm.onFrame(false, now = 2100)
        // The away run starts again at 2100, so no delay has elapsed yet.
        assertEquals(Nominal(0f), fsm.state.value)
    }

    @Test
    fun forceStopAndReset() {
        fsm.onEvent(ForceEvent)
        // A forced filter shows Iris at 0.6f, and away frames leave it unchanged.
        assertEquals(AttentionEvent.Iris(0.6f), fsm.state.value)
        fsm.onFrame(false, now = 10_000)
        assertEquals(AttentionEvent.Iris(0.6f), fsm.state.value)
        fsm.onEvent(StopEvent)
        assertEquals(IdleState, fsm.stateFlow.value)
        fsm.onFrame(false, now = 0)
        fsm.onFrame(false, now = 5_000)
        // While idle, even 5 s of away frames change nothing. Only ResetEvent brings the machine
        // back to Nominal.
        assertEquals(IdleState, fsm.state.value)
        fsm.onEvent(ResetEvent)
        assertEquals(Nominal(0f), fsm.state.value)
    }

    @Test
    fun lowBatteryPausesUntilRechargedButLeavesOtherPauses() {
        fsm.onBattery(9)
        // 9% is below the threshold of 10, so the machine pauses for low battery.
        assertEquals(AutoPaused(PauseReason.LOW_BATTERY), fsm.state.value)
        fsm.onFrame(false, now = 0)
        fsm.onFrame(false, now = 5_000)
        assertEquals(AutoPaused(PauseReason.LOW_BATTERY), fsm.state.value)
        fsm.onBattery(10)
        // Exactly 10% resumes, so the pause holds only strictly below the threshold.
        assertEquals(Nominal(0f), fsm.state.value)
        fsm.setState(AutoPaused(PauseReason.MANUAL))
        fsm.onBattery(50)
        // A battery reading lifts only its own pause reason; a manual pause stays in place.
        assertEquals(AutoPaused(PauseReason.MANUAL), fsm.state.value)
    }

    @Test
    fun toleranceNarrowsAsSensitivityRises() {
        val turned = FaceData(20f, 0f, -5f, 0.3f)
        // Only the sensitivity changes between these checks. A face with 20 as its first value
        // passes at sensitivity 1 and 3 but not at 5, and a face with 30 as its third value fails
        // at 3.
        assertTrue(FrameAnalyzer(1) { _, _ -> }.isLooking(turned))
        assertTrue(FrameAnalyzer(3) { _, _ -> }.isLooking(turned))
        assertFalse(FrameAnalyzer(5) { _, _ -> }.isLooking(turned))
        assertFalse(FrameAnalyzer(3) { _, _ -> }.isLooking(FaceData(0f, 0f, 30f, 0.3f)))
    }
}

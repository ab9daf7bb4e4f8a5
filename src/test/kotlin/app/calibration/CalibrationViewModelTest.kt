/*
 * Checks calibration timing and its saved result. Time is virtual, driven by a test dispatcher
 * installed as Main, and settings live in an in-memory repository whose update replaces the stored
 * value.
 */
package app.calibration

import app.attention.FilterSettings
import app.fenvedor.SettingsRepository
import app.ui.ActionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class CalibrationViewModelTest {
    private val dispatcher = StandardTestDispatcher()
    private val stored = MutableStateFlow(FilterSettings(3, 3, 1500L, 10, true, false, 10, false, false, true, 2f, 0L, 0.42f))
    private val repository = object : SettingsRepository {
        override val flow = stored
        override suspend fun update(settings: FilterSettings) { stored.value = settings }
    }

    /**
     * This runs before any view model is built, so their Main coroutines are queued on the test
     * scheduler.
     */
    init { Dispatchers.setMain(dispatcher) }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun pointAfter(vm: CalibrationViewModel, ms: Long): Int {
        // advanceTimeBy leaves tasks that fall due exactly at the new time still pending;
        // runCurrent then runs them. This is why a step due at 1500 ms shows up only after
        // advancing 1499 and then 1.
        dispatcher.scheduler.advanceTimeBy(ms)
        dispatcher.scheduler.runCurrent()
        return vm.state.value.currentPoint
    }

    @Test
    fun eachPointTakesLongerWithGlassesAndTheResultKeepsOtherSettings() {
        val plain = CalibrationViewModel(repository)
        plain.startProgress(0)
        assertEquals(0, pointAfter(plain, 1_499))
        // Without glasses, each point lasts 1500 ms.
        assertEquals(1, pointAfter(plain, 1))

        val glasses = CalibrationViewModel(repository)
        // Turning glasses on makes each point last 2000 ms.
        ActionLambda(2, glasses).invoke(true)
        glasses.startProgress(0)
        assertEquals(0, pointAfter(glasses, 1_999))
        assertEquals(1, pointAfter(glasses, 1))
        // Two more points of 2000 ms each finish the third point, and the result is shown.
        pointAfter(glasses, 4_000)
        assertEquals(CalibrationPhase.RESULT, glasses.state.value.phase)
        // The stored settings equal the starting ones except for glassesCompat, which is now true.
        assertEquals(FilterSettings(3, 3, 1500L, 10, true, false, 10, true, false, true, 2f, 0L, 0.42f), stored.value)
    }
}

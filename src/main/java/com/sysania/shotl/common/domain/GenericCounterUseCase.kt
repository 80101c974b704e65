package com.sysania.shotl.common.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A timer: invoke gives a flow whose value flips at every tick, and countDown the seconds left.
 */
interface GenericCounterUseCaseInterface {
    operator fun invoke(params: Unit): StateFlow<Boolean>
    val countDown: Flow<Int>
    fun startTimer()
    fun stopTimer()
}

/**
 * Ticks every [periodMillis] on the main thread while started; [seconds] counts down by one each
 * second from the start and stops at 0.
 */
class GenericCounterUseCase(
    private val periodMillis: Long,
    private val seconds: Int = 0,
) : GenericCounterUseCaseInterface {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null
    private val tick = MutableStateFlow(false)
    private val _countDown = MutableStateFlow(seconds)
    override val countDown: Flow<Int> = _countDown

    override fun invoke(params: Unit): StateFlow<Boolean> = tick

    override fun startTimer() {
        if (job?.isActive == true) return
        _countDown.value = seconds
        job = scope.launch {
            launch {
                while (_countDown.value > 0) {
                    delay(1000)
                    _countDown.value = _countDown.value - 1
                }
            }
            while (isActive) {
                delay(periodMillis)
                tick.value = !tick.value
            }
        }
    }

    override fun stopTimer() {
        job?.cancel()
        job = null
    }
}

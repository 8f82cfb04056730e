/*
 * Mutates a shared state in place: variant 0 flips a Boolean, 1 decrements an Int, and any other
 * variant increments it.
 */
package app.auth

import androidx.compose.runtime.MutableState

// Alterna ou ajusta o valor do estado conforme a variante.
class StateUpdateAction(state: MutableState<*>, val variant: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST") val state = state as MutableState<Any?>
    override fun invoke() {
        when (variant) {
            0 -> { state.value = !(state.value as Boolean) }
            // The decrement stops at 1, so 3 becomes 2 and 1 stays 1.
            1 -> { if ((state.value as Int) > 1) state.value = (state.value as Int) - 1 }
            else -> { state.value = (state.value as Int) + 1 }
        }
    }
}

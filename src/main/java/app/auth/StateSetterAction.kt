/*
 * Writes a callback's argument into a shared MutableState after a cast chosen by variant: 2 and 3
 * store it unchecked, 4 needs a Boolean, all others need a String.
 */
package app.auth

import androidx.compose.runtime.MutableState

// Grava no estado o valor recebido pelo callback.
class StateSetterAction(state: MutableState<*>, val variant: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST") val state = state as MutableState<Any?>
    override fun invoke(value: Any?) {
        when (variant) {
            // A wrong type throws ClassCastException here, and the state keeps its old value.
            0 -> { state.value = value as String }
            1 -> { state.value = value as String }
            2 -> { state.value = value }
            3 -> { state.value = value }
            4 -> { state.value = value as Boolean }
            5 -> { state.value = value as String }
            6 -> { state.value = value as String }
            7 -> { state.value = value as String }
            8 -> { state.value = value as String }
            else -> { state.value = value as String }
        }
    }
}

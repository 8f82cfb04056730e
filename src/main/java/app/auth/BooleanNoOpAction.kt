/*
 * Accepts any value and does nothing, for callbacks needing no effect.
 */
package app.auth

// Ignora o valor recebido.
class BooleanNoOpAction : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

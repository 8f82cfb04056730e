/*
 * States of the camera screen: waiting for a picture, reading it, then SuccessState or ErrorState.
 */
package app.camera.screen

sealed class ShareState

object IdleState : ShareState()

object ProcessingState : ShareState()

object InitialStateFactory {
    val initialState: ShareState = IdleState
}

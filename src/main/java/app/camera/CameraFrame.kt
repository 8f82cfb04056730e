/*
 * The receipt and the navigation read priced items under this name too.
 */
package app.camera

typealias CameraFrame = app.model.CameraFrame

package callback

/** Work a screen hands over to be run later (InitAction kind 5). */
fun interface ScreenCallback {
    fun run()
}

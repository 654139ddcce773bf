// Replaces the photo editor library (ja.burhanrashid52.photoeditor fork) for this app: told when a
// drag of an added view or a brush stroke starts and when it ends.
package ja.burhanrashid52.photoeditor

interface DragDropListener {
    fun dragEventStarted()
    fun dragEventDrop()
}

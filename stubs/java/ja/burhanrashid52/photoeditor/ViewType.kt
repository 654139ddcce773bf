// Replaces the photo editor library (ja.burhanrashid52.photoeditor fork) for this app: the kinds of
// things the editor adds.
package ja.burhanrashid52.photoeditor

enum class ViewType { TEXT, IMAGE, EMOJI, BRUSH_DRAWING }

// Replaces the photo editor library (ja.burhanrashid52.photoeditor fork) for this app: the editor's
// callbacks to MainActivity.
package ja.burhanrashid52.photoeditor

import android.graphics.Typeface
import android.view.View

interface OnPhotoEditorListener {
    /** A tap on an added text; [textSize] is the text view's size in px. */
    fun onEditTextChangeListener(
        rootView: View?, text: String?, textSize: Float, typeface: Typeface, tag: Int, gravity: Int,
        isBackColor: Boolean, backColorCode: Int, colorCode: Int
    )
    fun addTextViewListener(rootView: View?)
    fun onAddViewListener(viewType: ViewType?, numberOfAddedViews: Int)
    fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int)
    fun onStartViewChangeListener(viewType: ViewType?)
    fun onStopViewChangeListener(viewType: ViewType?)
}

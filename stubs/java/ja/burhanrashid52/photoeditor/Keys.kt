// Replaces the photo editor library (ja.burhanrashid52.photoeditor fork) for this app: the tag keys
// (resource ids) an added text's view carries.
package ja.burhanrashid52.photoeditor

object Keys {
    /** The Int given by TextStyleBuilder.withTextTag (the font index). */
    val TAG_TEXT_COLOR = R.id.photo_editor_tag_text_color
    val TAG_TEXT_BACK_COLOR = R.id.photo_editor_tag_text_back_color
    val TAG_TEXT_BACK_COLOR_CODE = R.id.photo_editor_tag_text_back_color_code
}

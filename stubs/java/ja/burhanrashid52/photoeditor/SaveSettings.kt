// Replaces the photo editor library (ja.burhanrashid52.photoeditor fork) for this app: options of
// PhotoEditor.saveAsFile.
package ja.burhanrashid52.photoeditor

class SaveSettings private constructor(internal val isTransparencyEnabled: Boolean) {
    class Builder {
        private var transparencyEnabled = true

        /** Added views are drawn with no frames or controls, so there is nothing to clear. */
        fun setClearViewsEnabled(clearViewsEnabled: Boolean) = this

        /** false: the image is drawn on an opaque white base. */
        fun setTransparencyEnabled(transparencyEnabled: Boolean): Builder {
            this.transparencyEnabled = transparencyEnabled
            return this
        }

        fun build() = SaveSettings(transparencyEnabled)
    }
}

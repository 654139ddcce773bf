/*
 * Drives the editor's add-text dialog under Robolectric and checks what it leaves on the editor
 * canvas. Each test opens the editor and the dialog through helpers inherited from EditorScreen,
 * changes the dialog's controls, then confirms with done(). A finished text is found again by its
 * exact string among the editor's TextViews, and reopen() taps it to bring the dialog back with
 * its earlier settings. The three tests cover a full add-and-edit round trip, the font cycle with
 * the premium font list, and the alignment and background-colour cycles.
 */
package com.belvilia

import android.graphics.Color
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ja.burhanrashid52.photoeditor.RoundedBackgroundSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextEditorTest : EditorScreen() {
    /**
     * The dialog is looked up by its fragment tag, and the cast throws if it is not showing, so
     * call this only after idling past addMenu or reopen.
     */
    private fun MainActivity.dialogView(): View =
        (supportFragmentManager.findFragmentByTag("TextEditorDialogFragment") as TextEditorDialogFragment).requireView()

    private fun View.field() = findViewById<EditText>(R.id.add_text_edit_text)
    private fun View.fontLabel() = findViewById<TextView>(R.id.add_text_font_tv)
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    private fun MainActivity.done() {
        // Runs pending main-thread work from the edits before done is tapped; the idle() after the
        // tap lets the text reach the canvas before it is searched for.
        idle(200)
        dialogView().tap(R.id.add_text_done_tv); idle()
    }

    /**
     * single() throws unless exactly one TextView carries the text, so a missing or duplicated
     * text fails the test here.
     */
    private fun MainActivity.addedText(text: String): TextView =
        editorView().all().filterIsInstance<TextView>().single { it.text.toString() == text }

    /** Taps an added text as a person does, which opens it in the text editor again. */
    private fun MainActivity.reopen(text: String) {
        // The touches go to the text's parent view rather than the TextView; a down and up at the
        // same point (5, 5) with no move between them is read as a tap.
        val root = addedText(text).parent as View
        touch(root, MotionEvent.ACTION_DOWN, 5f, 5f); touch(root, MotionEvent.ACTION_UP, 5f, 5f); idle(200)
    }

    @Test
    fun textIsAddedAndEditedThroughTheTextEditor() {
        val a = editor()
        a.addMenu(R.id.btnText); idle(200)
        val d = a.dialogView()
        d.field().setText("Diwali Sale")
        val slider = d.findViewById<View>(R.id.mainVerticalSeekBar)
        // A press 70 % of the way down the vertical size slider is what the assertion below ties
        // to a size of about 30 sp.
        touch(slider, MotionEvent.ACTION_DOWN, 5f, slider.height * 0.7f)
        d.fontLabel().performClick()        // Classic -> Modern
        d.tap(R.id.add_img_view_align)       // centre -> right
        d.tap(R.id.add_text_background_color)
        a.done()

        val shown = a.addedText("Diwali Sale")
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, a.resources.displayMetrics)
        // The 5 % tolerance absorbs rounding in the sp-to-pixel conversion.
        assertEquals(px, shown.textSize, px * 0.05f)
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, shown.gravity)
        assertSame(ResourcesCompat.getFont(a, R.font.modern), shown.typeface)
        // Exactly one RoundedBackgroundSpan over the whole text shows the background was applied
        // once, not stacked.
        assertEquals(1, (shown.text as Spanned).getSpans(0, shown.text.length, RoundedBackgroundSpan::class.java).size)
        assertEquals(Color.BLACK, shown.currentTextColor) // white background, black text
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.topView).visibility)

        a.reopen("Diwali Sale")
        val again = a.dialogView()
        assertEquals("Diwali Sale", again.field().text.toString())
        assertEquals("Modern", again.fontLabel().text.toString())
        again.field().setText("Mega Sale")
        a.done()
        assertEquals("Mega Sale", a.addedText("Mega Sale").text.toString())
        // Editing replaces the old text: no TextView with the first string is left on the canvas.
        assertTrue(a.editorView().all().filterIsInstance<TextView>().none { it.text.toString() == "Diwali Sale" })
    }

    @Test
    fun freeFontsCycleAndTheShownOneIsKept() {
        val a = editor()
        a.addMenu(R.id.btnText); idle(200)
        val d = a.dialogView()
        // The label cycles through four fonts and wraps from Strong back to Classic; seven entries
        // go round once and on to Typewriter.
        val fonts = listOf("Classic" to R.font.classic, "Modern" to R.font.modern, "Typewriter" to R.font.type_writer,
            "Strong" to R.font.strong, "Classic" to R.font.classic, "Modern" to R.font.modern, "Typewriter" to R.font.type_writer)
        // Index 0 checks the default font before any click; each later entry follows one click on
        // the label.
        fonts.forEachIndexed { i, (name, font) ->
            if (i > 0) d.fontLabel().performClick()
            assertEquals(name, d.fontLabel().text.toString())
            assertSame(ResourcesCompat.getFont(a, font), d.field().typeface)
        }
        d.field().setText("Open today")
        a.done()
        a.reopen("Open today")
        // After six clicks the chosen Typewriter font is stored with the text and shown again on
        // reopen.
        assertEquals("Typewriter", a.dialogView().fontLabel().text.toString())

        // A premium user picks from the font list instead of the four-font label.
        becomePremium()
        // A fresh editor is opened so the dialog is built after the premium state has changed.
        val p = editor()
        p.addMenu(R.id.btnText); idle(200)
        assertEquals(View.GONE, p.dialogView().fontLabel().visibility)
        assertEquals(View.VISIBLE, p.dialogView().findViewById<View>(R.id.add_text_font).visibility)
    }

    @Test
    fun alignmentCyclesAndTheBackgroundTakesAContrastingTextColour() {
        val a = editor()
        a.addMenu(R.id.btnText); idle(200)
        val d = a.dialogView()
        d.field().setText("Fresh bread")
        // Alignment starts centred; each tap moves it on to end, then start, then back to centre.
        assertEquals(Gravity.CENTER, d.field().gravity)
        for (g in listOf(Gravity.END or Gravity.CENTER_VERTICAL, Gravity.START or Gravity.CENTER_VERTICAL, Gravity.CENTER)) {
            d.tap(R.id.add_img_view_align)
            assertEquals(g, d.field().gravity)
        }
        // Counts the background spans over the field's current text.
        fun spans() = d.field().text.getSpans(0, d.field().length(), RoundedBackgroundSpan::class.java).size
        d.tap(R.id.add_text_background_color)         // white background: black text
        assertEquals(Color.BLACK, d.field().currentTextColor)
        assertEquals(1, spans())
        idle(200)
        // The second swatch in the colour picker is black; with the background on, the colour goes
        // to the background and the text switches to contrasting white.
        d.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view).getChildAt(1).performClick() // black
        assertEquals(Color.WHITE, d.field().currentTextColor)
        d.tap(R.id.add_text_background_color)         // background off: the text takes the colour
        assertEquals(Color.BLACK, d.field().currentTextColor)
        assertEquals(0, spans())
        assertEquals("Fresh bread", d.field().text.toString())
    }
}

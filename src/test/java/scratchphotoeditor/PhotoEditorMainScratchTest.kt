package scratchphotoeditor

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belvilia.MainActivity
import com.belvilia.R
import com.belvilia.TextEditorDialogFragment
import ja.burhanrashid52.photoeditor.PhotoEditorView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditorMainScratchTest {
    fun ev(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        val e = MotionEvent.obtain(t, t, action, x, y, 0); v.dispatchTouchEvent(e); e.recycle()
    }
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    fun hex(c: Int) = String.format("%08X", c)
    fun snap(v: View): Bitmap { val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888); v.draw(Canvas(b)); return b }

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.getSharedPreferences("x", 0)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        idle()
        val pev = a.findViewById<PhotoEditorView>(R.id.photoEditorView)
        println("PE pev ${pev.width}x${pev.height} children=${pev.childCount}")
        // dismiss any showcase/dialog? open text editor
        a.openTextEditor(); idle()
        var frag = a.supportFragmentManager.findFragmentByTag(TextEditorDialogFragment.tAG) as TextEditorDialogFragment
        frag.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Big Sale")
        frag.requireView().findViewById<View>(R.id.add_text_done_tv).performClick(); idle()
        println("PE after add children=${pev.childCount} topView=${a.findViewById<View>(R.id.topView).visibility}")
        val root = a.mTextView!!
        val tv = root.findViewById<TextView>(R.id.tvPhotoEditorText)
        println("PE text='${tv.text}' size=${tv.textSize} shown=${root.isShown} ${root.width}x${root.height}")
        // drag
        ev(root, MotionEvent.ACTION_DOWN, 5f, 5f); ev(root, MotionEvent.ACTION_MOVE, 40f, 60f)
        println("PE during drag top=${a.findViewById<View>(R.id.topView).visibility} bottom=${a.findViewById<View>(R.id.bottomView).visibility}")
        ev(root, MotionEvent.ACTION_UP, 40f, 60f)
        println("PE after drop top=${a.findViewById<View>(R.id.topView).visibility} bottom=${a.findViewById<View>(R.id.bottomView).visibility} tx=${root.translationX}")
        idle()
        // tap
        ev(root, MotionEvent.ACTION_DOWN, 5f, 5f); ev(root, MotionEvent.ACTION_UP, 5f, 5f); idle()
        val frags = a.supportFragmentManager.fragments.filterIsInstance<TextEditorDialogFragment>()
        frag = frags.last()
        println("PE reopened n=${frags.size} args=${frag.requireArguments().keySet().associateWith { frag.requireArguments().get(it) }}")
        println("PE editor field='${frag.requireView().findViewById<EditText>(R.id.add_text_edit_text).text}'")
        frag.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Bigger Sale")
        frag.requireView().findViewById<View>(R.id.add_text_done_tv).performClick(); idle()
        println("PE edited text='${tv.text}' children=${pev.childCount}")
        // brush
        a.displayBrushView()
        a.onColorChanged(0xFF00FF00.toInt())
        a.onBrushSizeChanged(20)
        val y = pev.height * 0.85f
        ev(pev, MotionEvent.ACTION_DOWN, 20f, y); ev(pev, MotionEvent.ACTION_MOVE, pev.width / 2f, y)
        println("PE mid-stroke topViewPaint=${a.findViewById<View>(R.id.topViewPaint).visibility}")
        ev(pev, MotionEvent.ACTION_UP, pev.width - 20f, y)
        println("PE after stroke topViewPaint=${a.findViewById<View>(R.id.topViewPaint).visibility}")
        println("PE stroke pixel ${hex(snap(pev).getPixel(pev.width / 3, y.toInt()))}")
        a.undo(); println("PE undo pixel ${hex(snap(pev).getPixel(pev.width / 3, y.toInt()))}")
        a.redo(); println("PE redo pixel ${hex(snap(pev).getPixel(pev.width / 3, y.toInt()))}")
        a.brushDrawDone()
        // save
        a.saveImage(false, false)
        var uri: Any? = null
        for (i in 0 until 100) { idle(); uri = a.mSaveImageUri; if (uri != null) break; Thread.sleep(50) }
        println("PE saved $uri")
        val f = File(a.mSaveImageUri!!.path!!)
        val png = f.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        println("PE png ${png.width}x${png.height} stroke ${hex(png.getPixel(pev.width / 3, y.toInt()))} bg ${hex(png.getPixel(3, 3))}")
        f.copyTo(File("/tmp/pe-main-save.png"), true)
    }
}

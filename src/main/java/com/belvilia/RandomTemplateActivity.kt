/*
 * Shows a promotional screen with a fixed caption drawn over a rounded red background span, a
 * randomly chosen background image loaded with Glide, and a button that goes on to MainActivity.
 */
package com.belvilia

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.belvilia.utils.GreetingsDrawable
import ja.burhanrashid52.photoeditor.RoundedBackgroundSpan

class RandomTemplateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_random_template)


        // The embedded newlines break the caption into three lines, and the span below covers all
        // of it, from 0 to builder.length.
        val builder = SpannableStringBuilder("Create attractive posts and \nshare with your clients \nto drive revisits.")
        builder.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(this, R.color.red_color_picker),
                5,
                10
            ), 0, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tAppName).text = builder

        // The range is inclusive, so any value from 1 to 34 can be drawn, and a new one is drawn
        // on each onCreate.
        val rndImg = (1..34).random()

        Glide.with(this)
            .load(GreetingsDrawable.getRandomImg(rndImg))
            .into(findViewById<AppCompatImageView>(R.id.imgBackTemplate))

        findViewById<AppCompatTextView>(R.id.btnCreate).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing here means Back from MainActivity does not return to this screen.
            finish()
        }
    }
}

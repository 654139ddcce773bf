// Stands in for the retired kotlinx.android.synthetic compiler plugin: the four views of
// activity_greeting that GreetingActivity uses, looked up by id on the activity.
package kotlinx.android.synthetic.main.activity_greeting

import android.app.Activity
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvilia.R

val Activity.tvTitle: AppCompatTextView get() = findViewById(R.id.tvTitle)
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val Activity.imgViewBack: AppCompatImageView get() = findViewById(R.id.imgViewBack)
val Activity.progress_bar: ProgressBar get() = findViewById(R.id.progress_bar)

/*
 * Shows a grid of greeting images for the greeting-type string passed in the launching intent, and
 * sets a title for each type. onCreate builds the image list for each type and, for the two quote
 * types, stores today's quote text; it then hands the list to setRecyclerView, which creates the
 * adapter and registers this activity for item clicks. For festivals, the list is built only when
 * the view model's live data delivers image URLs. getPerMonthImage filters and date-orders those
 * URLs before the fixed festival images are appended. A tap opens the details activity with the
 * item, type, position and usually the quote.
 */
package com.belvilia.greeting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.belvilia.BaseActivity
import com.belvilia.R
import com.belvilia.adapter.GreetingAdapter
import com.belvilia.databinding.ActivityGreetingBinding
import com.belvilia.utils.GreetingsDrawable
import com.belvilia.utils.Keys
import com.belvilia.utils.Singleton
import com.belvilia.utils.Utils
import kotlinx.android.synthetic.main.activity_greeting.*
import java.util.Calendar
import java.util.TreeMap

class GreetingActivity : BaseActivity(), GreetingAdapter.GreetingListener, GreetingListener {
    /**
     * Set only in the two quote branches and null for every other type; it is passed to the
     * adapter and to the details screen.
     */
    private var todayQuote: String? = null
    private var greetingType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityGreetingBinding>(this, R.layout.activity_greeting)
        val model = ViewModelProvider.AndroidViewModelFactory(application).create(GreetingViewModel::class.java)

        // Registered before any request is made, so callbacks from the view model reach this
        // activity.
        model.greetingListener = this

        intent.getStringExtra(Keys.PARAM_GREETING_TYPE)?.also { greetingType ->
            this.greetingType = greetingType
            val greetingResource = arrayListOf<GreetingModel>()
            when (greetingType) {
                "GOOD_MORNING" -> {
                    tvTitle.text = getString(R.string.good_morning)
                    greetingResource.addAll(GreetingsDrawable.goodMorningDrawable)
                    setRecyclerView(greetingResource, greetingType)
                }
                "THANK_YOU" -> {
                    tvTitle.text = getString(R.string.thank_you)
                    setRecyclerView(GreetingsDrawable.thankYouDrawable, greetingType)
                }
                "WE_ARE_OPEN" -> {
                    tvTitle.text = getString(R.string.we_are_open)
                    setRecyclerView(GreetingsDrawable.weAreOpenDrawable, greetingType)
                }
                "HINDI_QUOTES" -> {
                    tvTitle.text = getString(R.string.hindi_quotes)
                    val quotesDrawable = GreetingsDrawable.quotesDrawable
                    val quotesPosition = Utils.todayQuotesPosition
                    // The position is treated as 1-based, so a position of 1 reads the first array
                    // entry.
                    todayQuote=resources.getStringArray(R.array.quotes_hindi)[quotesPosition - 1]
                    // Records in app preferences that the Hindi quotes were opened last; the
                    // English branch stores true instead.
                    Singleton.getAppPrefInstance(this).lastOpenQuotesEng = false
                    setRecyclerView(quotesDrawable, greetingType)
                }
                "ENGLISH_QUOTES" -> {
                    tvTitle.text = getString(R.string.english_quotes)
                    // This list always has two items: a fixed background at position 0 and today's
                    // English quote image at position 1, which onGreetingClick checks.
                    greetingResource.add(GreetingModel(R.drawable.bg_quotes1, null))
                    val quotesPosition = Utils.todayQuotesPosition
                    val englishQuotesPosition = Utils.todayEnglishQuotesPosition
                    val englishQuotes = GreetingsDrawable.getEnglishQuotes(englishQuotesPosition)
                    greetingResource.add(GreetingModel(englishQuotes, null))
                    todayQuote=resources.getStringArray(R.array.quotes_english)[quotesPosition - 1]
                    Singleton.getAppPrefInstance(this).lastOpenQuotesEng = true
                    setRecyclerView(greetingResource, greetingType)
                }
                "FESTIVALS" -> {
                    tvTitle.text = getString(R.string.festivals)
                    model.getImageDataResponse()
                    // On each emission, the dated images from the response come first, then the
                    // fixed festival images, and a new adapter is set.
                    model.mutableLiveData.observe(this, Observer {
                        greetingResource.addAll(getPerMonthImage(it))
                        greetingResource.addAll(GreetingsDrawable.festivalDrawable)
                        setRecyclerView(greetingResource, greetingType)
                    })
                }
            }
        }
        imgViewBack.setOnClickListener { finish() }
    }

    fun setRecyclerView(greetingResource: ArrayList<GreetingModel>?, greetingType: String) {

        when(greetingType){
            "ENGLISH_QUOTES"->{
                // English quotes use a single column and all other types use two.
                recycler_view.layoutManager = GridLayoutManager(this, 1)
            }
            else ->{
                recycler_view.layoutManager = GridLayoutManager(this, 2)
            }
        }

        // The list must be non-null here, because the !! throws otherwise.
        recycler_view.adapter = GreetingAdapter(this, greetingResource!!, todayQuote, greetingType).also {
            it.greetingListener=this
        }
    }

    override fun onGreetingClick(resource: GreetingModel, position: Int) {
        startActivity(Intent(this, GreetingDetailsActivity::class.java)
                .putExtra(Keys.PARAM_RESOURCE, resource)
                .putExtra(Keys.PARAM_GREETING_TYPE, greetingType)
                .also {
                    // The quote is attached in every case except position 1 of English quotes, the
                    // daily quote image; position 0 of English quotes still gets it.
                    if (greetingType.equals("ENGLISH_QUOTES").not() || position!=1){
                        it.putExtra(Keys.PARAM_QUOTES,todayQuote)
                    }
                    it.putExtra(Keys.PARAM_POSITION,position)
                }

        )
    }

    override fun showProgress() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress_bar.visibility = View.GONE
    }

    // Image file names are parsed as "<day>_<month>_<number>.<ext>"; only entries from today on are kept, sorted by date.
    fun getPerMonthImage(urls: List<String>):ArrayList<GreetingModel> {
        val arrayList = arrayListOf<GreetingModel>()
        val calendar=Calendar.getInstance()
        // The start of today; the file dates below are compared against this value.
        calendar[Calendar.HOUR_OF_DAY] =0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val today=calendar.timeInMillis

        val map = hashMapOf<Long,String>()
        for (s in urls) {
            // For example, "a/12_3_2.jpg" becomes "12_3_2", which gives day 12, month 3 and number
            // 2. An entry without three numeric parts separated by underscores throws here or
            // below.
            val substring = s.substring(s.lastIndexOf('/') + 1 , s.length)
            val substring2 = substring.substring(0, substring.lastIndexOf('.'))
            val split = substring2.split("_")

            val day = split[0].toInt()
            val month = split[1].toInt()
            val number = split[2].toInt()

            // The new calendar keeps the current year and time of day. Calendar months start at 0,
            // so month 3 maps to March. The number overwrites the seconds, so files that share a
            // date get separate keys unless their numbers also match; in that case the later file
            // replaces the earlier one.
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = day
            calendar[Calendar.MONTH] = month -1
            calendar[Calendar.SECOND] = number


            map[calendar.timeInMillis] = s
        }
        // TreeMap sorts the entries by ascending timestamp, so the result is in date order.
        for (s in TreeMap(map)) {
            val l=s.key
            val str=s.value
            println("$l = $str")
            // Dates before the start of today are dropped, which includes any earlier month of the
            // current year.
            if (l >= today)
            arrayList.add(GreetingModel(null, str))
        }
        return arrayList
    }

}

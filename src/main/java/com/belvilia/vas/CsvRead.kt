/*
 * Reads every row of a CSV asset on a background thread and hands the rows to a listener. The
 * asset is opened in the constructor, so an asset that cannot be opened leaves no reader;
 * doInBackground then returns null and onPostExecute reports onFailure. A progress dialog is shown
 * from onPreExecute until the result arrives. No dialog or listener call happens once the activity
 * is finishing or destroyed.
 */
package com.belvilia.vas

import android.app.Activity
import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Build

import au.com.bytecode.opencsv.CSVReader

import com.belvilia.R

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class CsvRead (private val context:Activity, var csvReadListener:CsvReadListener, private val fileName:String):AsyncTask<Void, Void, List<Array<String>>?>() {

    private var inputStream: InputStream?=null
    private val reader: CSVReader?

    init {
        try {
            inputStream = context.assets.open(fileName)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // If the asset failed to open there is no reader, and the read below reports a failure.
        reader = inputStream?.let { CSVReader(InputStreamReader(it)) }
    }

    var pd: ProgressDialog?=null
    override fun doInBackground(vararg params: Void?): List<Array<String>>? {
        return try {
            // use closes the reader whether readAll returns or throws; an IOException becomes a
            // null result.
            reader?.use { it.readAll() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        if (pd == null) {
            pd = ProgressDialog(context)
            pd?.setMessage(context.getString(R.string.please_wait))
            pd?.setCancelable(false)
            pd?.isIndeterminate = true
        }
        pd!!.show()
    }

    override fun onPostExecute(result: List<Array<String>>?) {
        super.onPostExecute(result)


        // isDestroyed exists only from API 17, so older versions can check only isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (context.isDestroyed || context.isFinishing) return
        } else {
            if (context.isFinishing) return
        }



        if (pd != null) {
            if (pd!!.isShowing)
                pd!!.dismiss()
        }

        if (result == null){
            csvReadListener.onFailure()
        }else{
            csvReadListener.readComplete(result)
        }

    }


    interface CsvReadListener{
        fun readComplete(result:List<Array<String>>)
        fun onFailure()
    }
}

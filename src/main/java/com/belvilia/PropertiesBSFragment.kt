/*
 * Bottom sheet that reports brush changes to a single Properties listener. Both seek bars share
 * this fragment as their change listener and are told apart by view id. The colour row reuses
 * ColorPickerAdapter; picking a colour reports it and closes the sheet, while slider moves are
 * reported live and leave the sheet open.
 */
package com.belvilia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet for the brush: colour row, opacity (0 to 100) and size (0 to 100).
 */
class PropertiesBSFragment : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {

    private var mProperties: Properties? = null

    interface Properties {
        fun onColorChanged(colorCode: Int)
        fun onOpacityChanged(opacity: Int)
        fun onBrushSizeChanged(brushSize: Int)
    }

    fun setPropertiesChangeListener(properties: Properties) {
        mProperties = properties
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bs_properties, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same object is registered on both bars, which is why onProgressChanged switches on
        // the bar's id.
        view.findViewById<SeekBar>(R.id.sbOpacity).setOnSeekBarChangeListener(this)
        view.findViewById<SeekBar>(R.id.sbSize).setOnSeekBarChangeListener(this)

        val rvColors = view.findViewById<RecyclerView>(R.id.rvColors)
        rvColors.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The colour list always has twelve items, so the row's size never depends on its
        // contents.
        rvColors.setHasFixedSize(true)
        val colorPickerAdapter = ColorPickerAdapter(requireActivity())
        colorPickerAdapter.setOnColorPickerClickListener(object : ColorPickerAdapter.OnColorPickerClickListener {
            override fun onColorPickerClickListener(colorCode: Int) {
                mProperties?.onColorChanged(colorCode)
                dismiss()
            }
        })
        rvColors.adapter = colorPickerAdapter
    }

    /**
     * This fires for programmatic changes as well as drags, because the fromUser flag b is
     * ignored. i is passed on unscaled, so the listener receives the bar's own progress value.
     */
    override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
        when (seekBar.id) {
            R.id.sbOpacity -> mProperties?.onOpacityChanged(i)
            R.id.sbSize -> mProperties?.onBrushSizeChanged(i)
        }
    }

    /**
     * Touch start and stop need no handling; only progress values are forwarded.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/*
 * Callback contract that reports a new snapped position as an Int.
 */
package com.belvilia.utils

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}

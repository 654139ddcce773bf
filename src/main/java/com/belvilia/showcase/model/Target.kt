package com.belvilia.showcase.model

import android.view.View

import com.belvilia.showcase.shapes.Circle

/**
 * One stop of the feature tour: the view to show, its label, the side of the label (one of
 * MultiLamp's chars) and the shape cut out over the view.
 */
class Target(val view: View, val text: String, val position: Char, val shape: Circle)

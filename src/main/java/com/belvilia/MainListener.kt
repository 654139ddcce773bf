/*
 * Callbacks for the editor's actions: choosing images and backgrounds, text, emoji, brush, shadow
 * and eraser, undo and redo, saving, sharing and exiting.
 */
package com.belvilia

import android.graphics.Bitmap

/**
 * The editor actions MainActivity offers to its layout and menus.
 */
interface MainListener {
    fun openGallery(isForLogo: Boolean)
    fun setBackColor(pushMixPanelEvent: Boolean)
    fun setSolidBackColor()
    fun searchImage()
    fun openTextEditor()
    fun shareImage(isWhatsAppShare: Boolean)
    fun createEmptyBitmap(drawable: Int)
    fun setImageBitmap(bitmap: Bitmap?)
    fun saveImage(isShareImage: Boolean, isWhatsAppShare: Boolean)
    fun openEmojiDialog()
    fun brush(pushMixPanelEvent: Boolean)
    fun brushShadow()
    fun brushEraser()
    fun undo()
    fun redo()
    fun exitFromApp()
}

package unnamed

import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView

/**
 * Shrinks the text, one pixel at a time down to 8sp, until its longest word fits the width the
 * view was laid out with, so a narrow side-menu label never breaks inside a word.
 */
fun TextView.setWidthMatchTextViewHeight() {
    val available = width - totalPaddingLeft - totalPaddingRight
    if (available <= 0) return
    val words = text.split(' ', '\n')
    val measure = TextPaint(paint)
    val minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)
    var size = textSize
    while (size > minSize && words.any { measure.measureText(it) > available }) {
        size -= 1f
        measure.textSize = size
    }
    if (size != textSize) setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
}

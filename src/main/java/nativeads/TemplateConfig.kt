/*
 * Gathers the look of a native ad template: a TemplateType carrying its layout resource id, an
 * optional main background, and an optional TextStyle for each text role, whose FontStyle turns
 * into a Typeface.
 */
package nativeads

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import app.bridge.R

/** The style that a template-rendered native ad asks for. */
class TemplateConfig(
    val templateType: TemplateType, val mainBackground: ColorDrawable?, val ctaStyle: TextStyle?,
    val primaryStyle: TextStyle?, val secondaryStyle: TextStyle?, val tertiaryStyle: TextStyle?
)

enum class TemplateType(val layoutId: Int) {
    SMALL(R.layout.template_small), MEDIUM(R.layout.template_medium)
}

class TextStyle(val backgroundColor: ColorDrawable?, val textColor: ColorDrawable?, val fontStyle: FontStyle?, private val size: Float?) {
    fun textSize(): Float? = size
}

enum class FontStyle {
    NORMAL, BOLD, ITALIC, MONOSPACE;

    /**
     * Typeface has no ready italic constant, so ITALIC comes from defaultFromStyle while the other
     * three use Typeface constants.
     */
    fun toTypeface(): Typeface = when (this) {
        NORMAL -> Typeface.DEFAULT
        BOLD -> Typeface.DEFAULT_BOLD
        ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
        MONOSPACE -> Typeface.MONOSPACE
    }
}

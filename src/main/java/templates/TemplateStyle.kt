package templates

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable

/** How a native ad template looks: its background and the look of its four kinds of text. */
class TemplateStyle {
    var mainBackground: ColorDrawable? = null
    var ctaBackground: ColorDrawable? = null
    var ctaTextColor: Int? = null
    var ctaTypeface: Typeface? = null
    var ctaTextSize: Float? = null
    var primaryBackground: ColorDrawable? = null
    var primaryTextColor: Int? = null
    var primaryTypeface: Typeface? = null
    var primaryTextSize: Float? = null
    var secondaryBackground: ColorDrawable? = null
    var secondaryTextColor: Int? = null
    var secondaryTypeface: Typeface? = null
    var secondaryTextSize: Float? = null
    var tertiaryBackground: ColorDrawable? = null
    var tertiaryTextColor: Int? = null
    var tertiaryTypeface: Typeface? = null
    var tertiaryTextSize: Float? = null
}

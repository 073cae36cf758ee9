package imaging

import android.graphics.ImageDecoder
import app.bridge.Dispatcher

/** Decodes into software memory, so the bitmap's pixels can be read. */
class HeaderListener(val dispatcher: Dispatcher) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}

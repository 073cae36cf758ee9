/*
 * Wraps a Pigeon error's code, message and details with ErrorFactory and sends it on a channel
 * named after the type.
 */
package S0

import app.channel.PigeonException
import f5.ErrorFactory
import messaging.MessengerHost

/** Sends Pigeon errors as [code, message, details] on the channel "pigeon.error.<type name>". */
object PigeonCodec {
    /**
     * Builds the exception from its parts, so both entry points share one send path.
     */
    @JvmStatic
    fun sendChannelError(code: String, message: String, details: String, typeName: String, messenger: MessengerHost) =
        sendError(PigeonException(code, message, details), typeName, messenger)

    /**
     * The type name only picks the channel.
     */
    @JvmStatic
    fun sendError(exception: PigeonException, typeName: String, messenger: MessengerHost) =
        messenger.send("pigeon.error.$typeName", ErrorFactory.wrapError(exception.code, exception.errorMessage, exception.details))
}

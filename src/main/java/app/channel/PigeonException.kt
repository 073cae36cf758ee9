package app.channel

/** An error that travels over a Pigeon channel as code, message and details. */
class PigeonException(val code: String, val errorMessage: String?, val details: Any?) : Throwable(errorMessage)

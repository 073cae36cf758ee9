package c3

import java.util.concurrent.atomic.AtomicReference

/** Holds the native crash component once its provider has it. */
class CrashlyticsCore {
    val componentRef = AtomicReference<CrashlyticsCore>()
}

/*
 * A callback that is passed a ComponentProvider to fetch the component from.
 */
package y3

interface CrashlyticsComponent {
    fun onCrashlyticsReady(crashlyticsDeferredComponent: ComponentProvider)
}

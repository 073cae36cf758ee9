/*
 * Keeps asset path settings, whose base directory may be null.
 */
package assets

class AssetPaths(val settings: Settings) {
    class Settings(val baseDir: String?)
}

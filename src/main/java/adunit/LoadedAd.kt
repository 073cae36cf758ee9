/*
 * Wraps a loaded ad object; AdCache keeps these by request key.
 */
package adunit

class LoadedAd(val ad: Any?)

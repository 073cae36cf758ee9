/*
 * Identifies an ad request by its string key.
 */
package adrequest

class AdRequestInfo(val key: String)

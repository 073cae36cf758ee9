/*
 * Wraps one result value of any type, possibly null.
 */
package adresults

class AdResult(val value: Any?)

/*
 * Carries the request agent string of a query, possibly null.
 */
package adquery

class QueryInfoRequest(val requestAgent: String?)

/*
 * Receives one message of any type, possibly null.
 */
package c5

interface MessageListener {
    fun onMessage(msg: Any?)
}

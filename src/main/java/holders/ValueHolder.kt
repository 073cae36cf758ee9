/*
 * Holds one nullable value, fixed at construction.
 */
package holders

class ValueHolder(val value: Any?)

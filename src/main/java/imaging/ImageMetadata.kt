/*
 * A class with no state or behaviour; its instances carry only their type.
 */
package imaging

class ImageMetadata

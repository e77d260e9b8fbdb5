package at.calbedor.connect.extensions

import at.calbedor.connect.model.nxg.NxgValueItem

/**
 * For a "componentName" value item: the name the user gave, or the default name when it is empty
 * or not a String.
 */
fun NxgValueItem.getComponentName(): String? {
    val name = value as? String
    return if (!name.isNullOrEmpty()) name else defaultValue
}

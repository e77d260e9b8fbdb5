package at.calbedor.connect.model.nxg

/**
 * The type of the item.
 */
enum class ErrorItemType  {
    /**
     * Three choices: errors only, warnings only, or both together.
     */
    ONLY_ERRORS,
    ONLY_WARNINGS,
    WARNINGS_AND_ERRORS,
}

package unnamed

/**
 * Something that stands for an element of a Kotlin program: a declaration or a type.
 */
interface ElementProvider

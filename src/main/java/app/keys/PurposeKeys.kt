package app.keys

object PurposeKeys {
    /** User property name of one IAB consent purpose, numbered from 1: "IABTCF_Purpose1", ... */
    fun key(index: Int, prefix: String) = "${prefix}_Purpose${index + 1}"
}

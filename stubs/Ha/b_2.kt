// Replacement for the shrunken name Ha.b_2: com.google.gson.annotations.SerializedName.
package Ha

typealias b_2 = com.google.gson.annotations.SerializedName

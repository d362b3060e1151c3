/*
 * Holds a name and a type, both as untyped Any values.
 */
package com.prilelor.newenergyandroid.model

data class Neighborhood(
    val name: Any,
    val type: Any
)

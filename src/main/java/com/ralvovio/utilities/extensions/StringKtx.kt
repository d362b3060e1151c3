package com.ralvovio.utilities.extensions

import java.util.Locale

/** The text with its first letter in upper case: "minimum" gives "Minimum". */
fun String.capitalizeText(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }

/*
 * An empty class with no fields, members or supertype beyond Any.
 */
package com.prilelor.newenergyandroid.model

class NicCurrentSet

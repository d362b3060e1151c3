/*
 * Class with no members, so instances hold no state and compare by identity.
 */
package com.prilelor.newenergyandroid.model

class Empty {
}

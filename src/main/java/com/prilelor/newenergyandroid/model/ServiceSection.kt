/*
 * Tags a list entry as a header or not through isHeader, and carries any payload in the untyped
 * objectItem.
 */
package com.prilelor.newenergyandroid.model

import com.chad.library.adapter.base.entity.JSectionEntity

class ServiceSection(override val isHeader: Boolean, var objectItem: Any?) : JSectionEntity() {


}

/*
 * Shows a titled count with an optional tag. It inflates layout_person_count into this
 * RelativeLayout and sets the title and content from the count_title and count_content attributes.
 * The tag container starts out through invisible(). setContent and getContent write and read the
 * content text, and setRedTag decides whether the tag shows.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.visible

class PersonCount(c: Context, attrs: AttributeSet) : RelativeLayout(c, attrs) {

    private var txvCountTitle: TextView? = null
    private var txvCountContent: TextView? = null
    private var rlCountTag: RelativeLayout? = null
    private var txvCountTag: TextView? = null

    init {
        View.inflate(c, R.layout.layout_person_count, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PersonCount)

        val txvCountTitleString = ta.getString(R.styleable.PersonCount_count_title)
        val txvCountContentString = ta.getString(R.styleable.PersonCount_count_content)
        ta.recycle()
        txvCountTitle = findViewById(R.id.txvCountTitle)
        txvCountContent = findViewById(R.id.txvCountContent)
        rlCountTag = findViewById(R.id.rlCountTag)
        txvCountTag = findViewById(R.id.txvCountTag)

        txvCountTitle?.text = txvCountTitleString
        txvCountContent?.text = txvCountContentString
        rlCountTag?.invisible()
    }

    fun setContent(content: String) {
        txvCountContent?.text = content
    }

    /**
     * Returns an empty string when the content view was not found in the layout. Otherwise it
     * returns the current text, whether from the XML attribute or the last setContent.
     */
    fun getContent(): String {
        if (txvCountContent == null) {
            return ""
        }
        return txvCountContent?.text.toString()
    }

    /**
     * A null or empty tag calls invisible() on the container and leaves the old tag text in place.
     * Any other value replaces the text and calls visible().
     */
    fun setRedTag(tag: String?) {
        if (!tag.isNullOrEmpty()) {
            txvCountTag?.text = tag
            rlCountTag?.visible()
        } else {
            rlCountTag?.invisible()
        }
    }
}

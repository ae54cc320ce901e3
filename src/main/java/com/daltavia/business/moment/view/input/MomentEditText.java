package com.daltavia.business.moment.view.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The comment input box. It remembers when the current edit began (startEditTime, set by the
 * input views' TextWatcher) and whether text was pasted into it, which the comment request reports.
 */
public class MomentEditText extends AppCompatEditText {

    private long startEditTime = 0L;
    private boolean paste = false;

    public MomentEditText(Context context) {
        super(context);
    }

    public MomentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MomentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getStartEditTime() {
        return startEditTime;
    }

    public void setStartEditTime(long startEditTime) {
        this.startEditTime = startEditTime;
    }

    /** True once text has been pasted since the box was last emptied. */
    public boolean isPaste() {
        return paste;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            paste = true;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text == null || text.length() == 0) {
            paste = false;
        }
    }
}
